// Stand-in for the Google native templates class
// com.google.android.ads.nativetemplates.NativeTemplateStyle, written for running the app without
// the real SDK.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
