/*
 * Shows the content as plain text and offers a web search for it, with the text as
 * SearchManager.QUERY, through showAction.
 */
package com.syvolor.qrscanner.result;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;

import com.syvolor.qrscan.R;

/**
 * The type Unknown result fragment.
 */
public final class UnknownResultFragment extends TextResultFragment {

    @Override
    public void showActions(Context context, String content) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, resultText);
        showAction(context, R.array.search_actions, intent);
    }
}
