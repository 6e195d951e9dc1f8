/*
 * Turns a MoPub banner's events into analytics: loads and clicks are logged, and a failure is
 * logged with its error code as a param and then passed to the caller's AdCallback.
 */
package com.c.ads;

import com.c.a.cache.AdCallback;
import com.c.a.config.Analytics;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.HashMap;
import java.util.Map;

import static com.syvolor.qrscanner.StringDecryptor.decrypt;

public final class MoPubBannerListener implements MoPubView.BannerAdListener {

    final AdManager adManager;
    /**
     * May be null; only onBannerFailed uses it, after a null check.
     */
    final AdCallback callback;

    public MoPubBannerListener(AdManager adManager, AdCallback callback) {
        this.adManager = adManager;
        this.callback = callback;
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        Analytics.logEvent(decrypt(""));
    }
    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        Map<String, String> params = new HashMap<>();
        // String.valueOf turns the error code into its text, and a null code into "null".
        params.put(decrypt(""), String.valueOf(errorCode));
        Analytics.logEvent(decrypt(""), params);

        if (callback != null) callback.onAdFailed();
    }
    @Override
    public void onBannerExpanded(MoPubView banner) { }
    @Override
    public void onBannerCollapsed(MoPubView banner) { }
    @Override
    public void onBannerClicked(MoPubView banner) {
        Analytics.logEvent(decrypt(""));
    }
}
