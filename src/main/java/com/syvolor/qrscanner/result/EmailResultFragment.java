/*
 * Shows a scanned email address and offers two ways to write to it. onCreateView cuts the address
 * out of resultText and stores it in emailAddress. The dialog listener in showActions then builds
 * either an intent with typed extras or one carrying a URI made from that address. The dialog
 * relies on the view having been created first, since emailAddress is null until then.
 */
package com.syvolor.qrscanner.result;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.StringDecryptor;

/**
 * The type Email result fragment.
 */
public final class EmailResultFragment extends ResultFragment {

    /**
     * Set only in onCreateView and read by both dialog branches.
     */
    private String emailAddress;

    @Override
    public void showActions(Context context, String content){

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            // Indexes 0 and 1 of R.array.k map to the two branches below, and any other index
            // starts nothing. Each branch also takes its chooser title from the same array
            // position.
            alertDialog.setTitle(R.string.choose_action).setItems(R.array.k, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        Intent intent = new Intent(StringDecryptor.decrypt(""));
                        intent.setType(StringDecryptor.decrypt(""));
                        // The recipient goes in as a one-element String array rather than a plain
                        // string.
                        String[] toSendEmail = new String[] {emailAddress};
                        intent.putExtra(StringDecryptor.decrypt(""), toSendEmail);
                        intent.putExtra(StringDecryptor.decrypt(""), "");
                        intent.putExtra(StringDecryptor.decrypt(""), "");
                        String[] choices = getResources().getStringArray(R.array.k);
                        String Use_gmail = choices[0];
                        startActivity(Intent.createChooser(intent, Use_gmail));
                    } else if (which == 1) {
                        // Uri.fromParts takes the address as the scheme-specific part with no
                        // fragment, encoding it instead of parsing it. Characters in the address
                        // are therefore not read as URI syntax.
                        Uri emailUri = Uri.fromParts(StringDecryptor.decrypt(""), emailAddress, null);
                        Intent intent = new Intent(StringDecryptor.decrypt(""), emailUri);
                        String[] choices = getResources().getStringArray(R.array.k);
                        String Use_gmail = choices[1];
                        startActivity(Intent.createChooser(intent, Use_gmail));
                    }
                }
            });

            AlertDialog alert = alertDialog.create();
            alert.show();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        TextView email = view.findViewById(R.id.result_field_email);
        // The first seven characters are dropped as a fixed prefix. For example, a 20-character
        // resultText gives a 13-character address. Text shorter than seven characters makes
        // substring throw StringIndexOutOfBoundsException.
        emailAddress = resultText.substring(7);
        email.setText(emailAddress);

        return view;
    }
}
