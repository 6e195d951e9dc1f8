/*
 * A screen that collects a network name and a password, picks one of two text templates from the
 * spinner position, and opens WifiGnrActivity with the assembled string as an intent extra. Both
 * templates place the network name before the password, wrapped by three strings from
 * StringDecryptor.
 */
package com.syvolor.qrscanner.gen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.StringDecryptor;

public class WifiEnterActivity extends AppCompatActivity {

    /**
     * Spinner labels; their order matches the position checks in onClick, where position 0 and
     * position 1 each choose one template.
     */
    private static final String[] spinnerItems = {StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ax);

        final Spinner spinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        final EditText editNetwork = (EditText) findViewById(R.id.editNetwork);
        final EditText editPassword = (EditText) findViewById(R.id.editPassword);
        Button buttonGenerate = (Button) findViewById(R.id.generate);

        // Limits typing to 25 characters for the network name and 20 for the password; setFilters
        // replaces any filters the layout had set.
        editNetwork.setFilters(new InputFilter[] { new InputFilter.LengthFilter(25) });
        editPassword.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });

        buttonGenerate.setOnClickListener(new View.OnClickListener() {
            // Kept on the listener and overwritten on every click.
            String qrText;

            @Override
            public void onClick(View v) {
                // Both fields are read when the button is clicked, so the text reflects the latest
                // edits; empty fields are still joined in.
                if (spinner.getSelectedItemPosition() == 0) {
                    qrText = StringDecryptor.decrypt("")
                            + editNetwork.getText().toString()
                            + StringDecryptor.decrypt("")
                            + editPassword.getText().toString()
                            + StringDecryptor.decrypt("");
                    Intent intent = new Intent(WifiEnterActivity.this, WifiGnrActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(""), qrText);
                    startActivity(intent);

                    // Returning here keeps the position-1 check from running once position 0 has
                    // been handled.
                    return;
                }
                if (spinner.getSelectedItemPosition() == 1) {
                    qrText = StringDecryptor.decrypt("")
                            + editNetwork.getText().toString()
                            + StringDecryptor.decrypt("")
                            + editPassword.getText().toString()
                            + StringDecryptor.decrypt("");
                    Intent intent = new Intent(WifiEnterActivity.this, WifiGnrActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(""), qrText);
                    startActivity(intent);
                }
            }
        });
    }
}
