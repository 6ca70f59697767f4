// Stand-in for Appnext's com.appnext.core.AppnextError, written for running the app without the
// real SDK. The stand-in never reports an error, so this carries nothing.
package com.appnext.core;

public class AppnextError {
}
