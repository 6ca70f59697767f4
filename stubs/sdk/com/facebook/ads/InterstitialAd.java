// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd, written for running the
// app without the real SDK. Every load succeeds.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers later on the main thread, to whichever listener is set by then.
     */
    public void loadAd() {
        // Never calls onError, unlike the real SDK, whose loads can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Does nothing unless an ad is loaded; otherwise uses it up and reports display, impression
     * and dismissal straight away.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onInterstitialDisplayed(this);
            adListener.onLoggingImpression(this);
            adListener.onInterstitialDismissed(this);
        }
    }
}
