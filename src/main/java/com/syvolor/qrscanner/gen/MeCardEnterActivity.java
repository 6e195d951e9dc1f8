/*
 * Builds one string from six contact fields and opens MeCardGnrActivity with it as an intent
 * extra. The extra key is a StringDecryptor.decrypt result that MeCardGnrActivity reads back with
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

public class MeCardEnterActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.af);

        final EditText nameInput = (EditText) findViewById(R.id.editName);
        final EditText phoneInput = (EditText) findViewById(R.id.editPhone);
        final EditText mailInput = (EditText) findViewById(R.id.editMail);
        final EditText streetInput = (EditText) findViewById(R.id.editStreet);
        final EditText cityInput = (EditText) findViewById(R.id.editCity);
        final EditText postalInput = (EditText) findViewById(R.id.editPostal);
        final Button generate = (Button) findViewById(R.id.generate);

        // Every field is capped at 75 characters. Six fields of 75 characters give at most 450
        // characters of field text, plus the decrypted pieces joined between and after them.
        nameInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(75) });
        phoneInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(75) });
        mailInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(75) });
        streetInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(75) });
        cityInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(75) });
        postalInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(75) });

        generate.setOnClickListener(new View.OnClickListener() {
            String text;

            @Override
            public void onClick(View v) {
                // The fields are joined as name, street, city, postal, phone, mail, which differs
                // from the order the views are looked up above. A decrypted piece follows each
                // field, including the last. An empty field still adds its following piece, so the
                // number of pieces stays at six whatever is filled in.
                text = nameInput.getText().toString() + StringDecryptor.decrypt("") +
                        streetInput.getText().toString() +
                        StringDecryptor.decrypt("") + cityInput.getText().toString() +
                        StringDecryptor.decrypt("") + postalInput.getText().toString() +
                        StringDecryptor.decrypt("") + phoneInput.getText().toString() +
                        StringDecryptor.decrypt("") + mailInput.getText().toString() + StringDecryptor.decrypt("");

                Intent nIntent = new Intent(MeCardEnterActivity.this, MeCardGnrActivity.class);
                nIntent.putExtra(StringDecryptor.decrypt(""), text);
                startActivity(nIntent);
            }
        });
    }
}
