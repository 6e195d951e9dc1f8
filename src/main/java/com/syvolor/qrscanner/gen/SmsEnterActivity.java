/*
 * Collects a phone number of up to 15 characters and a message of up to 300, and joins them with a
 * decrypted separator into one string. It then starts SmsGnrActivity with that string as an intent
 * extra for QR encoding.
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

public class SmsEnterActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ao);

        final EditText numberField = (EditText)findViewById(R.id.editTel);
        final EditText messageField = (EditText)findViewById(R.id.editText1);
        Button generateButton = (Button)findViewById(R.id.generate);
        // setFilters replaces any filters from the layout, so these are the fields' only length
        // caps.
        numberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        messageField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});

        generateButton.setOnClickListener(new View.OnClickListener() {
            // Held on the listener and overwritten on each click, so it always reflects the
            // current field contents.
            String entry;
            @Override
            public void onClick(View v) {
                String smsNumber = numberField.getText().toString();
                String smsText = messageField.getText().toString();
                entry = smsNumber + StringDecryptor.decrypt("Cw==") + smsText ;
                Intent i = new Intent(SmsEnterActivity.this, SmsGnrActivity.class);
                i.putExtra(StringDecryptor.decrypt(""), entry);
                startActivity(i);
            }
        });
    }
}
