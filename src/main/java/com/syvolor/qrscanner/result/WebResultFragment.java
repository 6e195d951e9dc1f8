/*
 * Shows the text and offers to open it with ACTION_VIEW on the URI parsed from it; the action
 * labels come from R.array.o.
 */
package com.syvolor.qrscanner.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syvolor.qrscan.R;

/**
 * The type Web result fragment (http link).
 */
public final class WebResultFragment extends TextResultFragment {

    @Override
    public void showActions(Context context, String content) {
        showAction(context, R.array.o, new Intent(Intent.ACTION_VIEW, Uri.parse(resultText)));
    }
}
