// Stand-in for Appnext's com.appnext.core.AppnextAdCreativeType, written for running the app
// without the real SDK. STATIC is the only kind of ad the stand-in reports.
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC
}
