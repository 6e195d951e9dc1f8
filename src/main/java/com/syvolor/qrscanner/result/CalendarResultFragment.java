/*
 * Shows the scanned text and offers one action: an ACTION_INSERT intent on the calendar events URI
 * with the text placed in the event description, started through showAction's chooser.
 */
package com.syvolor.qrscanner.result;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import com.syvolor.qrscan.R;

/**
 * The type Calendar result fragment (calendar event or Wi-Fi configuration text).
 */
public final class CalendarResultFragment extends TextResultFragment {

    @Override
    public void showActions(Context context, String content) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, resultText);
        showAction(context, R.array.calendar_actions, intent);
    }
}
