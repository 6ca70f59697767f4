/*
 * Application subclass that installs MultiDex, tracks the foreground activity through lifecycle
 * callbacks, and downloads a list of promoted apps into the static arrAdDataStart list. A caller
 * starts a download with setStartAdListener, which stores the listener, empties the list and calls
 * fetchStartApps. The HTTP response then fills the list with AdDataStart records and copies AdMob
 * unit ids from the first record into XX_Player_Ziontech_Const. It ends by calling onStartAdLoaded
 * or onStartAdError on that listener. The static app reference is set in onCreate, so get()
 * returns null before then; both static lists are shared by every screen, and saxplayer_data is
 * not filled anywhere in this class.
 */
package com.galvolin.toktokkkvideos.local_ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApp extends Application {

    public static final String TAG = "Application";
    /**
     * Set in onCreate to this process's Application object; get() returns it, or null if called
     * earlier.
     */
    private static MyApp app;

    /**
     * Registered once in initApp, it then receives the lifecycle events of every activity in the
     * process.
     */
    MyActivityLifecycleCallbacks lifecycleCallbacks;

    public static MyApp get() {
        return app;
    }

    /**
     * Filled by fetchStartApps and emptied only by setStartAdListener, so calling fetchStartApps
     * directly a second time appends another copy of every entry.
     */
    public static ArrayList<AdDataStart> arrAdDataStart = new ArrayList<>();

    public static ArrayList<XX_Player_Snaptube_Model> saxplayer_data = new ArrayList<>();


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so get() is usable for the rest of start-up.
        app = this;
        initApp();

        // An empty VmPolicy builder enables no detections, so setVmPolicy replaces any VM policy
        // already in force with one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    private static MyApp instance;

    private void initApp() {
        lifecycleCallbacks = new MyActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * One client instance serves every fetchStartApps call.
     */
    AsyncHttpClient client_start = new AsyncHttpClient();

    /**
     * Overwritten by each response; holds the last "success" value read.
     */
    private int success;

    /**
     * Posts the package name and fills arrAdDataStart from the "data" array when "success" is 1;
     * any other value leaves the list empty and reports an error.
     */
    public void  fetchStartApps() {

        // Only the app's own package name is sent, as the form parameter "packagename".
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());
        client_start.post("https://localads.example/localadservice/getalladsnew.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                Log.e("Response for local ads : ", response.toString());

                try {
                    // Rebuilding from the string form gives a separate copy; getInt and
                    // getJSONArray throw JSONException when a key is missing or has the wrong
                    // type, which lands in the catch below.
                    JSONObject json = new JSONObject(String.valueOf(response));
                    success = json.getInt("success");

                    if (success == 1) {
                        JSONArray jsdata = json.getJSONArray("data");
                        Random rng;
                        // A JSONException partway through the loop keeps the entries already added
                        // in arrAdDataStart and then reports an error.
                        for (int i = 0; i < jsdata.length(); i++) {
                            JSONObject c = jsdata.getJSONObject(i);
                            // A fresh Random is made for each entry; nextDouble is in [0, 1), so
                            // the rating falls in [4.0, 5.0), e.g. 0.37 gives 4.37.
                            rng = new Random();
                            // Displayed rating between 4 and 5
                            double rating = 4.0 + (1.0 * rng.nextDouble());
                            // Every key read below must be present in each entry, or getString
                            // throws and the remaining entries are skipped.
                            String app_name = c.getString("app_name");
                            String package_name = c.getString("package_name");
                            String app_icon = c.getString("app_icon");
                            String privacy_policy = c.getString("privacypolicy");
                            String more_app = c.getString("moreapps");
                            // The AdMob strings are read for every entry, but only the first
                            // entry's values are stored.
                            String str_inter = c.getString("admob_inter");
                            String str_banner = c.getString("admob_banner");
                            String str_native = c.getString("admob_native");
                            String str_appid = c.getString("admob_appid");

                            AdDataStart adDataStart = new AdDataStart();

                            adDataStart.setApp_name(app_name);
                            adDataStart.setPackage_name(package_name);
                            adDataStart.setApp_icon(app_icon);
                            adDataStart.setPrivacy_policy(privacy_policy);
                            adDataStart.setMore_app(more_app);
                            adDataStart.setRandom_rate((float) rating);

                            // The first entry supplies the AdMob unit ids
                            if (i == 0) {
                                XX_Player_Ziontech_Const.ADMOB_INTER_AD = str_inter;
                                XX_Player_Ziontech_Const.ADMOB_BANNER_AD = str_banner;
                                XX_Player_Ziontech_Const.ADMOB_NATIVE_AD = str_native;
                                XX_Player_Ziontech_Const.ADMOB_APP_ID = str_appid;
                                XX_Player_Ziontech_Const.ADMOB_FETCH_IDS = true;
                            }

                            arrAdDataStart.add(adDataStart);
                        }

                        // Runs after the whole loop, so the listener sees the complete list; it
                        // also runs when the data array is empty.
                        if (startAdListener != null) {
                            startAdListener.onStartAdLoaded();
                        }

                    } else if (startAdListener != null) {
                        // Any success value other than 1 counts as an error, and the list is left
                        // as it was.
                        startAdListener.onStartAdError();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (startAdListener != null) {
                        startAdListener.onStartAdError();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // String.valueOf turns a null body into the text "null" for the log.
                Log.e("Response : ", String.valueOf(responseString));
                if (startAdListener != null) {
                    startAdListener.onStartAdError();
                }
            }

            @Override
            public void onRetry(int retryNo) {
                // Each retry reports an error, so the listener can get onStartAdError several
                // times and still get onStartAdLoaded if a later attempt succeeds.
                super.onRetry(retryNo);
                if (startAdListener != null) {
                    startAdListener.onStartAdError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Failures whose body parsed as JSON arrive here instead of the String overload;
                // both overloads end in onStartAdError.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (startAdListener != null) {
                    startAdListener.onStartAdError();
                }
            }
        });
    }

    /**
     * The listener is stored before fetching so the asynchronous callbacks find it; a later call
     * replaces it, and any response still pending from an earlier request then reports to the new
     * listener. Clearing first keeps repeated calls from stacking duplicate entries.
     */
    public void setStartAdListener(StartAdListener startAdListener) {

        this.startAdListener = startAdListener;
        arrAdDataStart.clear();
        fetchStartApps();
    }

    private StartAdListener startAdListener;


    /**
     * Counts resumed, paused, started and stopped events and keeps a reference to the activity
     * most recently resumed.
     */
    private final class MyActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {
        public int resumed;
        public int paused;
        private int started;
        private int stopped;
        private Activity currentActivity;

        public void onActivityResumed(Activity activity) {
            currentActivity=activity;
            ++this.resumed;
            new StringBuilder().append("onActivityResumed:").append(activity.getLocalClassName());
        }

        public void onActivityPaused(Activity activity) {
            new StringBuilder().append("onActivityPaused:").append(activity.getLocalClassName());
            // Cleared only when the pausing activity is the one recorded, so an activity leaving
            // late cannot wipe out one that has already resumed.
            if (activity == currentActivity) {
                currentActivity = null;
            }
            ++this.paused;
        }

        public void onActivityStopped(Activity activity) {
            new StringBuilder().append("onActivityStopped:").append(activity.getLocalClassName());
            ++this.stopped;
        }

        public void onActivityCreated(Activity activity, Bundle bundle) {
            new StringBuilder().append("onActivityCreated:").append(activity.getLocalClassName());
        }

        public void onActivityStarted(Activity activity) {
            new StringBuilder().append("onActivityStarted:").append(activity.getLocalClassName());
            ++this.started;
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            new StringBuilder().append("onActivitySaveInstanceState:").append(activity.getLocalClassName());
        }

        public void onActivityDestroyed(Activity activity) {
            new StringBuilder().append("onActivityDestroyed:").append(activity.getLocalClassName());
            // Same rule as in onActivityPaused: if A is destroyed after B has resumed,
            // currentActivity is B and stays B.
            if(activity==currentActivity){
                currentActivity=null;
            }

        }
    }


    public interface StartAdListener {
        public void onStartAdLoaded();

        public void onStartAdError();
    }

    /**
     * Record for one promoted app; app_name, package_name and app_icon start as empty strings,
     * while more_app and privacy_policy stay null and random_rate 0 until set.
     */
    public static class AdDataStart {
        String app_name = "";
        String more_app;
        float random_rate;
        String package_name = "";
        String app_icon = "";
        public String privacy_policy;

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public void setPrivacy_policy(String privacy_policy) {
            this.privacy_policy = privacy_policy;
        }

        public float getRandom_rate() {
            return random_rate;
        }

        public void setRandom_rate(float random_rate) {
            this.random_rate = random_rate;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getApp_icon() {
            return app_icon;
        }

        public void setApp_icon(String app_icon) {
            this.app_icon = app_icon;
        }

        public String getMore_app() {
            return more_app;
        }

        public void setMore_app(String more_app) {
            this.more_app = more_app;
        }
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext has given the Application its base context and before
        // onCreate, so the extra dex files are loaded before any start-up code runs.
        MultiDex.install(this);
    }

}
