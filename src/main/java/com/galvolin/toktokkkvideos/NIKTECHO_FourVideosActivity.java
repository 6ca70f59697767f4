/*
 * Shows four videos at once, one per screen quadrant, each with its own play/pause button, mute
 * toggle, seek bar and time labels. onCreate loads each pane's saved path, and each pane's
 * onPrepared listener starts playback and begins a once-a-second ticker. That ticker keeps the
 * seek bar in step and loops the clip until the pane's stop flag is 1. The add buttons open a
 * media picker and record the target pane in NIKTECHO_AppHelper.fourResult. onActivityResult saves
 * the chosen path and restarts the activity so all four panes reload. Touches drive a gesture
 * detector: taps in a quadrant toggle that pane's controls, and vertical drags change brightness
 * or media volume.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;
import com.galvolin.toktokkkvideos.classes.NIKTECHO_VideoPreference;

public class NIKTECHO_FourVideosActivity extends Activity {

	/**
	 * Static handle to the live instance, assigned in onCreate and cleared in onDestroy, unless a
	 * newer instance has replaced it by then.
	 */
	public static Activity four_video_activity;

	/**
	 * One push animation, loaded once in onCreate, is replayed on every button tap.
	 */
	Animation push_animation;
	VideoView videoView,videoView_,videoView_1,videoView_2;
	TextView txtstart,txtend,txtstart_,txtend_,txtstart_1,txtend_1,txtstart_2,txtend_2;
	/**
	 * All four add buttons use this one request code, so onActivityResult tells the panes apart by
	 * NIKTECHO_AppHelper.fourResult, not by the code.
	 */
	static final int OPEN_MEDIA_PICKER = 1;
	ImageView btnAdd,btnAdd_,btnAdd_1,btnAdd_2,btpauseplay,btpauseplay_,btpauseplay_1,btpauseplay_2,mute,mute_,mute_1,mute_2;
	SeekBar seekBar1,seekBar1_,seekBar1_1,seekBar1_2;
	Typeface font_type,font_type_bold;
	/**
	 * Each player stays null until its pane's onPrepared runs, which is why the mute handlers
	 * check for null before calling setVolume.
	 */
	MediaPlayer m,m_,m_1,m_2;
	RelativeLayout bottomlayout,bottomlayout_,bottomlayout_1,bottomlayout_2,rel_ad_layout;

	AudioManager audio;
	private float mBrightness = -1f;
	/**
	 * -1 means no starting brightness has been captured for the current drag; onBrightnessSlide
	 * reads the window value on first use and ACTION_UP resets it to -1.
	 */
	private float mBrightness_ = -1f;
	/**
	 * -1 means no starting volume has been captured for the current drag, so each slide is
	 * measured from the volume the drag began at, not from the last step.
	 */
	private int mVolume = -1;
	private int mVolume_ = -1;
	/**
	 * Read once in onCreate and used both to scale the drag fraction and as the divisor for the
	 * volume bar height.
	 */
	private int mMaxVolume;
	private int mMaxVolume_;
	/**
	 * Fed every activity touch from onTouchEvent; its scroll and single-tap callbacks do the real
	 * work.
	 */
	GestureDetector gestureDetector;
	/**
	 * The first layout and image set show the volume bar, and the underscore set shows the
	 * brightness bar.
	 */
	FrameLayout volume_brightness_layout,volume_brightness_layout_;
	ImageView operation_full,operation_full_;
	ImageView operation_percent,operation_percent_;
	ImageView img_operation,img_operation_;

	/**
	 * Each pair is written with the clip's pixel size on that pane's first prepare, when the view
	 * is not yet playing.
	 */
	int videowidth,videoheight,videowidth_,videoheight_,videowidth_1,videoheight_1,videowidth_2,videoheight_2;

	/** Pause flags of panes two to four; the first pane uses NIKTECHO_AppHelper.stopsongstop. */
	int stopsongstop_, stopsongstop_1, stopsongstop_2;

	/**
	 * Ticker for the first pane. Once a second it moves the seek bar and elapsed-time label to the
	 * playback position. It also restarts the clip from 0 whenever playback has stopped, so the
	 * clip loops. It reschedules itself on seekBar1 as long as the pane's stopsongstop flag is not
	 * 1. Each prepare and each play/pause tap posts another copy; the first copy to run drops the
	 * others, so one chain runs.
	 */
	public Runnable onEverySecond = new Runnable() {
		public void run() {
			seekBar1.removeCallbacks(onEverySecond);
			// Each pane has its own flag, so a pane's pause button ends only that pane's chain.
			if (NIKTECHO_AppHelper.stopsongstop != 1) {

				if (seekBar1 != null && videoView.isShown()) {

					seekBar1.setProgress(videoView.getCurrentPosition());
					txtstart.setText(getTimeForTrackFormat(videoView.getCurrentPosition(), true));

				}

				// Playback that has finished, or stopped by any other means, reaches the else
				// branch and restarts from 0, since a button pause sets the flag and never gets
				// this far.
				if (videoView.isPlaying()) {

					seekBar1.postDelayed(onEverySecond, 1000);

				} else {

					videoView.seekTo(0);
					videoView.start();
					seekBar1.postDelayed(onEverySecond, 1000);

				}

			}

		}

	};
	/**
	 * Same ticker for the second pane, gated by stopsongstop_ and rescheduled on seekBar1_.
	 */
	public Runnable onEverySecond_ = new Runnable() {
		public void run() {
			seekBar1_.removeCallbacks(onEverySecond_);
			if (stopsongstop_ != 1) {

				if (seekBar1_ != null && videoView_.isShown()) {

					seekBar1_.setProgress(videoView_.getCurrentPosition());
					txtstart_.setText(getTimeForTrackFormat(videoView_.getCurrentPosition(), true));

				}

				if (videoView_.isPlaying()) {

					seekBar1_.postDelayed(onEverySecond_, 1000);

				} else {

					videoView_.seekTo(0);
					videoView_.start();
					seekBar1_.postDelayed(onEverySecond_, 1000);

				}

			}

		}

	};

	/**
	 * Same ticker for the third pane, gated by stopsongstop_1 and rescheduled on seekBar1_1.
	 */
	public Runnable onEverySecond_1 = new Runnable() {
		public void run() {
			seekBar1_1.removeCallbacks(onEverySecond_1);
			if (stopsongstop_1 != 1) {

				if (seekBar1_1 != null && videoView_1.isShown()) {

					seekBar1_1.setProgress(videoView_1.getCurrentPosition());
					txtstart_1.setText(getTimeForTrackFormat(videoView_1.getCurrentPosition(), true));

				}

				if (videoView_1.isPlaying()) {

					seekBar1_1.postDelayed(onEverySecond_1, 1000);

				} else {

					videoView_1.seekTo(0);
					videoView_1.start();
					seekBar1_1.postDelayed(onEverySecond_1, 1000);

				}

			}

		}

	};


	/**
	 * Same ticker for the fourth pane, gated by stopsongstop_2 and rescheduled on seekBar1_2.
	 */
	public Runnable onEverySecond_2 = new Runnable() {
		public void run() {
			seekBar1_2.removeCallbacks(onEverySecond_2);
			if (stopsongstop_2 != 1) {

				if (seekBar1_2 != null && videoView_2.isShown()) {

					seekBar1_2.setProgress(videoView_2.getCurrentPosition());
					txtstart_2.setText(getTimeForTrackFormat(videoView_2.getCurrentPosition(), true));

				}

				if (videoView_2.isPlaying()) {

					seekBar1_2.postDelayed(onEverySecond_2, 1000);

				} else {

					videoView_2.seekTo(0);
					videoView_2.start();
					seekBar1_2.postDelayed(onEverySecond_2, 1000);

				}

			}

		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, or Android throws; the fullscreen
		// flag hides the status bar for the whole grid.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.hrnycrny_activity_four_videos);

		// Published before any pane is set up, so other screens can reach this instance.
		four_video_activity = NIKTECHO_FourVideosActivity.this;

		push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);
		// Both typefaces come from asset paths held in NIKTECHO_AppHelper; only the regular one is
		// applied to the time labels below.
		font_type = Typeface.createFromAsset(getAssets(), NIKTECHO_AppHelper.font_path);
		font_type_bold = Typeface.createFromAsset(getAssets(), NIKTECHO_AppHelper.font_path_bold);

		btnAdd = (ImageView) findViewById(R.id.button_Add);
		btpauseplay = (ImageView) findViewById(R.id.btpauseplay);
		txtstart = (TextView) findViewById(R.id.txtstart);
		txtend = (TextView) findViewById(R.id.txtend);
		txtstart.setTypeface(font_type);
		txtend.setTypeface(font_type);
		seekBar1 = (SeekBar) findViewById(R.id.seekBar1);
		bottomlayout = (RelativeLayout) findViewById(R.id.bottomlayout);

		volume_brightness_layout = (FrameLayout) findViewById(R.id.volume_brightness_layout);
		operation_full = (ImageView) findViewById(R.id.operation_full);
		operation_percent = (ImageView) findViewById(R.id.operation_percent);
		img_operation = (ImageView) findViewById(R.id.img_operation);
		// The audio service is needed for the volume drag, which changes the system media stream
		// rather than a single player.
		audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

		btnAdd_ = (ImageView) findViewById(R.id.button_Add_);
		btpauseplay_ = (ImageView) findViewById(R.id.btpauseplay_);
		txtstart_ = (TextView) findViewById(R.id.txtstart_);
		txtend_ = (TextView) findViewById(R.id.txtend_);
		txtstart_.setTypeface(font_type);
		txtend_.setTypeface(font_type);
		seekBar1_ = (SeekBar) findViewById(R.id.seekBar1_);
		bottomlayout_ = (RelativeLayout) findViewById(R.id.bottomlayout_);

		volume_brightness_layout_ = (FrameLayout) findViewById(R.id.volume_brightness_layout_);
		operation_full_ = (ImageView) findViewById(R.id.operation_full_);
		operation_percent_ = (ImageView) findViewById(R.id.operation_percent_);
		img_operation_ = (ImageView) findViewById(R.id.img_operation_);

		btnAdd_1 = (ImageView) findViewById(R.id.button_Add_1);
		btpauseplay_1 = (ImageView) findViewById(R.id.btpauseplay_1);
		txtstart_1 = (TextView) findViewById(R.id.txtstart_1);
		txtend_1 = (TextView) findViewById(R.id.txtend_1);
		txtstart_1.setTypeface(font_type);
		txtend_1.setTypeface(font_type);
		seekBar1_1 = (SeekBar) findViewById(R.id.seekBar1_1);
		bottomlayout_1 = (RelativeLayout) findViewById(R.id.bottomlayout_1);

		btnAdd_2 = (ImageView) findViewById(R.id.button_Add_2);
		btpauseplay_2 = (ImageView) findViewById(R.id.btpauseplay_2);
		txtstart_2 = (TextView) findViewById(R.id.txtstart_2);
		txtend_2 = (TextView) findViewById(R.id.txtend_2);
		txtstart_2.setTypeface(font_type);
		txtend_2.setTypeface(font_type);
		seekBar1_2 = (SeekBar) findViewById(R.id.seekBar1_2);
		bottomlayout_2 = (RelativeLayout) findViewById(R.id.bottomlayout_2);

		videoView = (VideoView) findViewById(R.id.videoView);
		videoView_ = (VideoView) findViewById(R.id.videoView_);
		videoView_1 = (VideoView) findViewById(R.id.videoView_1);
		videoView_2 = (VideoView) findViewById(R.id.videoView_2);

		mute = (ImageView) findViewById(R.id.button_mute);
		mute_ = (ImageView) findViewById(R.id.button_mute_);
		mute_1 = (ImageView) findViewById(R.id.button_mute_1);
		mute_2 = (ImageView) findViewById(R.id.button_mute_2);


		// The mute flags are static, so they outlive the restart that follows each pick, and the
		// icons are set from them before any player exists.
		if (NIKTECHO_AppHelper.isaudioFourOne) {
			mute.setImageResource(R.drawable.mute);
		} else {
			mute.setImageResource(R.drawable.unmute);
		}

		if (NIKTECHO_AppHelper.isaudioFourTwo) {
			mute_.setImageResource(R.drawable.mute);
		} else {
			mute_.setImageResource(R.drawable.unmute);
		}

		if (NIKTECHO_AppHelper.isaudioFourThree) {
			mute_1.setImageResource(R.drawable.mute);
		} else {
			mute_1.setImageResource(R.drawable.unmute);
		}

		if (NIKTECHO_AppHelper.isaudioFourFour) {
			mute_2.setImageResource(R.drawable.mute);
		} else {
			mute_2.setImageResource(R.drawable.unmute);
		}

		// Setting the paths starts loading the clips. onPrepared arrives later on the main thread,
		// so the listeners registered below are in place by then.
		call();
		call_();
		call_1();
		call_2();


		// Fires when the first pane's clip is ready. It shows the duration, applies the stored
		// mute state and starts the ticker chain.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			public void onPrepared(MediaPlayer mp) {

				// The MediaPlayer is only reachable inside this callback, so it is kept for the
				// mute button.
				m = mp;

				// Only a view that is not yet playing records the clip size and starts, so a
				// prepare that finds it already playing pauses it instead.
				if (videoView.isPlaying()) {
					videoView.pause();
				} else {
					videowidth = mp.getVideoWidth();
					videoheight = mp.getVideoHeight();
					// Setting the shared slideshow flag to 1 makes the next quadrant tap take the
					// slide-down branch.
					NIKTECHO_AppHelper.slideshow = 1;
					videoView.start();
				}

				// The player exists only from this point, so the static mute flag is applied here
				// as well as in the mute button.
				if (NIKTECHO_AppHelper.isaudioFourOne) {

					m.setVolume(0, 0);

				} else {

					m.setVolume(1, 1);

				}

				btpauseplay.setImageResource(R.drawable.pause);
				// The seek bar's maximum is the duration in milliseconds, so its progress values
				// are playback positions that seekTo can take directly.
				seekBar1.setMax(videoView.getDuration());
				txtend.setText(getTimeForTrackFormat(videoView.getDuration(), true));
				seekBar1.postDelayed(onEverySecond, 1000);
			}

		});

		// Second pane: same steps with m_, videowidth_/videoheight_, isaudioFourTwo and
		// onEverySecond_.
		videoView_.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			public void onPrepared(MediaPlayer mp_) {

				m_ = mp_;

				if (videoView_.isPlaying()) {
					videoView_.pause();
				} else {
					videowidth_ = mp_.getVideoWidth();
					videoheight_ = mp_.getVideoHeight();
					NIKTECHO_AppHelper.slideshow = 1;
					videoView_.start();
				}

				if (NIKTECHO_AppHelper.isaudioFourTwo) {

					m_.setVolume(0, 0);

				} else {

					m_.setVolume(1, 1);

				}

				btpauseplay_.setImageResource(R.drawable.pause);
				seekBar1_.setMax(videoView_.getDuration());
				txtend_.setText(getTimeForTrackFormat(videoView_.getDuration(), true));
				seekBar1_.postDelayed(onEverySecond_, 1000);
			}

		});

		// Third pane: same steps with m_1, isaudioFourThree and onEverySecond_1.
		videoView_1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			public void onPrepared(MediaPlayer mp_1) {

				m_1 = mp_1;

				if (videoView_1.isPlaying()) {
					videoView_1.pause();
				} else {
					videowidth_1 = mp_1.getVideoWidth();
					videoheight_1 = mp_1.getVideoHeight();
					NIKTECHO_AppHelper.slideshow = 1;
					videoView_1.start();
				}

				if (NIKTECHO_AppHelper.isaudioFourThree) {

					m_1.setVolume(0, 0);

				} else {

					m_1.setVolume(1, 1);

				}

				btpauseplay_1.setImageResource(R.drawable.pause);
				seekBar1_1.setMax(videoView_1.getDuration());
				txtend_1.setText(getTimeForTrackFormat(videoView_1.getDuration(), true));
				seekBar1_1.postDelayed(onEverySecond_1, 1000);
			}

		});

		// Fourth pane: same steps with m_2, isaudioFourFour and onEverySecond_2.
		videoView_2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			public void onPrepared(MediaPlayer mp_2) {

				m_2 = mp_2;

				if (videoView_2.isPlaying()) {
					videoView_2.pause();
				} else {
					videowidth_2 = mp_2.getVideoWidth();
					videoheight_2 = mp_2.getVideoHeight();
					NIKTECHO_AppHelper.slideshow = 1;
					videoView_2.start();
				}

				if (NIKTECHO_AppHelper.isaudioFourFour) {

					m_2.setVolume(0, 0);

				} else {

					m_2.setVolume(1, 1);

				}

				btpauseplay_2.setImageResource(R.drawable.pause);
				seekBar1_2.setMax(videoView_2.getDuration());
				txtend_2.setText(getTimeForTrackFormat(videoView_2.getDuration(), true));
				seekBar1_2.postDelayed(onEverySecond_2, 1000);
			}

		});


		// Flips the pane's static mute flag and applies it to the live player, once prepared;
		// before that onPrepared applies the flag. Each of the four mute buttons works the same
		// way on its own flag and player.
		mute.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				v.startAnimation(push_animation);

				if (NIKTECHO_AppHelper.isaudioFourOne) {

					NIKTECHO_AppHelper.isaudioFourOne = false;

					mute.setImageResource(R.drawable.unmute);

					if (m != null)
						m.setVolume(1, 1);

				} else {

					NIKTECHO_AppHelper.isaudioFourOne = true;

					mute.setImageResource(R.drawable.mute);

					if (m != null)
						m.setVolume(0, 0);

				}

			}

		});

		mute_.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				v.startAnimation(push_animation);

				if (NIKTECHO_AppHelper.isaudioFourTwo) {

					NIKTECHO_AppHelper.isaudioFourTwo = false;

					mute_.setImageResource(R.drawable.unmute);

					if (m_ != null)
						m_.setVolume(1, 1);

				} else {

					NIKTECHO_AppHelper.isaudioFourTwo = true;

					mute_.setImageResource(R.drawable.mute);

					if (m_ != null)
						m_.setVolume(0, 0);

				}

			}

		});

		mute_1.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				v.startAnimation(push_animation);

				if (NIKTECHO_AppHelper.isaudioFourThree) {

					NIKTECHO_AppHelper.isaudioFourThree = false;

					mute_1.setImageResource(R.drawable.unmute);

					if (m_1 != null)
						m_1.setVolume(1, 1);

				} else {

					NIKTECHO_AppHelper.isaudioFourThree = true;

					mute_1.setImageResource(R.drawable.mute);

					if (m_1 != null)
						m_1.setVolume(0, 0);

				}

			}

		});

		mute_2.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				v.startAnimation(push_animation);

				if (NIKTECHO_AppHelper.isaudioFourFour) {

					NIKTECHO_AppHelper.isaudioFourFour = false;

					mute_2.setImageResource(R.drawable.unmute);

					if (m_2 != null)
						m_2.setVolume(1, 1);

				} else {

					NIKTECHO_AppHelper.isaudioFourFour = true;

					mute_2.setImageResource(R.drawable.mute);

					if (m_2 != null)
						m_2.setVolume(0, 0);

				}

			}

		});

		// Opens the gallery picker for the first pane; the other add buttons differ only in the
		// fourResult value they store.
		btnAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				v.startAnimation(push_animation);

				// Stored statically before the picker opens, because onActivityResult cannot tell
				// the four requests apart by request code.
				NIKTECHO_AppHelper.fourResult = 1;

				Intent intent = new Intent(NIKTECHO_FourVideosActivity.this, NIKTECHO_GalleryViewActivity.class);
				intent.putExtra("title", "Select 1 media");
				intent.putExtra("mode", 3);
				// One item is allowed, which matches onActivityResult reading only index 0 of the
				// result.
				intent.putExtra("maxSelection", 1);
				startActivityForResult(intent, OPEN_MEDIA_PICKER);

			}

		});

		btnAdd_.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				v.startAnimation(push_animation);

				NIKTECHO_AppHelper.fourResult = 2;

				Intent intent = new Intent(NIKTECHO_FourVideosActivity.this, NIKTECHO_GalleryViewActivity.class);
				intent.putExtra("title", "Select 1 media");
				intent.putExtra("mode", 3);
				intent.putExtra("maxSelection", 1);
				startActivityForResult(intent, OPEN_MEDIA_PICKER);

			}

		});

		btnAdd_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				v.startAnimation(push_animation);

				NIKTECHO_AppHelper.fourResult = 3;

				Intent intent = new Intent(NIKTECHO_FourVideosActivity.this, NIKTECHO_GalleryViewActivity.class);
				intent.putExtra("title", "Select 1 media");
				intent.putExtra("mode", 3);
				intent.putExtra("maxSelection", 1);
				startActivityForResult(intent, OPEN_MEDIA_PICKER);

			}

		});

		btnAdd_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				v.startAnimation(push_animation);

				NIKTECHO_AppHelper.fourResult = 4;

				Intent intent = new Intent(NIKTECHO_FourVideosActivity.this, NIKTECHO_GalleryViewActivity.class);
				intent.putExtra("title", "Select 1 media");
				intent.putExtra("mode", 3);
				intent.putExtra("maxSelection", 1);
				startActivityForResult(intent, OPEN_MEDIA_PICKER);

			}

		});

		// STREAM_MUSIC is the same stream onVolumeSlide reads and writes.
		mMaxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				// Only drags by the user seek. The ticker's own setProgress calls report fromUser
				// as false, so they never seek the video back to where it already is.
				if (fromUser) {

					if (videoView.isShown()) {

						videoView.seekTo(progress);

					}

				}

			}

		});

		seekBar1_.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				if (fromUser) {

					if (videoView_.isShown()) {

						videoView_.seekTo(progress);

					}

				}

			}

		});
		seekBar1_1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				if (fromUser) {

					if (videoView_1.isShown()) {

						videoView_1.seekTo(progress);

					}

				}

			}

		});
		seekBar1_2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				if (fromUser) {

					if (videoView_2.isShown()) {

						videoView_2.seekTo(progress);

					}

				}

			}

		});

		// Scroll gestures adjust brightness or volume, and single taps show or hide the control
		// bar of the tapped quadrant's pane.
		gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
			public boolean onDown(MotionEvent e) {

				Log.d("JMQ", "onDown");

				return false;

			}

			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

				Log.d("JMQ", "onFling");

				return false;

			}

			public void onLongPress(MotionEvent e) {

				Log.d("JMQ", "onLongPress");

			}

			// Acts only while the first pane's view is shown, but applies to a drag that starts
			// anywhere on the screen.
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

				if (videoView.isShown()) {

					// The start point is relative to the view, while the current y is a raw screen
					// coordinate, and their difference drives both slides.
					float mOldX = e1.getX(), mOldY = e1.getY();
					int y2 = (int) e2.getRawY();

					// Screen size comes from the default display; halving the width as an integer
					// gives the split between the brightness and volume sides.
					Display disp = getWindowManager().getDefaultDisplay();
					int windowWidth = disp.getWidth();
					int windowHeight = disp.getHeight();

					// A drag that starts right of centre changes brightness. Example: height 1920,
					// start y 1200, now 720, so (1200-720)/1920 = 0.25 is added to the starting
					// brightness.
					if (mOldX > windowWidth / 2) {

						Log.d("JMQ", "moldx1=" + mOldX);
						onBrightnessSlide((mOldY - y2) / windowHeight);
					}

					// A drag that starts left of centre changes volume with the same fraction. One
					// starting exactly on the centre line changes neither.
					if (mOldX < windowWidth / 2) {
						onVolumeSlide((mOldY - y2) / windowHeight);
					}

				}

				// Returning false leaves the event unhandled, so onTouchEvent still runs its
				// ACTION_UP reset when the finger lifts.
				return false;

			}

			public void onShowPress(MotionEvent e) {

				Log.d("JMQ", "onShowPress");

			}

			public boolean onSingleTapUp(MotionEvent e) {

				Log.d("JMQ", "onSingleTapUp");

				Animation slide_up, slide_down;

				float OldX1 = e.getX(), OldY1 = e.getY();

				// The root layout's size, not the display size, decides which quadrant was tapped.
				RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.RelativeLayout);

				int halfWidth = mainLayout.getWidth() / 2;

				int halfHeight = mainLayout.getHeight() / 2;

				// The tap is compared against half the root size, which picks its quadrant. A tap
				// exactly on a boundary matches none.
				if (OldX1 < halfWidth && OldY1 < halfHeight) {

					// One slideshow flag is shared by all four panes. Both branches toggle the
					// tapped pane's bar and differ in the animation played and the value written
					// back.
					if (NIKTECHO_AppHelper.slideshow == 0) {

						slide_up = AnimationUtils.loadAnimation(NIKTECHO_FourVideosActivity.this, R.anim.slide_up);

						if (videoView.isShown()) {

							bottomlayout.startAnimation(slide_up);

							// The bar is toggled only while that pane's video view is shown, but
							// the flag flips either way.
							if (bottomlayout.getVisibility() != View.VISIBLE) {

								bottomlayout.setVisibility(View.VISIBLE);

							} else {

								bottomlayout.setVisibility(View.GONE);

							}

						}

						NIKTECHO_AppHelper.slideshow = 1;

					} else {

						// When unhidealllayout is 55, a tap in this state changes nothing and the
						// flag stays at 1.
						if (NIKTECHO_AppHelper.unhidealllayout != 55) {

							slide_down = AnimationUtils.loadAnimation(NIKTECHO_FourVideosActivity.this, R.anim.slide_down);

							if (videoView.isShown()) {

								bottomlayout.startAnimation(slide_down);

								if (bottomlayout.getVisibility() == View.VISIBLE) {

									bottomlayout.setVisibility(View.GONE);

								} else {

									bottomlayout.setVisibility(View.VISIBLE);

								}

							}

							NIKTECHO_AppHelper.slideshow = 0;

						}

					}

				}

				// Top-right quadrant: the second pane, same logic with bottomlayout_ and
				// videoView_.
				if (OldX1 > halfWidth && OldY1 < halfHeight) {

					if (NIKTECHO_AppHelper.slideshow == 0) {

						slide_up = AnimationUtils.loadAnimation(NIKTECHO_FourVideosActivity.this, R.anim.slide_up);

						if (videoView_.isShown()) {

							bottomlayout_.startAnimation(slide_up);

							if (bottomlayout_.getVisibility() != View.VISIBLE) {

								bottomlayout_.setVisibility(View.VISIBLE);

							} else {

								bottomlayout_.setVisibility(View.GONE);

							}

						}

						NIKTECHO_AppHelper.slideshow = 1;

					} else {

						if (NIKTECHO_AppHelper.unhidealllayout != 55) {

							slide_down = AnimationUtils.loadAnimation(NIKTECHO_FourVideosActivity.this, R.anim.slide_down);

							if (videoView_.isShown()) {

								bottomlayout_.startAnimation(slide_down);

								if (bottomlayout_.getVisibility() == View.VISIBLE) {

									bottomlayout_.setVisibility(View.GONE);

								} else {

									bottomlayout_.setVisibility(View.VISIBLE);

								}

							}

							NIKTECHO_AppHelper.slideshow = 0;

						}

					}

				}

				// Bottom-left quadrant: the third pane, with bottomlayout_1 and videoView_1.
				if (OldX1 < halfWidth && OldY1 > halfHeight) {

					if (NIKTECHO_AppHelper.slideshow == 0) {

						slide_up = AnimationUtils.loadAnimation(NIKTECHO_FourVideosActivity.this, R.anim.slide_up);

						if (videoView_1.isShown()) {

							bottomlayout_1.startAnimation(slide_up);

							if (bottomlayout_1.getVisibility() != View.VISIBLE) {

								bottomlayout_1.setVisibility(View.VISIBLE);

							} else {

								bottomlayout_1.setVisibility(View.GONE);

							}

						}

						NIKTECHO_AppHelper.slideshow = 1;

					} else {

						if (NIKTECHO_AppHelper.unhidealllayout != 55) {

							slide_down = AnimationUtils.loadAnimation(NIKTECHO_FourVideosActivity.this, R.anim.slide_down);

							if (videoView_1.isShown()) {

								bottomlayout_1.startAnimation(slide_down);

								if (bottomlayout_1.getVisibility() == View.VISIBLE) {

									bottomlayout_1.setVisibility(View.GONE);

								} else {

									bottomlayout_1.setVisibility(View.VISIBLE);

								}

							}

							NIKTECHO_AppHelper.slideshow = 0;

						}

					}

				}

				// Bottom-right quadrant: the fourth pane, with bottomlayout_2 and videoView_2.
				if (OldX1 > halfWidth && OldY1 > halfHeight) {

					if (NIKTECHO_AppHelper.slideshow == 0) {

						slide_up = AnimationUtils.loadAnimation(NIKTECHO_FourVideosActivity.this, R.anim.slide_up);

						if (videoView_2.isShown()) {

							bottomlayout_2.startAnimation(slide_up);

							if (bottomlayout_2.getVisibility() != View.VISIBLE) {

								bottomlayout_2.setVisibility(View.VISIBLE);

							} else {

								bottomlayout_2.setVisibility(View.GONE);

							}

						}

						NIKTECHO_AppHelper.slideshow = 1;

					} else {

						if (NIKTECHO_AppHelper.unhidealllayout != 55) {

							slide_down = AnimationUtils.loadAnimation(NIKTECHO_FourVideosActivity.this, R.anim.slide_down);

							if (videoView_2.isShown()) {

								bottomlayout_2.startAnimation(slide_down);

								if (bottomlayout_2.getVisibility() == View.VISIBLE) {

									bottomlayout_2.setVisibility(View.GONE);

								} else {

									bottomlayout_2.setVisibility(View.VISIBLE);

								}

							}

							NIKTECHO_AppHelper.slideshow = 0;

						}

					}

				}

				// The tap is never reported as consumed.
				return false;

			}

		});

		// The first pane's play/pause button. Its stop flag lives in NIKTECHO_AppHelper, while
		// panes two to four use fields of this class.
		btpauseplay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					v.startAnimation(push_animation);

					// A tap does nothing while the pane's video view is not shown.
					if (videoView.isShown()) {

						if (videoView.isPlaying()) {

							// Pausing sets this pane's stop flag, which halts its ticker. It then
							// posts another tick; that tick sees the flag and does nothing.
							NIKTECHO_AppHelper.stopsongstop = 1;
							videoView.pause();
							seekBar1.postDelayed(onEverySecond, 1000);
							btpauseplay.setImageResource(R.drawable.play);

						} else {

							// Resuming clears the flag and posts a new tick chain. The first copy
							// to run drops any other still pending.
							NIKTECHO_AppHelper.stopsongstop = 0;
							videoView.start();
							seekBar1.postDelayed(onEverySecond, 1000);
							btpauseplay.setImageResource(R.drawable.pause);

						}
					}

				} catch (Exception e) {

					// Any exception from the view calls is caught here and goes no further.
					e.toString();

				}

			}

		});

		// Second pane play/pause, same steps with stopsongstop_ and onEverySecond_.
		btpauseplay_.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					v.startAnimation(push_animation);

					if (videoView_.isShown()) {

						if (videoView_.isPlaying()) {

							stopsongstop_ = 1;
							videoView_.pause();
							seekBar1_.postDelayed(onEverySecond_, 1000);
							btpauseplay_.setImageResource(R.drawable.play);

						} else {

							stopsongstop_ = 0;
							videoView_.start();
							seekBar1_.postDelayed(onEverySecond_, 1000);
							btpauseplay_.setImageResource(R.drawable.pause);

						}
					}

				} catch (Exception e) {

					e.toString();

				}

			}

		});

		// Third pane play/pause, same steps with stopsongstop_1 and onEverySecond_1.
		btpauseplay_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					v.startAnimation(push_animation);

					if (videoView_1.isShown()) {

						if (videoView_1.isPlaying()) {

							stopsongstop_1 = 1;
							videoView_1.pause();
							seekBar1_1.postDelayed(onEverySecond_1, 1000);
							btpauseplay_1.setImageResource(R.drawable.play);

						} else {

							stopsongstop_1 = 0;
							videoView_1.start();
							seekBar1_1.postDelayed(onEverySecond_1, 1000);
							btpauseplay_1.setImageResource(R.drawable.pause);

						}
					}

				} catch (Exception e) {

					e.toString();

				}

			}

		});

		// Fourth pane play/pause, same steps with stopsongstop_2 and onEverySecond_2.
		btpauseplay_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					v.startAnimation(push_animation);

					if (videoView_2.isShown()) {

						if (videoView_2.isPlaying()) {

							stopsongstop_2 = 1;
							videoView_2.pause();
							seekBar1_2.postDelayed(onEverySecond_2, 1000);
							btpauseplay_2.setImageResource(R.drawable.play);

						} else {

							stopsongstop_2 = 0;
							videoView_2.start();
							seekBar1_2.postDelayed(onEverySecond_2, 1000);
							btpauseplay_2.setImageResource(R.drawable.pause);

						}
					}

				} catch (Exception e) {

					e.toString();

				}

			}

		});

	}

	/**
	 * Stores the picked path for the pane named by fourResult, then restarts this screen so
	 * onCreate reloads every pane from the saved paths.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// fourResult was set by the add button that opened the picker, and chooses which path
		// field and preference key are written.
		if (NIKTECHO_AppHelper.fourResult == 1) {

			if (requestCode == OPEN_MEDIA_PICKER) {

				// The picker reports through NIKTECHO_AppHelper.activity. "Backpress" means
				// nothing was chosen, so nothing changes.
				if (!NIKTECHO_AppHelper.activity.equals("Backpress")) {

					if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryViewActivity")) {

						// The result comes back in one of two ways: as the "resultview" extra when
						// NIKTECHO_GalleryViewActivity finishes, or through the static
						// imagesSelected list of NIKTECHO_OpenGalleryViewActivity.
						ArrayList<String> returnValue = data.getStringArrayListExtra("resultview");

						NIKTECHO_AppHelper.filepath_1 = returnValue.get(0);

						// The path is saved in preferences because the restarted instance reads it
						// back through call() and never sees this field directly.
						NIKTECHO_VideoPreference.setVideopath_1("VIDEO_PATH_1", NIKTECHO_AppHelper.filepath_1, NIKTECHO_FourVideosActivity.this);

						// This instance is finished and a fresh one started, so the new path is
						// loaded by a full onCreate rather than by swapping one pane's source.
						NIKTECHO_FourVideosActivity.this.finish();
						Intent in = new Intent(NIKTECHO_FourVideosActivity.this, NIKTECHO_FourVideosActivity.class);
						startActivity(in);

					}else if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryViewActivity")) {

						// This picker leaves its selection in a static list instead of the result
						// intent, so data is not read on this branch.
						NIKTECHO_AppHelper.filepath_1 = NIKTECHO_OpenGalleryViewActivity.imagesSelected.get(0);

						NIKTECHO_VideoPreference.setVideopath_1("VIDEO_PATH_1", NIKTECHO_AppHelper.filepath_1, NIKTECHO_FourVideosActivity.this);

						NIKTECHO_FourVideosActivity.this.finish();
						Intent in = new Intent(NIKTECHO_FourVideosActivity.this, NIKTECHO_FourVideosActivity.class);
						startActivity(in);

					}

				}

			}

		} else if (NIKTECHO_AppHelper.fourResult == 2) {

			// Second pane: the same flow, writing filepath_2 and VIDEO_PATH_2.
			if (requestCode == OPEN_MEDIA_PICKER) {

				if (!NIKTECHO_AppHelper.activity.equals("Backpress")) {

					if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryViewActivity")) {

						ArrayList<String> returnValue = data.getStringArrayListExtra("resultview");

						NIKTECHO_AppHelper.filepath_2 = returnValue.get(0);

						NIKTECHO_VideoPreference.setVideopath_2("VIDEO_PATH_2", NIKTECHO_AppHelper.filepath_2, NIKTECHO_FourVideosActivity.this);

						NIKTECHO_FourVideosActivity.this.finish();
						Intent in = new Intent(NIKTECHO_FourVideosActivity.this, NIKTECHO_FourVideosActivity.class);
						startActivity(in);

					}else if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryViewActivity")) {

						NIKTECHO_AppHelper.filepath_2 = NIKTECHO_OpenGalleryViewActivity.imagesSelected.get(0);

						NIKTECHO_VideoPreference.setVideopath_2("VIDEO_PATH_2", NIKTECHO_AppHelper.filepath_2, NIKTECHO_FourVideosActivity.this);

						NIKTECHO_FourVideosActivity.this.finish();
						Intent in = new Intent(NIKTECHO_FourVideosActivity.this, NIKTECHO_FourVideosActivity.class);
						startActivity(in);

					}

				}

			}

		} else if (NIKTECHO_AppHelper.fourResult == 3) {

			// Third pane: the same flow, writing filepath_3 and VIDEO_PATH_3.
			if (requestCode == OPEN_MEDIA_PICKER) {

				if (!NIKTECHO_AppHelper.activity.equals("Backpress")) {

					if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryViewActivity")) {

						ArrayList<String> returnValue = data.getStringArrayListExtra("resultview");

						NIKTECHO_AppHelper.filepath_3 = returnValue.get(0);

						NIKTECHO_VideoPreference.setVideopath_3("VIDEO_PATH_3", NIKTECHO_AppHelper.filepath_3, NIKTECHO_FourVideosActivity.this);

						NIKTECHO_FourVideosActivity.this.finish();
						Intent in = new Intent(NIKTECHO_FourVideosActivity.this, NIKTECHO_FourVideosActivity.class);
						startActivity(in);

					}else if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryViewActivity")) {

						NIKTECHO_AppHelper.filepath_3 = NIKTECHO_OpenGalleryViewActivity.imagesSelected.get(0);

						NIKTECHO_VideoPreference.setVideopath_3("VIDEO_PATH_3", NIKTECHO_AppHelper.filepath_3, NIKTECHO_FourVideosActivity.this);

						NIKTECHO_FourVideosActivity.this.finish();
						Intent in = new Intent(NIKTECHO_FourVideosActivity.this, NIKTECHO_FourVideosActivity.class);
						startActivity(in);

					}

				}

			}

		}else if (NIKTECHO_AppHelper.fourResult == 4) {

			// Fourth pane: the same flow, writing filepath_4 and VIDEO_PATH_4.
			if (requestCode == OPEN_MEDIA_PICKER) {

				if (!NIKTECHO_AppHelper.activity.equals("Backpress")) {

					if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryViewActivity")) {

						ArrayList<String> returnValue = data.getStringArrayListExtra("resultview");

						NIKTECHO_AppHelper.filepath_4 = returnValue.get(0);

						NIKTECHO_VideoPreference.setVideopath_4("VIDEO_PATH_4", NIKTECHO_AppHelper.filepath_4, NIKTECHO_FourVideosActivity.this);

						NIKTECHO_FourVideosActivity.this.finish();
						Intent in = new Intent(NIKTECHO_FourVideosActivity.this, NIKTECHO_FourVideosActivity.class);
						startActivity(in);

					}else if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryViewActivity")) {

						NIKTECHO_AppHelper.filepath_4 = NIKTECHO_OpenGalleryViewActivity.imagesSelected.get(0);

						NIKTECHO_VideoPreference.setVideopath_4("VIDEO_PATH_4", NIKTECHO_AppHelper.filepath_4, NIKTECHO_FourVideosActivity.this);

						NIKTECHO_FourVideosActivity.this.finish();
						Intent in = new Intent(NIKTECHO_FourVideosActivity.this, NIKTECHO_FourVideosActivity.class);
						startActivity(in);

					}

				}

			}

		}

	}

	/**
	 * Formats a millisecond count as "hh:mm:ss", zero-padding each part below 10. For example
	 * 3725000 ms gives hr 1, min 2, sec 5, so "01:02:05". Hours are not wrapped, so 36000000 ms
	 * gives "10:00:00". The displayMillis flag is never read, so milliseconds are dropped. A
	 * negative input yields negative parts that still get a "0" prefix.
	 */
	public static String getTimeForTrackFormat(int timeInMillis, boolean displayMillis) {

		// Integer division truncates, so 59999 ms gives hr 0, min 0, sec 59, shown as "00:00:59".
		int hr = timeInMillis / (1000 * 60 * 60);
		int min = (timeInMillis / (1000 * 60)) % 60;
		int sec = (timeInMillis / 1000) % 60;


		String hrString = String.valueOf(hr);
		String minString = String.valueOf(min);
		String secString = String.valueOf(sec);

		if (hr < 10) {
			hrString = "0" + hrString;
		}

		if (min < 10) {
			minString = "0" + minString;
		}

		if (sec < 10) {
			secString = "0" + secString;
		}

		return ((hrString) + ":" + (minString) + ":" + (secString));

	}

	/**
	 * Sets window brightness to the brightness at drag start plus the drag fraction, clamped to
	 * 0..1, and scales the brightness bar to match.
	 */
	public void onBrightnessSlide(float percent) {

		// The starting brightness is captured once per drag. A window with no override reports a
		// negative value, which the next check turns into 0.5.
		if (mBrightness_ < 0) {
			mBrightness_ = getWindow().getAttributes().screenBrightness;
		}
		if (mBrightness_ <= 0.00f)
			mBrightness_ = 0.50f;
		// Only values just above zero are lifted here, to 0.01. Example: 0.005 becomes 0.01, while
		// 0 was already set to 0.5.
		if (mBrightness_ < 0.01f)
			mBrightness_ = 0.01f;

		volume_brightness_layout_.setVisibility(View.VISIBLE);
		img_operation_.setVisibility(View.VISIBLE);
		img_operation_.setImageResource(R.drawable.brightness);

		WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
		// Example: a start of 0.5 with a drag fraction of 0.3 gives 0.8. A fraction of -0.7 gives
		// -0.2, which the clamp below raises to 0.
		localLayoutParams.screenBrightness = mBrightness_ + percent;

		if (localLayoutParams.screenBrightness > 1.0f) {

			localLayoutParams.screenBrightness = 1.0f;

		}

		if (localLayoutParams.screenBrightness < 0.0f) {

			localLayoutParams.screenBrightness = 0.0f;

		}

		// The change applies to this window only, not to the system brightness setting.
		getWindow().setAttributes(localLayoutParams);
		ViewGroup.LayoutParams lp = operation_percent_.getLayoutParams();
		// The bar height is the full height of the operation_full image times the new brightness.
		// Example: 200 px at 0.8 gives 160 px.
		lp.height = (int) (((ImageView) this.findViewById(R.id.operation_full)).getLayoutParams().height * localLayoutParams.screenBrightness);
		operation_percent_.setLayoutParams(lp);

	}

	/**
	 * Sets the media stream volume from the volume at drag start plus the drag fraction scaled to
	 * the stream's steps, and sizes the volume bar to match.
	 */
	public void onVolumeSlide(float percent) {

		// Captured once per drag. ACTION_UP sets it back to -1, so the next drag starts from the
		// current system volume.
		if (mVolume == -1) {
			mVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		}
		if (mVolume < 0)
			mVolume = 0;

		volume_brightness_layout.setVisibility(View.VISIBLE);

		img_operation.setVisibility(View.VISIBLE);

		img_operation.setImageResource(R.drawable.volume);

		// The scaled fraction is truncated toward zero before being added. Example: 0.25 * 15 =
		// 3.75 becomes 3, and with a start of 5 the index is 8, clamped to 0..15.
		int index = (int) (percent * mMaxVolume) + mVolume;
		if (index > mMaxVolume)
			index = mMaxVolume;
		if (index < 0)
			index = 0;

		// change the volume after calculating the index
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

		// change the volume bar
		ViewGroup.LayoutParams lp = operation_percent.getLayoutParams();
		// Integer arithmetic with the multiplication first. Example: a 200 px full bar at index 8
		// of 15 gives 1600/15 = 106 px.
		lp.height = ((ImageView) this.findViewById(R.id.operation_full))
				.getLayoutParams().height
				* index
				/ mMaxVolume;
		operation_percent.setLayoutParams(lp);

	}

	/**
	 * Loads the first pane's saved path and clears its stop flag so its ticker can run. call_ to
	 * call_2 do the same for panes two to four with their own preference keys and flags.
	 */
	public void call() {

		videoView.setVideoPath(NIKTECHO_VideoPreference.getVideopath_1("VIDEO_PATH_1", NIKTECHO_FourVideosActivity.this));
		NIKTECHO_AppHelper.stopsongstop = 0;

	}

	public void call_() {

		videoView_.setVideoPath(NIKTECHO_VideoPreference.getVideopath_2("VIDEO_PATH_2", NIKTECHO_FourVideosActivity.this));
		stopsongstop_ = 0;

	}

	public void call_1() {

		videoView_1.setVideoPath(NIKTECHO_VideoPreference.getVideopath_3("VIDEO_PATH_3", NIKTECHO_FourVideosActivity.this));
		stopsongstop_1 = 0;

	}

	public void call_2() {

		videoView_2.setVideoPath(NIKTECHO_VideoPreference.getVideopath_4("VIDEO_PATH_4", NIKTECHO_FourVideosActivity.this));
		stopsongstop_2 = 0;

	}


	/**
	 * Every touch goes to the gesture detector first, and the indicators are reset on finger lift
	 * only if it did not report the event handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (gestureDetector.onTouchEvent(event))
			return true;

		/** Get the action that was done on this touch event */
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_UP: {

				/** finger lifted: reset and hide the volume and brightness indicators */
				mVolume = -1;
				volume_brightness_layout.setVisibility(View.GONE);
				img_operation.setVisibility(View.GONE);

				mBrightness_ = -1f;
				volume_brightness_layout_.setVisibility(View.GONE);
				img_operation_.setVisibility(View.GONE);
				break;

			}

		}

		/** Return onTouchEvent */
		return super.onTouchEvent(event);

	}

	@Override
	public void onResume() {

		super.onResume();
		// Restarts all four tickers after onPause removed them. A pane whose stop flag is 1 runs
		// one tick that does nothing and ends there.
		seekBar1.postDelayed(onEverySecond, 1000);
		seekBar1_.postDelayed(onEverySecond_, 1000);
		seekBar1_1.postDelayed(onEverySecond_1, 1000);
		seekBar1_2.postDelayed(onEverySecond_2, 1000);

	}

	// The tickers stop while the screen is in the background or finishing, and onResume starts
	// them again.
	@Override
	public void onPause() {

		super.onPause();
		seekBar1.removeCallbacks(onEverySecond);
		seekBar1_.removeCallbacks(onEverySecond_);
		seekBar1_1.removeCallbacks(onEverySecond_1);
		seekBar1_2.removeCallbacks(onEverySecond_2);

	}

	/**
	 * Clears the static handle only if it still points at this instance, because the restart in
	 * onActivityResult may already have published a newer one.
	 */
	@Override
	public void onDestroy() {

		super.onDestroy();
		if (four_video_activity == this)
			four_video_activity = null;

	}

	/**
	 * super.onBackPressed already finishes the activity by default; BackScreen then calls finish
	 * as well.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();

		BackScreen();

	}

	/**
	 * Ends this screen with finish; the return statement adds nothing.
	 */
	private void BackScreen() {

		finish();
		return;

	}

}
