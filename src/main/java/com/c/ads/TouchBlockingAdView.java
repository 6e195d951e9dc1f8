package com.c.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

// Facebook ad view that intercepts every touch event so its children never receive them.
@SuppressLint("ViewConstructor")
public final class TouchBlockingAdView extends AdView {
    public TouchBlockingAdView(Context context, String placementId, AdSize adSize) {
        super(context, placementId, adSize);
    }
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
