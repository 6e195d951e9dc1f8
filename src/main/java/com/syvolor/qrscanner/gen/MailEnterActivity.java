/*
 * Takes an address of up to 50 characters and opens MailGnrActivity with that text as an intent
 * extra. The extra key is a StringDecryptor.decrypt result, and MailGnrActivity reads it back with
 * the same call.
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

public class MailEnterActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa);

        final EditText mailInput = (EditText) findViewById(R.id.editMail);
        final Button generate = (Button) findViewById(R.id.generate);

        // Characters typed or pasted past the 50th are dropped, so the text passed on never
        // exceeds 50 characters.
        mailInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(50) });

        generate.setOnClickListener(new View.OnClickListener() {
            String text;

            @Override
            public void onClick(View v) {
                // The field is read on each click, so the extra holds what the field shows at that
                // moment; an empty field sends an empty string.
                text = mailInput.getText().toString();

                Intent nIntent = new Intent(MailEnterActivity.this, MailGnrActivity.class);
                nIntent.putExtra(StringDecryptor.decrypt(""), text);
                startActivity(nIntent);
            }
        });
    }
}
