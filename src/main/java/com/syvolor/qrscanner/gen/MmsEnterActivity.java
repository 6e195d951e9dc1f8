/*
 * Takes a phone number of up to 15 characters and a message of up to 300, and joins them into one
 * string with a decrypted separator between them. It then starts MmsGnrActivity with that string
 * as an intent extra, to be encoded as a QR code.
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

public class MmsEnterActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ah);

        final EditText numberField = (EditText)findViewById(R.id.editTel);
        final EditText messageField = (EditText)findViewById(R.id.editText1);
        Button generateButton = (Button)findViewById(R.id.generate);
        // setFilters replaces any filters set in the layout, so these two limits are the only
        // length caps on the fields.
        numberField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
        messageField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(300) });

        generateButton.setOnClickListener(new View.OnClickListener() {
            // Kept on the listener and overwritten on every click, so it always holds the latest
            // input.
            String entry;

            @Override
            public void onClick(View v) {
                String mmsNumber = numberField.getText().toString();
                String mmsText = messageField.getText().toString();
                entry = mmsNumber + StringDecryptor.decrypt("Cw==") + mmsText ;
                Intent i = new Intent(MmsEnterActivity.this, MmsGnrActivity.class);
                i.putExtra(StringDecryptor.decrypt(""), entry);
                startActivity(i);
            }
        });
    }
}
