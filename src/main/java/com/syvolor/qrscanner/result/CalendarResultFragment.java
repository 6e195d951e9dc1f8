package com.syvolor.qrscanner.result;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.qrscan.R;

/**
 * The type Calendar result fragment (calendar event or Wi-Fi configuration text).
 */
public final class CalendarResultFragment extends ResultFragment {

    @Override
    public void showActions(Context context, String content) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(R.string.choose_action).setItems(R.array.calendar_actions, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setData(CalendarContract.Events.CONTENT_URI);
                    intent.putExtra(CalendarContract.Events.DESCRIPTION, resultText);
                    String[] choices = getResources().getStringArray(R.array.calendar_actions);
                    startActivity(Intent.createChooser(intent, choices[0]));
                }
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        TextView calendar = view.findViewById(R.id.result_field_calendar);
        calendar.setText(resultText);

        return view;
    }
}
