// Stand-in for Appnext's com.appnext.banners.BannerListener, written for running the app without
// the real SDK.
package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {

    public void onError(AppnextError error) {
    }
}
