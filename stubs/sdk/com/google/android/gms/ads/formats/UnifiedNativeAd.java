// Stand-in for AdMob's com.google.android.gms.ads.formats.UnifiedNativeAd, written for running the
// app without the real SDK. It carries no content.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
