package com.syvolor.qrscanner.result;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.qrscan.R;

/**
 * The type Unknown result fragment (plain text).
 */
public final class UnknownResultFragment extends ResultFragment {

    @Override
    public void showActions(Context context, String content) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(R.string.choose_action).setItems(R.array.text_actions, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    intent.putExtra(SearchManager.QUERY, resultText);
                    String[] choices = getResources().getStringArray(R.array.text_actions);
                    startActivity(Intent.createChooser(intent, choices[0]));
                }
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        TextView text = view.findViewById(R.id.result_field_text);
        text.setText(resultText);

        return view;
    }
}
