/*
 * Tests the single-video player and the gallery player, which share layout ids and behave alike,
 * so each test loops over PLAYERS. setUp clears the static audio and layout flags, creates two
 * temporary files and stores them under VIDEO_PATH and VIDEO_PATH_, so paths[i] belongs to
 * PLAYERS.get(i). A screen is made to act as if its video were ready by giving the VideoView a
 * duration and calling its prepared listener with a new MediaPlayer, which is kept in player.
 * Tests then read volumes from that player and read state, progress and labels from the views.
 */
package com.galvolin.toktokkkvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;
import com.galvolin.toktokkkvideos.classes.NIKTECHO_VideoPreference;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** The single-video player and the gallery player (same screen, own path key and mute flag). */
@RunWith(RobolectricTestRunner.class)
public class SinglePlayerTest {
    /**
     * A duration in milliseconds: 3725000 ms is 3725 s, or 1 h 2 min 5 s, which is why the end
     * label reads 01:02:05.
     */
    private static final int LENGTH = 3725000;
    /**
     * The order matters, because index i pairs with paths[i].
     */
    private static final List<Class<? extends Activity>> PLAYERS =
            Arrays.asList(NIKTECHO_SingleVideoActivity.class, NIKTECHO_GalleryActivity.class);
    private String[] paths;
    /**
     * Each prepared call replaces this, so it always holds the latest screen's player.
     */
    private MediaPlayer player;

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        NIKTECHO_AppHelper.isaudio = NIKTECHO_AppHelper.isaudioSingle = false;
        // These statics outlive activities, and clearing them keeps one test's state out of the
        // next.
        NIKTECHO_AppHelper.slideshow = NIKTECHO_AppHelper.stopsongstop = NIKTECHO_AppHelper.unhidealllayout = 0;
        paths = new String[] {Files.createTempFile("single", ".mp4").toString(), Files.createTempFile("gallery", ".mp4").toString()};
        NIKTECHO_VideoPreference.setVideopath("VIDEO_PATH", paths[0], Harness.app());
        NIKTECHO_VideoPreference.setVideo_path("VIDEO_PATH_", paths[1], Harness.app());
    }

    private Activity play(Class<? extends Activity> type) {
        return prepared(Harness.open(type));
    }

    private Activity prepared(Activity a) {
        ShadowVideoView video = video(a);
        // The duration is set before the listener runs, because after the prepare the seek bar's
        // max and the end label must reflect it.
        video.setDuration(LENGTH);
        player = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(player);
        return a;
    }

    private static ShadowVideoView video(Activity a) {
        return shadowOf((VideoView) a.findViewById(R.id.videoView));
    }

    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Unlike Harness.touch, which takes the activity, this sends the event straight to one view,
     * here the seek bar.
     */
    private static void touch(View target, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        target.dispatchTouchEvent(e);
        // MotionEvent.obtain draws from a pool, so the event is recycled after dispatch.
        e.recycle();
    }

    @Test
    public void eachPlayerPlaysItsStoredPath() {
        for (int i = 0; i < 2; i++) {
            Activity a = play(PLAYERS.get(i));
            assertEquals(paths[i], video(a).getVideoPath());
            assertEquals(ShadowVideoView.START, video(a).getCurrentVideoState());
            assertEquals(R.drawable.pause, icon(a, R.id.btpauseplay));
            assertEquals("01:02:05", text(a, R.id.txtend));
            assertEquals(LENGTH, ((SeekBar) a.findViewById(R.id.seekBar1)).getMax());
        }
    }

    @Test
    public void playPauseStopsAndRestartsTheTicker() {
        for (Class<? extends Activity> type : PLAYERS) {
            Activity a = play(type);
            VideoView v = a.findViewById(R.id.videoView);
            SeekBar bar = a.findViewById(R.id.seekBar1);
            v.seekTo(5000);
            // After one second of idle time the ticker has copied the position to the seek bar and
            // the start label.
            Harness.idle(1000);
            assertEquals(5000, bar.getProgress());
            assertEquals("00:00:05", text(a, R.id.txtstart));

            a.findViewById(R.id.btpauseplay).performClick();
            assertEquals(R.drawable.play, icon(a, R.id.btpauseplay));
            // Three seconds spent paused move neither the position nor the bar.
            Harness.idle(3000);
            assertEquals(ShadowVideoView.PAUSE, video(a).getCurrentVideoState());
            assertEquals(5000, v.getCurrentPosition());
            assertEquals(5000, bar.getProgress());

            a.findViewById(R.id.btpauseplay).performClick();
            assertEquals(R.drawable.pause, icon(a, R.id.btpauseplay));
            assertEquals(ShadowVideoView.START, video(a).getCurrentVideoState());
            // After resuming, the ticker runs again and picks up the new position.
            v.seekTo(9000);
            Harness.idle(1000);
            assertEquals(9000, bar.getProgress());
            assertEquals("00:00:09", text(a, R.id.txtstart));
        }
    }

    @Test
    public void muteIsRememberedWhenThePlayerReopens() {
        for (Class<? extends Activity> type : PLAYERS) {
            Activity a = play(type);
            assertEquals(R.drawable.unmute, icon(a, R.id.button_mute));
            assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
            a.findViewById(R.id.button_mute).performClick();
            assertEquals(R.drawable.mute, icon(a, R.id.button_mute));
            assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
            // Finishing does not clear the mute flag, which is static, so the next instance opens
            // muted.
            a.finish();

            a = play(type);
            assertEquals(R.drawable.mute, icon(a, R.id.button_mute));
            assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
            a.findViewById(R.id.button_mute).performClick();
            assertEquals(R.drawable.unmute, icon(a, R.id.button_mute));
            // Unmuting restores full volume on both channels; the right channel is checked here
            // and the left one above.
            assertEquals(1f, shadowOf(player).getRightVolume(), 0f);

            // A tap before the video is prepared sets the flag that the prepare then applies.
            a = Harness.open(type);
            a.findViewById(R.id.button_mute).performClick();
            assertEquals(R.drawable.mute, icon(a, R.id.button_mute));
            prepared(a);
            assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        }
    }

    /** However often play and pause are tapped one tick chain runs, and none in the background. */
    @Test
    public void oneTickerRunsAndRestsWhileTheScreenIsPaused() {
        for (Class<? extends Activity> type : PLAYERS) {
            // A controller is used so the screen can be paused and resumed.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            Activity a = prepared(screen.get());
            Runnable tick = a instanceof NIKTECHO_GalleryActivity
                    ? ((NIKTECHO_GalleryActivity) a).onEverySecond : ((NIKTECHO_SingleVideoActivity) a).onEverySecond;
            // After pause then play and one second of idle time, only one post of the tick is
            // queued.
            a.findViewById(R.id.btpauseplay).performClick();
            a.findViewById(R.id.btpauseplay).performClick();
            Harness.idle(1000);
            assertEquals(1, Harness.pending(tick));

            // Pausing the screen removes the queued tick, and after resuming one chain runs again
            // and moves the bar to 7000.
            screen.pause();
            assertEquals(0, Harness.pending(tick));
            screen.resume();
            ((VideoView) a.findViewById(R.id.videoView)).seekTo(7000);
            Harness.idle(1000);
            assertEquals(7000, ((SeekBar) a.findViewById(R.id.seekBar1)).getProgress());
            assertEquals(1, Harness.pending(tick));
        }
    }

    @Test
    public void draggingTheSeekBarSeeksTheVideo() {
        for (Class<? extends Activity> type : PLAYERS) {
            Activity a = play(type);
            SeekBar bar = a.findViewById(R.id.seekBar1);
            float y = bar.getHeight() / 2f;
            touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, y);
            touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y);
            touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y);
            // Dragging from a quarter to half of the width must land in the middle third, 1241666
            // to 2483333 ms, rather than on an exact value.
            assertTrue(bar.getProgress() > LENGTH / 3 && bar.getProgress() < LENGTH * 2 / 3);
            // Releasing the bar seeks the video to where the bar stopped.
            assertEquals(bar.getProgress(), ((VideoView) a.findViewById(R.id.videoView)).getCurrentPosition());
        }
    }

    @Test
    public void dragsSetVolumeAndBrightnessAndTapsToggleControls() {
        for (Class<? extends Activity> type : PLAYERS) {
            Activity a = play(type);
            AudioManager audio = a.getSystemService(AudioManager.class);
            View volume = a.findViewById(R.id.volume_brightness_layout);
            View light = a.findViewById(R.id.volume_brightness_layout_);
            // Volume is compared with where it started and is restored at the end of each loop
            // pass, because the stream volume outlives the activity.
            int start = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            // A drag at x = 40 changes music volume. Moving 118 px up, from 350 to 232, raises it
            // by 3 steps, and the next 94 px, to 138, raises it by 3 more; the volume overlay is
            // shown only while the finger is down.
            Harness.touch(a, MotionEvent.ACTION_DOWN, 40, 350);
            Harness.touch(a, MotionEvent.ACTION_MOVE, 40, 232);
            assertEquals(start + 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertEquals(View.VISIBLE, volume.getVisibility());
            Harness.touch(a, MotionEvent.ACTION_MOVE, 40, 138);
            assertEquals(start + 6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            Harness.touch(a, MotionEvent.ACTION_UP, 40, 138);
            assertEquals(View.GONE, volume.getVisibility());
            // Dragging 118 px down, from 100 to 218, lowers the volume by 3 and leaves screen
            // brightness at -1, the window default, so a volume drag does not touch brightness.
            Harness.touch(a, MotionEvent.ACTION_DOWN, 40, 100);
            Harness.touch(a, MotionEvent.ACTION_MOVE, 40, 218);
            Harness.touch(a, MotionEvent.ACTION_UP, 40, 218);
            assertEquals(start + 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertEquals(-1f, a.getWindow().getAttributes().screenBrightness, 0f);

            // At x = 280 a drag sets window brightness instead: 94 px up gives 0.7 and another 94
            // px gives 0.9, with the brightness overlay shown while dragging.
            Harness.touch(a, MotionEvent.ACTION_DOWN, 280, 300);
            Harness.touch(a, MotionEvent.ACTION_MOVE, 280, 206);
            assertEquals(0.7f, a.getWindow().getAttributes().screenBrightness, 0.001f);
            assertEquals(View.VISIBLE, light.getVisibility());
            Harness.touch(a, MotionEvent.ACTION_MOVE, 280, 112);
            assertEquals(0.9f, a.getWindow().getAttributes().screenBrightness, 0.001f);
            Harness.touch(a, MotionEvent.ACTION_UP, 280, 112);
            assertEquals(View.GONE, light.getVisibility());
            // Another 94 px drag would pass 1, but the value stops at 1, and the volume is left
            // untouched.
            Harness.touch(a, MotionEvent.ACTION_DOWN, 280, 300);
            Harness.touch(a, MotionEvent.ACTION_MOVE, 280, 206);
            Harness.touch(a, MotionEvent.ACTION_UP, 280, 206);
            assertEquals(1f, a.getWindow().getAttributes().screenBrightness, 0f);
            assertEquals(start + 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

            View controls = a.findViewById(R.id.bottomlayout);
            // A tap in the middle with no drag hides the control bar, and a second tap shows it
            // again.
            Harness.touch(a, MotionEvent.ACTION_DOWN, 160, 200);
            Harness.touch(a, MotionEvent.ACTION_UP, 160, 200);
            assertEquals(View.GONE, controls.getVisibility());
            Harness.touch(a, MotionEvent.ACTION_DOWN, 160, 200);
            Harness.touch(a, MotionEvent.ACTION_UP, 160, 200);
            assertEquals(View.VISIBLE, controls.getVisibility());
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, start, 0);
        }
    }

    @Test
    public void trackTimeHoursAreNotWrapped() {
        // 90061999 ms is 90061 s plus 999 ms, which is 25 h, 1 min and 1 s, so hours go past 24
        // and the leftover milliseconds are dropped.
        assertEquals("25:01:01", NIKTECHO_SingleVideoActivity.getTimeForTrackFormat(90061999, true));
    }
}
