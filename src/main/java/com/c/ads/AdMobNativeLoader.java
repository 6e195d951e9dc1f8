/*
 * Receives a loaded AdMob unified native ad, inflates the admob_native layout, fills it with the
 * ad's headline, call to action, icon, star rating and advertiser, and replaces the container's
 * contents with it. Each of the five asset views is looked up by id and registered on the
 * UnifiedNativeAdView before it is filled. setNativeAd runs after binding and before the view is
 * attached.
 */
package com.c.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.c.sdk.ResourceIds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class AdMobNativeLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    private final AdManager manager;
    private final Activity activity;
    private final ViewGroup container;

    public AdMobNativeLoader(AdManager manager, Activity activity, ViewGroup container) {
        this.manager = manager;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        // Inflating with a null parent drops the root's layout params, so addView later gives it
        // the container's default params.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(ResourceIds.Layouts.admob_native, null);

        VideoController vc = unifiedNativeAd.getVideoController();

        // The callback only calls the base onVideoEnd, so the end of a video triggers nothing
        // here.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        adView.setHeadlineView(adView.findViewById(ResourceIds.Ids.ad_headline));
        adView.setCallToActionView(adView.findViewById(ResourceIds.Ids.ad_call_to_action));
        adView.setIconView(adView.findViewById(ResourceIds.Ids.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(ResourceIds.Ids.ad_stars));
        adView.setAdvertiserView(adView.findViewById(ResourceIds.Ids.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        // A missing icon uses GONE and frees its space, while a missing rating or advertiser uses
        // INVISIBLE and keeps its space in the layout.
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(unifiedNativeAd);

        // Clearing the container first means it holds only the latest ad view rather than stacking
        // one per load.
        container.removeAllViews();
        container.addView(adView);
    }

}
