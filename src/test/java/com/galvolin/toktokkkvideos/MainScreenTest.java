/*
 * Checks that the main screen's Multi player button reaches the choose screen, both directly and
 * after a loaded interstitial has been shown first. Every test resets the shared harness and marks
 * the device online. The two ad cases share one walk from the launcher and differ only in the
 * predicate that reads whether their interstitial is loaded. The apnxt case first changes the
 * check_ad_main setting, so the main screen's own interstitial_Ad is polled instead of the shared
 * AdManager4 one.
 */
package com.galvolin.toktokkkvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.galvolin.toktokkkvideos.local_ads.Main_Manager.AdManager4;
import com.galvolin.toktokkkvideos.local_ads.XX_Player_Tap_To_Start_Activity;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        Harness.online(true);
    }

    @Test
    public void multiPlayerOpensChooseScreen() {
        // The main screen is opened directly, with no launch walk, so no interstitial has loaded
        // and the tap starts the choose screen at once.
        NIKTECHO_MainActivity main = Harness.open(NIKTECHO_MainActivity.class);
        main.findViewById(R.id.btnMultiPlayer).performClick();
        assertEquals(NIKTECHO_ChooseScreenActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void multiPlayerShowsLoadedAdBeforeChooseScreen() {
        multiPlayerShowsLoadedAdBeforeChooseScreen(main -> AdManager4.mInterstitialAd.isLoaded());
    }

    @Test
    public void multiPlayerShowsLoadedAppnextAdBeforeChooseScreen() throws Exception {
        Harness.setting("check_ad_main", "apnxt");
        multiPlayerShowsLoadedAdBeforeChooseScreen(main -> main.interstitial_Ad.isAdLoaded());
    }

    /** Walks from the launcher to the main screen, waits for its interstitial, then taps Multi player. */
    private static void multiPlayerShowsLoadedAdBeforeChooseScreen(Predicate<NIKTECHO_MainActivity> adLoaded) {
        XX_Player_Tap_To_Start_Activity tap = Harness.launchUntil(XX_Player_Tap_To_Start_Activity.class);
        TapToStartTest.action(tap, R.drawable.play).performClick();
        NIKTECHO_MainActivity main = Harness.open(Harness.nextStarted(tap));
        // This blocks until the predicate holds, so the tap below always meets a loaded ad.
        Harness.waitFor("the main-screen interstitial", () -> adLoaded.test(main));
        main.findViewById(R.id.btnMultiPlayer).performClick();
        // A predicate that turns false after the tap is taken as proof that the ad was shown
        // rather than skipped.
        assertFalse("the loaded interstitial was not shown", adLoaded.test(main));
        assertEquals(NIKTECHO_ChooseScreenActivity.class.getName(),
                Harness.nextStarted(main).getComponent().getClassName());
    }
}
