package com.c.a.cache;

/**
 * Tells the caller of an ad request how the ad fared; override the events of interest.
 */
public abstract class AdCallback {

    public void onAdLoaded() {
    }

    public void onAdStarted() {
    }

    public void onAdFailed() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }
}
