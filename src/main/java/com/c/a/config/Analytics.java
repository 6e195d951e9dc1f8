/*
 * Forwards event names, with or without a string map of params, straight to FlurryAgent;
 * logEventWithParams only routes to the two-argument logEvent.
 */
package com.c.a.config;

import com.flurry.android.FlurryAgent;

import java.util.Map;

/**
 * Hands the ad wrapper's events to Flurry.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void logEvent(String event) {
        FlurryAgent.logEvent(event);
    }

    public static void logEvent(String event, Map<String, String> params) {
        FlurryAgent.logEvent(event, params);
    }

    public static void logEventWithParams(String event, Map<String, String> params) {
        logEvent(event, params);
    }
}
