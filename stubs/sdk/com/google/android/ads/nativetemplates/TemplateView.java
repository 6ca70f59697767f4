// Stand-in for the Google native templates view
// com.google.android.ads.nativetemplates.TemplateView, written for running the app without the
// real SDK. It stays an empty frame.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Ignores the ad; the real template shows it.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
