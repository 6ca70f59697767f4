// Stand-in for Appnext's view com.appnext.banners.BannerView, written for running the app without
// the real SDK. It is a plain frame; a load reports nothing, so no setting is kept.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerSize(BannerSize bannerSize) {
    }

    public void setBannerListener(BannerListener bannerListener) {
    }

    public void loadAd(BannerAdRequest bannerAdRequest) {
    }
}
