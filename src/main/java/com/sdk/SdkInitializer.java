package com.sdk;

import android.app.Activity;

import com.adkit.sdk.util.Logger;
import com.c.ads.AdManager;

/**
 * Starts the ad SDKs once the first screen is up.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void initDelayed(Activity activity, Class<?> caller) {
        Logger.getInstance().debug("Ad SDKs started from " + caller.getSimpleName());
        AdManager.getInstance().initSdk(activity);
    }
}
