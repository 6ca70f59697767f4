// Stand-in for AdMob's com.google.android.gms.ads.InterstitialAd, written for running the app
// without the real SDK. Every load succeeds.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // Not needed, since nothing is fetched.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers later on the main thread, to whichever listener is set by then.
     */
    public void loadAd(AdRequest adRequest) {
        // Runs even without an ad unit id, which real AdMob requires first.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Does nothing unless an ad is loaded; otherwise uses it up and reports open, impression and
     * close straight away.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdImpression();
            adListener.onAdClosed();
        }
    }
}
