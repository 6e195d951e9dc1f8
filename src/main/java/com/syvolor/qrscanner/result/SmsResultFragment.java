/*
 * Splits the scanned text into a number and a message for two text views, then offers an smsto:
 * ACTION_SENDTO intent with the message as sms_body.
 */
package com.syvolor.qrscanner.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.qrscan.R;

import java.util.Locale;

/**
 * The type SMS result fragment ("smsto:number:message" or "sms:number:message").
 */
public final class SmsResultFragment extends ResultFragment {

    private String number;
    private String message;

    @Override
    public void showActions(Context context, String content) {
        // Reads fields set in onCreateView; if called earlier, both are null.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", message);
        showAction(context, R.array.sms_actions, intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        TextView numberTF = view.findViewById(R.id.result_field_sms_number);
        TextView messageTF = view.findViewById(R.id.result_field_sms_message);

        number = "";
        message = resultText;
        // Locale.US keeps the case-insensitive scheme check independent of the device locale.
        String lower = resultText.toLowerCase(Locale.US);
        if (lower.startsWith("smsto:") || lower.startsWith("sms:")) {
            // Example: "SMSTO:12345:Hi:there" gives data "12345:Hi:there", number "12345" and
            // message "Hi:there", since only the first colon of data splits; "sms:12345" gives
            // number "12345" and an empty message.
            String data = resultText.substring(resultText.indexOf(':') + 1);
            int separator = data.indexOf(':');
            number = separator < 0 ? data : data.substring(0, separator);
            message = separator < 0 ? "" : data.substring(separator + 1);
        }

        numberTF.setText(number);
        messageTF.setText(message);

        return view;
    }
}
