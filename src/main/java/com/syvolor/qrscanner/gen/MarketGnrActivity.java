/*
 * Renders the text passed from MarketEnterActivity as a QR code scaled to the screen. It offers
 * two outputs: a numbered JPEG in a folder under public Pictures, or a PNG in the app's external
 * cache sent through a share chooser. The display, store and share paths each render a new bitmap
 * from the same intent extra. After a stored file is written, the media scanner indexes it,
 * ScannerActivity starts and a decrypted message is shown as a toast. If the write fails, only
 * image_not_written is shown.
 */
package com.syvolor.qrscanner.gen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.StringDecryptor;
import com.syvolor.qrscanner.act.ScannerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

public class MarketGnrActivity extends AppCompatActivity {

    /**
     * Uses three quarters of the smaller screen side with integer division, e.g. 720 by 1280 gives
     * 720*3/4 = 540 pixels. The method returns null when the encoder throws WriterException, since
     * that exception is only printed.
     */
    public final Bitmap renderQr(String input) {
        WindowManager manager = getSystemService(WindowManager.class);

        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        int smallerDimension = width < height ? width : height;
        smallerDimension = smallerDimension * 3/4;

        QrCodeEncoder qrCodeEncoder = new QrCodeEncoder(input, StringDecryptor.decrypt(""),
                BarcodeFormat.QR_CODE.toString(), smallerDimension);
        Bitmap bitmap = null;
        try {
            bitmap = qrCodeEncoder.toBitmap();
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ae);
        final Button store = (Button) findViewById(R.id.btnstore);

        // The extra key matches the one MarketEnterActivity writes; this bitmap only fills the
        // image view.
        Bitmap image = renderQr(getIntent().getExtras().getString(StringDecryptor.decrypt("")));
        //set that bitmap as an imageview source
        final ImageView imageView = (ImageView) findViewById(R.id.imageView1);
        imageView.setImageBitmap(image);

        store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = getIntent().getExtras().getString(StringDecryptor.decrypt(""));
                Bitmap bitmap2 = renderQr(text);

                // The target folder joins the public Pictures path and a decrypted suffix with no
                // separator added. mkdirs creates missing parents, and a folder that cannot be
                // made leads to an exception when the stream opens.
                String path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).toString();
                File createdir = new File(path + StringDecryptor.decrypt(""));
                createdir.mkdirs();
                // File names carry a number from 0 to 9999. New numbers are drawn until the name
                // is free at the time of the check, so an earlier image of the same name is not
                // overwritten then.
                int test = new Random().nextInt(10000);
                String file_path = StringDecryptor.decrypt("") + test + StringDecryptor.decrypt("");
                File file = new File(createdir, file_path);
                while (file.exists()) {
                    file = new File(createdir, StringDecryptor.decrypt("") + new Random().nextInt(10000) + StringDecryptor.decrypt(""));
                }
                // The stream is closed whether compression succeeds or throws. JPEG quality 90
                // trades some detail for size.
                try (OutputStream fOut = new FileOutputStream(file)) {
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                    fOut.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MarketGnrActivity.this, R.string.image_not_written, Toast.LENGTH_LONG).show();
                    return;
                }

                // The scan makes the file visible to media apps. Its callback only logs the path
                // and Uri, and it arrives after this method has moved on.
                MediaScannerConnection.scanFile(MarketGnrActivity.this, new String[]{file.toString()},
                        null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + path +
                                        StringDecryptor.decrypt(""));
                                Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + uri);
                            }
                        });

                // The scanner screen opens without waiting for media indexing to finish.
                Intent nIntent = new Intent(MarketGnrActivity.this, ScannerActivity.class);
                startActivity(nIntent);
                Toast toast = Toast.makeText(MarketGnrActivity.this, StringDecryptor.decrypt(""),
                        Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu mnu) {
        MenuInflater inflater = getMenuInflater();
        // Returning true makes the inflated share menu visible.
        inflater.inflate(R.menu.f, mnu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        switch (mi.getItemId()) {
            case R.id.share:
                String text = getIntent().getExtras().getString(StringDecryptor.decrypt(""));
                Bitmap bitmap = renderQr(text);
                try {
                    // The cache file name is the same decrypted value on every share, so a new
                    // share overwrites the previous PNG.
                    File file = new File(this.getExternalCacheDir(), StringDecryptor.decrypt(""));
                    try (FileOutputStream fOut = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.flush();
                    }
                    // Readable by everyone, not only the owner, so a receiving app can open the
                    // file Uri.
                    file.setReadable(true, false);
                    // The action, extra key and MIME type come from StringDecryptor.decrypt. The
                    // chooser asks for a target app on every share.
                    final Intent intent = new Intent(StringDecryptor.decrypt(""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(StringDecryptor.decrypt(""), Uri.fromFile(file));
                    intent.setType(StringDecryptor.decrypt(""));
                    startActivity(Intent.createChooser(intent, StringDecryptor.decrypt("")));
                } catch (Exception e) {
                    // Failures in either writing or launching show image_not_written, and the item
                    // still counts as handled.
                    e.printStackTrace();
                    Toast.makeText(this, R.string.image_not_written, Toast.LENGTH_LONG).show();
                }
                return true;

            default:
                // Any item other than share is left to the base class.
                return super.onOptionsItemSelected(mi);
        }
    }
}
