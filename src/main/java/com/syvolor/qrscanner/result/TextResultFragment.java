/*
 * Fills the result_field_text view of the inflated layout with the scanned text, after the base
 * class has read the content and inflated the layout.
 */
package com.syvolor.qrscanner.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.qrscan.R;

/**
 * Base of the fragments that show their content as plain text.
 */
abstract class TextResultFragment extends ResultFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // A null result here would throw on setText, so every layout used by a subclass must carry
        // this id.
        TextView text = view.findViewById(R.id.result_field_text);
        text.setText(resultText);

        return view;
    }
}
