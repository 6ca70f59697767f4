package com.galvolin.toktokkkvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvolin.toktokkkvideos.local_ads.MyApp;
import com.galvolin.toktokkkvideos.local_ads.XX_Player_Tap_To_Start_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher through the ad-service stand-in; also the README's start
 * command, which prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        Harness.online(true);
    }

    @Test
    public void launcherReachesTapToStart() {
        assertTrue(Harness.app() instanceof MyApp);
        Harness.launchUntil(XX_Player_Tap_To_Start_Activity.class);
        assertEquals("admob", MyApp.saxplayer_data.get(0).check_ad_splash);
    }
}
