package com.c.ads;

import android.content.Context;

import com.c.a.cache.AdCallback;
import com.c.a.cache.RemoteConfig;
import com.c.a.config.Analytics;
import com.c.sdk.AppHost;
import com.adkit.sdk.util.EnvironmentUtils;
import com.adkit.sdk.util.Logger;
import com.syvolor.qrscanner.StringDecryptor;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.Map;

public class AdManager {

    private static AdManager instance;
    private static boolean initialized;

    private InterstitialAd interstitialAd;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public static void initialize(Context context) {
        if (!initialized) {
            String admod = EnvironmentUtils.getMetaDataString(AppHost.getApplication(), StringDecryptor.decrypt(""));
            MobileAds.initialize(context, admod);
            initialized = true;
            if (AppHost.debugMode)
                Logger.getInstance().debug(StringDecryptor.decrypt("") + admod);
        }
    }

    public final InterstitialAd loadInterstitial(final Context context, final AdCallback callback) {
        initialize(context);
        final String unitId = RemoteConfig.getInstance().resolve(StringDecryptor.decrypt(""));
        if (unitId == null) {
            Logger.getInstance().debug(StringDecryptor.decrypt(""));
            return null;
        } else
            Logger.getInstance().debug(StringDecryptor.decrypt("") + unitId);

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                if (AppHost.debugMode)
                    Logger.getInstance().debug(StringDecryptor.decrypt(""));
                Analytics.logEvent(StringDecryptor.decrypt(""));

                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    if (AppHost.debugMode)
                        Logger.getInstance().debug(StringDecryptor.decrypt(""));
                    Analytics.logEvent(StringDecryptor.decrypt(""));
                }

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
                params.put(StringDecryptor.decrypt(""), String.valueOf(i));
                Analytics.logEventWithParams(StringDecryptor.decrypt(""), params);

                if (callback != null) {
                    callback.onAdFailed();
                }
            }

                @Override
                public void onAdClosed() {
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                }

                @Override
                public void onAdClicked() {
                    Analytics.logEvent(StringDecryptor.decrypt(""));
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
            return interstitialAd;
        }
    }
