// Stand-in for Appnext's com.appnext.core.callbacks.OnAdOpened, written for running the app
// without the real SDK.
package com.appnext.core.callbacks;

public interface OnAdOpened {

    void adOpened();
}
