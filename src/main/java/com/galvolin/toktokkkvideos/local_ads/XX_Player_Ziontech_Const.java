/*
 * Holds AdMob settings and a privacy-policy link as public static, non-final fields, so any class
 * can read or reassign them at runtime.
 */
package com.galvolin.toktokkkvideos.local_ads;

public class XX_Player_Ziontech_Const {
    public static boolean isActive_adMob = true;

    public static String ADMOB_APP_ID = "";
    public static String ADMOB_BANNER_AD = "";
    public static String ADMOB_INTER_AD = "";
    public static String ADMOB_NATIVE_AD = "";
    public static String PRIVACY_POLICY = "http:\\/\\/privacy-policy.example\\/policy.htm";
    public static boolean ADMOB_FETCH_IDS;
}
