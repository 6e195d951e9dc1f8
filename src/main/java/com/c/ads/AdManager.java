package com.c.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adsdk.core.ResourceIds.Ids;
import com.adsdk.core.ResourceIds.Layouts;
import com.adsdk.core.ads.AdCallback;
import com.adsdk.core.ads.RemoteConfig;
import com.adsdk.core.analytics.Analytics;
import com.adsdk.core.log.Logger;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import java.util.HashMap;
import java.util.Map;

import static com.adsdk.core.AppHost.debugMode;
import static com.syvolor.qrscanner.StringDecryptor.decrypt;

public class AdManager {
    public static boolean sdkInitialized;
    public static int layoutDefault = 0;
    public static int layoutMiddle = 1;
    public static int layoutFullscreen = 2;
    private static AdManager instance;
    private MoPubNative nativeAdLoader;


    private AdManager() { }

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

    private void registerDefaultRenderer() {
        ViewBinder binder1 = new ViewBinder.Builder(Layouts.mp_native)
                .mainImageId(Ids.native_ad_main_image)
                .iconImageId(Ids.native_ad_icon_image)
                .titleId(Ids.native_ad_title)
                .textId(Ids.native_ad_text)
                .callToActionId(Ids.mopub_ad_cta)
                .privacyInformationIconImageId(Ids.native_ad_privacy_information_icon_image)
                .build();
        MoPubStaticNativeAdRenderer adRenderer1 = new MoPubStaticNativeAdRenderer(binder1);
        nativeAdLoader.registerAdRenderer(adRenderer1);
    }

    private void registerMiddleRenderer() {
        ViewBinder binder = new ViewBinder.Builder(Layouts.mp_native_middle)
                .mainImageId(Ids.native_ad_main_image)
                .iconImageId(Ids.native_ad_icon_image)
                .titleId(Ids.native_ad_title)
                .textId(Ids.native_ad_text)
                .callToActionId(Ids.mopub_ad_cta)
                .privacyInformationIconImageId(Ids.native_ad_privacy_information_icon_image)
                .build();
        MoPubStaticNativeAdRenderer adRenderer1 = new MoPubStaticNativeAdRenderer(binder);
        nativeAdLoader.registerAdRenderer(adRenderer1);

        MediaViewBinder mediaViewBinder = new MediaViewBinder.Builder(Layouts.mp_native_middle)
                .mediaLayoutId(Ids.mopub_ad_main_media)
                .iconImageId(Ids.native_ad_icon_image)
                .titleId(Ids.native_ad_title)
                .textId(Ids.native_ad_text)
                .callToActionId(Ids.mopub_ad_cta)
                .privacyInformationIconImageId(Ids.native_ad_privacy_information_icon_image)
                .build();
        MoPubVideoNativeAdRenderer adRenderer2 = new MoPubVideoNativeAdRenderer(mediaViewBinder);
        nativeAdLoader.registerAdRenderer(adRenderer2);
    }
    private void registerFullscreenRenderer() {
        ViewBinder binder = new ViewBinder.Builder(Layouts.mp_native_fullscreen)
                .mainImageId(Ids.native_ad_main_image)
                .iconImageId(Ids.native_ad_icon_image)
                .titleId(Ids.native_ad_title)
                .textId(Ids.native_ad_text)
                .callToActionId(Ids.mopub_ad_cta)
                .privacyInformationIconImageId(Ids.native_ad_privacy_information_icon_image)
                .build();
        MoPubStaticNativeAdRenderer adRenderer1 = new MoPubStaticNativeAdRenderer(binder);
        nativeAdLoader.registerAdRenderer(adRenderer1);

        MediaViewBinder mediaViewBinder = new MediaViewBinder.Builder(Layouts.mp_native_fullscreen)
                .mediaLayoutId(Ids.mopub_ad_main_media)
                .iconImageId(Ids.native_ad_icon_image)
                .titleId(Ids.native_ad_title)
                .textId(Ids.native_ad_text)
                .callToActionId(Ids.mopub_ad_cta)
                .privacyInformationIconImageId(Ids.native_ad_privacy_information_icon_image)
                .build();
        MoPubVideoNativeAdRenderer adRenderer2 = new MoPubVideoNativeAdRenderer(mediaViewBinder);
        nativeAdLoader.registerAdRenderer(adRenderer2);
    }


    // Loads an interstitial and shows it as soon as it is ready.
    public final MoPubInterstitial loadInterstitial(Activity activity, AdCallback callback) {

        String adUnitId = RemoteConfig.getInstance().getString(decrypt(""));

        if (adUnitId == null) {
            Logger.prepare();
            Logger.log(decrypt(""));
            return null;
        } else {
            Logger.prepare();
            Logger.log(decrypt("").concat(String.valueOf(adUnitId)));
        }

        final MoPubInterstitial interstitialAd = new MoPubInterstitial(activity, adUnitId);
        interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                if (callback != null) callback.onAdLoaded();
                if (interstitial.isReady()) {
                    interstitial.show();
                    Analytics.logEvent(decrypt(""));
                }
            }
            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                if (debugMode) {
                    Logger.prepare();
                    Logger.log(decrypt("").concat(String.valueOf(errorCode)));
                }
                Map<String, String> params = new HashMap<>();
                params.put(decrypt(""), String.valueOf(errorCode));
                Analytics.logEvent(decrypt(""), params);

                if (callback != null) callback.onAdFailed();
            }
            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) { }
            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                Analytics.logEvent(decrypt(""));
            }
            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                if (callback != null) callback.onAdDismissed();
            }
        });
        interstitialAd.load();
        return interstitialAd;
    }

    // Requests a native ad and adds its view to the container; layoutType selects the renderer layout.
    public final MoPubNative loadNative(final Activity activity, final ViewGroup container, final AdCallback callback, final int layoutType) {
        String adUnitId = RemoteConfig.getInstance().getString(decrypt(""));

        if (adUnitId == null) {
            Logger.prepare();
            Logger.log(decrypt(""));
            return null;
        } else {
            Logger.prepare();
            Logger.log(new StringBuilder(decrypt("")).append(layoutType).append(decrypt("")).append(adUnitId).toString());
        }

        final MoPubNative.MoPubNativeNetworkListener listener = new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                if (callback != null) callback.onAdLoaded();
                final AdapterHelper adapterHelper = new AdapterHelper(container.getContext(), 0, 3);
                View loadedView = adapterHelper.getAdView(null, container, nativeAd, new ViewBinder.Builder(0).build());
                container.addView(loadedView);
                Analytics.logEvent(decrypt(""));
                if (debugMode) {
                    Logger.prepare();
                    Logger.log(decrypt(""));
                }
            }
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                if (callback != null) callback.onAdFailed();
                if (debugMode) {
                    Logger.prepare();
                    Logger.log(decrypt("").concat(String.valueOf(errorCode)));
                }
                Map<String, String> params = new HashMap<>();
                params.put(decrypt(""), layoutType + "");
                params.put(decrypt(""), String.valueOf(errorCode));
                Analytics.logEvent(decrypt(""), params);
            }
        };

        nativeAdLoader = new MoPubNative(activity, adUnitId, listener);
        if (layoutType == layoutFullscreen) registerFullscreenRenderer();
        else if (layoutType == layoutMiddle) registerMiddleRenderer();
        else registerDefaultRenderer();

        nativeAdLoader.makeRequest();
        return nativeAdLoader;
    }
}
