// Stand-in for Appnext's com.appnext.banners.BannerSize, written for running the app without the
// real SDK.
package com.appnext.banners;

public enum BannerSize {
    LARGE_BANNER
}
