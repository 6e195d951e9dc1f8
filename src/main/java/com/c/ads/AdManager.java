/*
 * Loads and shows ads from MoPub, AdMob and, for the last banner step, Facebook, reading each ad
 * unit id from RemoteConfig when a request is made. One shared instance from getInstance holds the
 * latest MoPub native loader and AdMob interstitial, and its listeners read those fields back once
 * loading ends. AdMob must be started before any AdMob request, so each AdMob path calls
 * initialize first, and the static initialized flag stops MobileAds.initialize from running a
 * second time. Results go to the caller's AdCallback and to Analytics events. When an id comes
 * back empty, the MoPub interstitial, MoPub native and AdMob interstitial loaders log it and
 * return null without making a request.
 */
package com.c.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.c.sdk.ResourceIds.Ids;
import com.c.sdk.ResourceIds.Layouts;
import com.c.a.cache.AdCallback;
import com.c.a.cache.RemoteConfig;
import com.c.a.config.Analytics;
import com.c.sdk.AppHost;
import com.adkit.sdk.util.EnvironmentUtils;
import com.adkit.sdk.util.Logger;
import com.syvolor.qrscanner.StringDecryptor;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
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

import static com.c.sdk.AppHost.debugMode;
import static com.syvolor.qrscanner.StringDecryptor.decrypt;

public class AdManager {
    /**
     * Read by initSdk to choose MoPubRestartListener when true and MoPubStartListener when false.
     * Nothing in this class sets it, so from here it stays false.
     */
    public static boolean sdkInitialized;
    /**
     * Values that loadNative compares with layoutType. They are public and not final, so changing
     * one changes which int picks which layout, and any value that matches neither 1 nor 2, 0
     * included, gets the default renderer.
     */
    public static int layoutDefault = 0;
    public static int layoutMiddle = 1;
    public static int layoutFullscreen = 2;
    private static AdManager instance;
    /**
     * Set only after MobileAds.initialize returns and never reset, so later initialize calls do
     * nothing, even with another context.
     */
    private static boolean initialized;
    /**
     * Replaced on each MoPub loadNative call. The register methods add renderers to whatever
     * loader this field holds, so they must run after it is assigned.
     */
    private MoPubNative nativeAdLoader;

    /**
     * Set by the AdMob loadInterstitial. Its listener reads this field, not a local, so it checks
     * and shows whatever ad the field holds when the load event arrives.
     */
    private InterstitialAd interstitialAd;

    // Remote config keys of the ad units that the banner chain, the SDK start and the AdMob native use.
    static final String BANNER_MOPUB = "banner_mopub";
    static final String BANNER_ADMOB = "banner_admob";
    static final String BANNER_FACEBOOK = "banner_facebook";
    static final String NATIVE_ADMOB = "native_admob";


    private AdManager() { }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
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
        // Maps each native asset to a view id in the plain layout. This layout gets only a static
        // renderer, so it has no video renderer.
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

    /**
     * Registers two renderers on one layout, a static one with a main image view and a video one,
     * so both image ads and video ads can be drawn in the middle layout.
     */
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

        // Uses the same asset ids as the static binder, except that mediaLayoutId takes the place
        // of the main image as the view that holds media.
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
    /**
     * Same static-plus-video pairing as registerMiddleRenderer, bound to the fullscreen layout
     * instead.
     */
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

        // TextUtils.isEmpty treats both null and "" as empty, so either result makes this method
        // return null before any interstitial is created.
        String adUnitId = RemoteConfig.getInstance().getString(decrypt(""));

        if (TextUtils.isEmpty(adUnitId)) {
            Logger.prepare();
            Logger.log(decrypt(""));
            return null;
        } else {
            Logger.prepare();
            Logger.log(decrypt("").concat(String.valueOf(adUnitId)));
        }

        // The listener captures callback, which may be null, so every use of it below checks for
        // null first.
        final MoPubInterstitial interstitialAd = new MoPubInterstitial(activity, adUnitId);
        interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // onAdLoaded is sent before the isReady check, so the caller learns of the load
                // even when isReady is false and nothing is shown.
                if (callback != null) callback.onAdLoaded();
                if (interstitial.isReady()) {
                    interstitial.show();
                    Analytics.logEvent(decrypt(""));
                }
            }
            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                // The error is logged only in debug mode, but the failure event carrying the error
                // code is sent to Analytics on every failure.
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
                // Only load, failure and dismissal reach the callback; shown and click events do
                // not.
                if (callback != null) callback.onAdDismissed();
            }
        });
        // load returns at once, and showing happens later in onInterstitialLoaded. The object
        // returned is the one still loading.
        interstitialAd.load();
        return interstitialAd;
    }

    // Requests a native ad and adds its view to the container; layoutType selects the renderer layout.
    public final MoPubNative loadNative(final Activity activity, final ViewGroup container, final AdCallback callback, final int layoutType) {
        // Same empty-id rule as the MoPub interstitial: a null or empty id returns null and leaves
        // nativeAdLoader unchanged.
        String adUnitId = RemoteConfig.getInstance().getString(decrypt(""));

        if (TextUtils.isEmpty(adUnitId)) {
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
                // Each successful load adds one more view to the container, and nothing here
                // removes earlier ones, so repeated calls on one container stack ad views.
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
                // layoutType is sent as text with the error code, so the failure event records
                // which layout was requested.
                params.put(decrypt(""), layoutType + "");
                params.put(decrypt(""), String.valueOf(errorCode));
                Analytics.logEvent(decrypt(""), params);
            }
        };

        // The loader must exist before a register method runs, because each register method adds
        // to this field.
        nativeAdLoader = new MoPubNative(activity, adUnitId, listener);
        // Trace: 2 matches layoutFullscreen, 1 matches layoutMiddle, and 0, -1 or 7 all fall to
        // the default, static-only renderer.
        if (layoutType == layoutFullscreen) registerFullscreenRenderer();
        else if (layoutType == layoutMiddle) registerMiddleRenderer();
        else registerDefaultRenderer();

        // The request comes after renderer registration, so a loaded ad has renderers to match
        // against.
        nativeAdLoader.makeRequest();
        return nativeAdLoader;
    }

    public static void initialize(Context context) {
        if (!initialized) {
            // The app id is read from AppHost's application through EnvironmentUtils, not from the
            // context passed in; that context is used only by MobileAds.initialize.
            String appId = EnvironmentUtils.getMetaDataString(AppHost.getApplication(), StringDecryptor.decrypt(""));
            MobileAds.initialize(context, appId);
            // The flag is set after initialize returns, so if it throws, the flag stays false and
            // the next call tries again.
            initialized = true;
            if (AppHost.debugMode)
                Logger.getInstance().debug(StringDecryptor.decrypt("") + appId);
        }
    }

    /**
     * This overload takes the same number of arguments as the MoPub loadInterstitial. Because
     * Activity is a Context, a call whose argument has static type Activity goes to the MoPub
     * overload, and this one runs only for other Context types.
     */
    public final InterstitialAd loadInterstitial(final Context context, final AdCallback callback) {
        initialize(context);
        final String unitId = RemoteConfig.getInstance().resolve(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(unitId)) {
            Logger.getInstance().debug(StringDecryptor.decrypt(""));
            return null;
        } else
            Logger.getInstance().debug(StringDecryptor.decrypt("") + unitId);

        // Overwrites the field, so the listener below and any later call work on this newest ad.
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
                // The loaded event is always sent. The shown event follows only when show was
                // called on a loaded ad.
                Analytics.logEvent(StringDecryptor.decrypt(""));

                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    if (AppHost.debugMode)
                        Logger.getInstance().debug(StringDecryptor.decrypt(""));
                    Analytics.logEvent(StringDecryptor.decrypt(""));
                }

                if (callback != null) {
                    // onAdStarted runs after the show attempt, whether or not the ad was actually
                    // shown.
                    callback.onAdStarted();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {

                // i is the AdMob error code. It is logged only in debug mode but is always sent as
                // a parameter through logEventWithParams.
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
                        callback.onAdDismissed();
                    }
                }

                @Override
                public void onAdClicked() {
                    Analytics.logEvent(StringDecryptor.decrypt(""));
                }
            });
            // loadAd returns without waiting; the ad is shown later from onAdLoaded.
            interstitialAd.loadAd(new AdRequest.Builder().build());
            return interstitialAd;
        }

    // Starts the MoPub SDK (MoPubStartListener reports the first start, MoPubRestartListener a repeated one) and AdMob.
    public final void initSdk(Activity activity) {
        initialize(activity);
        // The SDK configuration uses the id resolved for BANNER_MOPUB, the same unit showBanner
        // loads into its MoPubView.
        SdkConfiguration config = new SdkConfiguration.Builder(RemoteConfig.getInstance().resolve(BANNER_MOPUB)).build();
        MoPub.initializeSdk(activity, config, sdkInitialized ? new MoPubRestartListener(this) : new MoPubStartListener(this));
    }

    // Shows a banner in the container: MoPub first; a network that reports no fill hands over to AdMob, then Facebook.
    public static void showBanner(final Activity activity, final ViewGroup container) {
        final AdManager manager = getInstance();
        // The banner is added to the container before it loads. On failure it is removed before
        // the AdMob step adds its own view, so the failed MoPub view does not stay beside it.
        final MoPubView banner = new MoPubView(activity);
        banner.setAdUnitId(RemoteConfig.getInstance().resolve(BANNER_MOPUB));
        // The anonymous AdCallback overrides only onAdFailed, so other callback events use
        // AdCallback's own bodies.
        banner.setBannerAdListener(new MoPubBannerListener(manager, new AdCallback() {
            @Override
            public void onAdFailed() {
                container.removeView(banner);
                manager.showAdMobBanner(activity, container);
            }
        }));
        container.addView(banner);
        banner.loadAd();
    }

    private void showAdMobBanner(final Activity activity, final ViewGroup container) {
        // Second step of the chain: AdMob is started first, then the banner uses the same
        // add-then-load order with the fixed AdSize.BANNER size.
        initialize(activity);
        final AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(RemoteConfig.getInstance().resolve(BANNER_ADMOB));
        banner.setAdListener(new AdMobBannerListener(this, new AdCallback() {
            @Override
            public void onAdFailed() {
                container.removeView(banner);
                // showFacebookBanner attaches no listener, so a failed Facebook load ends the
                // chain and its view stays in the container.
                showFacebookBanner(activity, container);
            }
        }));
        container.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }

    private void showFacebookBanner(Activity activity, ViewGroup container) {
        // This view intercepts every touch, so its children receive no taps. Its size is fixed at
        // BANNER_HEIGHT_50.
        TouchBlockingAdView banner = new TouchBlockingAdView(activity,
                RemoteConfig.getInstance().resolve(BANNER_FACEBOOK), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        container.addView(banner);
        banner.loadAd();
    }

    // Requests an AdMob native ad; AdMobNativeLoader puts it into the container.
    public final AdLoader loadNative(Activity activity, ViewGroup container, AdCallback callback) {
        // AdMob is started before the loader is built, as on every AdMob path.
        initialize(activity);
        // Unlike the interstitial loaders, there is no empty-id check here, so an empty resolved
        // id goes straight to the builder.
        AdLoader adLoader = new AdLoader.Builder(activity, RemoteConfig.getInstance().resolve(NATIVE_ADMOB))
                .forUnifiedNativeAd(new AdMobNativeLoader(this, activity, container))
                .withAdListener(new AdMobNativeListener(this, callback))
                .build();
        // loadAd returns at once, and the loaded ad reaches the container through the registered
        // loader later. The AdLoader is returned to the caller.
        adLoader.loadAd(new AdRequest.Builder().build());
        return adLoader;
    }
}
