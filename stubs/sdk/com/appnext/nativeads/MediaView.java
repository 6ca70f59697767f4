// Stand-in for Appnext's view com.appnext.nativeads.MediaView, written for running the app without
// the real SDK. It is a plain frame.
package com.appnext.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
