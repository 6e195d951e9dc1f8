/*
 * Forwards AdMob banner events to an optional AdCallback and records load, failure and click
 * events through Analytics. A load calls onAdStarted, and a failure calls onAdFailed after logging
 * the error code as an event parameter. The other events do nothing, and the stored AdManager is
 * not read here.
 */
package com.c.ads;

import com.c.a.cache.AdCallback;
import com.c.a.config.Analytics;
import com.c.sdk.AppHost;
import com.adkit.sdk.util.Logger;
import com.syvolor.qrscanner.StringDecryptor;
import com.google.android.gms.ads.AdListener;

import java.util.HashMap;
import java.util.Map;

public final class AdMobBannerListener extends AdListener  {


    private final AdManager manager;
    private final AdCallback callback;

    public AdMobBannerListener(AdManager manager, final AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        // The debug log depends on debugMode, but the analytics event is sent on every load.
        if (AppHost.debugMode)
            Logger.getInstance().debug(StringDecryptor.decrypt(""));
        Analytics.logEvent(StringDecryptor.decrypt(""));
        if (callback != null) {
            callback.onAdStarted();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {

        if (AppHost.debugMode)
            Logger.getInstance().error(StringDecryptor.decrypt("") + i);
        // AdMob error information
        Map<String, String> params = new HashMap<String, String>();
        // The integer error code is turned into a string so it fits the String map that
        // logEventWithParams takes.
        params.put(StringDecryptor.decrypt(""), String.valueOf(i));
        Analytics.logEventWithParams(StringDecryptor.decrypt(""), params);

        // With no callback, the failure is only logged and recorded.
        if (callback != null) {
            callback.onAdFailed();
        }
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {
        Analytics.logEvent(StringDecryptor.decrypt(""));
    }


}
