package com.galvolin.toktokkkvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvolin.toktokkkvideos.local_ads.MyApp;
import com.galvolin.toktokkkvideos.local_ads.XX_Player_Splash_Screen;
import com.galvolin.toktokkkvideos.local_ads.XX_Player_Start_Activity;
import com.galvolin.toktokkkvideos.local_ads.XX_Player_Tap_To_Start_Activity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        Harness.online(true);
    }

    @Test
    public void splashGoesToStartForEverySplashNetwork() throws Exception {
        for (String net : new String[]{"admob", "fb", "apnxt", "off"}) {
            setUp();
            Harness.setting("check_ad_splash", net);
            Activity splash = Harness.open(XX_Player_Splash_Screen.class);
            assertEquals(net, XX_Player_Start_Activity.class.getName(), Harness.nextStarted(splash).getComponent().getClassName());
            assertTrue(net, splash.isFinishing());
            assertEquals(net, MyApp.saxplayer_data.get(0).check_ad_splash);
        }
    }

    @Test
    public void admobSplashImpressionIsReportedOncePerInstall() {
        for (int launch = 0; launch < 2; launch++) {
            Harness.nextStarted(Harness.open(XX_Player_Splash_Screen.class));
        }
        Harness.waitFor("an impression", () -> !Harness.impressions.isEmpty());
        frozen(1500, () -> Harness.impressions.size() > 1);
        assertEquals(1, Harness.impressions.size());
        assertTrue(Harness.impressions.get(0).startsWith("impression " + Harness.PACKAGE + " "));
    }

    @Test
    public void slowConnectionSkipsFetchAndOpensStartAfterTwoSeconds() {
        Harness.online(false);
        long before = SystemClock.uptimeMillis();
        Activity splash = Harness.open(XX_Player_Splash_Screen.class);
        long after = SystemClock.uptimeMillis();
        assertFalse(frozen(1500, () -> !MyApp.saxplayer_data.isEmpty()));
        idleUntil(before + 1999);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleUntil(after + 2000);
        assertEquals(XX_Player_Start_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Replies: success 0 for an unknown package, a server error, settings without a key, no settings. */
    @Test
    public void splashGoesOnWhenTheServiceKnowsNoSuchPackageOrFails() throws Exception {
        for (int reply = 0; reply < 4; reply++) {
            Harness.reset();
            if (reply == 0) {
                Harness.unknownPackage();
            } else if (reply == 1) {
                Harness.serverError();
            } else if (reply == 2) {
                Harness.shippedWith(",\\s*\"check_gamezop_btn\": \"[^\"]*\"", "");
            } else {
                Harness.shippedWith("\"settings\": \\{[^}]*\\}", "\"settings\": []");
            }
            Activity splash = Harness.open(XX_Player_Splash_Screen.class);
            assertEquals("reply " + reply, XX_Player_Start_Activity.class.getName(), Harness.nextStarted(splash).getComponent().getClassName());
        }
    }

    @Test
    public void startScreenKeepsPromotedAppsAndOpensTapToStartOnce() throws Exception {
        Activity start = Harness.open(XX_Player_Start_Activity.class);
        assertTrue(frozen(15000, () -> shadowOf(start).peekNextStartedActivity() != null));
        assertOpensTapToStartOnce(start);
        JSONArray apps = shipped().getJSONArray("apps");
        assertEquals(apps.length(), XX_Player_Start_Activity.arrAdDataMain.size());
        assertEquals(apps.length(), XX_Player_Start_Activity.arrTrendingApps.size());
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            MyApp.AdDataStart main = XX_Player_Start_Activity.arrAdDataMain.get(i);
            XX_Player_Start_Activity.AdDataTrending trending = XX_Player_Start_Activity.arrTrendingApps.get(i);
            assertEquals(app.getString("app_name"), main.getApp_name());
            assertEquals(app.getString("package_name"), main.getPackage_name());
            assertEquals(app.getString("app_icon"), main.getApp_icon());
            assertEquals(app.getString("app_name"), trending.getApp_name());
            assertEquals(app.getString("package_name"), trending.getPackage_name());
            assertEquals(app.getString("app_icon"), trending.getApp_icon());
        }

        Harness.reset();
        Harness.unknownPackage();
        Activity unknown = Harness.open(XX_Player_Start_Activity.class);
        assertTrue("tap-to-start without the clock passing 5 s", frozen(15000, () -> shadowOf(unknown).peekNextStartedActivity() != null));
        assertOpensTapToStartOnce(unknown);
    }

    @Test
    public void gridsShowPromotedAppsAndOpenTheirStorePages() throws Exception {
        Activity start = Harness.open(XX_Player_Start_Activity.class);
        Activity tap = Harness.open(Harness.nextStarted(start));
        checkGrid(tap, tap.findViewById(R.id.ad_recycle_view_trending), 1);
        tap.onBackPressed();
        Activity exit = Harness.open(Harness.nextStarted(tap));
        checkGrid(exit, exit.findViewById(R.id.ad_recycle_view), 2);
    }

    private static void checkGrid(Activity screen, RecyclerView grid, int tapped) throws Exception {
        JSONArray apps = shipped().getJSONArray("apps");
        assertEquals(apps.length(), grid.getChildCount());
        for (int i = 0; i < apps.length(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.appname);
            assertEquals(apps.getJSONObject(i).getString("app_name"), name.getText().toString());
        }
        grid.getChildAt(tapped).performClick();
        Intent store = Harness.nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        String pkg = apps.getJSONObject(tapped).getString("package_name");
        assertTrue(store.getDataString(), store.getDataString().contains("details?id=" + pkg));
    }

    private static void assertOpensTapToStartOnce(Activity start) {
        assertEquals(XX_Player_Tap_To_Start_Activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    /** Runs main-looper work for up to ms of wall time without moving the clock; true if the condition came to hold. */
    private static boolean frozen(long ms, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    private static void idleUntil(long uptime) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }

    private static JSONObject shipped() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adservice/data.json")))).getJSONObject(Harness.PACKAGE);
    }
}
