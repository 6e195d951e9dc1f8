package com.syvolor.qrscanner.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvolor.qrscanner.StringDecryptor;

/**
 * The type App settings.
 */
public final class AppSettings {

    private int mode = 0; // Shared preferences mode

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private static final String prefsFileName = StringDecryptor.decrypt("");
    private static final String firstRunKey = StringDecryptor.decrypt("");

    /**
     * Instantiates a new App settings.
     *
     * @param context the context
     */
    public AppSettings (Context context) {
        prefs = context.getSharedPreferences
                (StringDecryptor.decrypt(""), mode);
        editor = prefs.edit();
    }

    /**
     * Marks the first run as done.
     */
    public void clearFirstRun() {
        editor.putBoolean(firstRunKey, false);
        editor.commit();
    }

    /**
     * Whether the app runs for the first time.
     *
     * @return true until the first run is marked done
     */
    public boolean isFirstRun() {
        return prefs.getBoolean(firstRunKey, true);
    }
}
