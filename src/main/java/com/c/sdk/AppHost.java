package com.c.sdk;

import android.app.Application;

/**
 * The app's Application: hands itself to the ad wrapper's parts that need a context.
 */
public class AppHost extends Application {

    public static boolean debugMode;

    private static AppHost application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static Application getApplication() {
        return application;
    }
}
