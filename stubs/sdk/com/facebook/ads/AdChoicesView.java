// Stand-in for Facebook Audience Network's view com.facebook.ads.AdChoicesView, written for running
// the app without the real SDK. It is an empty frame and ignores its arguments.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean flag) {
        super(context);
    }
}
