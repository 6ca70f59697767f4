// Stand-in for Appnext's com.appnext.core.callbacks.OnAdError, written for running the app without
// the real SDK.
package com.appnext.core.callbacks;

public interface OnAdError {

    void adError(String error);
}
