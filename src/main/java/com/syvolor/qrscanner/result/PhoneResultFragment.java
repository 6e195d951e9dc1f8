/*
 * Shows the scanned text and offers to open the dialer with it, building a tel: URI from the raw
 * text.
 */
package com.syvolor.qrscanner.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syvolor.qrscan.R;

/**
 * The type Phone result fragment.
 */
public final class PhoneResultFragment extends TextResultFragment {

    @Override
    public void showActions(Context context, String content) {
        showAction(context, R.array.phone_actions, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + resultText)));
    }
}
