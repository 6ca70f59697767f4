// Stand-in for Facebook Audience Network's view com.facebook.ads.AdOptionsView, written for running
// the app without the real SDK. It is an empty frame and ignores its arguments.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeBannerAd nativeBannerAd,
            NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
