// Stand-in for AdMob's com.google.android.gms.ads.AdRequest, written for running the app without
// the real SDK.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
