// Stand-in for Facebook Audience Network's view com.facebook.ads.AdIconView, written for running
// the app without the real SDK. It is a plain frame.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
