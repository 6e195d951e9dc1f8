/*
 * Shows a QR code built from a string extra of the launching intent, and lets the user save it as
 * an image or share it. Every path reads that extra through getExtras() and encodes it again with
 * createQrBitmap, which sizes the image to three quarters of the display's shorter side. The save
 * button writes a JPEG to a numbered file in the public Pictures folder, asks the media scanner to
 * index it and opens ScannerActivity. The share item writes a PNG to the external cache and offers
 * its file URI in a chooser.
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

public class UrlGnrActivity extends AppCompatActivity {
	@Override
	public void onCreate (Bundle savedInstanceState){
		super.onCreate (savedInstanceState);
		setContentView(R.layout.au);
		final Button button = (Button) findViewById(R.id.btnstore);
		// The intent must carry extras, or getExtras() returns null and this line throws. A null
		// bitmap from a failed encode leaves the ImageView empty.
		final Bitmap qrCodeToStore = createQrBitmap(getIntent().getExtras().getString(StringDecryptor.decrypt("")));
		ImageView imageView = (ImageView)findViewById(R.id.imageView1);
		imageView.setImageBitmap(qrCodeToStore);
		button.setOnClickListener (new View.OnClickListener () {
			public final void onClick(View v) {
				String qrCodeData = getIntent().getExtras().getString(StringDecryptor.decrypt(""));
				// The bitmap is built again rather than reusing qrCodeToStore, so its size matches
				// the display at click time.
				Bitmap bitmap = createQrBitmap(qrCodeData);
				String extr = Environment.getExternalStoragePublicDirectory (Environment.DIRECTORY_PICTURES).toString();

				File myPath = new File(extr + StringDecryptor.decrypt(""));
				myPath.mkdirs();
				Random generator = new Random();
				int n = 10000;
				// Yields 0 to 9999. For example, 37 makes the name the first string from
				// StringDecryptor.decrypt, then 37, then the second string.
				n = generator.nextInt(n);
				String fname = StringDecryptor.decrypt("") + n +StringDecryptor.decrypt("");
				File file = new File (myPath, fname);
				// Redraws until no file has that name, so saving does not replace an earlier
				// image.
				while (file.exists()) {
					file = new File(myPath, StringDecryptor.decrypt("") + generator.nextInt(10000) + StringDecryptor.decrypt(""));
				}
				// If encoding failed, bitmap is null and compress throws; the catch handles that
				// the same way as a failed write.
				try (FileOutputStream out = new FileOutputStream(file)) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.flush();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(UrlGnrActivity.this, R.string.image_not_written, Toast.LENGTH_LONG).show();
					// Stops here, so nothing is scanned and ScannerActivity is not opened.
					return;
				}
				// Indexing happens asynchronously so that gallery apps see the file. The callback
				// only writes log lines.
				MediaScannerConnection.scanFile(UrlGnrActivity.this,
						new String[] { file.toString() }, null,
						new MediaScannerConnection.OnScanCompletedListener() {
							public void onScanCompleted(String path, Uri uri) {
								Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")+path+StringDecryptor.decrypt(""));
								Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")+uri);
							}
						});
				Intent intent = new Intent(UrlGnrActivity.this,
						ScannerActivity.class);
				startActivity(intent);
				Toast.makeText(UrlGnrActivity.this, StringDecryptor.decrypt(""), Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.f, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.share) {
			String qrCodeDataToShare = getIntent().getExtras().getString(StringDecryptor.decrypt(""));
			Bitmap bitmapToShare = createQrBitmap(qrCodeDataToShare);
			try {
				// The name is fixed, so every share overwrites the same cache file.
				File file = new File(getExternalCacheDir(), StringDecryptor.decrypt(""));
				try (FileOutputStream fOut = new FileOutputStream(file)) {
					// Quality 100 has no effect for lossless PNG.
					bitmapToShare.compress(Bitmap.CompressFormat.PNG, 100, fOut);
					fOut.flush();
				}
				// Every app may read the file, because it is passed as a file URI, not through a
				// content provider.
				file.setReadable(true, false);
				final Intent intent = new Intent(StringDecryptor.decrypt(""));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(StringDecryptor.decrypt(""), Uri.fromFile(file));
				intent.setType(StringDecryptor.decrypt(""));
				startActivity(Intent.createChooser(intent, StringDecryptor.decrypt("")));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, R.string.image_not_written, Toast.LENGTH_LONG).show();
			}
			// The menu click is consumed even when writing failed.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	public final Bitmap createQrBitmap(String qrCodeData) {
		//QR code size
		int smallestDimension;
		WindowManager manager = getSystemService(WindowManager.class);
		Display display = manager.getDefaultDisplay();

		Point point = new Point();
		display.getSize(point);
		int width = point.x;
		int height = point.y;
		if (width >= height) {
			smallestDimension = height;
		} else {
			smallestDimension = width;
		}
		// For example, an 800 by 1280 display gives a shorter side of 800, and 800 * 3 / 4 = 600
		// pixels.
		int imageSize = smallestDimension * 3 / 4;

		QrCodeEncoder qrEncoder = new QrCodeEncoder(qrCodeData, StringDecryptor.decrypt(""),
				BarcodeFormat.QR_CODE.toString(), imageSize);
		Bitmap bitmap =  null;
		try {
			// A WriterException is only printed, so null is returned to the caller.
			bitmap = qrEncoder.toBitmap();
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

}
