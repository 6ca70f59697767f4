/*
 * Creates an interstitial ad from admob_inter_id in the first MyApp.saxplayer_data entry and
 * starts loading it on construction. That list needs an entry already loaded.
 */
package com.galvolin.toktokkkvideos.local_ads.Main_Manager;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galvolin.toktokkkvideos.local_ads.MyApp;

public class AdManager2 {
    /**
     * Shared static field: building another AdManager2 overwrites the ad for all callers.
     */
    public static InterstitialAd mInterstitialAd;
    public Context ctx;

    public AdManager2(Context ctx) {
        this.ctx = ctx;
        createAd();
    }
    public void createAd() {
        mInterstitialAd = new InterstitialAd(this.ctx);
        mInterstitialAd.setAdUnitId(MyApp.saxplayer_data.get(0).admob_inter_id);

        requestNewInterstitial();


    }

    /**
     * Loads a fresh request into whatever ad the last constructor stored; it fails on null if none
     * was built.
     */
    public static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

}
