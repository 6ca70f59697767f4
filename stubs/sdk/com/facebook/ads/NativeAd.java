// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAd, written for running the app
// without the real SDK. Every load succeeds with an empty ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
    }

    public String getAdBodyText() {
        return "";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
            List<View> clickableViews) {
    }
}
