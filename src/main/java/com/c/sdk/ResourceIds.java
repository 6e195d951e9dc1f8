/*
 * Mirrors selected generated R ids as constants: Layouts holds four layout ids and Ids holds
 * twelve view ids, each field set to the R field of the same name, so a resource renamed in R
 * breaks compilation here.
 */
package com.c.sdk;

import com.syvolor.qrscan.R;

/**
 * Layouts and view ids of the ad wrapper's native ad views.
 */
public final class ResourceIds {

    /**
     * Each of these is a layout resource id for inflating a whole native ad view.
     */
    public static final class Layouts {
        public static final int mp_native = R.layout.mp_native;
        public static final int mp_native_middle = R.layout.mp_native_middle;
        public static final int mp_native_fullscreen = R.layout.mp_native_fullscreen;
        public static final int admob_native = R.layout.admob_native;
    }

    /**
     * Ids of views looked up inside those inflated layouts.
     */
    public static final class Ids {
        public static final int native_ad_main_image = R.id.native_ad_main_image;
        public static final int native_ad_icon_image = R.id.native_ad_icon_image;
        public static final int native_ad_title = R.id.native_ad_title;
        public static final int native_ad_text = R.id.native_ad_text;
        public static final int mopub_ad_cta = R.id.mopub_ad_cta;
        public static final int native_ad_privacy_information_icon_image = R.id.native_ad_privacy_information_icon_image;
        public static final int mopub_ad_main_media = R.id.mopub_ad_main_media;
        public static final int ad_headline = R.id.ad_headline;
        public static final int ad_call_to_action = R.id.ad_call_to_action;
        public static final int ad_app_icon = R.id.ad_app_icon;
        public static final int ad_stars = R.id.ad_stars;
        public static final int ad_advertiser = R.id.ad_advertiser;
    }
}
