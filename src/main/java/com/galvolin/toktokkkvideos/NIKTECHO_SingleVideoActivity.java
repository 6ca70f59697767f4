/*
 * Plays one saved video full screen, with a seek bar, an elapsed and total time, play/pause, mute,
 * and drag gestures for brightness and volume. call() loads the path stored under "VIDEO_PATH".
 * onPrepared starts playback, applies the mute flag, sizes the seek bar and starts the
 * once-a-second onEverySecond tick, which moves the bar and restarts the clip when it stops
 * playing. Vertical drags go through gestureDetector: the right half changes window brightness and
 * the left half changes music-stream volume, and onTouchEvent clears both on finger lift. The add
 * button opens a gallery picker, and a chosen path is saved before the screen relaunches itself.
 * State shared with other screens lives in static NIKTECHO_AppHelper fields and in
 * single_video_activity.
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

public class NIKTECHO_SingleVideoActivity extends Activity {

	VideoView videoView;
	/**
	 * Player handed to onPrepared; it stays null until the video is prepared, which is why the
	 * mute button checks it before setting volume.
	 */
	MediaPlayer m=null;
	Animation push_animation;
	int videowidth,videoheight;
	
	SeekBar seekBar;
	ImageView btpauseplay;
	ImageView mute;
	TextView txtstart,txtend;
	
	RelativeLayout bottomlayout;
	FrameLayout volume_brightness_layout,volume_brightness_layout_;
	ImageView operation_full;
	public static Activity single_video_activity;
	ImageView operation_percent,operation_percent_,img_operation,img_operation_;
	private float mBrightness = -1f;
	/**
	 * Window brightness at the start of the current drag, or -1 when no drag is active;
	 * onBrightnessSlide reads it on the first scroll and onTouchEvent resets it when the finger
	 * lifts.
	 */
	private float mBrightness_ = -1f;
	/**
	 * Music-stream volume at the start of the current drag, with -1 meaning not yet read; it is
	 * read and reset the same way as mBrightness_.
	 */
	private int mVolume = -1;
	/**
	 * Highest music-stream index, read once in onCreate; it scales drag fractions to volume steps
	 * and volume steps to bar height.
	 */
	private int mMaxVolume;
	AudioManager audio;
	ImageView btnAdd;
	
	RelativeLayout rel_ad_layout;
	GestureDetector gestureDetector;
	/**
	 * Request code that routes the picker's result back to onActivityResult.
	 */
	static final int OPEN_MEDIA_PICKER = 1;
	
	Typeface font_type,font_type_bold;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.hrnycrny_activity_single_video);
		// Published for other screens; onDestroy clears it only while it still points to this
		// instance.
		single_video_activity=NIKTECHO_SingleVideoActivity.this;

		push_animation = AnimationUtils
				.loadAnimation(NIKTECHO_SingleVideoActivity.this, R.anim.button_push);

        font_type = Typeface.createFromAsset(getAssets(), NIKTECHO_AppHelper.font_path);
        font_type_bold = Typeface.createFromAsset(getAssets(), NIKTECHO_AppHelper.font_path_bold);

        volume_brightness_layout_=(FrameLayout)findViewById(R.id.volume_brightness_layout_);
		operation_percent_=(ImageView)findViewById(R.id.operation_percent_);
		img_operation_=(ImageView)findViewById(R.id.img_operation_);
		
		btnAdd=(ImageView)findViewById(R.id.button_Add);
		btpauseplay=(ImageView)findViewById(R.id.btpauseplay);
		txtstart=(TextView)findViewById(R.id.txtstart);
        txtend=(TextView)findViewById(R.id.txtend);
        
        txtstart.setTypeface(font_type);
        txtend.setTypeface(font_type);
        
        seekBar = (SeekBar)findViewById(R.id.seekBar1);
       
        bottomlayout=(RelativeLayout)findViewById(R.id.bottomlayout);
        
        volume_brightness_layout=(FrameLayout)findViewById(R.id.volume_brightness_layout);
        operation_full=(ImageView)findViewById(R.id.operation_full);
		operation_percent=(ImageView)findViewById(R.id.operation_percent);
		img_operation=(ImageView)findViewById(R.id.img_operation);
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mMaxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
        videoView = (VideoView) findViewById(R.id.videoView);
		
		
        mute=(ImageView)findViewById(R.id.button_mute);
        // isaudioSingle true means muted, so the icon shows the saved state before any playback.
        if(NIKTECHO_AppHelper.isaudioSingle){
        	mute.setImageResource(R.drawable.mute);	
        }else{
        	mute.setImageResource(R.drawable.unmute);
        }

        // Loads the path saved under "VIDEO_PATH" and clears the user-paused flag so the tick can
        // run.
        call();
        
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {

            	m=mp;
            	if(videoView.isPlaying()){
            		videoView.pause();
            	}else{
            		videowidth=mp.getVideoWidth();
   	            	videoheight=mp.getVideoHeight();
                	// Setting slideshow to 1 sends the first tap to the slide_down branch of
                	// onSingleTapUp.
                	NIKTECHO_AppHelper.slideshow=1;	
            		videoView.start();
            	}

    			if(NIKTECHO_AppHelper.isaudioSingle){
                    m.setVolume(0, 0);	
	            }else{
	            	m.setVolume(1, 1);
	            }
            	
            	btpauseplay.setImageResource(R.drawable.pause);
           	    // The range is the duration in milliseconds, so progress maps straight to seekTo
           	    // positions; a 90000 ms clip gives max 90000 and end text 00:01:30.
           	    seekBar.setMax(videoView.getDuration());
           	    txtend.setText(getTimeForTrackFormat(videoView.getDuration(), true));
                
           	    seekBar.postDelayed(onEverySecond, 1000);

            }
            
        });
         
        mute.setOnClickListener(new View.OnClickListener()
		 {
			 public void onClick(View arg0) 
			 {
				 arg0.startAnimation(push_animation);
				 if(NIKTECHO_AppHelper.isaudioSingle){
					 NIKTECHO_AppHelper.isaudioSingle=false;
					 mute.setImageResource(R.drawable.unmute);	
		             // m is set only in onPrepared. Before that only the flag changes, and
		             // onPrepared applies it.
		             if (m != null)
		            	 m.setVolume(1, 1); 
				}else{
					 NIKTECHO_AppHelper.isaudioSingle=true;	
					mute.setImageResource(R.drawable.mute);
			        if (m != null)
			        	m.setVolume(0, 0);
				}
				 
				 
			 }
		 });
		
		
		  
		 btnAdd.setOnClickListener(new View.OnClickListener()
		 {
			 public void onClick(View arg0) 
			 {	
				 arg0.startAnimation(push_animation);
				 Intent in3 = new Intent(NIKTECHO_SingleVideoActivity.this, NIKTECHO_GalleryViewActivity.class);
				 // Asks for a single selection under OPEN_MEDIA_PICKER so the result returns to
				 // onActivityResult.
				 in3.putExtra("title", "Select 1 media");
				 in3.putExtra("mode", 3);
				 in3.putExtra("maxSelection", 1);
		         startActivityForResult(in3, OPEN_MEDIA_PICKER);
				
			 }
		 });

		 // When Progress Bar changes it changes the Position Song
	        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

	            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	                // fromUser filters out the tick's own setProgress calls, so only a drag by the
	                // user seeks.
	                if (fromUser && videoView.isShown()) {
	                  videoView.seekTo(progress);
	                }
	            }

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}

	        });
	       
	        gestureDetector = new GestureDetector(NIKTECHO_SingleVideoActivity.this, new GestureDetector.OnGestureListener() {
				
				@Override
				public boolean onSingleTapUp(MotionEvent e) {
					//single click on screen
					Log.d("JMQ","onSingleTapUp");
					// slideshow 0 plays slide_up and toggles the bar, then sets 1; the else branch
					// plays slide_down, toggles and sets 0, so taps alternate the animation.
					if(NIKTECHO_AppHelper.slideshow == 0){
						bottomlayout.startAnimation(AnimationUtils.loadAnimation(
								NIKTECHO_SingleVideoActivity.this, R.anim.slide_up));
						if(bottomlayout.getVisibility()!=View.VISIBLE){
							bottomlayout.setVisibility(View.VISIBLE);
						}else{
							bottomlayout.setVisibility(View.GONE);
						}
						NIKTECHO_AppHelper.slideshow=1;
					}else{
						// When the shared unhidealllayout value is 55, the tap leaves both the bar
						// and slideshow unchanged.
						if(NIKTECHO_AppHelper.unhidealllayout == 55){
							
						}
						else{
						bottomlayout.startAnimation(AnimationUtils.loadAnimation(
								NIKTECHO_SingleVideoActivity.this, R.anim.slide_down));
						if(bottomlayout.getVisibility()==View.VISIBLE){
							bottomlayout.setVisibility(View.GONE);
						}else {
							bottomlayout.setVisibility(View.VISIBLE);
						}
							NIKTECHO_AppHelper.slideshow=0;}
					}
					return false;				
				}
				
				@Override
				public void onShowPress(MotionEvent e) {
					Log.d("JMQ","onShowPress");
						
				}
				
				@Override
				public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
						float distanceY) {
					//slide on screen
					if(videoView.isShown()){
					// Every scroll event measures from the drag's first touch rather than adding
					// deltas, and the fixed start values in mBrightness_ and mVolume keep the
					// result absolute; for example, dragging up 500 px on a 2000 px high display
					// gives 0.25.
					float mOldX = e1.getX();
					float mOldY = e1.getY();
					int y = (int) e2.getRawY();
					Display disp = getWindowManager().getDefaultDisplay(); 
				    int windowwidth = disp.getWidth(); 
				    int windowheight = disp.getHeight();
					// A drag starting exactly on the midline matches neither half and changes
					// nothing.
					if(mOldX >windowwidth/2){
						Log.d("JMQ","moldx1="+mOldX);
					onBrightnessSlide((mOldY - y)/windowheight );
					}
					
					if(mOldX <windowwidth/2){
					onVolumeSlide((mOldY - y)/windowheight);
					}}
					return false;
				}
				
				@Override
				public void onLongPress(MotionEvent e) {
					//long click on screen
					Log.d("JMQ","onLongPress");
					
				}
				
				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
						float velocityY) {
					//fling on screen
					Log.d("JMQ","onFling");
					
					return false;
				}
				
				@Override
				public boolean onDown(MotionEvent e) {
					//on click
					Log.d("JMQ","onDown");
					
					
					return false;
				}
			});
	        
	        btpauseplay.setOnClickListener(new View.OnClickListener()
	        {
	            public void onClick(View v)
	            {
	            	try {
	            		
	            	v.startAnimation(push_animation);
	                if(videoView.isShown()){
	                	if(videoView.isPlaying())
		                {
		                	// Setting stopsongstop to 1 makes the tick posted here do nothing and
		                	// stop, so the bar freezes while paused.
		                	NIKTECHO_AppHelper.stopsongstop=1;	 
		                	videoView.pause();
		                	seekBar.postDelayed(onEverySecond, 1000);
		                	btpauseplay.setImageResource(R.drawable.play);
		                	
		                }
		                else
		                {
		                	// Clearing the flag before posting lets the tick chain resume.
		                	NIKTECHO_AppHelper.stopsongstop=0;
		                	videoView.start();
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

	    if(requestCode==OPEN_MEDIA_PICKER){ 
	    	// When NIKTECHO_AppHelper.activity equals "Backpress", the result is ignored and the
	    	// current video keeps playing.
	    	if(!NIKTECHO_AppHelper.activity.equals("Backpress")) {
		        if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryViewActivity")) {
		            // Only the first path in the returned "resultview" list is used, matching the
		            // maxSelection of 1.
		            NIKTECHO_AppHelper.filepath = data.getStringArrayListExtra("resultview").get(0);
		            NIKTECHO_VideoPreference.setVideopath("VIDEO_PATH", NIKTECHO_AppHelper.filepath, this);
		            // The path is saved first because the new instance reads it through call() in
		            // its onCreate.
		            finish();
		            startActivity(new Intent(this, NIKTECHO_SingleVideoActivity.class));
		        } else if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryViewActivity")) {
		            NIKTECHO_AppHelper.filepath = NIKTECHO_OpenGalleryViewActivity.imagesSelected.get(0);
		            NIKTECHO_VideoPreference.setVideopath("VIDEO_PATH", NIKTECHO_AppHelper.filepath, this);
		            finish();
		            startActivity(new Intent(this, NIKTECHO_SingleVideoActivity.class));
		        }
	       }
	    }
	}
	
	public Runnable onEverySecond = new Runnable() {
        @Override
        public void run() {
        	
        	// Any other pending copy, posted by a prepare or a play/pause tap, is dropped, so
        	// one chain runs. While the user has paused (stopsongstop is 1), the tick does
        	// nothing and does not post itself again.
        	seekBar.removeCallbacks(onEverySecond);
        	if(NIKTECHO_AppHelper.stopsongstop!=1){
	            if (seekBar != null && videoView.isShown()) {
	                // Position and progress are both milliseconds, the same unit as the max set in
	                // onPrepared.
	                seekBar.setProgress(videoView.getCurrentPosition());
	              
	                txtstart.setText(getTimeForTrackFormat(videoView.getCurrentPosition(), true));
	            }
	
	            if (videoView.isPlaying()) {
	                // call this method, not run()
	                seekBar.postDelayed(onEverySecond, 1000);
	            }else{
	            	// playback ended: loop from the start
	            	videoView.seekTo(0);
	            	videoView.start();
	            	 seekBar.postDelayed(onEverySecond, 1000);
	            }
            }
        }
    };
    
    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds; 3725000 gives hour 1,
     * minute 62 % 60 = 2 and second 3725 % 60 = 5, so "01:02:05". Hours of 10 or more print
     * unpadded.
     */
    public static String getTimeForTrackFormat(int timeInMillis, boolean displaySymbol) {

		final int MIN_IN_MILLIS = 60 * 1000;
		final int SEC_IN_MILLIS = 1000;

		int hour = (timeInMillis / (MIN_IN_MILLIS * 60));
		int minute = (timeInMillis / MIN_IN_MILLIS) % 60;
		int second = (timeInMillis / SEC_IN_MILLIS) % 60;

		String stringHour = String.valueOf(hour);
		String stringMin = String.valueOf(minute);
		String stringSec = String.valueOf(second);

		if (hour < 10)
			stringHour = "0" + hour;
		if (minute < 10)
			stringMin = "0" + minute;
		if (second < 10)
			stringSec = "0" + second;
		return stringHour + ":" + stringMin + ":" + stringSec;
	}
 
    public void onBrightnessSlide(float percent) {
        // A window brightness of zero or below, including the negative value meaning no override,
        // starts the drag from 0.50; a value between 0 and 0.01 is raised to 0.01.
        if (mBrightness_ < 0) {
        	mBrightness_ = getWindow().getAttributes().screenBrightness;
        }
        if (mBrightness_ <= 0.00f)
        	mBrightness_ = 0.50f;
        if (mBrightness_ < 0.01f)
        	mBrightness_ = 0.01f;
       
        volume_brightness_layout_.setVisibility(View.VISIBLE);    
        img_operation_.setVisibility(View.VISIBLE);
        img_operation_.setImageResource(R.drawable.brightness);
        
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // The drag fraction is added to the start value and clamped to 0..1; a 0.50 start plus a
        // 0.25 drag gives 0.75.
        lpa.screenBrightness = mBrightness_ + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        if (lpa.screenBrightness < 0.0f)
            lpa.screenBrightness = 0.0f;
        getWindow().setAttributes(lpa);
       
        ViewGroup.LayoutParams lp = operation_percent_.getLayoutParams();
        // The fill bar's height is the full bar's height times the brightness; for example, 200 px
        // full at 0.75 gives 150 px.
        lp.height = (int) (operation_full.getLayoutParams().height * lpa.screenBrightness);
        operation_percent_.setLayoutParams(lp);
    }
    
    

    public void onVolumeSlide(float percent) {
        if (mVolume == -1) {
        	mVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        if (mVolume < 0)
        	mVolume = 0;
        
        volume_brightness_layout.setVisibility(View.VISIBLE); 
        img_operation.setVisibility(View.VISIBLE);
        img_operation.setImageResource(R.drawable.volume);

        // The drag fraction scales to whole steps, which are added to the start volume and clamped
        // to 0..mMaxVolume; with max 15, start 5 and fraction 0.25, (int) 3.75 = 3, so the index
        // is 8.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // change the volume
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        ViewGroup.LayoutParams lp = operation_percent.getLayoutParams();
        // Multiplying before dividing keeps integer precision; index 8 of 15 with a 150 px full
        // bar gives 80 px.
        lp.height = index*operation_full.getLayoutParams().height/mMaxVolume ;
        	
        operation_percent.setLayoutParams(lp);
        
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        
    	
    	
    	// Events the detector reports handled are consumed here and skip the lift handling below.
    	if (gestureDetector.onTouchEvent(event))
            return true;
        
        // 处理手势结束
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_UP:
        	if(videoView.isShown()){
        	// Resetting to -1 makes the next drag re-read the current volume and brightness
        	// instead of reusing this drag's start values.
        	mVolume = -1;
            volume_brightness_layout.setVisibility(View.GONE);
            img_operation.setVisibility(View.GONE);
            mBrightness_=-1f;
            volume_brightness_layout_.setVisibility(View.GONE);
            img_operation_.setVisibility(View.GONE);
        	}
            break;
        }
        return super.onTouchEvent(event);
    }
	 
	 public void call(){
		 videoView.setVideoPath(NIKTECHO_VideoPreference.getVideopath("VIDEO_PATH", this));
		 NIKTECHO_AppHelper.stopsongstop=0;
	 }
	 
	 @Override
	public void onResume() {
		super.onResume();		
		// Restarts the tick that onPause removed; because the tick removes other pending copies
		// first, it does not double up with the one from onPrepared.
		seekBar.postDelayed(onEverySecond, 1000);
	}

	// The tick stops while the screen is in the background, and onResume starts it again.
	@Override
	public void onPause() {
		super.onPause();
		seekBar.removeCallbacks(onEverySecond);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The picker result starts a new instance and finishes this one, so the new instance may
		// already have replaced the reference; the check keeps it from being wiped.
		if (single_video_activity == this)
			single_video_activity = null;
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
