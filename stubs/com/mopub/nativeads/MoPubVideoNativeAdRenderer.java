// Stand-in for the MoPub SDK's MoPubVideoNativeAdRenderer: inflates the binder's layout and fills title and text
// (there is no video to play).
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MoPubVideoNativeAdRenderer implements MoPubAdRenderer {
    private final MediaViewBinder mediaViewBinder;

    public MoPubVideoNativeAdRenderer(MediaViewBinder mediaViewBinder) {
        this.mediaViewBinder = mediaViewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(mediaViewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        ((TextView) view.findViewById(mediaViewBinder.titleId)).setText(ad.title);
        ((TextView) view.findViewById(mediaViewBinder.textId)).setText(ad.text);
    }
}
