/*
 * Takes a phone number of up to 15 characters and starts TelGnrActivity with it as an intent
 * extra, to be encoded as a QR code.
 */
package com.syvolor.qrscanner.gen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.StringDecryptor;

public class TelEnterActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aq);

        final EditText phoneField = (EditText)findViewById(R.id.editPhone);
        Button generateButton = (Button)findViewById(R.id.generate);
        // Unlike the SMS and MMS screens there is no message field, so the number is passed as
        // typed, with no separator.
        phoneField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });

        generateButton.setOnClickListener(new View.OnClickListener() {
            String phone;
            @Override
            public void onClick(View v) {
                // Read fresh on each click, so an empty field sends an empty string.
                phone = phoneField.getText().toString();
                Intent i = new Intent(TelEnterActivity.this, TelGnrActivity.class);
                i.putExtra(StringDecryptor.decrypt(""), phone);
                startActivity(i);
            }
        });
    }
}
