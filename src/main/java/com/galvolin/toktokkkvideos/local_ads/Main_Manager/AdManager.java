/*
 * Creates an interstitial ad from the splash unit id in the first MyApp.saxplayer_data entry and
 * starts loading it as soon as the manager is constructed.
 */
package com.galvolin.toktokkkvideos.local_ads.Main_Manager;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galvolin.toktokkkvideos.local_ads.MyApp;

public class AdManager {
    /**
     * Static, so each new AdManager replaces the ad that every caller sees.
     */
    public static InterstitialAd mInterstitialAd;
    private Context ctx;

    public AdManager(Context ctx) {
        this.ctx = ctx;
        createAd();
    }
    public void createAd() {
        mInterstitialAd = new InterstitialAd(this.ctx);
        // The unit id has to be set before loadAd runs, so this step precedes
        // requestNewInterstitial.
        mInterstitialAd.setAdUnitId(MyApp.saxplayer_data.get(0).admob_splash_interid);

        requestNewInterstitial();


    }

    /**
     * Reloads the static ad, so an AdManager must be constructed first or mInterstitialAd is still
     * null.
     */
    public static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


}
