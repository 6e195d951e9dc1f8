/*
 * Shows, saves and shares a QR code of the string passed in the intent extra. onCreate encodes the
 * extra for display, while the store button and the share menu item each read the extra again and
 * re-encode it through createQrBitmap, which sizes the code from the screen. Storing writes a JPEG
 * under the public Pictures directory with a random unused number in its name, asks the media
 * scanner to index it and moves on to ScannerActivity. Sharing writes a PNG to the app's external
 * cache and offers it through a chooser.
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

public class MmsGnrActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai);

        Button button_store = (Button)findViewById(R.id.btnstore);
        // The key must match the one the entering activity passed to putExtra, or getString
        // returns null.
        String str= getIntent().getExtras().getString(StringDecryptor.decrypt(""));
        Bitmap bitmap = createQrBitmap(str);
        ImageView imageView =(ImageView)findViewById(R.id.imageView1);
        // When encoding fails, createQrBitmap returns null and the view is left without an image.
        imageView.setImageBitmap(bitmap);

        button_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mString= getIntent().getExtras().getString(StringDecryptor.decrypt(""));
                Bitmap mBitmap = createQrBitmap(mString);
                String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                File myDir = new File(root + StringDecryptor.decrypt(""));
                myDir.mkdirs();
                Random generator = new Random();
                int n = 10000;
                // nextInt(10000) yields 0 to 9999, so there are at most 10000 distinct names, and
                // the loop below draws again while the chosen name is taken.
                n = generator.nextInt(n);
                String fname = StringDecryptor.decrypt("") + n + StringDecryptor.decrypt("");
                File file = new File(myDir, fname);
                while (file.exists()) {
                    file = new File(myDir, StringDecryptor.decrypt("") + generator.nextInt(10000) + StringDecryptor.decrypt(""));
                }
                // Try-with-resources closes the stream even on failure. Any exception here,
                // including one from compressing a null bitmap, shows the error toast and returns
                // before scanning or navigating.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MmsGnrActivity.this, R.string.image_not_written, Toast.LENGTH_LONG).show();
                    return;
                }
                // The scan runs asynchronously, so the callback may log only after ScannerActivity
                // has already been started below.
                MediaScannerConnection.scanFile(MmsGnrActivity.this, new String[] { file.toString() }, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + path + StringDecryptor.decrypt(""));
                                Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + uri);
                            }
                        });
                Intent intent = new Intent(MmsGnrActivity.this, ScannerActivity.class);
                startActivity(intent);
                Toast.makeText(MmsGnrActivity.this, StringDecryptor.decrypt(""), Toast.LENGTH_LONG).show();
            }
        });

    }

    public final Bitmap createQrBitmap(String qrInputText) {
        WindowManager manager = getSystemService(WindowManager.class);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        // Worked example: on a 1080 by 1920 screen the smaller side is 1080, and the QR size
        // becomes 1080 * 3 / 4 = 810 pixels. The multiply happens before the integer divide, so
        // nothing is lost to early truncation.
        int smallerDimension = width < height ? width : height;
        smallerDimension = smallerDimension * 3 / 4;


        QrCodeEncoder qrCodeEncoderget = new QrCodeEncoder(qrInputText,
                StringDecryptor.decrypt(""), BarcodeFormat.QR_CODE.toString(),
                smallerDimension);
        Bitmap bitmap = null;
        // A WriterException is only logged, after which the method returns null, so callers must
        // cope with a missing bitmap.
        try {
            bitmap = qrCodeEncoderget.toBitmap();
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.f, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share) {
            String str= getIntent().getExtras().getString(StringDecryptor.decrypt(""));
            Bitmap mBitmap = createQrBitmap(str);
            try {
                File myDir = getExternalCacheDir();
                // The name is fixed, so each share overwrites the previous cache file instead of
                // piling up copies.
                final File file = new File(myDir, StringDecryptor.decrypt(""));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    mBitmap.compress(Bitmap.CompressFormat.PNG,100,out);
                    out.flush();
                }
                file.setReadable(true,false);
                final Intent intent = new Intent( StringDecryptor.decrypt("") );
                intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                intent.putExtra( StringDecryptor.decrypt(""), Uri.fromFile( file) );
                intent.setType( StringDecryptor.decrypt(""));
                startActivity( Intent.createChooser( intent, StringDecryptor.decrypt("") ) );
            } catch ( Exception e ) {
                e.printStackTrace();
                Toast.makeText(this, R.string.image_not_written, Toast.LENGTH_LONG).show();
            }
            // Returning true marks the share item as handled, and any other item falls through to
            // the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
