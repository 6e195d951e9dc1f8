/*
 * Robolectric tests of QR code generation. A row of the QrGenerator list opens an Enter screen,
 * whose text fields are filled with their own resource entry names and submitted with Generate.
 * The Gnr screen that opens is expected to show a code that ZXing reads back as the expected
 * payload. One test follows the mail kind through Store and checks that a JPEG file reaches the
 * media scanner and that the app returns to the scanner. Other tests check that empty input makes
 * no image and that a failed store is reported.
 */
package com.syvolor.qrscanner.gen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.StringDecryptor;
import com.syvolor.qrscanner.act.ScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Makes QR codes as a user does: QrGenerator row, Enter screen fields, Generate, Gnr screen image, Store.
 * The hidden strings compute to their stand-in values ("" for every lost literal), so each expected
 * payload below is what the code computes with them; every field is filled with its own id name.
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateTest {

    /** Rows of QrGenerator in order: Enter screen, Gnr screen, payload. */
    private static final Object[][] KINDS = {
            {MailEnterActivity.class, MailGnrActivity.class, "editMail"},
            {UrlEnterActivity.class, UrlGnrActivity.class, "gnResult"},
            {TelEnterActivity.class, TelGnrActivity.class, "editPhone"},
            {SmsEnterActivity.class, SmsGnrActivity.class, "editTelCw==editText1"},
            {GeoLocationEnterActivity.class, GeoLocatioGnrActivity.class, "editGeo1HQ==editGeo2"},
            {MeCardEnterActivity.class, MeCardGnrActivity.class, "editNameeditStreeteditCityeditPostaleditPhoneeditMail"},
            {BizCardEnterActivity.class, BizCardGnrActivity.class,
                    "editNameCmYJeditTilteCnEJeditCompanyCnMJeditStreetHQ==editCityHQ==editPostalCnAJeditPhoneCncJeditMailCgk="},
            {MmsEnterActivity.class, MmsGnrActivity.class, "editTelCw==editText1"},
            {WifiEnterActivity.class, WifiGnrActivity.class, "editNetworkeditPassword"},
            {VcardEnterActivity.class, VcardGnrActivity.class,
                    "editLastnameeditNameeditCompanyeditTilteeditStreeteditCity\neditPostaleditPhoneeditMail"},
            {MarketEnterActivity.class, MarketGnrActivity.class, "editText"},
    };

    /** Clicks a QrGenerator row, fills the Enter screen it opens and presses Generate; returns the Gnr intent. */
    private static Intent enter(QrGenerator generator, int row) {
        // performItemClick on the shadow list goes through the list's item click listener, so the
        // row index must match the order of KINDS.
        ListView list = (ListView) generator.findViewById(R.id.list_view);
        shadowOf(list).performItemClick(row);
        Intent open = shadowOf(generator).getNextStartedActivity();
        assertEquals(((Class<?>) KINDS[row][0]).getName(), open.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<Activity>) KINDS[row][0], open).setup().get();
        // Every EditText in the window is filled before Generate; fields are found by walking the
        // tree, so the screen's layout decides what gets filled.
        fill(screen.getWindow().getDecorView());
        screen.findViewById(R.id.generate).performClick();
        // Returns the Gnr intent without starting it; callers build that activity themselves.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Writes each EditText's own resource entry name into it, so a field with id editMail gets the
     * text editMail; this is why the KINDS payloads are built from id names. Any EditText without
     * a resource id would make getResourceEntryName throw.
     */
    private static void fill(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setText(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Reads the Gnr screen's image back with ZXing. */
    private static String decode(Activity gnr) throws Exception {
        ImageView image = (ImageView) gnr.findViewById(R.id.imageView1);
        // Expects the Gnr screen to show a BitmapDrawable; any other drawable fails the cast, and
        // no drawable fails with a NullPointerException.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns the ARGB pixels into black and white. If no code is found,
        // MultiFormatReader throws NotFoundException and the test fails.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    @Test
    public void mailCodeIsShownAndStored() throws Exception {
        QrGenerator generator = Robolectric.setupActivity(QrGenerator.class);
        Intent gnrIntent = enter(generator, 0);
        MailGnrActivity gnr = Robolectric.buildActivity(MailGnrActivity.class, gnrIntent).setup().get();
        assertEquals("editMail", decode(gnr));

        gnr.findViewById(R.id.btnstore).performClick();
        // the folder name under Pictures is hidden and computes to "": the file lands in Pictures itself
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + StringDecryptor.decrypt(""));
        File[] files = dir.listFiles();
        // After one Store, exactly one file is expected in the folder.
        assertEquals(1, files.length);
        FileInputStream in = new FileInputStream(files[0]);
        // The first two bytes, FF D8, are the JPEG start-of-image marker, so the stored image is a
        // JPEG.
        assertEquals(0xFF, in.read());
        assertEquals(0xD8, in.read());
        in.close();
        // The media scanner is expected to receive this file's path and no other.
        assertEquals(Collections.singleton(files[0].toString()), ShadowMediaScannerConnection.getSavedPaths());
        assertEquals(ScannerActivity.class.getName(), shadowOf(gnr).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast(gnr.getString(R.string.code_stored)));
    }

    @Test
    public void eachEnterScreensPayloadReachesItsGnrScreen() throws Exception {
        QrGenerator generator = Robolectric.setupActivity(QrGenerator.class);
        // The list must have one row per KINDS entry, so the loop below reaches every kind.
        assertEquals(KINDS.length, ((ListView) generator.findViewById(R.id.list_view)).getAdapter().getCount());
        // All kinds run from one QrGenerator; each enter call removes the intent it started, so
        // rows do not see each other's intents.
        for (int row = 0; row < KINDS.length; row++) {
            Intent gnrIntent = enter(generator, row);
            assertEquals(((Class<?>) KINDS[row][1]).getName(), gnrIntent.getComponent().getClassName());
            // The payload travels as a string extra, and the same value must come back from the
            // decoded image.
            assertEquals(KINDS[row][2], gnrIntent.getStringExtra(StringDecryptor.decrypt("")));
            @SuppressWarnings("unchecked")
            Activity gnr = Robolectric.buildActivity((Class<Activity>) KINDS[row][1], gnrIntent).setup().get();
            assertEquals(KINDS[row][2], decode(gnr));
        }
    }

    @Test
    public void encoderMakesNoImageOfEmptyInput() throws Exception {
        String kind = StringDecryptor.decrypt("");
        // Empty content is expected to give no bitmap in both the QR and CODE_39 formats.
        assertNull(new QrCodeEncoder("", kind, BarcodeFormat.QR_CODE.toString(), 200).toBitmap());
        assertNull(new QrCodeEncoder("", kind, BarcodeFormat.CODE_39.toString(), 200).toBitmap());
    }

    @Test
    public void failedStoreIsReportedNotShownAsDone() {
        // nothing entered: no image is made, so Store cannot write one
        MailGnrActivity gnr = Robolectric.buildActivity(MailGnrActivity.class,
                new Intent().putExtra(StringDecryptor.decrypt(""), "")).setup().get();
        gnr.findViewById(R.id.btnstore).performClick();
        // The failure path must do none of what a successful Store does: no activity start and no
        // media scan, only the image_not_written toast.
        assertNull(shadowOf(gnr).getNextStartedActivity());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertEquals(gnr.getString(R.string.image_not_written), ShadowToast.getTextOfLatestToast());
    }
}
