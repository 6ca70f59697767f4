// Stand-in for Appnext's com.appnext.core.callbacks.OnAdClicked, written for running the app
// without the real SDK.
package com.appnext.core.callbacks;

public interface OnAdClicked {

    void adClicked();
}
