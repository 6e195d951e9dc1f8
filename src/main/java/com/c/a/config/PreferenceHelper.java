package com.c.a.config;

import android.preference.PreferenceManager;

import com.c.sdk.AppHost;

/**
 * Values of the remote config saved in the app's default preferences.
 */
public final class PreferenceHelper {

    private static final PreferenceHelper instance = new PreferenceHelper();

    private PreferenceHelper() {
    }

    public static PreferenceHelper getInstance() {
        return instance;
    }

    /** The saved value, or null when none is saved. */
    public String getString(String key) {
        return PreferenceManager.getDefaultSharedPreferences(AppHost.getApplication()).getString(key, null);
    }
}
