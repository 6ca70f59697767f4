// Stand-in for Appnext's com.appnext.core.callbacks.OnAdClosed, written for running the app
// without the real SDK.
package com.appnext.core.callbacks;

public interface OnAdClosed {

    void onAdClosed();
}
