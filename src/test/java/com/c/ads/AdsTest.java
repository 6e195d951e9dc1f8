/*
 * Each test puts at most one unit id at a time into the default preferences, opens a real screen
 * or calls AdManager, and runs the main looper so posted work completes. It then compares three
 * observables: the child views added to containers, the AdCallback events recorded in calls, and
 * the analytics lines that reach the log under the FlurryAgent tag. RemoteConfig.resolve is also
 * checked directly for a saved key and for a missing one.
 */
package com.c.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.c.a.cache.AdCallback;
import com.c.a.cache.RemoteConfig;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mopub.mobileads.MoPubView;
import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.act.MainActivity;
import com.syvolor.qrscanner.act.SplashActivity;
import com.syvolor.qrscanner.gen.QrGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the ad wrapper's SDK start, banners, interstitials and native ads through the ad stand-ins, as the app
 * and its callers start them. The code reads every ad unit under the hidden key "" and names every event "", so
 * events are told apart by their params.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Each callback event appends its name and a space, so the whole sequence can be compared as
     * one string, e.g. "loaded started ".
     */
    private final StringBuilder calls = new StringBuilder();
    private final AdCallback callback = new AdCallback() {
        @Override public void onAdLoaded() { calls.append("loaded "); }
        @Override public void onAdStarted() { calls.append("started "); }
        @Override public void onAdFailed() { calls.append("failed "); }
        @Override public void onAdClicked() { calls.append("clicked "); }
        @Override public void onAdDismissed() { calls.append("dismissed "); }
    };

    /**
     * clear() first leaves exactly one saved key, so a unit id from an earlier save in the same
     * test no longer resolves, as bannerHandsOverToTheNextNetwork relies on.
     */
    private static void save(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .clear().putString(key, value).commit();
    }

    /**
     * Runs every task queued on the main looper that is due now, so loads posted there finish
     * before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The analytics events handed to FlurryAgent, one a line. */
    private static String events() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) text.append(item.msg).append('\n');
        return text.toString();
    }

    /** Opens the generator screen and returns the one banner view in its ad container. */
    private static ViewGroup bannerOfQrGenerator() {
        ViewGroup container = Robolectric.setupActivity(QrGenerator.class).findViewById(R.id.adView);
        idle();
        // Exactly one child is expected: the view of whichever network filled the banner.
        assertEquals(1, container.getChildCount());
        return (ViewGroup) container.getChildAt(0);
    }

    @Test
    public void splashStartsTheAdSdksThreeSecondsLater() {
        AdManager.sdkInitialized = false;
        Robolectric.setupActivity(SplashActivity.class);
        // Two seconds of virtual time are not enough; the SDK start is expected only once the
        // third second has passed.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(AdManager.sdkInitialized);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(AdManager.sdkInitialized);
    }

    @Test
    public void qrGeneratorShowsABanner() {
        save(AdManager.BANNER_MOPUB, "mopub-banner");
        ViewGroup banner = bannerOfQrGenerator();
        assertTrue(banner instanceof MoPubView);
        assertEquals(1, banner.getChildCount());
        assertEquals("logEvent \n", events());
    }

    @Test
    public void interstitialsLoadShowAndLogTheirEvents() {
        save("", "interstitial");
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        // The first load is expected to add its view and report loaded, but not started, and to
        // log one line.
        AdManager.getInstance().loadInterstitial(activity, callback);
        idle();
        assertEquals(views + 1, content.getChildCount());
        assertEquals("loaded ", calls.toString());
        assertEquals("logEvent \n", events());
        // The cast selects the Context overload of loadInterstitial; this call is expected to add
        // a second view, report started and log two more lines.
        AdManager.getInstance().loadInterstitial((Context) activity, callback);
        idle();
        assertEquals(views + 2, content.getChildCount());
        assertEquals("loaded started ", calls.toString());
        assertEquals("logEvent \nlogEvent \nlogEvent \n", events());
        content.getChildAt(views + 1).performClick(); // the user closes the AdMob interstitial
        // Closing removes only that view and sends dismissed; the first interstitial's view stays.
        assertEquals(views + 1, content.getChildCount());
        assertEquals("loaded started dismissed ", calls.toString());
    }

    @Test
    public void nativeAdsLandInTheirContainers() {
        save("", "mopub-native");
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // Each of the three MoPub layouts must fill in the title, carry a main media view in every
        // layout but the default, and use full height only for the fullscreen one.
        for (int layout : new int[] {AdManager.layoutDefault, AdManager.layoutMiddle, AdManager.layoutFullscreen}) {
            FrameLayout container = new FrameLayout(activity);
            AdManager.getInstance().loadNative(activity, container, callback, layout);
            idle();
            ViewGroup ad = (ViewGroup) container.getChildAt(0);
            assertEquals("Ad", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
            assertEquals(layout != AdManager.layoutDefault, ad.findViewById(R.id.mopub_ad_main_media) != null);
            assertEquals(layout == AdManager.layoutFullscreen ? ViewGroup.LayoutParams.MATCH_PARENT
                    : ViewGroup.LayoutParams.WRAP_CONTENT, ad.getLayoutParams().height);
        }
        assertEquals("loaded loaded loaded ", calls.toString());
        assertEquals("logEvent \nlogEvent \nlogEvent \n", events());

        // Saving the AdMob native key clears the MoPub unit, and the three-argument loadNative is
        // expected to fill the container with a UnifiedNativeAdView.
        save(AdManager.NATIVE_ADMOB, "admob-native");
        FrameLayout container = new FrameLayout(activity);
        AdManager.getInstance().loadNative(activity, container, callback);
        idle();
        UnifiedNativeAdView ad = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Ad", ((TextView) ad.getHeadlineView()).getText().toString());
    }

    @Test
    public void resolveGivesTheSavedPreference() {
        save("ad_unit", "saved");
        assertEquals("saved", RemoteConfig.getInstance().resolve("ad_unit"));
    }

    @Test
    public void keyWithoutValueGivesEmptyAndLogsAnError() {
        // A key with no saved value is expected to resolve to empty rather than null, with an
        // error-level line naming the key under the Logger tag that Logger.error uses.
        assertEquals("", RemoteConfig.getInstance().resolve("missing"));
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("Logger").get(0);
        assertEquals(android.util.Log.ERROR, error.type);
        assertTrue(error.msg.contains("missing"));
    }

    @Test
    public void withoutUnitIdsOnlyTheAdMobNativeAsksAndReportsNoFill() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        AdManager.getInstance().loadInterstitial(activity, callback);
        AdManager.getInstance().loadInterstitial((Context) activity, callback);
        AdManager.getInstance().loadNative(activity, new FrameLayout(activity), callback, AdManager.layoutDefault);
        AdManager.getInstance().loadNative(activity, new FrameLayout(activity), callback);
        idle();
        // The other three stop at their empty unit id; the AdMob native reports its failure to the callback only.
        assertEquals("failed ", calls.toString());
        // No analytics line at all: none of the four loads got as far as logging.
        assertEquals("", events());
    }

    @Test
    public void bannerHandsOverToTheNextNetwork() {
        save(AdManager.BANNER_ADMOB, "admob-banner");
        ViewGroup banner = bannerOfQrGenerator();
        assertTrue(banner instanceof AdView);
        assertEquals(1, banner.getChildCount());
        // The MoPub banner fails with NO_FILL, which is logged with the code as its param, before
        // the AdMob banner loads and logs once.
        assertEquals("logEvent  {=NO_FILL}\nlogEvent \n", events());

        save(AdManager.BANNER_FACEBOOK, "facebook-banner");
        // With only the Facebook unit saved, the banner is expected to fall through to a
        // TouchBlockingAdView.
        banner = bannerOfQrGenerator();
        assertTrue(banner instanceof TouchBlockingAdView);
        assertEquals(1, banner.getChildCount());
    }
}
