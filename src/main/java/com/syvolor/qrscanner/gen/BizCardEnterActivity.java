/*
 * Collects business-card details in eight text fields and, on a button tap, joins them into one
 * string that is handed to BizCardGnrActivity for QR rendering. Every field is capped at 75
 * characters, so the joined text holds at most 600 characters of user input plus separators. The
 * order of the parts in that string is set by the click handler, not by the layout.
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

public class BizCardEnterActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);
        final EditText nameField = (EditText) findViewById(R.id.editName);
        final EditText phoneField = (EditText) findViewById(R.id.editPhone);
        final EditText mailField = (EditText) findViewById(R.id.editMail);
        final EditText streetField = (EditText) findViewById(R.id.editStreet);
        final EditText cityField = (EditText) findViewById(R.id.editCity);
        final EditText postalField = (EditText) findViewById(R.id.editPostal);
        final EditText titleField = (EditText) findViewById(R.id.editTilte);
        final EditText companyField = (EditText) findViewById(R.id.editCompany);
        final Button button = (Button) findViewById(R.id.generate);

        // LengthFilter blocks typing or pasting past 75 characters. setFilters replaces any
        // filters the layout declared for these fields, and the same cap is repeated for all
        // eight.
        nameField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(75)});
        phoneField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(75)});
        mailField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(75)});
        streetField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(75)});
        cityField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(75)});
        postalField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(75)});
        titleField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(75)});
        companyField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(75)});
        button.setOnClickListener(new View.OnClickListener() {
            // Rebuilt from the current field texts on every click, so edits made after coming back
            // to this screen are picked up.
            String data;

            @Override
            public void onClick(View view) {
                // Parts are joined as name, title, company, street, city, postal code, phone and
                // mail, each followed by a separator from StringDecryptor. Street, city and postal
                // code share one separator argument. An empty field still contributes its
                // separator, so positions stay fixed.
                data = nameField.getText().toString() + StringDecryptor.decrypt("CmYJ") + titleField.getText().toString() + StringDecryptor.decrypt("CnEJ") + companyField.getText().toString() + StringDecryptor.decrypt("CnMJ")
                        + streetField.getText().toString() + StringDecryptor.decrypt("HQ==") + cityField.getText().toString() + StringDecryptor.decrypt("HQ==") + postalField.getText().toString() + StringDecryptor.decrypt("CnAJ")
                        + phoneField.getText().toString() + StringDecryptor.decrypt("CncJ") + mailField.getText().toString() + StringDecryptor.decrypt("Cgk=");

                Intent intent = new Intent(BizCardEnterActivity.this, BizCardGnrActivity.class);
                // The extra key comes from the same StringDecryptor call that BizCardGnrActivity
                // passes to getString, so both sides must keep using it.
                intent.putExtra(StringDecryptor.decrypt(""), data);
                startActivity(intent);
            }
        });
    }
}
