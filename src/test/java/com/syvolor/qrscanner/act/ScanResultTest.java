/*
 * Robolectric tests of scanning and the result screen. The scanner activity's barcode view
 * supplies the decoder and the callback; the tests reach the callback by reflection and feed it
 * decoded ZXing results. The result activity is built from an intent carrying the scanned text and
 * is expected to save the text to the history database and show a fragment chosen by the kind of
 * text. The main looper is idled after setup so posted work runs before the assertions. Other
 * tests cover the permission flow, the history preference, the copy and share menu items and vCard
 * field parsing.
 */
package com.syvolor.qrscanner.act;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.history.HistoryDbHelper;
import com.syvolor.qrscanner.result.ResultFragment;
import com.syvolor.qrscanner.result.SmsResultFragment;
import com.syvolor.qrscanner.result.VCardResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning and the result screen, driven as a user does; the hidden names are "". */
@RunWith(RobolectricTestRunner.class)
public class ScanResultTest {

    /**
     * An smsto payload with number 5550100 and message hello, which the SMS fragment is expected
     * to show in two separate fields.
     */
    private static final String TEXT = "smsto:5550100:hello";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Decodes an image of text in the given format with the decoder the activity gave its barcode view. */
    private static Result decode(BarcodeView view, String text, BarcodeFormat format) throws Exception {
        // Renders the text as a 300 by 150 matrix in the given format, then turns each module into
        // an opaque black or white pixel in row-major order: index i maps to x = i % width and y =
        // i / width, so in a 300-wide matrix i = 301 is (1, 1).
        BitMatrix m = new MultiFormatWriter().encode(text, format, 300, 150);
        int[] px = new int[m.getWidth() * m.getHeight()];
        for (int i = 0; i < px.length; i++) {
            px[i] = m.get(i % m.getWidth(), i / m.getWidth()) ? 0xFF000000 : 0xFFFFFFFF;
        }
        // Uses the decoder made by the view's own factory, so only the formats the activity allows
        // are read. An image it cannot read gives null, as the CODE_128 check expects.
        return view.getDecoderFactory().createDecoder(Collections.emptyMap())
                .decode(new RGBLuminanceSource(m.getWidth(), m.getHeight(), px));
    }

    private static BarcodeView barcodeView(ScannerActivity activity) {
        return ((DecoratedBarcodeView) activity.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
    }

    private static BarcodeCallback callback(BarcodeView view) throws Exception {
        // The callback is a private field of BarcodeView, read by reflection. The permission test
        // treats a null or set value as the sign of whether scanning has begun.
        Field f = BarcodeView.class.getDeclaredField("callback");
        f.setAccessible(true);
        return (BarcodeCallback) f.get(view);
    }

    /**
     * Builds the result screen from an intent whose extra carries the text, then idles the main
     * looper so posted work finishes before the caller asserts.
     */
    private ResultActivity result(String text) {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                new Intent(app, ResultActivity.class).putExtra("", text)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Counts the history rows whose content equals the text exactly, and closes the cursor before
     * returning the count.
     */
    private int historyRows(String text) {
        Cursor c = new HistoryDbHelper(app).getReadableDatabase().query(HistoryDbHelper.TABLE_NAME, null,
                HistoryDbHelper.COLUMN_CONTENT + " = ?", new String[]{text}, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void decodedImageOpensResultScreenWithItsText() throws Exception {
        List<DataSource> beeps = new ArrayList<>();
        // Records every media source that is prepared, so the size of beeps shows how many sounds
        // the scan set up. Each MediaInfo reports a 100 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            beeps.add(source);
            return new MediaInfo(100, 0);
        });
        // Granted before setup, unlike in the permission test, where the scanner starts without
        // the grant.
        shadowOf(app).grantPermissions("");
        ScannerActivity scanner = Robolectric.setupActivity(ScannerActivity.class);
        BarcodeView view = barcodeView(scanner);
        assertEquals("CODE39", decode(view, "CODE39", BarcodeFormat.CODE_39).getText());
        assertNull(decode(view, "CODE128", BarcodeFormat.CODE_128));
        // Passes a QR result straight to the activity's callback, as a live scan would; the image
        // argument is null.
        callback(view).barcodeResult(new BarcodeResult(decode(view, TEXT, BarcodeFormat.QR_CODE), null));

        assertEquals(1, beeps.size());
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is replayed into a real ResultActivity to check that the text got
        // through to the SMS field.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ((TextView) result.findViewById(R.id.result_field_sms_message)).getText().toString());
    }

    @Test
    public void resultIsSavedAndShownInItsKindsFragmentWithActions() {
        ResultActivity activity = result(TEXT);
        assertEquals(1, historyRows(TEXT));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_result_frame_layout)
                instanceof SmsResultFragment);
        assertEquals("5550100", ((TextView) activity.findViewById(R.id.result_field_sms_number)).getText().toString());
        // The proceed button is expected to open a dialog rather than act at once.
        activity.findViewById(R.id.btnProceed).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void deniedPermissionShowsExplanationAndToastThenGrantStartsScanning() throws Exception {
        ScannerActivity activity = Robolectric.setupActivity(ScannerActivity.class);
        // Setup alone makes the first permission request. Until a grant arrives, the explanation
        // is visible and the scanner view is gone.
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{""}, asked.requestedPermissions);
        View explanation = activity.findViewById(R.id.activity_scanner_permission_needed_explanation);
        assertEquals(View.VISIBLE, explanation.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.zxing_barcode_scanner).getVisibility());

        // A denial is expected to show one toast. Tapping the explanation container then asks
        // again with a new request object, and the callback is still unset.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, ShadowToast.shownToastCount());
        activity.findViewById(R.id.activity_scanner_permission_needed_container).performClick();
        PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(asked, again);
        assertNull(callback(barcodeView(activity)));

        // The grant is recorded in the shadow as well, so a permission check made after the result
        // sees it as granted. The result then swaps the explanation for the scanner and sets the
        // callback.
        shadowOf(app).grantPermissions("");
        activity.onRequestPermissionsResult(again.requestCode, again.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, explanation.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zxing_barcode_scanner).getVisibility());
        assertNotNull(callback(barcodeView(activity)));
    }

    @Test
    public void historyOffSavesNothing() {
        // Turns the history preference off before the result screen is built, so the save step is
        // expected to be skipped.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", false).commit();
        result(TEXT);
        assertEquals(0, historyRows(TEXT));
    }

    @Test
    public void copyAndShareMenuItems() {
        ResultActivity activity = result(TEXT);
        // RoboMenu receives the items that onCreateOptionsMenu adds, so they can be found by id
        // and passed back to onOptionsItemSelected.
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        activity.onOptionsItemSelected(menu.findItem(R.id.copy));
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.content_copied), ShadowToast.getTextOfLatestToast());
        activity.onOptionsItemSelected(menu.findItem(R.id.share));
        // Share is expected to go through a chooser rather than straight to one target app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void vCardEmailWithAShortPrefixIsShownWhole() {
        ResultActivity activity = result(TEXT);
        VCardResultFragment fragment = new VCardResultFragment();
        Bundle args = new Bundle();
        // every hidden field prefix is "", so each field is read from the last line
        args.putString(ResultFragment.ARG_CONTENT, "BEGIN:VCARD\nFN:Jo\nEMAIL:jo@x.io");
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so the fragment's view exists for the lookup
        // that follows; a plain commit would leave it queued.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_result_frame_layout, fragment).commitNow();
        // The whole address is expected, with nothing cut from its start.
        assertEquals("jo@x.io", ((TextView) activity.findViewById(R.id.result_text_Email)).getText().toString());
    }
}
