/*
 * Shows a scanned geographic result as raw text and offers to open it in another app. Both methods
 * use the inherited resultText unchanged: onCreateView puts it in a TextView, and showActions
 * parses it as a URI and hands it to a chooser.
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
 * The type Geo result fragment.
 */
public final class GeoResultFragment extends ResultFragment {
    @Override
    public void showActions(Context context, String content){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Only index 0 of R.array.e starts an activity. Other choices start nothing.
        alertDialog.setTitle(R.string.choose_action).setItems(R.array.e, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if(which==0){
                    // The scanned text is parsed as is, with no check, so the receiving app gets
                    // exactly what was scanned.
                    Uri gmmIntentUri = Uri.parse(resultText);
                    Intent mapIntent = new Intent(StringDecryptor.decrypt(""));
                    mapIntent.setData(gmmIntentUri);
                    startActivity(Intent.createChooser(mapIntent, ""));
                }
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View result = super.onCreateView(inflater, container, savedInstanceState);

        TextView geo = result.findViewById(R.id.result_field_geo);

        geo.setText(resultText);

        return result;
    }
}
