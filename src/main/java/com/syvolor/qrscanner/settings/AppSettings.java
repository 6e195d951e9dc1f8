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
    private static final String flagKey = StringDecryptor.decrypt("");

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
     * Reset flag.
     */
    public void resetFlag() {
        editor.putBoolean(flagKey, false);
        editor.commit();
    }

    /**
     * Is flag set boolean.
     *
     * @return the boolean
     */
    public boolean isFlagSet() {
        return prefs.getBoolean(flagKey, true);
    }
}
