package com.galvolin.toktokkkvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvolin.toktokkkvideos.local_ads.Main_Manager.AdManager3;
import com.galvolin.toktokkkvideos.local_ads.XX_Player_AdViewExitActivity;
import com.galvolin.toktokkkvideos.local_ads.XX_Player_Tap_To_Start_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TapToStartTest {

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        Harness.online(true);
    }

    /** Opens the floating menu and returns the sub-button content whose icon is the given drawable. */
    static ImageView action(Activity a, int icon) {
        View content = a.findViewById(android.R.id.content);
        ImageView found = find(content, icon);
        if (found == null) {
            ((View) find(content, R.drawable.main_start).getParent()).performClick();
            found = find(content, icon);
        }
        assertNotNull("no menu action for icon " + icon, found);
        return found;
    }

    private static ImageView find(View v, int icon) {
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == icon) {
            return (ImageView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ImageView f = find(((ViewGroup) v).getChildAt(i), icon);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void playShowsLoadedAdBeforeMainAndGoesStraightOnWhileNextAdLoads() {
        XX_Player_Tap_To_Start_Activity tap = Harness.launchUntil(XX_Player_Tap_To_Start_Activity.class);
        Harness.waitFor("the tap-to-start interstitial", () -> AdManager3.mInterstitialAd.isLoaded());
        ImageView play = action(tap, R.drawable.play);
        play.performClick();
        assertFalse("the loaded interstitial was not shown", AdManager3.mInterstitialAd.isLoaded());
        assertEquals(NIKTECHO_MainActivity.class.getName(), target(shadowOf(tap).getNextStartedActivity()));
        play.performClick();
        assertEquals(NIKTECHO_MainActivity.class.getName(), target(shadowOf(tap).getNextStartedActivity()));
    }

    @Test
    public void shareOffersChooserWithStoreLink() {
        XX_Player_Tap_To_Start_Activity tap = Harness.open(XX_Player_Tap_To_Start_Activity.class);
        action(tap, R.drawable.share).performClick();
        Intent chooser = shadowOf(tap).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + Harness.PACKAGE));
    }

    @Test
    public void privacyOpensFirstPromotedAppsPolicy() {
        XX_Player_Tap_To_Start_Activity tap = Harness.launchUntil(XX_Player_Tap_To_Start_Activity.class);
        action(tap, R.drawable.privacy).performClick();
        Intent view = shadowOf(tap).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://localads.example/privacy.html"), view.getData());
    }

    @Test
    public void privacyWithoutSettingsAsksForConnection() {
        XX_Player_Tap_To_Start_Activity tap = Harness.open(XX_Player_Tap_To_Start_Activity.class);
        action(tap, R.drawable.privacy).performClick();
        assertEquals("please connect internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tap).getNextStartedActivity());
    }

    @Test
    public void moreGoesToExitScreen() {
        XX_Player_Tap_To_Start_Activity tap = Harness.open(XX_Player_Tap_To_Start_Activity.class);
        action(tap, R.drawable.more).performClick();
        assertEquals(XX_Player_AdViewExitActivity.class.getName(), target(shadowOf(tap).getNextStartedActivity()));
        assertTrue(tap.isFinishing());
    }
}
