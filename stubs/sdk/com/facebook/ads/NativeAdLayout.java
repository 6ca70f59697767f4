// Stand-in for Facebook Audience Network's view com.facebook.ads.NativeAdLayout, written for
// running the app without the real SDK. It is a plain frame.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
