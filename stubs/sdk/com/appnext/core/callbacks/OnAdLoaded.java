// Stand-in for Appnext's com.appnext.core.callbacks.OnAdLoaded, written for running the app
// without the real SDK.
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {

    void adLoaded(String placementId, AppnextAdCreativeType creativeType);
}
