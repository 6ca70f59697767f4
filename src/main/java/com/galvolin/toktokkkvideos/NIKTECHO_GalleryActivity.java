/*
 * Plays one video, whose path comes from a stored preference, on a full-screen screen with a
 * play/pause button, a mute toggle, a seek bar with elapsed and total time, and an add button that
 * opens a media picker. onCreate finds the views and loads the path through call(); onPrepared
 * then starts playback, applies the shared mute flag and starts the onEverySecond loop, which
 * moves the seek bar and restarts the video at its end. Vertical scrolls on the right half of the
 * screen change window brightness and those on the left change music volume, and onTouchEvent
 * clears the cached start values when the finger lifts. When the picker returns a file, its path
 * is saved under the same key and the activity relaunches itself so the new instance plays it.
 * Static fields in NIKTECHO_AppHelper (isaudio, slideshow, stopsongstop) hold playback and layout
 * state outside the instance.
 */
package com.galvolin.toktokkkvideos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;
import com.galvolin.toktokkkvideos.classes.NIKTECHO_VideoPreference;

import java.util.ArrayList;

public class NIKTECHO_GalleryActivity extends Activity {

    /**
     * Points at the live instance; set in onCreate and onResume and cleared in onDestroy only
     * while it still refers to the instance being destroyed.
     */
    public static Activity gallery_activity;
    RelativeLayout bottomlayout;
    VideoView videoView;
    TextView txtstart, txtend;
    ImageView btpauseplay, mute;
    /**
     * Set from onPrepared and used only to set left and right volume when muting or unmuting.
     */
    MediaPlayer m = null;
    int videowidth, videoheight;
    SeekBar seekBar;
    Animation push_animation;
    ImageView btnAdd;
    Typeface font_type, font_type_bold;
    LayoutInflater fb_inflater;

    /**
     * Fields ending in an underscore drive the brightness overlay; the matching fields without it,
     * declared below, drive the volume overlay.
     */
    FrameLayout volume_brightness_layout_;
    ImageView operation_percent_, img_operation_;
    /**
     * -1 means no brightness slide is under way; the first scroll of a gesture captures the
     * window's brightness here, and ACTION_UP sets it back to -1.
     */
    private float mBrightness_ = -1;
    AudioManager audio;
    /**
     * Read once in onCreate; it scales the slide fraction into volume steps and divides the volume
     * bar height, so it must not be zero.
     */
    private int mMaxVolume;
    FrameLayout volume_brightness_layout;
    ImageView operation_full, operation_percent, img_operation;

    /**
     * Matched in onActivityResult to recognise the picker's answer.
     */
    static final int OPEN_MEDIA_PICKER = 1;  // The request code

    private RelativeLayout fb_ad_layout;
    private RelativeLayout mAdChoicesContainer;
    private LinearLayout mAdView;
    private boolean isAdViewAdded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);   //to make full screen
        // hide status bar
        setContentView(R.layout.hrnycrny_activity_gallery_);
        gallery_activity = this;

        push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);
        font_type = Typeface.createFromAsset(getAssets(), NIKTECHO_AppHelper.font_path);
        font_type_bold = Typeface.createFromAsset(getAssets(), NIKTECHO_AppHelper.font_path_bold);

        volume_brightness_layout_ = (FrameLayout) findViewById(R.id.volume_brightness_layout_);
        operation_percent_ = (ImageView) findViewById(R.id.operation_percent_);
        img_operation_ = (ImageView) findViewById(R.id.img_operation_);

        btnAdd = (ImageView) findViewById(R.id.button_Add);
        btpauseplay = (ImageView) findViewById(R.id.btpauseplay);
        txtstart = (TextView) findViewById(R.id.txtstart);
        txtend = (TextView) findViewById(R.id.txtend);
        txtstart.setTypeface(font_type);
        txtend.setTypeface(font_type);

        seekBar = (SeekBar) findViewById(R.id.seekBar1);
        bottomlayout = (RelativeLayout) findViewById(R.id.bottomlayout);
        volume_brightness_layout = (FrameLayout) findViewById(R.id.volume_brightness_layout);
        operation_full = (ImageView) findViewById(R.id.operation_full);
        operation_percent = (ImageView) findViewById(R.id.operation_percent);
        img_operation = (ImageView) findViewById(R.id.img_operation);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        videoView = (VideoView) findViewById(R.id.videoView);
        mute = (ImageView) findViewById(R.id.button_mute);

        // isaudio true means muted; the icon shows the current state before any tap.
        if (NIKTECHO_AppHelper.isaudio) {
            mute.setImageResource(R.drawable.mute);
        } else {
            mute.setImageResource(R.drawable.unmute);
        }

        // Loads the stored path into the VideoView and clears stopsongstop so the progress loop is
        // allowed to run once playback starts.
        call();
        videoView
                .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // m stays null until the first prepare; a mute tap before it only sets the
                        // flag that is applied below.
                        m = mp;
                        // If the view is already playing when prepared, it is paused; otherwise
                        // size is recorded, slideshow becomes 1 so the next single tap takes the
                        // slide_down branch, and playback starts.
                        if (videoView.isPlaying()) {
                            videoView.pause();
                        } else {
                            videowidth = mp.getVideoWidth();
                            videoheight = mp.getVideoHeight();
                            NIKTECHO_AppHelper.slideshow = 1;
                            videoView.start();
                        }
                        // Applies the saved mute state to the newly prepared player, since a new
                        // player starts at full volume.
                        if (NIKTECHO_AppHelper.isaudio) {
                            m.setVolume(0, 0);
                        } else {
                            m.setVolume(1, 1);
                        }
                        btpauseplay.setImageResource(R.drawable.pause);
                        // The bar's range is the duration in milliseconds, so progress values are
                        // positions that seekTo and getCurrentPosition use directly.
                        seekBar.setMax(videoView.getDuration());
                        txtend.setText(getTimeForTrackFormat(
                                videoView.getDuration(), true));
                        // Starts the once-a-second progress loop. A copy already pending is dropped
                        // when the first one runs.
                        seekBar.postDelayed(onEverySecond, 1000);
                    }
                });

        mute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);

                // Flips the flag and icon together; the player volume changes only if a player was
                // already prepared.
                if (NIKTECHO_AppHelper.isaudio) {
                    NIKTECHO_AppHelper.isaudio = false;
                    mute.setImageResource(R.drawable.unmute);
                    if (m != null)
                        m.setVolume(1, 1);
                } else {
                    NIKTECHO_AppHelper.isaudio = true;
                    mute.setImageResource(R.drawable.mute);
                    if (m != null)
                        m.setVolume(0, 0);
                }
            }
        });

        btnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                Intent intent = new Intent(NIKTECHO_GalleryActivity.this, NIKTECHO_Gallery_ViewActivity.class);
                // Asks the picker for exactly one item; the answer comes back in onActivityResult
                // under OPEN_MEDIA_PICKER.
                intent.putExtra("title", "Select 1 media");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection", 1);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);

            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // setProgress from onEverySecond also triggers this callback with fromUser false,
                // so only drags by the user seek; without the check each tick would seek to the
                // spot it just read.
                if (fromUser) {
                    if (videoView.isShown()) {
                        videoView.seekTo(progress);
                    }
                }
            }
        });

        // Fed from onTouchEvent; only onScroll and onSingleTapUp change anything, and every
        // callback returns false.
        gestureDetector = new GestureDetector(this,
                new GestureDetector.OnGestureListener() {

                    @Override
                    public boolean onDown(MotionEvent e) {
                        Log.d("JMQ", "onDown");
                        return false;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2,
                                           float velocityX, float velocityY) {
                        Log.d("JMQ", "onFling");
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        Log.d("JMQ", "onLongPress");
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                            float distanceX, float distanceY) {
                        // e1 is the down event and e2 the current one, so the fraction is finger
                        // travel since the touch began, positive when moving up. Example: height
                        // 2000, down at y 1500, finger now at raw y 1000 gives (1500 - 1000) /
                        // 2000 = 0.25.
                        if (videoView.isShown()) {
                            float moldx = e1.getX();
                            float moldy = e1.getY();
                            int movedy = (int) e2.getRawY();
                            Display disp = getWindowManager()
                                    .getDefaultDisplay();

                            int windowwidth = disp.getWidth();
                            int windowheight = disp.getHeight();
                            // windowwidth / 2 is integer division; with width 1080 a touch at
                            // exactly x 540.0 matches neither half and changes nothing.
                            if (moldx > windowwidth / 2) {
                                Log.d("JMQ", "moldx1=" + moldx);
                                onBrightnessSlide((moldy - movedy)
                                        / windowheight);
                            }
                            if (moldx < windowwidth / 2) {
                                onVolumeSlide((moldy - movedy) / windowheight);
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {
                        Log.d("JMQ", "onShowPress");
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        Log.d("JMQ", "onSingleTapUp");
                        // slideshow picks the animation: 0 plays slide_up and sets 1, 1 plays
                        // slide_down and sets 0. Both branches toggle the bar's visibility, so
                        // taps alternate showing and hiding it.
                        if (NIKTECHO_AppHelper.slideshow == 0) {

                            bottomlayout.startAnimation(AnimationUtils
                                    .loadAnimation(NIKTECHO_GalleryActivity.this,
                                            R.anim.slide_up));
                            if (bottomlayout.getVisibility() != View.VISIBLE) {
                                bottomlayout.setVisibility(View.VISIBLE);
                            } else {
                                bottomlayout.setVisibility(View.GONE);
                            }
                            NIKTECHO_AppHelper.slideshow = 1;

                        } else {
                            // While unhidealllayout equals 55 and slideshow is 1, taps leave the
                            // bar and the flag unchanged.
                            if (NIKTECHO_AppHelper.unhidealllayout == 55) {
                            } else {
                                bottomlayout.startAnimation(AnimationUtils
                                        .loadAnimation(NIKTECHO_GalleryActivity.this,
                                                R.anim.slide_down));
                                if (bottomlayout.getVisibility() == View.VISIBLE) {
                                    bottomlayout.setVisibility(View.GONE);
                                } else {
                                    bottomlayout.setVisibility(View.VISIBLE);
                                }
                                NIKTECHO_AppHelper.slideshow = 0;
                            }
                        }
                        return false;
                    }
                });


        btpauseplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    v.startAnimation(push_animation);
                    if (videoView.isShown()) {
                        if (videoView.isPlaying()) {
                            // Setting stopsongstop to 1 makes the pending onEverySecond return
                            // without updating or re-posting, so the loop stops after pause.
                            NIKTECHO_AppHelper.stopsongstop = 1;
                            videoView.pause();
                            seekBar.postDelayed(onEverySecond, 1000);
                            btpauseplay.setImageResource(R.drawable.play);
                        } else {
                            // Clearing stopsongstop before posting lets the new run update the bar
                            // and keep re-posting.
                            NIKTECHO_AppHelper.stopsongstop = 0;
                            videoView.start();
                            // Every play press posts onEverySecond; the first copy to run drops
                            // the others, so one chain runs.
                            seekBar.postDelayed(onEverySecond, 1000);
                            btpauseplay.setImageResource(R.drawable.pause);
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // See which child activity is calling us back.
        if (requestCode == OPEN_MEDIA_PICKER) {
            // acti_vity names where the selection came from: "Backpress" does nothing, the picker
            // started here returns a list in the "result" extra, and the other gallery screen
            // leaves its list in a static field. Only the first entry is used.
            if (!NIKTECHO_AppHelper.acti_vity.equals("Backpress")) {
                if (NIKTECHO_AppHelper.acti_vity
                        .equals("NIKTECHO_Gallery_ViewActivity")) {
                    ArrayList<String> imagesSelected = data
                            .getStringArrayListExtra("result");
                    NIKTECHO_AppHelper.filepath_ = imagesSelected.get(0);

                    // Saves under the key call() reads, so the instance started below loads this
                    // file.
                    NIKTECHO_VideoPreference.setVideo_path("VIDEO_PATH_",
                            NIKTECHO_AppHelper.filepath_, NIKTECHO_GalleryActivity.this);

                    // Finishing and starting the same class gives a fresh onCreate that prepares
                    // the new path from scratch.
                    finish();
                    startActivity(new Intent(NIKTECHO_GalleryActivity.this,
                            NIKTECHO_GalleryActivity.class));

                } else if (NIKTECHO_AppHelper.acti_vity
                        .equals("NIKTECHO_OpenGallery_ViewActivity")) {
                    // This branch takes its list from a static field, not from the returned
                    // Intent.
                    ArrayList<String> imagesSelected = NIKTECHO_OpenGallery_ViewActivity.imagesSelected;

                    NIKTECHO_AppHelper.filepath_ = imagesSelected.get(0);

                    NIKTECHO_VideoPreference.setVideo_path("VIDEO_PATH_",
                            NIKTECHO_AppHelper.filepath_, NIKTECHO_GalleryActivity.this);

                    finish();
                    startActivity(new Intent(NIKTECHO_GalleryActivity.this,
                            NIKTECHO_GalleryActivity.class));

                }
            }
        }
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. Example: 3,725,000 ms gives
     * 1 hour, (3,725,000 - 3,600,000) / 60,000 = 2 minutes, (125,000 - 120,000) / 1000 = 5
     * seconds, so "01:02:05".
     */
    public static String getTimeForTrackFormat(int timeInMillis,
                                               boolean onlySecond) {
        final int SECOND = 1000;
        final int MINUTE = SECOND * 60;
        final int HOUR = MINUTE * 60;

        int elapsedHour = 0;
        int elapsedMinute = timeInMillis / MINUTE;
        int elapsedSecond = (timeInMillis - (elapsedMinute * MINUTE)) / SECOND;
        String hoursInString = String.valueOf(elapsedHour);
        String minutesInString = String.valueOf(elapsedMinute);
        String secondInString = String.valueOf(elapsedSecond);

        // Each unit comes from what is left after the larger units; leftover milliseconds are
        // dropped, and hours of 100 or more print in full.
        elapsedHour = timeInMillis / HOUR;
        if (elapsedHour < 10)
            hoursInString = "0" + elapsedHour;
        else
            hoursInString = String.valueOf(elapsedHour);

        elapsedMinute = (timeInMillis - (elapsedHour * HOUR)) / MINUTE;
        if (elapsedMinute < 10)
            minutesInString = "0" + elapsedMinute;
        else
            minutesInString = String.valueOf(elapsedMinute);

        elapsedSecond = ((timeInMillis - (elapsedHour * HOUR)) - (elapsedMinute * MINUTE))
                / SECOND;
        if (elapsedSecond < 10)
            secondInString = "0" + elapsedSecond;
        else
            secondInString = String.valueOf(elapsedSecond);
        return hoursInString + ":" + minutesInString + ":"
                + secondInString;
    }

    /**
     * percent is the scroll fraction from onScroll, added to the brightness captured at the start
     * of the gesture, not to the last value set, so a long drag doesn't compound.
     */
    public void onBrightnessSlide(float percent) {
        if (mBrightness_ < 0) {
            mBrightness_ = getWindow().getAttributes().screenBrightness;
            // A window brightness of zero or below, including the negative value for the system
            // default, is treated as 0.5 as the starting point.
            if (mBrightness_ <= 0.00f)
                mBrightness_ = 0.50f;
            if (mBrightness_ < 0.01f)
                mBrightness_ = 0.01f;
        }
        volume_brightness_layout_.setVisibility(View.VISIBLE);
        img_operation_.setVisibility(View.VISIBLE);

        img_operation_.setImageResource(R.drawable.brightness);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // Example: start 0.5 and percent 0.25 give 0.75; start 0.9 and percent 0.25 give 1.15,
        // clamped to 1.0.
        lpa.screenBrightness = mBrightness_ + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.0f)
            lpa.screenBrightness = 0.0f;
        getWindow().setAttributes(lpa);

        ViewGroup.LayoutParams lpa_ = operation_percent_.getLayoutParams();
        // The filled bar is the full bar's layout height times brightness; a 200-pixel full bar at
        // 0.75 gives 150.
        lpa_.height = (int) (((ImageView) findViewById(R.id.operation_full))
                .getLayoutParams().height * lpa.screenBrightness);
        operation_percent_.setLayoutParams(lpa_);
    }

    public void onVolumeSlide(float percent) {
        // Captures the current music volume once per gesture; ACTION_UP resets mVolume to -1 so
        // the next gesture captures it again.
        if (mVolume == -1) {
            mVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;
        }
        volume_brightness_layout.setVisibility(View.VISIBLE);
        img_operation.setVisibility(View.VISIBLE);

        img_operation.setImageResource(R.drawable.volume);
        // The fraction becomes volume steps, cut toward zero, then added to the start. Example:
        // max 15, start 5, percent 0.25 gives (int) 3.75 = 3, so index 8; results are kept within
        // 0 to max.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;
        // 变更声音
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        ViewGroup.LayoutParams lpa = operation_percent.getLayoutParams();
        // Multiplying before dividing keeps integer precision: 8 * 200 / 15 = 106 pixels for a
        // 200-pixel full bar.
        lpa.height = index
                * ((ImageView) findViewById(R.id.operation_full))
                .getLayoutParams().height / mMaxVolume;
        operation_percent.setLayoutParams(lpa);
    }

    /**
     * -1 marks that no volume slide is under way.
     */
    private int mVolume = -1; // 音量
    GestureDetector gestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's callbacks all return false, so a finger lift normally reaches the reset
        // below.
        if (gestureDetector.onTouchEvent(event))
            return true;
        // 处理手势结束
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Resetting both cached starts and hiding both overlays on lift makes the next scroll
            // start from the current brightness and volume.
            case MotionEvent.ACTION_UP:
                if (videoView.isShown()) {
                    mVolume = -1;
                    volume_brightness_layout.setVisibility(View.GONE);
                    img_operation.setVisibility(View.GONE);
                    mBrightness_ = -1;
                    volume_brightness_layout_.setVisibility(View.GONE);
                    img_operation_.setVisibility(View.GONE);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Runs every second once playback is prepared: it moves the seek bar and elapsed time to the
     * current position and re-posts itself. When the video has stopped at the end, it seeks to 0
     * and starts again, so playback loops. While stopsongstop is 1 (paused by the button), it
     * neither updates nor re-posts, and the loop ends until play posts it again. Each run first
     * drops any other pending copy, so only one chain runs.
     */
    public Runnable onEverySecond = new Runnable() {
        public void run() {
            seekBar.removeCallbacks(onEverySecond);
            if (NIKTECHO_AppHelper.stopsongstop == 1) {

            } else {
                if ((seekBar != null) && (videoView.isShown())) {
                    // Position is in milliseconds, matching the bar's maximum set from the
                    // duration.
                    seekBar.setProgress(videoView.getCurrentPosition());
                    txtstart.setText(getTimeForTrackFormat(
                            videoView.getCurrentPosition(), true));
                }
                // When playback isn't running and pause wasn't pressed, the video is treated as
                // finished and restarted from the beginning.
                if (videoView.isPlaying()) {
                    seekBar.postDelayed(onEverySecond, 1000);
                } else {
                    videoView.seekTo(0);
                    videoView.start();
                    seekBar.postDelayed(onEverySecond, 1000);
                }
            }
        }
    };


    public void call() {
        // Reads the path under "VIDEO_PATH_", the key onActivityResult writes.
        videoView.setVideoPath(NIKTECHO_VideoPreference.getVideo_path("VIDEO_PATH_",NIKTECHO_GalleryActivity.this));
        NIKTECHO_AppHelper.stopsongstop = 0;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            gallery_activity = this;
            // On first launch this can run before preparation finishes; the loop's not-playing
            // branch then calls seekTo(0) and start() on the view.
            seekBar.postDelayed(onEverySecond, 1000);

        } catch (Exception e) {
            e.toString();
        }
    }

    // The progress loop stops while the screen is in the background, and onResume starts it
    // again.
    @Override
    public void onPause() {
        super.onPause();
        seekBar.removeCallbacks(onEverySecond);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance, such as the one started from
        // onActivityResult, from being cleared when the older one is destroyed.
        if (gallery_activity == this)
            gallery_activity = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }

    private void BackScreen() {
        finish();
        // Passing 0 for both animations closes the screen with no exit transition.
        overridePendingTransition(0, 0);
    }
}
