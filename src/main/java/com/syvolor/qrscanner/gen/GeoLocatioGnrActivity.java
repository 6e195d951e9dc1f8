/*
 * Turns the location string passed by GeoLocationEnterActivity into a QR bitmap sized to the
 * screen and shows it. The user can store it as a JPEG under the public Pictures directory or
 * share it through the options menu as a PNG from the cache directory. generateBitmap does the
 * rendering and is called again by each action with the extra re-read from the intent. A
 * successful store moves on to ScannerActivity.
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
import java.util.Random;

public class GeoLocatioGnrActivity extends AppCompatActivity {
    // get image
    public final Bitmap generateBitmap(String data) {
        // Context.getSystemService(Class) is available only from API level 23.
        WindowManager windowManager = getSystemService(WindowManager.class);
        Display display = windowManager.getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        // The code's side is three quarters of the shorter screen side. For example, 720×1280
        // gives 720 * 3 / 4 = 540 pixels, and the integer math drops any fraction.
        int smallerDimension = width < height ? width : height;
        smallerDimension = smallerDimension * 3 / 4;

        QrCodeEncoder qrCodeEncoder = new QrCodeEncoder(data, StringDecryptor.decrypt(""), BarcodeFormat.QR_CODE.toString(), smallerDimension);
        Bitmap bitmap = null;
        try {
            // If encoding throws WriterException the method prints the trace and returns null
            // instead of propagating the error.
            bitmap = qrCodeEncoder.toBitmap();
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        final Button buttonClick = (Button) findViewById(R.id.btnstore);
        Bundle extras = getIntent().getExtras();
        // The key expression matches the one GeoLocationEnterActivity uses with putExtra.
        final String data = extras.getString(StringDecryptor.decrypt(""));
        final Bitmap image = generateBitmap(data);
        ImageView imageView = (ImageView) findViewById(R.id.imageView1);
        imageView.setImageBitmap(image);
        buttonClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                Bundle extras = intent.getExtras();
                final String data = extras.getString(StringDecryptor.decrypt(""));
                // Rendered anew on each tap, using the display size at that moment.
                final Bitmap image = generateBitmap(data);
                String extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                File dir = new File(extStorageDirectory + StringDecryptor.decrypt(""));
                dir.mkdirs();
                Random rand = new Random();
                // A random number from 0 to 9999 names the file, and the while loop redraws while
                // that name already exists in dir. This keeps earlier saves intact.
                int randomNum = rand.nextInt(10000);
                String filename = StringDecryptor.decrypt("") + randomNum + StringDecryptor.decrypt("");
                File file = new File(dir, filename);
                while (file.exists()) {
                    file = new File(dir, StringDecryptor.decrypt("") + rand.nextInt(10000) + StringDecryptor.decrypt(""));
                }
                // The stream closes automatically. On any failure the user sees a toast and the
                // method returns before scanning, navigating or reporting success.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    image.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(GeoLocatioGnrActivity.this, R.string.image_not_written, Toast.LENGTH_LONG).show();
                    return;
                }
                // Tell the media scanner about the new file so that it is
                // immediately available to the user.
                MediaScannerConnection.scanFile(GeoLocatioGnrActivity.this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + path + StringDecryptor.decrypt(""));
                        Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + uri);
                    }
                });

                // Opens the scanner on top of this activity without finishing it, then shows a
                // toast.
                Intent scan = new Intent(GeoLocatioGnrActivity.this, ScannerActivity.class);
                GeoLocatioGnrActivity.this.startActivity(scan);
                Toast.makeText(GeoLocatioGnrActivity.this, StringDecryptor.decrypt(""), Toast.LENGTH_LONG).show();
            }
        });
    }

    // share icon
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Supplies the share item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.f, menu) ;
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId(); if (id== R.id.share) {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            final String data = extras.getString(StringDecryptor.decrypt(""));
            final Bitmap image = generateBitmap(data);
            try {
                // A fixed cache file name means every share replaces the last one. The file is
                // then made readable by everyone so another app can open the file Uri.
                File file = new File(this.getExternalCacheDir(), StringDecryptor.decrypt(""));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    image.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                }
                file.setReadable(true, false);
                final Intent shintent = new Intent(StringDecryptor.decrypt(""));
                // NEW_TASK is set on the inner intent, and the chooser lets the user pick the
                // target app.
                shintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
                shintent.putExtra(StringDecryptor.decrypt(""), Uri.fromFile(file));
                shintent.setType(StringDecryptor.decrypt(""));
                startActivity(Intent.createChooser(shintent, StringDecryptor.decrypt("")));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.image_not_written, Toast.LENGTH_LONG).show();
            } return true;
        } return super.onOptionsItemSelected(item);
    }

}
