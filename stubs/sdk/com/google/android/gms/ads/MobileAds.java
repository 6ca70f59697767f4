// Stand-in for AdMob's com.google.android.gms.ads.MobileAds, written for running the app without
// the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
        // Nothing to set up.
    }
}
