/*
 * Parses a scanned contact card into seven fields, shows each with a label, and offers to insert
 * it as a contact. onCreateView takes the text after a decrypted marker and splits it into lines.
 * It finds the last line starting with each decrypted key and strips a fixed number of leading
 * characters per field. showActions reads the resulting fields when the user picks the first
 * dialog item, so onCreateView must run before the dialog is used.
 */
package com.syvolor.qrscanner.result;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.StringDecryptor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The type V card result fragment.
 */
public final class VCardResultFragment extends ResultFragment {

    /**
     * Written only in onCreateView. Each holds "" when no line matched its key and is null before
     * the view is created.
     */
    private String firstName, lastName, email, phone, address, company, title;

    @Override
    public void showActions(Context context, String content) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Uses the same R.array.p items as the other contact fragment. Index 0 is the only handled
        // choice.
        alertDialog.setTitle(R.string.choose_action).setItems(R.array.p, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(StringDecryptor.decrypt(""));
                    intent.setType(StringDecryptor.decrypt(""));
                    intent.putExtra(StringDecryptor.decrypt(""), phone);
                    // Only firstName goes into the name extra. lastName is shown on screen but not
                    // passed to the intent.
                    intent.putExtra(StringDecryptor.decrypt(""), firstName);
                    intent.putExtra(StringDecryptor.decrypt(""), email);
                    intent.putExtra(StringDecryptor.decrypt(""), company);
                    intent.putExtra(StringDecryptor.decrypt(""), title);
                    // Unlike the other extras, this key is the platform constant
                    // ContactsContract.Intents.Insert.POSTAL, and it carries the parsed address.
                    intent.putExtra(ContactsContract.Intents.Insert.POSTAL, address);

                    String[] choices = getResources().getStringArray(R.array.p);
                    String Add_to_contacts = choices[0];
                    startActivity(Intent.createChooser(intent, Add_to_contacts));
                }
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        TextView textViewNameFirstName = view.findViewById(R.id.result_text_contact);
        TextView textViewNameLastName = view.findViewById(R.id.result_text_lastname);
        TextView textViewEmailAddress = view.findViewById(R.id.result_text_Email);
        TextView textViewPersonPhone = view.findViewById(R.id.result_text_Phone);
        TextView textViewPersonAddress = view.findViewById(R.id.result_text_Address);
        TextView textViewPersonCompany = view.findViewById(R.id.result_text_Company);
        TextView textViewPersonTitle = view.findViewById(R.id.result_text_Title);

        String c = super.resultText;

        String regexVcard = StringDecryptor.decrypt("");
        Pattern p = Pattern.compile(regexVcard);
        Matcher m = p.matcher(c);

        // A missing marker gives -1, so n + 1 is 0 and the whole text is kept. Otherwise the kept
        // text starts one character after where the marker begins.
        int n = c.indexOf(StringDecryptor.decrypt(""));
        String fileCont = c.substring(n + 1);

        // Lines are split on a bare \n, so text with \r\n endings leaves a trailing \r on each
        // parsed value.
        String[] s = fileCont.split("\n");

        int e = -1; // email
        int p1 = -1; // phone
        int a = -1; // address
        int cmp = -1; // company
        int t = -1; // title
        int fn = -1; // first name
        int ln = -1; // last name

        // Each key is checked independently, so one line can set several indexes. The last
        // matching line for a key wins.
        for (int i = 0; i < s.length; i++) {
            if (s[i].startsWith(StringDecryptor.decrypt(""))) {
                fn = i;
            }
            if (s[i].startsWith(StringDecryptor.decrypt(""))) {
                ln = i;
            }

            if (s[i].startsWith(StringDecryptor.decrypt(""))) {
                e = i;
            }

            if (s[i].startsWith(StringDecryptor.decrypt(""))) {
                p1 = i;
            }

            if (s[i].startsWith(StringDecryptor.decrypt(""))) {
                a = i;
            }

            if (s[i].startsWith(StringDecryptor.decrypt(""))) {
                cmp = i;
            }

            if (s[i].startsWith(StringDecryptor.decrypt(""))) {
                t = i;
            }
        }

        // The fixed strip counts are 3 for first name, 2 for last name, 9 for phone, 6 for address
        // and title, and 4 for company. For example, a matched phone line of length 20 yields its
        // last 11 characters, and a line shorter than its count throws
        // StringIndexOutOfBoundsException.
        firstName = fn < 0 ? "" : s[fn].substring(3);

        lastName = ln < 0 ? "" : s[ln].substring(2);

        // Email is cut after the first ':' rather than by a fixed count. With no ':', indexOf
        // gives -1 and the whole line is kept.
        email = e < 0 ? "" : s[e].substring(s[e].indexOf(':') + 1);

        phone = p1 < 0 ? "" : s[p1].substring(9);

        address = a < 0 ? "" : s[a].substring(6);

        company = cmp < 0 ? "" : s[cmp].substring(4);

        title = t < 0 ? "" : s[t].substring(6);

        // Each label is a decrypted prefix plus the value, so an empty field still shows its
        // prefix.
        textViewNameFirstName.setText(StringDecryptor.decrypt("") + firstName);

        textViewNameLastName.setText(StringDecryptor.decrypt("") + lastName);

        textViewEmailAddress.setText(StringDecryptor.decrypt("") + email);

        textViewPersonPhone.setText(StringDecryptor.decrypt("") + phone);

        textViewPersonAddress.setText(StringDecryptor.decrypt("") + address);

        textViewPersonCompany.setText(StringDecryptor.decrypt("") + company);

        textViewPersonTitle.setText(StringDecryptor.decrypt("") + title);

        return view;
    }
}
