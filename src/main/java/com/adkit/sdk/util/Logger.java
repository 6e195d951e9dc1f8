package com.adkit.sdk.util;

import android.util.Log;

import com.c.sdk.AppHost;

/**
 * The ad wrapper's log over android.util.Log; debug lines are written only while
 * {@link AppHost#debugMode} is on.
 */
public final class Logger {

    private static final Logger instance = new Logger();

    private static String tag = Logger.class.getSimpleName();

    private Logger() {
    }

    public static Logger getInstance() {
        return instance;
    }

    /** Takes the tag of the next {@link #log(String)} line from the calling class. */
    public static void prepare() {
        String caller = new Throwable().getStackTrace()[1].getClassName();
        tag = caller.substring(caller.lastIndexOf('.') + 1);
    }

    public static void log(String message) {
        instance.debug(tag, message);
    }

    public void debug(String message) {
        debug(Logger.class.getSimpleName(), message);
    }

    public void error(String message) {
        Log.e(Logger.class.getSimpleName(), message);
    }

    private void debug(String tag, String message) {
        if (AppHost.debugMode) {
            Log.d(tag, message);
        }
    }
}
