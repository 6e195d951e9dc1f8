// Stand-in for the MoPub SDK's MoPubStaticNativeAdRenderer: inflates the binder's layout and fills title and text.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    private final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    /**
     * A title or text id that the layout lacks throws here, while the SDK skips absent views.
     */
    @Override
    public void renderAdView(View view, NativeAd ad) {
        ((TextView) view.findViewById(viewBinder.titleId)).setText(ad.title);
        ((TextView) view.findViewById(viewBinder.textId)).setText(ad.text);
    }
}
