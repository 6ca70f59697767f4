/*
 * Drives the exit flow under Robolectric against the local ad service that Harness runs. Back on
 * the exit screen shows a sheet: No returns to tap-to-start, and Yes leads to the thank-you
 * screen, after showing a loaded interstitial when one exists. Each test starts from Harness.reset
 * on a fast Wi-Fi network.
 */
package com.galvolin.toktokkkvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvolin.toktokkkvideos.local_ads.Main_Manager.AdManager7;
import com.galvolin.toktokkkvideos.local_ads.New_Ads;
import com.galvolin.toktokkkvideos.local_ads.XX_Player_AdViewExitActivity;
import com.galvolin.toktokkkvideos.local_ads.XX_Player_Tap_To_Start_Activity;
import com.galvolin.toktokkkvideos.local_ads.XX_ThankYou_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        Harness.online(true);
    }

    /**
     * Presses Back on the exit screen and returns the latest dialog, failing unless that dialog is
     * showing.
     */
    private static Dialog back(Activity exit) {
        exit.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static String target(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call reads a different
        // start.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void noReturnsToTapToStart() {
        XX_Player_AdViewExitActivity exit = Harness.open(XX_Player_AdViewExitActivity.class);
        Dialog sheet = back(exit);
        sheet.findViewById(R.id.iv_no).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(XX_Player_Tap_To_Start_Activity.class.getName(), target(exit));
    }

    @Test
    public void yesWithoutSettingsOpensThankYou() {
        XX_Player_AdViewExitActivity exit = Harness.open(XX_Player_AdViewExitActivity.class);
        back(exit).findViewById(R.id.iv_yes).performClick();
        assertEquals(XX_ThankYou_Activity.class.getName(), target(exit));
    }

    @Test
    public void yesShowsLoadedAdBeforeThankYou() {
        // Reaching tap-to-start from the launcher passes through every earlier screen, as a real
        // start does.
        XX_Player_Tap_To_Start_Activity tap = Harness.launchUntil(XX_Player_Tap_To_Start_Activity.class);
        TapToStartTest.action(tap, R.drawable.more).performClick();
        XX_Player_AdViewExitActivity exit = Harness.open(Harness.nextStarted(tap));
        // The interstitial loads asynchronously, so the looper runs until it is ready or 15
        // seconds pass.
        Harness.waitFor("the exit interstitial", () -> AdManager7.mInterstitialAd.isLoaded());
        back(exit).findViewById(R.id.iv_yes).performClick();
        // A shown interstitial is no longer loaded, so isLoaded turning false proves that Yes
        // showed it.
        assertFalse("the loaded interstitial was not shown", AdManager7.mInterstitialAd.isLoaded());
        assertEquals(XX_ThankYou_Activity.class.getName(), Harness.nextStarted(exit).getComponent().getClassName());
    }

    @Test
    public void thankYouButtonClosesTheApp() {
        XX_ThankYou_Activity thanks = Harness.open(XX_ThankYou_Activity.class);
        thanks.findViewById(R.id.btn_strt).performClick();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void newAdsShowsTrendingGrid() {
        // Reset leaves the static app lists empty, so the launch to tap-to-start comes first and
        // New_Ads has apps to show.
        Harness.launchUntil(XX_Player_Tap_To_Start_Activity.class);
        New_Ads ads = Harness.open(New_Ads.class);
        RecyclerView grid = ads.findViewById(R.id.ad_recycle_view_trending);
        // Three rows, with "Promoted One" first, match the app list shipped with the ad service's
        // data.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Promoted One", ((TextView) grid.getChildAt(0).findViewById(R.id.appname)).getText().toString());
    }
}
