/*
 * Shows the main layout and, from onClick, opens the scanner screen or the QR generator screen
 * depending on which button was tapped.
 */
package com.syvolor.qrscanner.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.gen.QrGenerator;

/**
 * The hub: scan a code or create one.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }

    /**
     * Views with ids other than btnScan and btnCreate match no case and are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnScan:
                startActivity(new Intent(this, ScannerActivity.class));
                break;
            case R.id.btnCreate:
                startActivity(new Intent(this, QrGenerator.class));
                break;
        }
    }
}
