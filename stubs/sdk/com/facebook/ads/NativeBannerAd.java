// Stand-in for Facebook Audience Network's com.facebook.ads.NativeBannerAd, written for running the
// app without the real SDK. Every load succeeds with an empty ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
    }

    public void registerViewForInteraction(View view, AdIconView adIconView,
            List<View> clickableViews) {
    }
}
