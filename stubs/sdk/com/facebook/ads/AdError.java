// Stand-in for Facebook Audience Network's com.facebook.ads.AdError, written for running the app
// without the real SDK.
package com.facebook.ads;

public class AdError {

    /**
     * The stand-in never fails a load, so there is no message to give.
     */
    public String getErrorMessage() {
        return "";
    }
}
