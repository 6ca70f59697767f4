/*
 * Drives the two- and four-pane video screens, each described by a Screen record that holds every
 * pane's preference key and view ids in pane order. Each test stores fresh temporary files as the
 * panes' paths, opens the screen and fires every VideoView's prepared listener with its own
 * MediaPlayer. It then checks playback paths, per-pane mute, per-pane tickers, replacing one
 * pane's video and toggling one pane's control bar. The mute flags are static fields in
 * NIKTECHO_AppHelper that outlive an activity, so setUp clears them and the tests restore whatever
 * they change.
 */
package com.galvolin.toktokkkvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;
import com.galvolin.toktokkkvideos.classes.NIKTECHO_VideoPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MultiPlayerTest {

    /**
     * One multi-pane screen. Every array is indexed by pane, so index j in keys, videos, mutes,
     * adds, bars and plays names the same pane, and all of them must have the same length.
     */
    static final class Screen {
        final Class<? extends Activity> type;
        final String[] keys;
        final int[] videos, mutes, adds, bars, plays;

        Screen(Class<? extends Activity> type, String[] keys, int[] videos, int[] mutes, int[] adds, int[] bars, int[] plays) {
            this.type = type;
            this.keys = keys;
            this.videos = videos;
            this.mutes = mutes;
            this.adds = adds;
            this.bars = bars;
            this.plays = plays;
        }
    }

    /**
     * Two panes side by side. The keys are the preference names that store writes and that
     * addReplacesOnlyItsPaneVideo reads back.
     */
    static final Screen DOUBLE = new Screen(NIKTECHO_DoubleVideosActivity.class,
            new String[] {"VIDEO_PATH1", "VIDEO_PATH2"},
            new int[] {R.id.videoView, R.id.videoView_},
            new int[] {R.id.button_mute, R.id.button_mute_},
            new int[] {R.id.button_Add, R.id.button_Add_},
            new int[] {R.id.bottomlayout, R.id.bottomlayout_},
            new int[] {R.id.btpauseplay, R.id.btpauseplay_});
    /**
     * Four panes, ordered left to right and then top to bottom, which
     * aTapInAPaneTogglesOnlyThatPanesBar relies on for its tap positions.
     */
    static final Screen FOUR = new Screen(NIKTECHO_FourVideosActivity.class,
            new String[] {"VIDEO_PATH_1", "VIDEO_PATH_2", "VIDEO_PATH_3", "VIDEO_PATH_4"},
            new int[] {R.id.videoView, R.id.videoView_, R.id.videoView_1, R.id.videoView_2},
            new int[] {R.id.button_mute, R.id.button_mute_, R.id.button_mute_1, R.id.button_mute_2},
            new int[] {R.id.button_Add, R.id.button_Add_, R.id.button_Add_1, R.id.button_Add_2},
            new int[] {R.id.bottomlayout, R.id.bottomlayout_, R.id.bottomlayout_1, R.id.bottomlayout_2},
            new int[] {R.id.btpauseplay, R.id.btpauseplay_, R.id.btpauseplay_1, R.id.btpauseplay_2});

    /**
     * Supplies real files for the stored paths and for the replacement video; it is emptied after
     * each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        // These statics persist across activity instances, and the mute test needs every pane to
        // start unmuted.
        NIKTECHO_AppHelper.isaudioDoubleOne = NIKTECHO_AppHelper.isaudioDoubleTwo = false;
        NIKTECHO_AppHelper.isaudioFourOne = NIKTECHO_AppHelper.isaudioFourTwo = false;
        NIKTECHO_AppHelper.isaudioFourThree = NIKTECHO_AppHelper.isaudioFourFour = false;
    }

    /**
     * Creates one new temporary file per pane and stores its path through the screen's own setter;
     * FOUR goes through the underscore-numbered setters. The paths are returned in pane order for
     * comparison, and since each call makes new files, a second call replaces every stored path.
     */
    private String[] store(Screen s) throws Exception {
        String[] p = new String[s.keys.length];
        for (int i = 0; i < p.length; i++) {
            p[i] = tmp.newFile().getPath();
        }
        Context c = Harness.app();
        if (s == DOUBLE) {
            NIKTECHO_VideoPreference.setVideopath1("VIDEO_PATH1", p[0], c);
            NIKTECHO_VideoPreference.setVideopath2("VIDEO_PATH2", p[1], c);
        } else {
            NIKTECHO_VideoPreference.setVideopath_1("VIDEO_PATH_1", p[0], c);
            NIKTECHO_VideoPreference.setVideopath_2("VIDEO_PATH_2", p[1], c);
            NIKTECHO_VideoPreference.setVideopath_3("VIDEO_PATH_3", p[2], c);
            NIKTECHO_VideoPreference.setVideopath_4("VIDEO_PATH_4", p[3], c);
        }
        return p;
    }

    private static VideoView video(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Calling each prepared listener by hand runs the screen's on-prepared code, which is where
     * the tests see volumes and mute state applied. The returned players let the tests read the
     * volumes that were set on them.
     */
    private static MediaPlayer[] prepare(Activity a, Screen s) {
        MediaPlayer[] mp = new MediaPlayer[s.videos.length];
        for (int i = 0; i < mp.length; i++) {
            mp[i] = new MediaPlayer();
            shadowOf(video(a, s.videos[i])).getOnPreparedListener().onPrepared(mp[i]);
        }
        return mp;
    }

    /** Pane {@code muted} (or none for -1) is silent with the mute icon; every other pane plays aloud. */
    private static void assertMuted(Activity a, Screen s, MediaPlayer[] mp, int muted) {
        // With muted set to -1 no index matches, so every pane must be at full volume with the
        // unmute icon.
        for (int j = 0; j < mp.length; j++) {
            String pane = s.type.getSimpleName() + " pane " + j;
            // The delta is 0 because the expected volumes are exactly 0 or 1.
            assertEquals(pane, j == muted ? 0f : 1f, shadowOf(mp[j]).getLeftVolume(), 0f);
            assertEquals(pane, j == muted ? 0f : 1f, shadowOf(mp[j]).getRightVolume(), 0f);
            ImageView icon = a.findViewById(s.mutes[j]);
            assertEquals(pane, j == muted ? R.drawable.mute : R.drawable.unmute,
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void eachPanePlaysItsStoredVideo() throws Exception {
        // The same checks run on both screens in turn, each with its own freshly stored paths.
        for (Screen s : new Screen[] {DOUBLE, FOUR}) {
            String[] p = store(s);
            Activity a = Harness.open(s.type);
            prepare(a, s);
            for (int j = 0; j < p.length; j++) {
                assertEquals(p[j], shadowOf(video(a, s.videos[j])).getVideoPath());
                assertTrue(video(a, s.videos[j]).isPlaying());
            }
        }
    }

    @Test
    public void muteSilencesOnlyItsPaneAndIsRememberedOnReopen() throws Exception {
        for (Screen s : new Screen[] {DOUBLE, FOUR}) {
            store(s);
            // Each pane's round starts and ends unmuted: the second tap on the reopened screen
            // undoes the first, so the -1 check at the top of the next round holds.
            for (int i = 0; i < s.mutes.length; i++) {
                Activity a = Harness.open(s.type);
                MediaPlayer[] mp = prepare(a, s);
                assertMuted(a, s, mp, -1);
                a.findViewById(s.mutes[i]).performClick();
                assertMuted(a, s, mp, i);

                // A fresh instance still shows pane i muted, because the flag lives in a static
                // rather than in the activity.
                Activity again = Harness.open(s.type);
                mp = prepare(again, s);
                assertMuted(again, s, mp, i);
                again.findViewById(s.mutes[i]).performClick();
                assertMuted(again, s, mp, -1);
            }

            // Taps before the videos are prepared set the flags that the prepares then apply.
            Activity early = Harness.open(s.type);
            // After the loop every flag is false again, so one tap per pane turns each flag on
            // before any prepare runs.
            for (int id : s.mutes) {
                early.findViewById(id).performClick();
            }
            // Each prepare then applies the pending mute, leaving every volume at 0.
            for (MediaPlayer m : prepare(early, s)) {
                assertEquals(0f, shadowOf(m).getLeftVolume(), 0f);
            }
        }
    }

    /** Pausing a pane stops only its ticker; each pane runs one chain, and none in the background. */
    @Test
    public void eachPaneTicksOnItsOwnAndRestsWhileTheScreenIsPaused() throws Exception {
        for (Screen s : new Screen[] {DOUBLE, FOUR}) {
            store(s);
            // The screen is built with a controller rather than Harness.open so the test can pause
            // and resume it.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(s.type).setup();
            Activity a = screen.get();
            prepare(a, s);
            Runnable[] tick = a instanceof NIKTECHO_DoubleVideosActivity
                    ? new Runnable[] {((NIKTECHO_DoubleVideosActivity) a).onEverySecond, ((NIKTECHO_DoubleVideosActivity) a).onEverySecond_}
                    : new Runnable[] {((NIKTECHO_FourVideosActivity) a).onEverySecond, ((NIKTECHO_FourVideosActivity) a).onEverySecond_,
                            ((NIKTECHO_FourVideosActivity) a).onEverySecond_1, ((NIKTECHO_FourVideosActivity) a).onEverySecond_2};
            // Only the last pane's play button is tapped; the other panes show that pausing one
            // pane leaves the rest ticking.
            int last = tick.length - 1;
            View play = a.findViewById(s.plays[last]);
            // The first tap pauses the last pane, so after a second its ticker has no queued post
            // while every other pane's has one.
            play.performClick();
            Harness.idle(1000);
            assertPending(s, tick, 1, last);
            // Three more taps give play, pause and play. Ending in play, every pane has exactly
            // one queued post, so repeated taps start no extra chains.
            play.performClick();
            play.performClick();
            play.performClick();
            Harness.idle(1000);
            assertPending(s, tick, 1, -1);

            // Pausing the screen removes every queued tick.
            screen.pause();
            assertPending(s, tick, 0, -1);
            // Resuming restarts exactly one chain per pane.
            screen.resume();
            Harness.idle(1000);
            assertPending(s, tick, 1, -1);
        }
    }

    /** Each pane's ticker has {@code count} queued posts, but pane {@code none} (or no pane for -1) has none. */
    private static void assertPending(Screen s, Runnable[] tick, int count, int none) {
        // With none set to -1 no pane is exempt, so every pane must show exactly count posts.
        for (int j = 0; j < tick.length; j++) {
            assertEquals(s.type.getSimpleName() + " pane " + j, j == none ? 0 : count, Harness.pending(tick[j]));
        }
    }

    @Test
    public void addReplacesOnlyItsPaneVideo() throws Exception {
        for (Screen s : new Screen[] {DOUBLE, FOUR}) {
            for (int i = 0; i < s.adds.length; i++) {
                // store runs again for every pane because the previous round replaced one stored
                // path.
                String[] p = store(s);
                Activity a = Harness.open(s.type);
                a.findViewById(s.adds[i]).performClick();
                Intent pick = Harness.nextStarted(a);
                assertEquals(NIKTECHO_GalleryViewActivity.class.getName(), pick.getComponent().getClassName());
                // The picker is asked for a single video.
                assertEquals(1, pick.getIntExtra("maxSelection", 0));

                String chosen = tmp.newFile().getPath();
                // The shared static is set to the value a gallery-view pick leaves, so the result
                // arrives in the state the picker flow produces.
                NIKTECHO_AppHelper.activity = "NIKTECHO_GalleryViewActivity";
                shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                        new Intent().putStringArrayListExtra("resultview", new ArrayList<>(List.of(chosen))));
                // Handling the result finishes this screen and starts a new one, which must be the
                // same screen type.
                assertTrue(a.isFinishing());
                Activity again = Harness.open(Harness.nextStarted(a));
                assertEquals(s.type, again.getClass());
                for (int j = 0; j < p.length; j++) {
                    // Worked case: FOUR with i = 2 expects chosen for pane 2 and the original
                    // p[0], p[1] and p[3] elsewhere, both in preferences and in the reopened
                    // views.
                    String want = j == i ? chosen : p[j];
                    assertEquals(want, PreferenceManager.getDefaultSharedPreferences(Harness.app()).getString(s.keys[j], ""));
                    assertEquals(want, shadowOf(video(again, s.videos[j])).getVideoPath());
                }
            }
        }
    }

    /** Panes run left to right, then top to bottom: two side by side, or two rows of two. */
    @Test
    public void aTapInAPaneTogglesOnlyThatPanesBar() throws Exception {
        for (Screen s : new Screen[] {DOUBLE, FOUR}) {
            store(s);
            Activity a = Harness.open(s.type);
            prepare(a, s);
            // Tap points are computed from the root layout's position in the window and from its
            // size.
            View root = a.findViewById(R.id.RelativeLayout);
            int[] at = new int[2];
            root.getLocationInWindow(at);
            // DOUBLE has one row and FOUR has two.
            int rows = s.bars.length / 2;
            for (int i = 0; i < s.bars.length; i++) {
                int[] before = new int[s.bars.length];
                for (int j = 0; j < before.length; j++) {
                    before[j] = a.findViewById(s.bars[j]).getVisibility();
                }
                // x is a quarter of the width for even panes and three quarters for odd ones; for
                // example, i = 3 gives (1 * 2 + 1) / 4 = 3/4.
                float x = at[0] + root.getWidth() * (i % 2 * 2 + 1) / 4f;
                // y is the centre of the pane's row. For FOUR, rows = 2, so i = 0 or 1 gives
                // height/4 and i = 2 or 3 gives 3/4 of the height; for DOUBLE, rows = 1, so both
                // panes get height/2.
                float y = at[1] + root.getHeight() * (i / 2 * 2 + 1) / (2f * rows);
                Harness.touch(a, MotionEvent.ACTION_DOWN, x, y);
                Harness.touch(a, MotionEvent.ACTION_UP, x, y);
                for (int j = 0; j < before.length; j++) {
                    // Only the tapped pane's bar flips between VISIBLE and GONE, and the others
                    // keep their recorded state. Bars are not reset between taps, so each tap is
                    // compared with the state it found.
                    int want = j != i ? before[j] : before[j] == View.VISIBLE ? View.GONE : View.VISIBLE;
                    assertEquals(s.type.getSimpleName() + " tap " + i + " bar " + j, want, a.findViewById(s.bars[j]).getVisibility());
                }
            }
        }
    }
}
