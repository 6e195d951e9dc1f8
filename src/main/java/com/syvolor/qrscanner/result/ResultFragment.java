package com.syvolor.qrscanner.result;

import android.content.Context;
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

    private static final Map<Class<? extends ResultFragment>, Integer> LAYOUTS = new HashMap<>();

    static {
        LAYOUTS.put(EmailResultFragment.class, R.layout.result_email);
        LAYOUTS.put(EmailResultFragment2.class, R.layout.result_sms);
        LAYOUTS.put(PhoneResultFragment.class, R.layout.result_phone);
        LAYOUTS.put(UrlResultFragment.class, R.layout.result_url);
        LAYOUTS.put(VCardResultFragment.class, R.layout.result_vcard);
        LAYOUTS.put(CalendarResultFragment.class, R.layout.result_calendar);
        LAYOUTS.put(ProductResultFragment.class, R.layout.result_product);
        LAYOUTS.put(IsbnResultFragment.class, R.layout.result_isbn);
        LAYOUTS.put(ContactResultFragment.class, R.layout.result_contact);
        LAYOUTS.put(WifiResultFragment.class, R.layout.result_wifi);
        LAYOUTS.put(WebResultFragment.class, R.layout.result_web);
        LAYOUTS.put(GeoResultFragment.class, R.layout.result_geo);
        LAYOUTS.put(UnknownResultFragment.class, R.layout.result_text);
    }

    public String title;

    protected String content;

    protected String resultText;

    public void proceed(Context context, String content) {
        showActions(context, content);
    }

    public abstract void showActions(Context context, String content);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = getArguments().getString(ARG_CONTENT);
        resultText = content;
        getActivity().setTitle(title);
        return inflater.inflate(LAYOUTS.get(getClass()), container, false);
    }

    public interface ResultFragmentListener {
    }
}
