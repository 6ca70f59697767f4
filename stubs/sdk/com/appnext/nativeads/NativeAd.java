// Stand-in for Appnext's com.appnext.nativeads.NativeAd, written for running the app without the
// real SDK. Every load succeeds with an empty ad.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdCreativeType;

public class NativeAd {

    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setPrivacyPolicyColor(int color) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers later on the main thread, to whichever listener is set by then.
     */
    public void loadAd(NativeAdRequest nativeAdRequest) {
        // Always reports a static creative and never calls onError, though real Appnext loads can
        // fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded(this, AppnextAdCreativeType.STATIC);
            }
        });
    }

    public void downloadAndDisplayImage(ImageView imageView, String url) {
        // The ad has no image to show.
    }

    public String getIconURL() {
        return "";
    }

    public String getAdTitle() {
        return "";
    }

    public String getStoreRating() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void registerClickableViews(View view) {
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
    }
}
