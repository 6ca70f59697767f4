/*
 * Holds a flat set of string settings: ids for several ad sources, per-screen check values,
 * numbered slot values, and a URL with its own check value. Each field has one getter and one
 * setter. Every accessor only reads or writes its field, with no validation, conversion or
 * defaulting, so each value stays null until set and any string, including an empty one, is kept
 * exactly as given. The fields are also public, so callers can skip the accessors and still touch
 * the same state. No call order is required, and nothing is synchronized, so sharing an instance
 * across threads is left to the caller.
 */
package com.galvolin.toktokkkvideos.local_ads;

public class XX_Player_Snaptube_Model {
    /**
     * The ids are plain strings and nothing here checks their format, so a malformed id is stored
     * silently and only fails wherever it is later used.
     */
    public String admob_appid;
    public String admob_inter_id;
    public String admob_splash_interid;
    public String admob_nativeid;
    public String appnext_inter_id;
    public String appnext_banner_id;
    public String appnext_native_id;
    /**
     * The check_ fields are strings, not booleans, so this class never decides what they mean;
     * each caller's own string comparison defines which values count as on or off.
     */
    public String check_ad_banner;
    public String check_ad_native;
    public String check_ad_splash;
    public String check_ad_getstarted;
    public String check_ad_tapto_start;
    public String check_ad_adviewexit;
    public String check_ad_main;
    public String check_ad_choose_screen;
    public String check_ad_gallery_video;

    /**
     * Seven numbered slots with no array behind them, so code cannot loop over them; an eighth
     * slot needs its own field, getter and setter, and callers must name each slot.
     */
    public String fb_inter1;
    public String fb_inter2;
    public String fb_inter3;
    public String fb_inter4;
    public String fb_inter5;
    public String fb_inter6;
    public String fb_inter7;

    /**
     * Three numbered slots, kept as separate fields like the ones above, so they can only be
     * reached one by one by name.
     */
    public String native_banner1;
    public String native_banner2;
    public String native_banner3;

    /**
     * Also three numbered slots; only their names separate them from the native_banner slots,
     * since types and behaviour are the same.
     */
    public String fb_native1;
    public String fb_native2;
    public String fb_native3;

    /**
     * This value and the check field below it are stored independently, so setting one never
     * changes or requires the other.
     */
    public String gamezop_url;
    public String check_gamezop_btn;

    /**
     * Returns the field as it stands, which is null if neither this object's setter nor a direct
     * field write has run.
     */
    public String getAdmob_appid() {
        return admob_appid;
    }

    /**
     * Overwrites the current value without any check; passing null clears it, and the last write
     * wins.
     */
    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public String getAdmob_inter_id() {
        return admob_inter_id;
    }

    public void setAdmob_inter_id(String admob_inter_id) {
        this.admob_inter_id = admob_inter_id;
    }
    public String getAdmob_splash_interid() {
        return admob_splash_interid;
    }

    public void setAdmob_splash_interid(String admob_splash_interid) {
        this.admob_splash_interid = admob_splash_interid;
    }

    public String getAdmob_nativeid() {
        return admob_nativeid;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public String getAppnext_inter_id() {
        return appnext_inter_id;
    }

    public void setAppnext_inter_id(String appnext_inter_id) {
        this.appnext_inter_id = appnext_inter_id;
    }

    public String getAppnext_banner_id() {
        return appnext_banner_id;
    }

    public void setAppnext_banner_id(String appnext_banner_id) {
        this.appnext_banner_id = appnext_banner_id;
    }

    public String getAppnext_native_id() {
        return appnext_native_id;
    }

    public void setAppnext_native_id(String appnext_native_id) {
        this.appnext_native_id = appnext_native_id;
    }
    /**
     * Returns the raw string; turning it into a yes or no decision is left entirely to the caller.
     */
    public String getCheck_ad_banner() {
        return check_ad_banner;
    }

    /**
     * Accepts any string, so values such as "1", "true" or "" all reach callers unchanged.
     */
    public void setCheck_ad_banner(String check_ad_banner) {
        this.check_ad_banner = check_ad_banner;
    }

    public String getCheck_ad_native() {
        return check_ad_native;
    }

    public void setCheck_ad_native(String check_ad_native) {
        this.check_ad_native = check_ad_native;
    }

    public String getCheck_ad_splash() {
        return check_ad_splash;
    }

    public void setCheck_ad_splash(String check_ad_splash) {
        this.check_ad_splash = check_ad_splash;
    }

    public String getCheck_ad_getstarted() {
        return check_ad_getstarted;
    }

    public void setCheck_ad_getstarted(String check_ad_getstarted) {
        this.check_ad_getstarted = check_ad_getstarted;
    }

    public String getCheck_ad_tapto_start() {
        return check_ad_tapto_start;
    }

    public void setCheck_ad_tapto_start(String check_ad_tapto_start) {
        this.check_ad_tapto_start = check_ad_tapto_start;
    }

    public String getCheck_ad_adviewexit() {
        return check_ad_adviewexit;
    }

    public void setCheck_ad_adviewexit(String check_ad_adviewexit) {
        this.check_ad_adviewexit = check_ad_adviewexit;
    }

    public String getCheck_ad_main() {
        return check_ad_main;
    }

    public void setCheck_ad_main(String check_ad_main) {
        this.check_ad_main = check_ad_main;
    }

    public String getCheck_ad_choose_screen() {
        return check_ad_choose_screen;
    }

    public void setCheck_ad_choose_screen(String check_ad_choose_screen) {
        this.check_ad_choose_screen = check_ad_choose_screen;
    }

    public String getCheck_ad_gallery_video() {
        return check_ad_gallery_video;
    }

    public void setCheck_ad_gallery_video(String check_ad_gallery_video) {
        this.check_ad_gallery_video = check_ad_gallery_video;
    }

    /**
     * Returns slot 1 only; there is no fallback to any other numbered slot when this one is null.
     */
    public String getFb_inter1() {
        return fb_inter1;
    }

    public void setFb_inter1(String fb_inter1) {
        this.fb_inter1 = fb_inter1;
    }

    public String getFb_inter2() {
        return fb_inter2;
    }

    public void setFb_inter2(String fb_inter2) {
        this.fb_inter2 = fb_inter2;
    }

    public String getFb_inter3() {
        return fb_inter3;
    }

    public void setFb_inter3(String fb_inter3) {
        this.fb_inter3 = fb_inter3;
    }

    public String getFb_inter4() {
        return fb_inter4;
    }

    public void setFb_inter4(String fb_inter4) {
        this.fb_inter4 = fb_inter4;
    }

    public String getFb_inter5() {
        return fb_inter5;
    }

    public void setFb_inter5(String fb_inter5) {
        this.fb_inter5 = fb_inter5;
    }

    public String getFb_inter6() {
        return fb_inter6;
    }

    public void setFb_inter6(String fb_inter6) {
        this.fb_inter6 = fb_inter6;
    }

    public String getFb_inter7() {
        return fb_inter7;
    }

    public void setFb_inter7(String fb_inter7) {
        this.fb_inter7 = fb_inter7;
    }

    /**
     * Like the other slot getters, this returns null until the matching setter runs.
     */
    public String getNative_banner1() {
        return native_banner1;
    }

    public void setNative_banner1(String native_banner1) {
        this.native_banner1 = native_banner1;
    }

    public String getNative_banner2() {
        return native_banner2;
    }

    public void setNative_banner2(String native_banner2) {
        this.native_banner2 = native_banner2;
    }

    public String getNative_banner3() {
        return native_banner3;
    }

    public void setNative_banner3(String native_banner3) {
        this.native_banner3 = native_banner3;
    }

    public String getFb_native1() {
        return fb_native1;
    }

    public void setFb_native1(String fb_native1) {
        this.fb_native1 = fb_native1;
    }

    public String getFb_native2() {
        return fb_native2;
    }

    public void setFb_native2(String fb_native2) {
        this.fb_native2 = fb_native2;
    }

    public String getFb_native3() {
        return fb_native3;
    }

    public void setFb_native3(String fb_native3) {
        this.fb_native3 = fb_native3;
    }

    /**
     * The URL is kept as plain text, not parsed, so an invalid or relative URL is stored and
     * returned as is.
     */
    public String getGamezop_url() {
        return gamezop_url;
    }

    public void setGamezop_url(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public String getCheck_gamezop_btn() {
        return check_gamezop_btn;
    }

    /**
     * Last accessor pair: it sets only the check value and leaves gamezop_url untouched.
     */
    public void setCheck_gamezop_btn(String check_gamezop_btn) {
        this.check_gamezop_btn = check_gamezop_btn;
    }
}
