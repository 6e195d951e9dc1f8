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
 * The type Product result fragment.
 */
public final class ProductResultFragment extends ResultFragment {

    @Override
    public void showActions(Context context, String content) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(R.string.choose_action).setItems(R.array.product_actions, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    intent.putExtra(SearchManager.QUERY, resultText);
                    String[] choices = getResources().getStringArray(R.array.product_actions);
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

        TextView product = view.findViewById(R.id.result_field_product);
        product.setText(resultText);

        return view;
    }
}
