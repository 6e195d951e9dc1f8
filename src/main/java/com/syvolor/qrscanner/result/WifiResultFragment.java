/*
 * Splits a decoded Wi-Fi payload into network name, security type and password, shows each in its
 * own text view, and offers to copy the password to the clipboard. password is stored by
 * onCreateView, so showActions relies on that method having run first.
 */
package com.syvolor.qrscanner.result;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.StringDecryptor;

public final class WifiResultFragment extends ResultFragment {

  private String ssid;
  private String password;

  @Override
  public void showActions(Context context, String targetTitle) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.choose_action)
        .setItems(R.array.q, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // Only the first entry of R.array.q copies anything. The clipboard receives the stored
            // password, which is "" when no password field was found.
            if(which == 0) {
              ClipboardManager clipboard = context.
                  getSystemService(ClipboardManager.class);
              clipboard.setText(password);
            }
          }
        });
    builder.create().show();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    View accountField = rootView.findViewById(R.id.result_field_wifi);
    String barcodeData = content;
    // indexOf returns -1 when the marker is absent, and adding 1 turns that into 0, so the whole
    // text is parsed.
    int separatorPosition = barcodeData.indexOf(StringDecryptor.decrypt("")) + 1;
    String[] split = barcodeData.substring(separatorPosition).split(StringDecryptor.decrypt(""));
    int sssid = -1;
    int stype = -1;
    int spwd = -1;
    // For each prefix the loop keeps the index of the last field starting with it. An index of -1
    // means no field did.
    for (int i = 0; i < split.length; i++ ) {
      if (split[i].startsWith(StringDecryptor.decrypt(""))) {
        sssid = i;
      }
      if (split[i].startsWith(StringDecryptor.decrypt(""))) {
        stype = i;
      }
      if (split[i].startsWith(StringDecryptor.decrypt(""))) {
        spwd = i;
      }
    }
    // substring(2) drops a two-character tag. For example, a field "ABxyz" yields "xyz", and a
    // missing field gives "".
    ssid = sssid < 0 ? "" : split[sssid].substring(2);
    String stype_str = stype < 0 ? "" : split[stype].substring(2);
    password = spwd < 0 ? "" : split[spwd].substring(2);

    TextView wifi_ssid = (TextView) accountField;
    TextView wifi_secrity = (TextView) rootView.findViewById(R.id.result_field_wifi_encryption);
    TextView wifi_pw = (TextView) rootView.findViewById(R.id.result_field_wifi_pw);

    // Each view shows a label, from StringDecryptor or a string resource, followed by the parsed
    // value.
    wifi_ssid.setText(StringDecryptor.decrypt("") + ssid);
    wifi_secrity.setText(getString(R.string.encryption) + StringDecryptor.decrypt("") + stype_str);
    wifi_pw.setText(StringDecryptor.decrypt("") + password);
      return rootView;
  }
}
