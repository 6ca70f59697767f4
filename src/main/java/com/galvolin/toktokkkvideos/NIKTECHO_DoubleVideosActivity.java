/*
 * Plays two videos side by side, each with its own seek bar, elapsed and total time labels,
 * play/pause button and mute toggle. Paths for both slots are read from NIKTECHO_VideoPreference
 * in call() and call_(). Each prepare listener starts playback, applies that slot's shared mute
 * flag and posts a once-a-second ticker runnable, which moves the seek bar and restarts the video
 * from zero when it is not playing. Choosing a new video goes through the gallery screen, and
 * onActivityResult saves the picked path, then finishes and relaunches this activity so both slots
 * reload. Scrolls change the music stream volume (left half) or window brightness (right half),
 * taps show or hide a slot's control bar, and onPause and onResume remove and repost the tickers.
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

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;
import com.galvolin.toktokkkvideos.classes.NIKTECHO_VideoPreference;

public class NIKTECHO_DoubleVideosActivity extends Activity {

	TextView txtStart1, txtEnd1, txtStart2, txtEnd2;
	GestureDetector gestureDetector;
	ImageView btPausePlay1,btPausePlay2,btnAdd1,btnAdd2,mute1,mute2,operationFull1,operationFull2,operationPercent1,operationPercent2,imgOperation1,imgOperation2;
	Typeface font_type, font_type_bold;
	Animation push_animation;
	/**
	 * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
	 * still points to that same instance.
	 */
	public static Activity double_video_activity;
	RelativeLayout rel_ad_layout,bottomLayout1,bottomLayout2;
	VideoView videoView1,videoView2;
	/**
	 * -1 means no starting volume has been captured for the current scroll; onVolumeSlide fills
	 * these on the first move and onTouchEvent resets mVolume1 to -1 on finger up.
	 */
	private int mVolume1 = -1,mVolume2=-1;
	/**
	 * Maximum index of the music stream, read once in onCreate and used to clamp and scale volume
	 * changes.
	 */
	private int mMaxVolume1,mMaxVolume2;
	MediaPlayer mediaPlayer1,mediaPlayer2;
	/**
	 * Filled in the prepare listeners, only on the branch that starts playback.
	 */
	int videoWidth1,videoWidth2, videoHeight1,videoHeight2;
	AudioManager audioManager1,audioManager2;
	FrameLayout volumeBrightnessLayout1,volumeBrightnessLayout2;
	SeekBar seekBar1,seekBar2;
	// The second video's own pause flag; the first video uses NIKTECHO_AppHelper.stopsongstop.
	int stopsongstop_;
	/**
	 * One request code serves both slots; which slot a result belongs to is kept in
	 * NIKTECHO_AppHelper.doubleResult.
	 */
	static final int OPEN_MEDIA_PICKER = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.hrnycrny_activity_double_videos);
		double_video_activity = this;
		push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);
		font_type = Typeface.createFromAsset(getAssets(),
				NIKTECHO_AppHelper.font_path);
		font_type_bold = Typeface.createFromAsset(getAssets(),
				NIKTECHO_AppHelper.font_path_bold);

		btnAdd1 = (ImageView) findViewById(R.id.button_Add);
		btPausePlay1 = (ImageView) findViewById(R.id.btpauseplay);	
		txtStart1 = (TextView) findViewById(R.id.txtstart);
		txtEnd1 = (TextView) findViewById(R.id.txtend);
		txtStart1.setTypeface(font_type);
		txtEnd1.setTypeface(font_type);
		seekBar1= (SeekBar) findViewById(R.id.seekBar1);
		bottomLayout1 = (RelativeLayout) findViewById(R.id.bottomlayout);
		volumeBrightnessLayout1 = (FrameLayout) findViewById(R.id.volume_brightness_layout);
		operationFull1 = (ImageView) findViewById(R.id.operation_full);
		operationPercent1 = (ImageView) findViewById(R.id.operation_percent);
		imgOperation1 = (ImageView) findViewById(R.id.img_operation);
		audioManager1 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		videoView1 = (VideoView) findViewById(R.id.videoView);
		videoView2 = (VideoView) findViewById(R.id.videoView_);
		
		
		btnAdd2 = (ImageView) findViewById(R.id.button_Add_);
		btPausePlay2 = (ImageView) findViewById(R.id.btpauseplay_);	
		txtStart2 = (TextView) findViewById(R.id.txtstart_);
		txtEnd2 = (TextView) findViewById(R.id.txtend_);
		txtStart2.setTypeface(font_type);
		txtEnd2.setTypeface(font_type);
		seekBar2= (SeekBar) findViewById(R.id.seekBar1_);
		bottomLayout2 = (RelativeLayout) findViewById(R.id.bottomlayout_);
		volumeBrightnessLayout2 = (FrameLayout) findViewById(R.id.volume_brightness_layout_);
		operationFull2 = (ImageView) findViewById(R.id.operation_full_);
		operationPercent2 = (ImageView) findViewById(R.id.operation_percent_);
		imgOperation2 = (ImageView) findViewById(R.id.img_operation_);
		audioManager2 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		mMaxVolume1 = audioManager1.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		mMaxVolume2 = audioManager2.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
		mute1 = (ImageView) findViewById(R.id.button_mute);
		mute2 = (ImageView) findViewById(R.id.button_mute_);
		
		// Mute flags live in NIKTECHO_AppHelper statics, so they survive the finish-and-relaunch
		// done after a pick; the icons are set from them here and the prepare listeners apply them
		// to the players.
		if(NIKTECHO_AppHelper.isaudioDoubleOne){
			mute1.setImageResource(R.drawable.mute);
		}else{
		mute1.setImageResource(R.drawable.unmute);
		}
		if(NIKTECHO_AppHelper.isaudioDoubleTwo){
			mute2.setImageResource(R.drawable.mute);
		}else{
		mute2.setImageResource(R.drawable.unmute);
		}

		// Loads each slot's saved path and clears that slot's pause flag so its ticker keeps
		// running.
		call();
		call_();
		
		videoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Kept so the mute buttons can change this player's volume; until this runs
				// mediaPlayer1 is null, which the mute handler checks.
				mediaPlayer1=mp;
				// A view already playing when preparation finishes is paused; otherwise the size
				// is recorded, slideshow is set to 1 so the next tap takes the slide-down branch,
				// and playback starts.
				if(videoView1.isPlaying()){
					videoView1.pause(); 
				}else{
					videoWidth1 = mp.getVideoWidth(); 
					videoHeight1 = mp.getVideoHeight();
					NIKTECHO_AppHelper.slideshow=1;
					videoView1.start(); 
				}

				if(NIKTECHO_AppHelper.isaudioDoubleOne){
					mediaPlayer1.setVolume(0, 0); //0-MuteVolume & 1-MaxVolume
				}else{
					mediaPlayer1.setVolume(1, 1); //0-MuteVolume & 1-MaxVolume
				}
				btPausePlay1.setImageResource(R.drawable.pause);
				// The seek bar range is the duration in milliseconds, so progress,
				// getCurrentPosition and seekTo all share that unit.
				seekBar1.setMax(videoView1.getDuration());
				txtEnd1.setText(getTimeForTrackFormat(videoView1.getDuration(),
						true));
				
				// Each prepare posts the ticker. The runnable reposts itself from then on.
				seekBar1.postDelayed(onEverySecond, 1000);
			}
		});
		
		videoView2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				mediaPlayer2=mp;
				if(videoView2.isPlaying()){
					videoView2.pause();
				}else{
					videoWidth2 = mp.getVideoWidth();
					videoHeight2 = mp.getVideoHeight();
					NIKTECHO_AppHelper.slideshow=1;
					videoView2.start(); 
				}

				if(NIKTECHO_AppHelper.isaudioDoubleTwo){
					mediaPlayer2.setVolume(0, 0); //0-MuteVolume & 1-MaxVolume
				}else{
					mediaPlayer2.setVolume(1, 1); //0-MuteVolume & 1-MaxVolume
				}
				btPausePlay2.setImageResource(R.drawable.pause);
				seekBar2.setMax(videoView2.getDuration());
				txtEnd2.setText(getTimeForTrackFormat(videoView2.getDuration(),
						true));
				
				seekBar2.postDelayed(onEverySecond_, 1000);
			}
		});
		
		// Flips the shared flag and the icon; if the player is not prepared yet only the flag
		// changes, and onPrepared applies it later.
		mute1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				if(NIKTECHO_AppHelper.isaudioDoubleOne){
					NIKTECHO_AppHelper.isaudioDoubleOne=false;
					mute1.setImageResource(R.drawable.unmute);
					if (mediaPlayer1 != null)
						mediaPlayer1.setVolume(1, 1); //0-MuteVolume & 1-MaxVolume
				}else{
					NIKTECHO_AppHelper.isaudioDoubleOne=true;
					mute1.setImageResource(R.drawable.mute);
					if (mediaPlayer1 != null)
						mediaPlayer1.setVolume(0, 0); //0-MuteVolume & 1-MaxVolume
				}                                
			}});
		
		// Same toggle for the second video, using isaudioDoubleTwo and mediaPlayer2.
		mute2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				if(NIKTECHO_AppHelper.isaudioDoubleTwo){
					NIKTECHO_AppHelper.isaudioDoubleTwo=false;
					mute2.setImageResource(R.drawable.unmute);
					if (mediaPlayer2 != null)
						mediaPlayer2.setVolume(1, 1); //0-MuteVolume & 1-MaxVolume
				}else{
					NIKTECHO_AppHelper.isaudioDoubleTwo=true;
					mute2.setImageResource(R.drawable.mute);
					if (mediaPlayer2 != null)
						mediaPlayer2.setVolume(0, 0); //0-MuteVolume & 1-MaxVolume
				}                              
			}});
		

		// Records slot 1 in doubleResult before opening the picker in mode 3 limited to one item;
		// onActivityResult reads that value to decide which path to replace.
		btnAdd1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				NIKTECHO_AppHelper.doubleResult=1;
				Intent i = new Intent(NIKTECHO_DoubleVideosActivity.this,NIKTECHO_GalleryViewActivity.class);
				i.putExtra("title", "Select 1 media");
				i.putExtra("mode", 3);
				i.putExtra("maxSelection", 1);
				startActivityForResult(i, OPEN_MEDIA_PICKER);				
			}
		});
		// Same picker launch, recording slot 2.
		btnAdd2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				NIKTECHO_AppHelper.doubleResult=2;
				Intent i = new Intent(NIKTECHO_DoubleVideosActivity.this,NIKTECHO_GalleryViewActivity.class);
				i.putExtra("title", "Select 1 media");
				i.putExtra("mode", 3);
				i.putExtra("maxSelection", 1);
				startActivityForResult(i, OPEN_MEDIA_PICKER);			
			}
		});
		
		/** Listen for changes in the seekbar */
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) { 
		
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			
			}

			public void onProgressChanged(SeekBar seekBar,
					final int progress, boolean fromUser) {
				// Only user drags seek; the ticker's setProgress calls arrive with fromUser false,
				// so they never seek the video back to the bar position.
				if (fromUser == true) {
					if (videoView1.isShown()) {                                      
						videoView1.seekTo(progress);
					}
				}					
			}
		});
		
		/** Listen for changes in the seekbar */
		seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) { 
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			
			}

			public void onProgressChanged(SeekBar seekBar,
					final int progress, boolean fromUser) {
				if (fromUser == true) {
					if (videoView2.isShown()) {                                      
						videoView2.seekTo(progress);
					}
				}					
			}
		});
		
		// Gestures reach this detector through onTouchEvent, which the activity receives for
		// touches that no child view consumed.
		gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() { 

			public boolean onDown(MotionEvent e) {
				Log.d("JMQ", "onDown");
				return false;
			}
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				Log.d("JMQ", "onFling");
				return false;
			}
			public void onLongPress(MotionEvent e) {
				Log.d("JMQ", "onLongPress");
			}
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {

				// Only runs while the first video is shown. e1 is the down event, so the offset is
				// measured from where the finger started, not from the previous move: down at y
				// 900, now at 600, height 1200 gives +0.25, and an upward drag is positive. A
				// start exactly at the middle x changes neither setting.
				if(videoView1.isShown()){
					float mOldX = e1.getX(), mOldY = e1.getY();
					int y = (int) e2.getRawY();
					
					// The default display's size is used both for the half split and to scale the
					// drag distance into a fraction.
					Display disp = getWindowManager().getDefaultDisplay();
					int windowWidth = disp.getWidth();
					int windowHeight = disp.getHeight(); 

					// right half adjusts brightness, left half adjusts volume
					if (mOldX > windowWidth / 2){
						Log.d("JMQ", "moldx1="+mOldX);
						onBrightnessSlide((mOldY - y) / windowHeight); 
					}
					if (mOldX < windowWidth / 2){
						onVolumeSlide((mOldY - y) / windowHeight);   
					}
								
				}
				return false;
			}

			public void onShowPress(MotionEvent e) {
				Log.d("JMQ", "onShowPress");
			}

			public boolean onSingleTapUp(MotionEvent e) {
				Log.d("JMQ", "onSingleTapUp");
				float mOldX = e.getX(), mOldY = e.getY();
				RelativeLayout layout = (RelativeLayout) findViewById(R.id.RelativeLayout);
				
				int halfWidth = layout.getWidth() / 2;
				// The tap position is compared with half the width of the layout, which picks the
				// left or the right video.
				if (mOldX < halfWidth) {
					// slideshow is one flag shared by both sides and set to 1 whenever a video is
					// prepared; 0 plays slide-up and flips the bar, 1 plays slide-down and flips
					// it back, unless unhidealllayout is 55, which blocks the second branch.
					if (NIKTECHO_AppHelper.slideshow == 0) {
						Animation slideUp_animation= AnimationUtils.loadAnimation(NIKTECHO_DoubleVideosActivity.this, R.anim.slide_up);
						if (videoView1.isShown()) {
							bottomLayout1.startAnimation(slideUp_animation);
							if (bottomLayout1.getVisibility() != View.VISIBLE)
								bottomLayout1.setVisibility(View.VISIBLE);
							else
								bottomLayout1.setVisibility(View.GONE);	
						}
						
						NIKTECHO_AppHelper.slideshow = 1;

						return false;
					}else if(NIKTECHO_AppHelper.unhidealllayout != 55){
						NIKTECHO_AppHelper.slideshow = 0;
						Animation slideDown_animation= AnimationUtils.loadAnimation(NIKTECHO_DoubleVideosActivity.this, R.anim.slide_down);
						if (videoView1.isShown()) {
							bottomLayout1.startAnimation(slideDown_animation);
							if (bottomLayout1.getVisibility() == View.VISIBLE)
								bottomLayout1.setVisibility(View.GONE);
							else
								bottomLayout1.setVisibility(View.VISIBLE);	
						}
						
						NIKTECHO_AppHelper.slideshow = 0;

						return false;
					}
				}
				// The right half repeats the same toggle for the second video's bar; a tap exactly
				// at halfWidth matches neither side.
				if (mOldX > halfWidth) {
					if (NIKTECHO_AppHelper.slideshow == 0) {
						Animation slideUp_animation= AnimationUtils.loadAnimation(NIKTECHO_DoubleVideosActivity.this, R.anim.slide_up);
						if (videoView2.isShown()) {
							bottomLayout2.startAnimation(slideUp_animation);
							if (bottomLayout2.getVisibility() != View.VISIBLE)
								bottomLayout2.setVisibility(View.VISIBLE);
							else
								bottomLayout2.setVisibility(View.GONE);	
						}
						
						NIKTECHO_AppHelper.slideshow = 1;

						return false;
					}else if(NIKTECHO_AppHelper.unhidealllayout != 55){
						NIKTECHO_AppHelper.slideshow = 0;
						Animation slideDown_animation= AnimationUtils.loadAnimation(NIKTECHO_DoubleVideosActivity.this, R.anim.slide_down);
						if (videoView2.isShown()) {
							bottomLayout2.startAnimation(slideDown_animation);
							if (bottomLayout2.getVisibility() == View.VISIBLE)
								bottomLayout2.setVisibility(View.GONE);
							else
								bottomLayout2.setVisibility(View.VISIBLE);	
						}
						
						NIKTECHO_AppHelper.slideshow = 0;
					}
				}		
				return false;
			}
		});
		
		btPausePlay1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					v.startAnimation(push_animation);
					if (videoView1.isShown()) {
						if (videoView1.isPlaying()) {
							// The flag is set before the post, so the posted run only removes
							// pending copies and ends without reposting.
							NIKTECHO_AppHelper.stopsongstop = 1;
							videoView1.pause();
							seekBar1.postDelayed(onEverySecond, 1000);
							btPausePlay1.setImageResource(R.drawable.play);
						} else {
							// Clearing stopsongstop before reposting keeps the ticker alive. The
							// first copy to run drops any other, so only one is left running.
							NIKTECHO_AppHelper.stopsongstop = 0;
							videoView1.start();
							seekBar1.postDelayed(onEverySecond, 1000);
							btPausePlay1.setImageResource(R.drawable.pause);
						}

					}
				} catch (Exception ex) {
					ex.toString();
				}
			}
		});
		
		btPausePlay2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					v.startAnimation(push_animation);
					if (videoView2.isShown()) {
						if (videoView2.isPlaying()) {
							// Mirrors the first button but uses the activity's own stopsongstop_,
							// so only the second ticker is affected.
							stopsongstop_ = 1;
							videoView2.pause();
							seekBar2.postDelayed(onEverySecond_, 1000);
							btPausePlay2.setImageResource(R.drawable.play);
						} else {
							stopsongstop_ = 0;
							videoView2.start();
							seekBar2.postDelayed(onEverySecond_, 1000);
							btPausePlay2.setImageResource(R.drawable.pause);
						}

					}
				} catch (Exception ex) {
					ex.toString();
				}
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try{
			// doubleResult, set by the Add button, picks which slot's path is replaced;
			// NIKTECHO_AppHelper.activity tells which gallery screen returned, and the value
			// "Backpress" skips any change.
			if(NIKTECHO_AppHelper.doubleResult==1){
				if (requestCode == OPEN_MEDIA_PICKER) {
					if (!NIKTECHO_AppHelper.activity.equals("Backpress")) {
						if(NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryViewActivity")){
							// The result list must hold at least one entry. Otherwise get(0)
							// throws, the catch below logs it, and the activity stays as it was.
							// The path is saved to preferences before restarting because call()
							// and call_() read both slots from preferences in the new instance.
							// The slot that was not picked keeps its earlier video.
							NIKTECHO_AppHelper.filepath1 = data.getStringArrayListExtra("resultview").get(0);
							NIKTECHO_VideoPreference.setVideopath1("VIDEO_PATH1", NIKTECHO_AppHelper.filepath1, NIKTECHO_DoubleVideosActivity.this);
					    	finish();
							Intent intentDoubleVideo = new Intent(NIKTECHO_DoubleVideosActivity.this,NIKTECHO_DoubleVideosActivity.class);
					    	startActivity(intentDoubleVideo);
						}else if(NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryViewActivity")){
							// This gallery screen hands over its selection through its static
							// imagesSelected list instead of the result intent.
							NIKTECHO_AppHelper.filepath1 = NIKTECHO_OpenGalleryViewActivity.imagesSelected.get(0);
							NIKTECHO_VideoPreference.setVideopath1("VIDEO_PATH1", NIKTECHO_AppHelper.filepath1, NIKTECHO_DoubleVideosActivity.this);
					    	finish();
							Intent intentDoubleVideo = new Intent(NIKTECHO_DoubleVideosActivity.this,NIKTECHO_DoubleVideosActivity.class);
					    	startActivity(intentDoubleVideo);
						}
					}
				}
			}else if(NIKTECHO_AppHelper.doubleResult==2){
				if (requestCode == OPEN_MEDIA_PICKER) {
					if (!NIKTECHO_AppHelper.activity.equals("Backpress")) {
						if(NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryViewActivity")){
							NIKTECHO_AppHelper.filepath2 = data.getStringArrayListExtra("resultview").get(0);
							NIKTECHO_VideoPreference.setVideopath2("VIDEO_PATH2", NIKTECHO_AppHelper.filepath2, NIKTECHO_DoubleVideosActivity.this);
					    	finish();
							Intent intentDoubleVideo = new Intent(NIKTECHO_DoubleVideosActivity.this,NIKTECHO_DoubleVideosActivity.class);
					    	startActivity(intentDoubleVideo);
						}else if(NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryViewActivity")){
							NIKTECHO_AppHelper.filepath2 = NIKTECHO_OpenGalleryViewActivity.imagesSelected.get(0);
							NIKTECHO_VideoPreference.setVideopath2("VIDEO_PATH2", NIKTECHO_AppHelper.filepath2, NIKTECHO_DoubleVideosActivity.this);
					    	finish();
							Intent intentDoubleVideo = new Intent(NIKTECHO_DoubleVideosActivity.this,NIKTECHO_DoubleVideosActivity.class);
					    	startActivity(intentDoubleVideo);
						}
					}
				}
			}	
		}catch (Exception e) {
			// Any failure here, such as a null result intent, is printed and leaves the screen
			// unchanged without a relaunch.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Formats milliseconds as zero-padded HH:MM:SS. Example: 3725000 ms gives 3725 s, 1 hour,
	 * (3725/60)%60 = 2 minutes and 5 seconds, so "01:02:05". Integer division truncates, so 1999
	 * ms prints "00:00:01", and hours are not wrapped, so 100 hours prints "100".
	 */
	public static String getTimeForTrackFormat(int timeInMilSec,
			boolean isSingleHourFormat) {
		int totalSeconds = timeInMilSec / 1000;
		int numHours = totalSeconds / 3600;
		int numMinutes = (totalSeconds / 60) % 60;
		int numSeconds = totalSeconds % 60;
		String strHours = String.valueOf(numHours);
		String strMinutes = String.valueOf(numMinutes);
		String strSeconds = String.valueOf(numSeconds);
		strHours = numHours < 10 ? "0" + numHours
				: strHours;
		strMinutes = numMinutes < 10 ? "0" + numMinutes
				: strMinutes;
		strSeconds = numSeconds < 10 ? "0" + numSeconds
				: strSeconds;
		return strHours + ":" + strMinutes + ":" + strSeconds;
	}
	
	/**
	 * Brightness at the start of the current scroll; -1 means not captured yet, and onTouchEvent
	 * resets it on finger up.
	 */
	private float mBrightness = -1f;

	/**
	 * Adds the gesture's total offset to the brightness captured at its start, so repeated scroll
	 * callbacks within one gesture do not accumulate.
	 */
	public void onBrightnessSlide(float percent) { 
		// A window with no brightness override reports a negative value, which the first check
		// turns into a 0.5 base; the second check lifts values between 0 and 0.01 to 0.01.
		if (mBrightness < 0) {
			mBrightness = getWindow().getAttributes().screenBrightness;
			if (mBrightness <= 0.00f)
				mBrightness = 0.50f;
			if (mBrightness < 0.01f)
				mBrightness = 0.01f;  
		}
		volumeBrightnessLayout2.setVisibility(View.VISIBLE);
		imgOperation2.setVisibility(View.VISIBLE);
		imgOperation2.setImageResource(R.drawable.brightness);
		WindowManager.LayoutParams lpa = getWindow().getAttributes(); 
		// Example: base 0.5 and percent 0.25 give 0.75; base 0.9 and percent 0.25 give 1.15,
		// clamped to 1.0.
		lpa.screenBrightness = mBrightness + percent;
		if (lpa.screenBrightness > 1.0f) 
			lpa.screenBrightness = 1.0f;
		if (lpa.screenBrightness < 0.0f)
			lpa.screenBrightness = 0.0f;
		getWindow().setAttributes(lpa);

		ViewGroup.LayoutParams lp = operationPercent2.getLayoutParams();
		// The level bar's height is the full bar's layout height times the brightness, for example
		// 200 px at 0.75 gives 150 px; the full height is read from operation_full.
		lp.height = (int) (((ImageView) findViewById(R.id.operation_full)).getLayoutParams().height * lpa.screenBrightness);
		operationPercent2.setLayoutParams(lp);
	}

	/**
	 * Moves the music stream from the volume captured at gesture start by percent of the maximum
	 * index, and sets both audio managers to the same index.
	 */
	public void onVolumeSlide(float percent) {
		if (mVolume1 == -1) { 
			mVolume1 = audioManager1.getStreamVolume(AudioManager.STREAM_MUSIC);
			mVolume2 = audioManager2.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (mVolume1 < 0)  
				mVolume1 = 0;
		}
		volumeBrightnessLayout1.setVisibility(View.VISIBLE);
		imgOperation1.setVisibility(View.VISIBLE);
		imgOperation1.setImageResource(R.drawable.volume);
		// Example: max 15, start 7, percent 0.2 gives (int)3.0 + 7 = 10; results below 0 or above
		// 15 are clamped. The cast truncates toward zero, so a drag worth less than one step
		// changes nothing.
		int index = (int) (percent * mMaxVolume1) + mVolume1;
		if (index > mMaxVolume1)
			index = mMaxVolume1;
		else if (index < 0)
			index = 0;
		// Flag 0 changes the level without showing the system volume panel; the overlay above
		// shows the level instead.
		audioManager1.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
		audioManager2.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

		ViewGroup.LayoutParams lp = operationPercent1.getLayoutParams();
		// Integer math: index 10 of 15 with a 200 px full bar gives 2000 / 15 = 133 px.
		lp.height = index * ((ImageView) findViewById(R.id.operation_full)).getLayoutParams().height / mMaxVolume1;
		operationPercent1.setLayoutParams(lp);
	}
	
	/**
	 * Loads the first slot's saved path; clearing the shared pause flag lets onEverySecond keep
	 * running after a load or relaunch.
	 */
	public void call() {
		videoView1.setVideoPath(NIKTECHO_VideoPreference.getVideopath1("VIDEO_PATH1", NIKTECHO_DoubleVideosActivity.this));
		NIKTECHO_AppHelper.stopsongstop=0;
	}
	
	/**
	 * Same for the second slot, clearing its own flag.
	 */
	public void call_() {
		videoView2.setVideoPath(NIKTECHO_VideoPreference.getVideopath2("VIDEO_PATH2", NIKTECHO_DoubleVideosActivity.this));
		stopsongstop_=0;
	}
	
	/**
	 * Reposts itself every second while stopsongstop is not 1. Setting stopsongstop to 1 ends the
	 * loop, and so does onPause. Each run first drops any other pending copy.
	 */
	public Runnable onEverySecond = new Runnable() {             // for SEEKBAR 1
		public void run() {
			seekBar1.removeCallbacks(onEverySecond);

			if (NIKTECHO_AppHelper.stopsongstop!=1) {
				if (seekBar1 != null) {
					if (videoView1.isShown()) {
						seekBar1.setProgress(videoView1
								.getCurrentPosition());
						txtStart1.setText(getTimeForTrackFormat(
								videoView1.getCurrentPosition(), true));
					}
				}
				// Any non-playing state other than the flag, such as the end of the video or a
				// player not yet started, is treated as finished and restarted from 0, so only the
				// flag keeps a video paused.
				if (videoView1.isPlaying()) {
					seekBar1.postDelayed(onEverySecond, 1000);
				}else{
					// loop playback from the start
					videoView1.seekTo(0);
					videoView1.start();
					seekBar1.postDelayed(onEverySecond, 1000);
				}
			}		
		}
	};
	
	public Runnable onEverySecond_ = new Runnable() {            // for SEEKBAR 2
		public void run() {
			seekBar2.removeCallbacks(onEverySecond_);

			// The second video has its own pause flag, so pausing one video leaves the other
			// video's ticker running.
			if (stopsongstop_!=1) {
				if (seekBar2 != null) {
					if (videoView2.isShown()) {
						seekBar2.setProgress(videoView2.getCurrentPosition());
						txtStart2.setText(getTimeForTrackFormat(videoView2.getCurrentPosition(), true));
					}
				}
				// Same restart rule as the first ticker.
				if (videoView2.isPlaying()) {
					seekBar2.postDelayed(onEverySecond_, 1000);
				}else{
					// loop playback from the start
					videoView2.seekTo(0);
					videoView2.start();
					seekBar2.postDelayed(onEverySecond_, 1000);
				}
			}		
		}
	};
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// The listener callbacks all return false, so the detector normally reports the event
		// unhandled and the finger-up branch below still runs.
		if (gestureDetector.onTouchEvent(event))
            return true;
		
		// gesture finished: hide the volume and brightness overlays
		if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			// Resetting to -1 makes the next scroll capture a fresh starting volume and
			// brightness.
			mVolume1 = -1;
			volumeBrightnessLayout1.setVisibility(View.GONE);
			imgOperation1.setVisibility(View.GONE);
			mBrightness = -1f;
			volumeBrightnessLayout2.setVisibility(View.GONE);
			imgOperation2.setVisibility(View.GONE);
		}
		return super.onTouchEvent(event);
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the tickers start before the videos are
		// prepared; the prepare listeners post them again, and each run drops extra copies.
		seekBar1.postDelayed(onEverySecond, 1000);
		seekBar2.postDelayed(onEverySecond_, 1000);
	}

	// The tickers stop while the screen is in the background or finishing, and onResume starts
	// them again.
	@Override
	public void onPause() {
		super.onPause();
		seekBar1.removeCallbacks(onEverySecond);
		seekBar2.removeCallbacks(onEverySecond_);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A relaunch after a pick may create the new instance before this one is destroyed; the
		// check keeps that newer reference.
		if (double_video_activity == this)
			double_video_activity = null;
	}
	

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		BackScreen();
	}

	private void BackScreen() {
		finish();
	}
}
