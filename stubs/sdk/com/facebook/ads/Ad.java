// Stand-in for Facebook Audience Network's com.facebook.ads.Ad, written for running the app
// without the real SDK.
package com.facebook.ads;

public interface Ad {
}
