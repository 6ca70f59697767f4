/*
 * Stores one video path per key in the default SharedPreferences. Every public setter and getter
 * is a thin alias of the same private pair, so only the key argument decides which slot is read or
 * written. Two different methods given the same key share one value.
 */
package com.galvolin.toktokkkvideos.classes;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the chosen video paths in the app's default SharedPreferences, one key per player pane.
 */
public class NIKTECHO_VideoPreference {

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. A
     * get right after a set already sees the new path, but no write error is reported to the
     * caller.
     */
    private static void set(String key, String path, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, path).apply();
    }

    private static String get(String key, Context context) {
        // A key that was never set yields the empty string, not null, so callers can test for ""
        // or call string methods directly.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void setVideo_path(String key, String path, Context context) { set(key, path, context); }
    public static String getVideo_path(String key, Context context) { return get(key, context); }

    public static void setVideopath(String key, String path, Context context) { set(key, path, context); }
    public static String getVideopath(String key, Context context) { return get(key, context); }

    public static void setVideopath1(String key, String path, Context context) { set(key, path, context); }
    public static String getVideopath1(String key, Context context) { return get(key, context); }

    public static void setVideopath2(String key, String path, Context context) { set(key, path, context); }
    public static String getVideopath2(String key, Context context) { return get(key, context); }

    public static void setVideopath_1(String key, String path, Context context) { set(key, path, context); }
    public static String getVideopath_1(String key, Context context) { return get(key, context); }

    public static void setVideopath_2(String key, String path, Context context) { set(key, path, context); }
    public static String getVideopath_2(String key, Context context) { return get(key, context); }

    public static void setVideopath_3(String key, String path, Context context) { set(key, path, context); }
    public static String getVideopath_3(String key, Context context) { return get(key, context); }

    public static void setVideopath_4(String key, String path, Context context) { set(key, path, context); }
    public static String getVideopath_4(String key, Context context) { return get(key, context); }
}
