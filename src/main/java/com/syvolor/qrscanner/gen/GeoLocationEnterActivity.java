/*
 * Reads two values of up to 11 characters each, joins them with one separator and starts
 * GeoLocatioGnrActivity with the result as an intent extra.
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

public class GeoLocationEnterActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a8);
        final EditText field1 = (EditText) findViewById(R.id.editGeo1);
        final EditText field2 = (EditText) findViewById(R.id.editGeo2);
        final Button button = (Button) findViewById(R.id.generate);
        // The 11-character cap applies to the text only; no numeric format is checked here.
        field1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        field2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        button.setOnClickListener(new View.OnClickListener() {
            String data;

            @Override
            public void onClick(View view) {
                // Joins the texts as typed. For example, entries A and B give A, the separator,
                // then B, and two empty fields give just the separator.
                data = field1.getText().toString() + StringDecryptor.decrypt("HQ==") + field2.getText().toString();
                Intent intent = new Intent(GeoLocationEnterActivity.this, GeoLocatioGnrActivity.class);
                // The key matches the one GeoLocatioGnrActivity reads in onCreate and in its
                // actions.
                intent.putExtra(StringDecryptor.decrypt(""), data);
                startActivity(intent);
            }
        });
    }

}
