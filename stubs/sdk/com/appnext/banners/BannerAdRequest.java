// Stand-in for Appnext's com.appnext.banners.BannerAdRequest, written for running the app without
// the real SDK.
package com.appnext.banners;

public class BannerAdRequest {
}
