// Stand-in for Appnext's com.appnext.ads.interstitial.Interstitial, written for running the app
// without the real SDK. Every load succeeds.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class Interstitial {

    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdOpenedCallback(OnAdOpened onAdOpened) {
        this.onAdOpened = onAdOpened;
    }

    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
        // Never called: the stand-in has nothing to click.
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        // Never called: the stand-in does not fail.
    }

    /**
     * Answers later on the main thread, to whichever callback is set by then.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (onAdLoaded != null) {
                onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Does nothing unless an ad is loaded; otherwise uses it up and reports open and close
     * straight away.
     */
    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (onAdOpened != null) {
            onAdOpened.adOpened();
        }
        if (onAdClosed != null) {
            onAdClosed.onAdClosed();
        }
    }
}
