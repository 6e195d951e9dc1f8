/*
 * Takes one line of text and opens UrlGnrActivity with it as a string extra, under a key from
 * StringDecryptor.decrypt.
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

public class UrlEnterActivity extends AppCompatActivity {
	@Override
	public void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at);
		final EditText input = (EditText) findViewById(R.id.gnResult);
		Button btn = (Button) findViewById(R.id.generate);
		// Caps the input at 150 characters; anything typed or pasted beyond that is cut off.
		input.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(150)
		});
		btn.setOnClickListener (new View.OnClickListener () {
			String text;
			public final void onClick(View v){
				// Empty input is sent on as an empty string. The listener's text field is
				// overwritten on each click.
				text = input.getText().toString();
				Intent i= new Intent(UrlEnterActivity.this, UrlGnrActivity.class);
				i.putExtra(StringDecryptor.decrypt(""), text);
				startActivity(i);
			}

		});
	}
}
