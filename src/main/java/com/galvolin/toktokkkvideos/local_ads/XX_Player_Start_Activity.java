/*
 * Waits on MyApp's start-ad callback and copies the loaded apps into two static lists. It then
 * hands over to the tap-to-start screen exactly once and closes itself.
 */
package com.galvolin.toktokkkvideos.local_ads;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvolin.toktokkkvideos.R;

import java.util.ArrayList;

/**
 * Fetches the promoted apps once, keeps them for the tap-to-start and exit screens, then opens
 * tap-to-start, whether they loaded or not.
 */
public class XX_Player_Start_Activity extends AppCompatActivity {

    /**
     * These lists are static so later screens can read the apps after this activity finishes; they
     * live as long as the process.
     */
    public static ArrayList<MyApp.AdDataStart> arrAdDataMain = new ArrayList<>();
    public static ArrayList<AdDataTrending> arrTrendingApps = new ArrayList<>();

    /**
     * Guards openTapToStart, so a second callback, whether load or error, cannot start
     * tap-to-start twice.
     */
    private boolean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_x_player_start);

        MyApp.get().setStartAdListener(new MyApp.StartAdListener() {
            @Override
            public void onStartAdLoaded() {
                // The lists are cleared first so that a repeat load does not append the same apps
                // again.
                arrAdDataMain.clear();
                arrTrendingApps.clear();
                // Both lists hold the same apps in the same order: the grids read both at one
                // position.
                for (MyApp.AdDataStart app : MyApp.arrAdDataStart) {
                    arrAdDataMain.add(app);
                    arrTrendingApps.add(new AdDataTrending(app.getApp_name(), app.getPackage_name(), app.getApp_icon()));
                }
                openTapToStart();
            }

            @Override
            public void onStartAdError() {
                openTapToStart();
            }
        });
    }

    private void openTapToStart() {
        if (opened) {
            return;
        }
        opened = true;
        startActivity(new Intent(this, XX_Player_Tap_To_Start_Activity.class));
        // Finishing takes this screen off the back stack, so Back from tap-to-start does not
        // return here.
        finish();
    }

    /**
     * A copy of one start app's name, package and icon.
     */
    public static class AdDataTrending {
        String app_name;
        String package_name;
        String app_icon;

        public AdDataTrending(String app_name, String package_name, String app_icon) {
            this.app_name = app_name;
            this.package_name = package_name;
            this.app_icon = app_icon;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getApp_icon() {
            return app_icon;
        }
    }
}
