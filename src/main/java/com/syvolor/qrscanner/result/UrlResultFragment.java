/*
 * Shows a decoded web address with its domain in bold black, and offers to open it only after the
 * user ticks a risk checkbox. The two flags are static, so one tick covers every instance of this
 * fragment for the life of the process. url is set only in onCreateView, so that method must run
 * before showActions.
 */
package com.syvolor.qrscanner.result;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.StringDecryptor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment that is shown when a web page URL has been decoded.
 */
public final class UrlResultFragment extends ResultFragment {

  private String url;
  /**
   * Gates showActions. It is set only by the checkbox listener.
   */
  private static boolean risksAccepted = false;
  /**
   * Used only to pre-tick the checkbox on views created later. The listener always sets it
   * together with risksAccepted.
   */
  private static boolean risksPreviouslyAccepted = false;

  @Override
  public void showActions(Context context, String targetTitle) {
    // Without the tick the user gets only a toast and no dialog.
    if (!risksAccepted) {
      Toast.makeText(context, R.string.conform_url, Toast.LENGTH_LONG).show();
    } else {
      final AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(R.string.choose_action)
              .setItems(R.array.o, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  // Only the first entry of R.array.o is acted on. Other choices close the dialog
                  // and do nothing.
                  if (which == 0) {
                    // Addresses that start with either prefix are parsed unchanged. Any other
                    // address first has a prefix prepended, and both branches then open a chooser.
                    if (url.startsWith(StringDecryptor.decrypt("")) || url.startsWith(StringDecryptor.decrypt(""))) {
                      Intent intent = new Intent(StringDecryptor.decrypt(""));
                      intent.setData(Uri.parse(url));
                      // The first entry's label is reused as the chooser title.
                      String title = getResources().getStringArray(R.array.o)[0];
                      startActivity(Intent.createChooser(intent, title));
                    } else {
                      String corretedUrl = StringDecryptor.decrypt("") + url;
                      Intent intent = new Intent(StringDecryptor.decrypt(""));
                      intent.setData(Uri.parse(corretedUrl));
                      String title = getResources().getStringArray(R.array.o)[0];
                      startActivity(Intent.createChooser(intent, title));
                    }
                  }
                }
              });
      builder.create().show();


    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    url = content;
    TextView textDomain = (TextView) rootView.findViewById(R.id.textDomain);
    TextView textLink = (TextView) rootView.findViewById(R.id.textLink);
    textLink.setMovementMethod(LinkMovementMethod.getInstance());
    // replaceAll removes every newline, so the split that follows always returns the whole string
    // as element 0.
    String domainToShow = url.replaceAll("\n", "").split("\n")[0];
    if (!domainToShow.endsWith(StringDecryptor.decrypt(""))) {
      domainToShow += "/";
    }
    // When the pattern finds a match, group 1 becomes the text to highlight. Otherwise the
    // adjusted string is kept whole, and its trailing character is trimmed by the next check.
    Pattern pattern = Pattern.compile(StringDecryptor.decrypt(""));
    Matcher matcher = pattern.matcher(domainToShow);
    if (matcher.find()) {
      domainToShow = matcher.group(1);
    }
    if (domainToShow.endsWith(StringDecryptor.decrypt(""))) {
      domainToShow = domainToShow.substring(0, domainToShow.length() - 1);
    }
    // The highlight covers the first place that text occurs in url. For example, index 8 and
    // length 11 give spans from 8 up to 19, with the end exclusive.
    int domainIndex = url.indexOf(domainToShow);
    int domainEnd = domainIndex + domainToShow.length();
    Spannable textSpan = new SpannableString(url);
    textSpan.setSpan(new ForegroundColorSpan(Color.BLACK), domainIndex, domainEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textSpan.setSpan(new StyleSpan(Typeface.BOLD), domainIndex, domainEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textDomain.setText(textSpan);

    final CheckBox knowRisks = (CheckBox) rootView.findViewById(R.id.checkBoxKnowRisks);
    if (risksPreviouslyAccepted) {
      knowRisks.setChecked(true);
    }
    knowRisks.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Both flags follow the box, so unticking it blocks showActions again.
        risksAccepted = risksPreviouslyAccepted = knowRisks.isChecked();
      }
    });
    return rootView;
  }

}
