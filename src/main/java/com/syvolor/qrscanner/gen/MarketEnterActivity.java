/*
 * Takes up to 75 characters of text and opens MarketGnrActivity with that text as an intent extra.
 * The key is a StringDecryptor.decrypt result, and MarketGnrActivity reads it back with the same
 * call.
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

public class MarketEnterActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad);

        final EditText marketInput = (EditText) findViewById(R.id.editText);
        final Button generate = (Button) findViewById(R.id.generate);

        // The 75-character cap applies to typing and to pasting alike; anything past it is
        // discarded.
        marketInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(75) });

        generate.setOnClickListener(new View.OnClickListener() {
            String text;

            @Override
            public void onClick(View v) {
                // The field is read when the button is pressed, so each click sends what the field
                // holds then, which may be empty.
                text = marketInput.getText().toString();

                Intent nIntent = new Intent(MarketEnterActivity.this, MarketGnrActivity.class);
                nIntent.putExtra(StringDecryptor.decrypt(""), text);
                startActivity(nIntent);
            }
        });
    }
}
