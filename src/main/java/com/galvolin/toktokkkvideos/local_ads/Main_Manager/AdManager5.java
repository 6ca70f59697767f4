/*
 * Creates an interstitial ad with admob_inter_id taken from the first MyApp.saxplayer_data entry
 * and begins loading it at construction time, so that entry must exist beforehand.
 */
package com.galvolin.toktokkkvideos.local_ads.Main_Manager;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galvolin.toktokkkvideos.local_ads.MyApp;

public class AdManager5 {
    /**
     * Static, so a second AdManager5 discards the first one's ad.
     */
    public static InterstitialAd mInterstitialAd;
    public Context ctx;

    public AdManager5(Context ctx) {
        this.ctx = ctx;
        createAd();
    }
    public void createAd() {
        mInterstitialAd = new InterstitialAd(this.ctx);
        mInterstitialAd.setAdUnitId(MyApp.saxplayer_data.get(0).admob_inter_id);

        requestNewInterstitial();
    }

    /**
     * Builds a new request for the stored ad; call it only after an instance exists.
     */
    public static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
