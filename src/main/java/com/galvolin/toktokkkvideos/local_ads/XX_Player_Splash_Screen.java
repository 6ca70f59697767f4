/*
 * Splash screen that uses a remote configuration to decide whether to show a full-screen
 * interstitial before opening XX_Player_Start_Activity. onCreate checks the storage permissions
 * and connectivity. getdata_Snaptube then posts the package name to the ad service and appends
 * each returned entry to the shared MyApp.saxplayer_data list. The check_ad_splash value of
 * element 0 picks the AdMob, Facebook or Appnext path. Each path shows the showingAd overlay for
 * two seconds once its ad loads, then shows the ad. Closing the ad, a load error, a bad reply or a
 * lack of network all end by starting the start screen and finishing this activity.
 */
package com.galvolin.toktokkkvideos.local_ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galvolin.toktokkkvideos.R;
import com.galvolin.toktokkkvideos.local_ads.Main_Manager.AdManager;
import com.galvolin.toktokkkvideos.local_ads.Main_Manager.AdManager2;

import cz.msebera.android.httpclient.Header;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XX_Player_Splash_Screen extends AppCompatActivity {

    ImageView icon;
    TextView text;
    Animation topani, bottomani;
    TextView txtzoom;
    /**
     * Each ad path and the failure path in getdata_Snaptube run only while this is false; onResume
     * resets it to false whenever the activity returns to the foreground.
     */
    boolean isTimerStarted;
    private Context mContext;
    private Activity activity;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; a result carrying
     * any other code is ignored by the switch there.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Held as a field so one client serves every call of getdata_Snaptube, which runs from
     * onCreate or again after the permissions are granted.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    /**
     * Last success value read from the configuration reply; only 1 lets the data array be parsed
     * and an ad path be chosen.
     */
    int success = 0;
    /**
     * Created in the reply handler after the configuration is stored, before any provider branch
     * runs, so it exists whichever provider is chosen.
     */
    private AdManager am;
    private AdManager2 am2;
    private Interstitial appnextinterstitial;
    private InterstitialAd interstitialAd;
    /**
     * Overlay that stays visible for the two seconds between an interstitial loading and being
     * shown; onBackPressed also hides it.
     */
    private LinearLayout showingAd;
    /**
     * Cancelled and purged, if set, before any ad path or the failure path continues.
     */
    private Timer tm;
    AsyncHttpClient client_updateImpression = new AsyncHttpClient();
    /**
     * Success value of the last impression report; a failed report leaves it unchanged.
     */
    int success_impression = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android does not allow window features to be
        // requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_status_splash);
        mContext = this;
        activity = this;

        showingAd = findViewById(R.id.showingAd);


        icon = (ImageView) findViewById(R.id.image);
        text = (TextView) findViewById(R.id.text);
        icon.setAnimation(topani);
        text.setAnimation(bottomani);

        try {

            // Above API 21 both storage permissions are checked first and isConnectedFast is used;
            // on 21 and below only isConnected is checked and no permission is requested.
            if (android.os.Build.VERSION.SDK_INT > 21) {
                if (checkPermission()) {
                    if (Connectivity.isConnectedFast(this)) {
                        getdata_Snaptube();
                    } else {
                        // Without a fast connection no ad is tried: the start screen opens after a
                        // fixed 2000 ms, so the splash stays on screen that long.
                        new Handler().postDelayed(this::nextActivity, 2000);
                    }
                } else {
                    // The flow continues in onRequestPermissionsResult once the user answers the
                    // permission dialog.
                    requestPermission();
                }
            } else {
                if (Connectivity.isConnected(this)) {
                    getdata_Snaptube();
                } else {
                    new Handler().postDelayed(this::nextActivity, 2000);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * finish removes the splash from the back stack, so back on the start screen does not return
     * here; FLAG_ACTIVITY_NO_ANIMATION skips the transition.
     */
    public void nextActivity() {
        Intent mainIntent = new Intent(XX_Player_Splash_Screen.this, XX_Player_Start_Activity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainIntent);
        finish();
    }


    /**
     * Posts the package name as packagename; the handler below parses the reply and chooses
     * between an ad path and the start screen.
     */
    private void getdata_Snaptube() {

        RequestParams params = new RequestParams();
        params.put("packagename", mContext.getPackageName());
        client_snaptube.post("https://adservice.example/projectmanage/manage/adserviceapi.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    // A reply without an integer success key throws JSONException here, which the
                    // catch below turns into opening the start screen.
                    JSONObject object = new JSONObject(String.valueOf(response));
                    // If success is not 1, no ad is shown and the start screen opens at once.
                    success = object.getInt("success");
                    if (success == 1) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        // Each entry of data becomes one model appended to the shared list;
                        // getString throws JSONException for any missing key, which abandons the
                        // rest of the loop and opens the start screen.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + jsonObject);
                            String admob_appid = jsonObject.getString("admob_appid");
                            String admob_inter_id = jsonObject.getString("admob_inter_id");
                            String admob_splash_interid = jsonObject.getString("admob_splash_interid");
                            String admob_nativeid = jsonObject.getString("admob_nativeid");
                            String appnext_inter_id = jsonObject.getString("appnext_inter_id");
                            String appnext_banner_id = jsonObject.getString("appnext_banner_id");
                            String appnext_native_id = jsonObject.getString("appnext_native_id");
                            String check_ad_banner = jsonObject.getString("check_ad_banner");
                            String check_ad_native = jsonObject.getString("check_ad_native");
                            String check_ad_splash = jsonObject.getString("check_ad_splash");
                            String check_ad_getstarted = jsonObject.getString("check_ad_getstarted");
                            String check_ad_tapto_start = jsonObject.getString("check_ad_tapto_start");
                            String check_ad_adviewexit = jsonObject.getString("check_ad_adviewexit");
                            String check_ad_main = jsonObject.getString("check_ad_main");
                            String check_ad_choose_screen = jsonObject.getString("check_ad_choose_screen");
                            String check_ad_gallery_video = jsonObject.getString("check_ad_gallery_video");
                            String fb_inter1 = jsonObject.getString("fb_inter1");
                            String fb_inter2 = jsonObject.getString("fb_inter2");
                            String fb_inter3 = jsonObject.getString("fb_inter3");
                            String fb_inter4 = jsonObject.getString("fb_inter4");
                            String fb_inter5 = jsonObject.getString("fb_inter5");
                            String fb_inter6 = jsonObject.getString("fb_inter6");
                            String fb_inter7 = jsonObject.getString("fb_inter7");
                            String native_banner1 = jsonObject.getString("native_banner1");
                            String native_banner2 = jsonObject.getString("native_banner2");
                            String native_banner3 = jsonObject.getString("native_banner3");
                            String fb_native1 = jsonObject.getString("fb_native1");
                            String fb_native2 = jsonObject.getString("fb_native2");
                            String fb_native3 = jsonObject.getString("fb_native3");
                            String gamezop_url = jsonObject.getString("gamezop_url");
                            String check_gamezop_btn = jsonObject.getString("check_gamezop_btn");

                            XX_Player_Snaptube_Model sm = new XX_Player_Snaptube_Model();
                            sm.setAdmob_appid(admob_appid);
                            sm.setAdmob_inter_id(admob_inter_id);
                            sm.setAdmob_splash_interid(admob_splash_interid);
                            sm.setAdmob_nativeid(admob_nativeid);
                            sm.setAppnext_inter_id(appnext_inter_id);
                            sm.setAppnext_banner_id(appnext_banner_id);
                            sm.setAppnext_native_id(appnext_native_id);
                            sm.setCheck_ad_banner(check_ad_banner);
                            sm.setCheck_ad_native(check_ad_native);
                            sm.setCheck_ad_splash(check_ad_splash);
                            sm.setCheck_ad_getstarted(check_ad_getstarted);
                            sm.setCheck_ad_tapto_start(check_ad_tapto_start);
                            sm.setCheck_ad_adviewexit(check_ad_adviewexit);
                            sm.setCheck_ad_main(check_ad_main);
                            sm.setCheck_ad_choose_screen(check_ad_choose_screen);
                            sm.setCheck_ad_gallery_video(check_ad_gallery_video);
                            sm.setFb_inter1(fb_inter1);
                            sm.setFb_inter2(fb_inter2);
                            sm.setFb_inter3(fb_inter3);
                            sm.setFb_inter4(fb_inter4);
                            sm.setFb_inter5(fb_inter5);
                            sm.setFb_inter6(fb_inter6);
                            sm.setFb_inter7(fb_inter7);
                            sm.setNative_banner1(native_banner1);
                            sm.setNative_banner2(native_banner2);
                            sm.setNative_banner3(native_banner3);
                            sm.setFb_native1(fb_native1);
                            sm.setFb_native2(fb_native2);
                            sm.setFb_native3(fb_native3);
                            sm.setGamezop_url(gamezop_url);
                            sm.setCheck_gamezop_btn(check_gamezop_btn);

                            // Everything below reads only element 0 of this shared list, so later
                            // entries of the data array never affect the splash choice.
                            MyApp.saxplayer_data.add(sm);
                        }

                        // An empty data array makes get(0) throw IndexOutOfBoundsException, which
                        // is handled like a bad reply: the start screen opens.
                        MobileAds.initialize(XX_Player_Splash_Screen.this, MyApp.saxplayer_data.get(0).admob_appid);
                        am = new AdManager(XX_Player_Splash_Screen.this);

                        // For example, a check_ad_splash value of AdMob or FB matches its branch
                        // because those tests ignore case, while apnxt must match exactly; off and
                        // any unknown value go straight to the start screen.
                        if (MyApp.saxplayer_data.get(0).check_ad_splash.equalsIgnoreCase("admob")) {

                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }

                            // If isTimerStarted is true, nothing more happens in this branch and
                            // the splash stays open.
                            if (!isTimerStarted) {
                                Admob_callSplashAd();
                            }
                        } else if (MyApp.saxplayer_data.get(0).check_ad_splash.equalsIgnoreCase("fb")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }

                            if (!isTimerStarted) {
                                loadfbinter();
                            }
                        } else if (MyApp.saxplayer_data.get(0).check_ad_splash.equals("apnxt")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                appnext_inter();
                            }
                        } else if (MyApp.saxplayer_data.get(0).check_ad_splash.equalsIgnoreCase("off")) {
                            Intent mainIntent = new Intent(XX_Player_Splash_Screen.this, XX_Player_Start_Activity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(mainIntent);
                            finish();
                        } else {
                            Intent mainIntent = new Intent(XX_Player_Splash_Screen.this, XX_Player_Start_Activity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(mainIntent);
                            finish();
                        }
                    } else {
                        nextActivity();
                    }

                } catch (JSONException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // Entries added to the shared list before the exception stay there.
                    nextActivity();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                // Network or server failure: the start screen opens without any ad, unless
                // isTimerStarted is set.
                if (tm != null) {
                    tm.cancel();
                    tm.purge();
                }
                if (!isTimerStarted) {
                    Intent mainIntent = new Intent(XX_Player_Splash_Screen.this, XX_Player_Start_Activity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();
                    // Runs after finish, since finish only marks the activity to close and does
                    // not stop this method.
                    Log.e("Response : ", responseBody);
                }
            }

            // The library reports a failure without a body (no connection, no answer) in this
            // form, which the one above never sees.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                // String.valueOf turns a null errorResponse into the text null, so the body passed
                // on is never a null reference.
                onFailure(statusCode, headers, String.valueOf(errorResponse), error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Builds an Appnext interstitial from the appnext_inter_id of element 0, which the reply
     * handler fills before calling this, and attaches its callbacks.
     */
    public void appnext_inter() {

        appnextinterstitial = new Interstitial(this, MyApp.saxplayer_data.get(0).appnext_inter_id);

        // The load starts here, before any callback is attached, and is started again once they
        // all are.
        appnextinterstitial.loadAd();

        try {

            appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {

                    // The overlay covers the two-second wait; hiding it and showing the ad happen
                    // together in the posted Runnable.
                    findViewById(R.id.showingAd).setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.showingAd).setVisibility(View.GONE);
                            appnextinterstitial.showAd();
                        }
                    }, 2000);


                }
            });

            appnextinterstitial.setOnAdOpenedCallback(new OnAdOpened() {
                @Override
                public void adOpened() {

                }
            });
            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {

                }
            });

            // Closing the ad and a load error both lead to the start screen, so neither outcome
            // leaves the user on the splash.
            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    Intent mainIntent = new Intent(XX_Player_Splash_Screen.this, XX_Player_Start_Activity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();
                }
            });
            appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String s) {
                    Intent mainIntent = new Intent(XX_Player_Splash_Screen.this, XX_Player_Start_Activity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();
                }
            });
            appnextinterstitial.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same two-second overlay flow as appnext_inter with a Facebook interstitial; only
     * fb_inter1 of the seven fb_inter values is used here.
     */
    public void loadfbinter() {
        interstitialAd = new InterstitialAd(this, MyApp.saxplayer_data.get(0).fb_inter1);
        interstitialAd.loadAd();
        try {


            interstitialAd.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    Intent mainIntent = new Intent(XX_Player_Splash_Screen.this, XX_Player_Start_Activity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {

                    // The error text is logged under the errorCode tag before moving on.
                    Log.e("errorCode", adError.getErrorMessage());
                    Intent mainIntent = new Intent(XX_Player_Splash_Screen.this, XX_Player_Start_Activity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();

                }

                @Override
                public void onAdLoaded(Ad ad) {

                    showingAd.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showingAd.setVisibility(View.GONE);
                            interstitialAd.show();
                        }
                    }, 2000);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Attaches the listener to the static AdManager.mInterstitialAd; the show call below reaches
     * the same static field through the am instance.
     */
    private void Admob_callSplashAd() {

        AdManager.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showingAd.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showingAd.setVisibility(View.GONE);
                        // am is assigned in the reply handler before this method is called, so it
                        // is set by the time the ad loads.
                        am.mInterstitialAd.show();
                    }
                }, 2000);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Intent mainIntent = new Intent(XX_Player_Splash_Screen.this, XX_Player_Start_Activity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(mainIntent);
                finish();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(XX_Player_Splash_Screen.this, XX_Player_Start_Activity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(mainIntent);
                finish();

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                Log.e("ResponseImpression : ", "response.toString()");
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

                // Check if ad impression has already been reported
                boolean adImpressionCalled = sharedPreferences.getBoolean("adImpression", false);

                if (!adImpressionCalled) {
                    // Report the impression only once
                    updateImpression();

                    // Set ad impression flag in SharedPreferences to true
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("adImpression", true);
                    // apply writes to disk in the background, but the in-memory value reads true
                    // at once, so a second impression right after this still skips the report.
                    editor.apply();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the gate checked before each ad path, so returning to the foreground lets a
        // pending reply start an ad path.
        isTimerStarted = false;
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // True only when both read and write storage are granted; one missing permission sends
        // onCreate to requestPermission.
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Both permissions are requested together in this order, which onRequestPermissionsResult
        // relies on when it reads grantResults[0] and grantResults[1].
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Index 0 is read storage and index 1 is write storage; both must be granted, or
                // the splash finishes without opening the start screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Same continuation as the granted branch in onCreate.
                    if (Connectivity.isConnectedFast(this)) {
                        getdata_Snaptube();
                    } else {
                        new Handler().postDelayed(this::nextActivity, 2000);
                    }
                } else {
                    finish();
                }
                break;
        }
    }



    /*
     * Reports the ad impression to the server
     * */

    public void updateImpression() {
        // Posts the package name to the impression endpoint; the reply only updates
        // success_impression and a failure is dropped, so the splash flow never waits on it.
        RequestParams params = new RequestParams();
        params.put("packagename", mContext.getPackageName());
        client_updateImpression.post("https://impressions.example/localadservice/updateimpression.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("ResponseImpression : ", response.toString());
                try {
                    JSONObject object = new JSONObject(String.valueOf(response));
                    success_impression = object.getInt("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the splash because super is not called; it only hides the overlay, and
        // a two-second Runnable already posted still shows the ad.
        if (showingAd.getVisibility() == View.VISIBLE) {
            showingAd.setVisibility(View.GONE);
        }
    }
}
