/*
 * Base for the result screens: onCreateView reads the content argument into both content and
 * resultText, sets the activity title from title, and inflates the layout that the static table
 * gives the concrete class. In showActions each subclass builds one intent, which showAction
 * offers in a chooser dialog; proceed simply triggers showActions.
 */
package com.syvolor.qrscanner.result;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvolor.qrscan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the fragments that show a scanned content of one kind and offer its actions.
 */
public abstract class ResultFragment extends Fragment {

    public static final String ARG_CONTENT = "content";

    /**
     * Keyed by exact runtime class, so a subclass with no entry here makes LAYOUTS.get return
     * null, and onCreateView then fails when unboxing it for inflate.
     */
    private static final Map<Class<? extends ResultFragment>, Integer> LAYOUTS = new HashMap<>();

    static {
        LAYOUTS.put(EmailResultFragment.class, R.layout.result_email);
        LAYOUTS.put(SmsResultFragment.class, R.layout.result_sms);
        LAYOUTS.put(PhoneResultFragment.class, R.layout.result_text);
        LAYOUTS.put(UrlResultFragment.class, R.layout.result_url);
        LAYOUTS.put(VCardResultFragment.class, R.layout.result_vcard);
        LAYOUTS.put(CalendarResultFragment.class, R.layout.result_text);
        LAYOUTS.put(ProductResultFragment.class, R.layout.result_text);
        LAYOUTS.put(IsbnResultFragment.class, R.layout.result_text);
        LAYOUTS.put(ContactResultFragment.class, R.layout.result_contact);
        LAYOUTS.put(WifiResultFragment.class, R.layout.result_wifi);
        LAYOUTS.put(WebResultFragment.class, R.layout.result_text);
        LAYOUTS.put(GeoResultFragment.class, R.layout.result_geo);
        LAYOUTS.put(UnknownResultFragment.class, R.layout.result_text);
    }

    public String title;

    protected String content;

    /**
     * Starts equal to content; the action intents are built from this value, or from fields parsed
     * from it, and not from the content argument of showActions.
     */
    protected String resultText;

    public void proceed(Context context, String content) {
        showActions(context, content);
    }

    public abstract void showActions(Context context, String content);

    /** Offers the kind's one action, the first of the actions array, and starts its intent through a chooser. */
    protected final void showAction(Context context, final int actions, final Intent intent) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(R.string.choose_action).setItems(actions, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The dialog lists every string of the array, but only the first item starts the
                // intent; picking any other item only closes the dialog.
                if (which == 0) {
                    String[] choices = getResources().getStringArray(actions);
                    startActivity(Intent.createChooser(intent, choices[0]));
                }
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an arguments bundle this throws; without the key, content is null and
        // SmsResultFragment then fails when lowercasing it.
        content = getArguments().getString(ARG_CONTENT);
        resultText = content;
        getActivity().setTitle(title);
        return inflater.inflate(LAYOUTS.get(getClass()), container, false);
    }

    public interface ResultFragmentListener {
    }
}
