/*
 * Shows a QR code built from a string passed in the launching intent, and lets the user save it as
 * a JPEG in the public Pictures folder or share it as a PNG. Each action reads the same extra
 * again and calls createQrBitmap again instead of reusing the bitmap on screen. createQrBitmap
 * sizes the code from the display and asks QrCodeEncoder to encode with a fixed kind string.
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

public class WifiGnrActivity extends AppCompatActivity {

    public final Bitmap createQrBitmap(final String qrInputText) {

        WindowManager manager = getSystemService(WindowManager.class);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        int smallerDimension = width < height ? width : height;
        // Three quarters of the shorter screen side; on a 1080 by 1920 display that is 1080 * 3 /
        // 4 = 810 pixels square.
        smallerDimension = smallerDimension * 3 / 4;

        QrCodeEncoder qrCodeEncoder = new QrCodeEncoder(qrInputText, StringDecryptor.decrypt(""), BarcodeFormat.QR_CODE.toString(), smallerDimension);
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

        setContentView(R.layout.ay);

        Button saveBtn = (Button) findViewById(R.id.btnstore);
        // Reads the extra set by the launching screen; both click handlers read the same key
        // again.
        String qrInputText = getIntent().getExtras().getString(StringDecryptor.decrypt(""));
        final Bitmap bitmap = createQrBitmap(qrInputText);
        final ImageView imageView = (ImageView) findViewById(R.id.imageView1);
        imageView.setImageBitmap(bitmap);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String qqData = getIntent().getExtras().getString(StringDecryptor.decrypt(""));
                Bitmap bmp = createQrBitmap(qqData);
                File file1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                String path = file1.toString();
                // The subfolder name is appended straight onto the path. mkdirs creates it along
                // with any missing parents, and its false result when the folder already exists is
                // ignored.
                File file = new File(path + StringDecryptor.decrypt(""));
                file.mkdirs();
                Random rnd = new Random();
                // File names use a random number below 10000; the loop below draws again until no
                // file with that name exists, so an existing image is not overwritten.
                int textcon = rnd.nextInt(10000);
                String filename = StringDecryptor.decrypt("") + textcon + StringDecryptor.decrypt("");
                File imagefile = new File(file , filename);
                while (imagefile.exists()) {
                    imagefile = new File(file, StringDecryptor.decrypt("") + rnd.nextInt(10000) + StringDecryptor.decrypt(""));
                }
                // try-with-resources closes the stream even when compress throws; JPEG quality is
                // 90 out of 100.
                try (OutputStream fOut = new FileOutputStream(imagefile)) {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                    fOut.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(WifiGnrActivity.this, R.string.image_not_written, Toast.LENGTH_LONG).show();
                    // On a write failure the handler returns before the media scan and before
                    // leaving this screen.
                    return;
                }
                // Asks the media scanner to index the new file so it appears in the media store;
                // the callback only logs the path and the resulting uri.
                MediaScannerConnection.scanFile(WifiGnrActivity.this, new String[] { imagefile.toString() }, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + path + StringDecryptor.decrypt(""));
                                Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + uri);
                            }
                        });

                // The scanner screen is started right after the scan request, without waiting for
                // onScanCompleted.
                Intent intent = new Intent(WifiGnrActivity.this, ScannerActivity.class);
                startActivity(intent);
                Toast.makeText(WifiGnrActivity.this, StringDecryptor.decrypt(""), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.f, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {
            case R.id.share:

                String qqData = getIntent().getExtras().getString(StringDecryptor.decrypt(""));
                Bitmap bmp = createQrBitmap(qqData);
                final Bitmap bitmap = bmp;
                try {
                    // The share image goes to the app's external cache under a fixed name, so each
                    // share overwrites the previous file; the quality value 100 has no effect on
                    // lossless PNG output.
                    File file = new File(getExternalCacheDir(), StringDecryptor.decrypt(""));
                    try (FileOutputStream fOut = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.flush();
                    }
                    // Readable by every user so the receiving app can open it through the file
                    // uri.
                    file.setReadable(true, false);
                    Intent intent = new Intent(StringDecryptor.decrypt(""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(StringDecryptor.decrypt(""), Uri.fromFile(file));
                    intent.setType(StringDecryptor.decrypt(""));
                    startActivity(Intent.createChooser(intent, StringDecryptor.decrypt("")));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.image_not_written, Toast.LENGTH_LONG).show();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
