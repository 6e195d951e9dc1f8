/*
 * Forwards AdMob native ad events to an optional AdCallback: a load maps to onAdStarted, a failure
 * to onAdFailed, and a close to onAdClicked. Clicks and impressions only pass to the AdListener
 * base, and the stored AdManager is not read here.
 */
package com.c.ads;

import com.c.a.cache.AdCallback;
import com.adkit.sdk.util.Logger;
import com.syvolor.qrscanner.StringDecryptor;
import com.google.android.gms.ads.AdListener;

public final class AdMobNativeListener extends AdListener {

    private final AdManager manager;
    private final AdCallback callback;

    public AdMobNativeListener(AdManager manager, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Closing the ad is reported to the callback through onAdClicked, not as a separate close
        // event.
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // Unlike the banner listener, this logs the error code whether or not debug mode is on.
        Logger.getInstance().debug(StringDecryptor.decrypt("") + i);
        if (callback != null) {
            callback.onAdFailed();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Logger.getInstance().debug(StringDecryptor.decrypt(""));
        if (callback != null) {
            callback.onAdStarted();
        }
    }
}
