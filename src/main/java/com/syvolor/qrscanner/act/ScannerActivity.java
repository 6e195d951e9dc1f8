/*
 * Runs a continuous camera scan and opens ResultActivity for every decoded text. onCreate wires up
 * the barcode view and the beep manager. Before Android M it starts scanning directly; from M on
 * it goes through the runtime camera permission first. While the permission is missing,
 * setPermissionNeededVisible hides and pauses the camera view and shows an explanation, and
 * tapping its container asks again. onResume and onPause keep the preview in step with the
 * activity, and the permission callback starts scanning once access is granted.
 */
package com.syvolor.qrscanner.act;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.StringDecryptor;

import java.util.Arrays;
import java.util.List;

public class ScannerActivity extends AppCompatActivity {
    private DecoratedBarcodeView barcodeView;
    private TextView statusView;
    private BeepManager beepManager;
    /**
     * Every callback is empty, so registering this listener in onCreate has no effect on how the
     * preview behaves.
     */
    private final CameraPreview.StateListener stateListener = new CameraPreview.StateListener() {
        @Override
        public void previewSized() {
        }

        @Override
        public void cameraError(Exception e) {
        }

        @Override
        public void previewStarted() {

        }

        @Override
        public void previewStopped() {

        }

        @Override
        public void cameraClosed() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.am);

        statusView = (TextView) findViewById(R.id.activity_scanner_permission_needed_explanation);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeView.getBarcodeView().addStateListener(stateListener);
        beepManager = new BeepManager(this);

        // Beeping stays on unless the launching intent carries this boolean extra set to false,
        // because a missing extra reads as true.
        if (!getIntent().getBooleanExtra(StringDecryptor.decrypt(""), true)) {
            beepManager.setBeepEnabled(false);
        }

        // Runtime permissions exist only from API 23, and older versions grant the camera at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ensureCameraPermission();
        } else {
            startScanning();
        }
    }

    /**
     * decodeContinuous calls this for each decode rather than once. A result whose string form is
     * empty is ignored.
     */
    private BarcodeCallback decodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            String strResult = result.toString();
            if (strResult.isEmpty())
                return;
            barcodeView.setStatusText(result.getText());
            beepManager.playBeepSoundAndVibrate();
            Intent intent = new Intent(ScannerActivity.this, ResultActivity.class);
            // The extra key has to match the key ResultActivity reads its content from.
            intent.putExtra(StringDecryptor.decrypt(""), strResult);
            startActivity(intent);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @TargetApi(Build.VERSION_CODES.M)
    private void ensureCameraPermission() {
        boolean permissionCheck = ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED;
        if (!permissionCheck) {
            // Request code 0 is matched by case 0 in onRequestPermissionsResult. The request is
            // asynchronous, so the explanation is shown right away and scanning only starts in the
            // callback.
            ActivityCompat.requestPermissions(this, new String[]{StringDecryptor.decrypt("")}, 0);
            setPermissionNeededVisible(true);
        } else {
            startScanning();
        }
    }

    private void startScanning() {
        setPermissionNeededVisible(false);
        // The screen stays on for as long as the activity shows scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        List<BarcodeFormat> EXPECTED_FORMATS = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeView.initializeFromIntent(getIntent());
        // Decoding is limited to QR_CODE and CODE_39, so codes in any other format are not
        // reported. The factory is set after initializeFromIntent.
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(EXPECTED_FORMATS));
        barcodeView.decodeContinuous(decodeCallback);
        barcodeView.resume();
    }

    /**
     * The flag refers to the explanation, not the camera. For example, true hides and pauses the
     * barcode view and shows the status text, and false does the reverse.
     */
    private void setPermissionNeededVisible(boolean visible) {
        barcodeView.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (visible) barcodeView.pause(); else barcodeView.resume();
        statusView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_scanner_permission_needed_container:
                ensureCameraPermission();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first, and only keys it does not consume reach the default
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission is checked again on every resume because it can be revoked while the
        // activity is in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permissionCheck = ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED;
            if (!permissionCheck) {
                setPermissionNeededVisible(true);
            } else {
                barcodeView.resume();
            }
        } else {
            barcodeView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the barcode view stops the camera preview while the activity is not in the
        // foreground.
        barcodeView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch(requestCode) {
            case 0:
                // grantResults can be empty when the request is interrupted. On denial a toast
                // with a decrypted message appears and the explanation stays visible.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    startScanning();
                else {
                    Toast.makeText(this,
                            StringDecryptor.decrypt(""),
                            Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return true;
    }
}
