/*
 * Shows a scanned contact as six labelled fields and offers to add it to the contacts app.
 * onCreateView reads the inherited resultText, keeps the text after a decrypted marker, splits it
 * on a decrypted separator, and stores each field in an instance field. The dialog listener in
 * showActions reads those same fields when it builds the insert intent. It therefore depends on
 * onCreateView having run first, because before that the fields are still null.
 */
package com.syvolor.qrscanner.result;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.StringDecryptor;

/**
 * The type Contact result fragment.
 */
public final class ContactResultFragment extends ResultFragment {

    /**
     * Written only by onCreateView and read by the dialog listener. A field whose key matches no
     * line holds an empty string, not null.
     */
    private String name, email, phone, address, company, title;

    @Override
    public void showActions(Context context, String content) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Items come from R.array.p. Only index 0 is handled, so choosing any other entry starts
        // nothing.
        alertDialog.setTitle(R.string.choose_action).setItems(R.array.p, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(StringDecryptor.decrypt(""));
                    intent.setType(StringDecryptor.decrypt(""));
                    // Each extra pairs a decrypted key with a value parsed in onCreateView, so the
                    // values are whatever that parse produced, including empty strings.
                    intent.putExtra(StringDecryptor.decrypt(""), phone);
                    intent.putExtra(StringDecryptor.decrypt(""), name);
                    intent.putExtra(StringDecryptor.decrypt(""), email);
                    intent.putExtra(StringDecryptor.decrypt(""), company);
                    intent.putExtra(StringDecryptor.decrypt(""), title);

                    // The chooser title reuses the first label of the same array the dialog shows,
                    // so the two texts stay in step.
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

        View result = super.onCreateView(inflater, container, savedInstanceState);

        TextView nameTF = result.findViewById(R.id.result_text_Name);
        TextView emailTF = result.findViewById(R.id.result_text_Email);
        TextView phoneTF = result.findViewById(R.id.result_text_Phone);
        TextView addressTF = result.findViewById(R.id.result_text_Address);
        TextView companyTF = result.findViewById(R.id.result_text_Company);
        TextView titleTF = result.findViewById(R.id.result_text_Title);

        String c = super.resultText;

        // When the marker is missing, indexOf returns -1 and n + 1 is 0, so the whole text is
        // kept. Otherwise the kept text starts one character after where the marker begins. For
        // example, a match at index 5 keeps everything from index 6.
        int n = c.indexOf(StringDecryptor.decrypt(""));
        String fileCont = c.substring(n + 1);

        String[] s = fileCont.split(StringDecryptor.decrypt(""));

        // n is reused from here on as the index of the name line. -1 means not found.
        n = -1;
        int e = -1;
        int p = -1;
        int a = -1;
        int cmp = -1;
        int t = -1;

        // Every line is tested against every key. When several lines match the same key, the last
        // one wins because the index is overwritten.
        for (int i = 0; i < s.length; i++) {
            if (s[i].startsWith(StringDecryptor.decrypt(""))) {
                n = i;
            }

            if (s[i].startsWith(StringDecryptor.decrypt(""))) {
                e = i;
            }

            if (s[i].startsWith(StringDecryptor.decrypt(""))) {
                p = i;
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

        // Each matched line loses its first two characters, and a missing key gives "". For
        // example, a matched line of length 7 yields its last 5 characters.
        name = n < 0 ? "" : s[n].substring(2);
        email = e < 0 ? "" : s[e].substring(2);
        phone = p < 0 ? "" : s[p].substring(2);
        address = a < 0 ? "" : s[a].substring(2);
        company = cmp < 0 ? "" : s[cmp].substring(2);
        title = t < 0 ? "" : s[t].substring(2);

        // Each label is a decrypted prefix followed by the parsed value, so an absent field still
        // shows its prefix with nothing after it.
        nameTF.setText(StringDecryptor.decrypt("") + name);
        emailTF.setText(StringDecryptor.decrypt("") + email);
        phoneTF.setText(StringDecryptor.decrypt("") + phone);
        addressTF.setText(StringDecryptor.decrypt("") + address);
        companyTF.setText(StringDecryptor.decrypt("") + company);
        titleTF.setText(StringDecryptor.decrypt("") + title);
        return result;
    }
}
