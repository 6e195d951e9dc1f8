/*
 * Collects contact details in nine text fields and, when the generate button is pressed, joins
 * them into one string for VcardGnrActivity to encode as a QR code. The text of each field is
 * placed between separator strings from StringDecryptor.decrypt, in a fixed order, and the joined
 * result is sent as an intent extra.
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

public class VcardEnterActivity extends AppCompatActivity {
	@Override
	public void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.av);
		final EditText name = (EditText) findViewById(R.id.editName);
		final EditText lastName = (EditText) findViewById(R.id.editLastname);
		final EditText phone = (EditText) findViewById(R.id.editPhone);
		final EditText mail = (EditText) findViewById(R.id.editMail);
		final EditText street = (EditText) findViewById(R.id.editStreet);
		final EditText city = (EditText) findViewById(R.id.editCity);
		final EditText postal = (EditText) findViewById(R.id.editPostal);
		final EditText title =(EditText) findViewById(R.id.editTilte);
		final EditText company =(EditText) findViewById(R.id.editCompany);


		// Each filter caps its field at 75 characters, which bounds the length of the joined
		// string handed to the encoder.
		name.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(75)
		});
		phone.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(75)
		});
		mail.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(75)
		});
		street.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(75)
		});
		city.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(75)
		});
		postal.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(75)
		});
		title.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(75)
		});
		company.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(75)
		});

		Button btn = (Button) findViewById(R.id.generate);
		btn.setOnClickListener (new View.OnClickListener () {
			String content;
			public final void onClick(View v){
				// The order is lastName, name, company, title, street, city, a literal newline,
				// postal, phone, mail. Text goes in as typed, and empty fields still keep their
				// separators, so the fields stay in the same relative positions.
				content = StringDecryptor.decrypt("")+lastName.getText().toString()+StringDecryptor.decrypt("")+name.getText().toString()+StringDecryptor.decrypt("")+company.getText().toString()+StringDecryptor.decrypt("")+title.getText().toString()+ StringDecryptor.decrypt("")+street.getText().toString()+ StringDecryptor.decrypt("") +city.getText().toString() + "\n" + postal.getText().toString()+ StringDecryptor.decrypt("") +phone.getText().toString() + StringDecryptor.decrypt("") + mail.getText().toString() + StringDecryptor.decrypt("");
				Intent i = new Intent(VcardEnterActivity.this, VcardGnrActivity.class);
				// The joined string is sent to VcardGnrActivity under a key from
				// StringDecryptor.decrypt.
				i.putExtra(StringDecryptor.decrypt(""), content);
				startActivity(i);
			}
		});
	}
}
