/*
 * Runs a portrait, full-screen home screen with two buttons: one opens a chooser screen and the
 * other opens a media gallery for a single pick. It also fills the screen's ad slots using the
 * first entry of MyApp.saxplayer_data. In onCreate that entry's check_ad_native picks one
 * native-ad network (admob, fb or apnxt) and check_ad_main picks one interstitial network. Each
 * click stores its target (1 or 2) in the shared fields apnxt, fb and admob, then either shows a
 * loaded interstitial or moves on at once; the interstitial's close callback reads those fields to
 * start the right screen and request the next ad. The gallery's answer comes back through
 * onActivityResult, which saves the picked path and opens the gallery screen.
 */
package com.galvolin.toktokkkvideos;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.loopj.android.http.AsyncHttpClient;
import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;
import com.galvolin.toktokkkvideos.classes.NIKTECHO_VideoPreference;
import com.galvolin.toktokkkvideos.local_ads.Main_Manager.AdManager4;
import com.galvolin.toktokkkvideos.local_ads.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose click handlers and ad callbacks talk only through the fields below; nothing is
 * passed between them as arguments, so a callback acts on whatever the last click wrote.
 */
public class NIKTECHO_MainActivity extends Activity {

    private LinearLayout adView;
    private Button button;
    private LinearLayout fbadView;
    private InterstitialAd interstitialAd;
    /**
     * Asked for in one batch from onCreate, using request code 1, whenever any of the four is not
     * granted.
     */
    String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    RelativeLayout btnMultiPlayer;
    RelativeLayout btnGallery;
    /**
     * Set to 1 just before every launch of the gallery picker; onActivityResult ignores any result
     * while it is not 1.
     */
    int galleryPending = 0;

    AsyncHttpClient client_trending = new AsyncHttpClient();
    AsyncHttpClient client_start = new AsyncHttpClient();
    AsyncHttpClient client_downloadcount = new AsyncHttpClient();

    private TemplateView admobnativetemplate;

    private BannerView bannerView1;
    Interstitial interstitial_Ad;

    LinearLayout appnext_nativ_container;
    private RelativeLayout ad_view;
    // Appnext Native Ad
    private NativeAdView nativeAdView;
    private TextView rating, description;
    private ImageView imageView;
    private TextView textView;
    private MediaView mediaView;
    private ArrayList<Object> viewArrayList;
    /**
     * The button handlers set all three together: 1 means the chooser screen and 2 means the
     * gallery picker. Each interstitial network's close callback reads only its own field. While
     * the field still holds its default of 0, a close starts nothing and loads no new ad.
     */
    int apnxt, fb, admob;

    /**
     * Builds the Facebook interstitial from the fb_inter4 id in the first config entry, attaches
     * the listener and starts a load. Any exception during setup is swallowed, so interstitialAd
     * may never report loaded; the click handlers then open their screen directly.
     */
    public void loadfbinter() {
        interstitialAd = new InterstitialAd(NIKTECHO_MainActivity.this, MyApp.saxplayer_data.get(0).fb_inter4);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Multiplayer path: opens the chooser, then loads a new ad so the next click
                    // has one ready.
                    if (fb == 1) {
                        NIKTECHO_MainActivity.this.startActivity(new Intent(NIKTECHO_MainActivity.this, NIKTECHO_ChooseScreenActivity.class));
                        interstitialAd.loadAd();
                    }
                    // Gallery path: galleryPending must be 1 before the picker starts, or
                    // onActivityResult will drop the picked media.
                    if (fb == 2) {
                        galleryPending = 1;
                        Intent intent = new Intent(NIKTECHO_MainActivity.this, NIKTECHO_Gallery_Activity.class);
                        intent.putExtra("title", "Select 1 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 1);
                        startActivityForResult(intent, 1);
                        interstitialAd.loadAd();
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Inflates the Appnext ad unit into a new NativeAdView inside appnext_nativ_container and
     * hides the container, then requests an ad. The container only becomes visible in onAdLoaded,
     * so a failed load leaves no empty box. setViews must run after the unit is attached, because
     * it finds the unit's child views through the activity's findViewById. The callbacks use the
     * local NativeAdView created here, not the field that setViews fills.
     */
    public void appnext_native() {
        try {
            appnext_nativ_container = findViewById(R.id.appnext_nativ_container);
            ad_view = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.appnext_nativ_ad_unit, appnext_nativ_container, false);
            NativeAdView nativeAdView = new NativeAdView(NIKTECHO_MainActivity.this);
            nativeAdView.addView(ad_view);
            appnext_nativ_container.addView(nativeAdView);
            appnext_nativ_container.setVisibility(View.GONE);
            setViews();
            // The ad unit id comes from appnext_native_id in the first config entry.
            com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(NIKTECHO_MainActivity.this, MyApp.saxplayer_data.get(0).appnext_native_id);
            nativeAd.setPrivacyPolicyColor(0);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onAdLoaded(com.appnext.nativeads.NativeAd nativeAd, AppnextAdCreativeType creativeType) {
                    super.onAdLoaded(nativeAd, creativeType);
                    // The container is shown only here, after an ad has arrived, before the icon,
                    // title, media, rating and description are filled in.
                    appnext_nativ_container.setVisibility(View.VISIBLE);
                    nativeAd.downloadAndDisplayImage(imageView, nativeAd.getIconURL());
                    textView.setText(nativeAd.getAdTitle());
                    nativeAd.setMediaView(mediaView);
                    rating.setText(nativeAd.getStoreRating());
                    description.setText(nativeAd.getAdDescription());
                    nativeAd.registerClickableViews(nativeAdView);
                    nativeAd.setNativeAdView(nativeAdView);
                }

                @Override
                public void onAdClicked(com.appnext.nativeads.NativeAd nativeAd) {
                    super.onAdClicked(nativeAd);
                }

                @Override
                public void onError(com.appnext.nativeads.NativeAd nativeAd, AppnextError appnextError) {
                    super.onError(nativeAd, appnextError);
                }

                @Override
                public void adImpression(com.appnext.nativeads.NativeAd nativeAd) {
                    super.adImpression(nativeAd);
                }
            });
            // Asks for any creative type, but limited to static-only caching, short video and low
            // video quality.
            NativeAdRequest nativeAdRequest = new NativeAdRequest();
            nativeAdRequest.setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY);
            nativeAdRequest.setCreativeType(NativeAdRequest.CreativeType.ALL);
            nativeAdRequest.setVideoLength(NativeAdRequest.VideoLength.SHORT);
            nativeAdRequest.setVideoQuality(NativeAdRequest.VideoQuality.LOW);
            nativeAd.loadAd(nativeAdRequest);
        } catch (Exception e) {
            // Any failure is only printed, so the native slot stays hidden.
            e.printStackTrace();
        }
    }

    /**
     * Fills the view fields that the Appnext onAdLoaded callback writes into. If an id is missing
     * from the unit layout, its field is null and the callback's setText on it throws.
     */
    private void setViews() {
        nativeAdView = (NativeAdView) findViewById(R.id.na_view);
        imageView = (ImageView) findViewById(R.id.na_icon);
        textView = (TextView) findViewById(R.id.na_title);
        mediaView = (MediaView) findViewById(R.id.na_media);
        button = (Button) findViewById(R.id.install);
        rating = (TextView) findViewById(R.id.rating);
        description = (TextView) findViewById(R.id.description);
        viewArrayList = new ArrayList<Object>();
        viewArrayList.add(button);
        viewArrayList.add(mediaView);
    }

    /**
     * Loads an AdMob native ad into the template view.
     */
    public void loadAdmobNative() {

        // The SDK is initialised with admob_appid before the loader is built from admob_nativeid.
        MobileAds.initialize(this, MyApp.saxplayer_data.get(0).admob_appid);
        AdLoader adLoader = new AdLoader.Builder(this, MyApp.saxplayer_data.get(0).admob_nativeid)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The template is made visible only once a native ad has loaded, then
                        // styled with default settings and handed the ad.
                        findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = findViewById(R.id.admobnativetemplate);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Holds the current Facebook native ad, so onAdLoaded can ignore callbacks for any other ad
     * object.
     */
    private NativeAd nativeAd;

    /**
     * Creates the Facebook native ad from the fb_native2 id and starts loading it; only a
     * successful load for this same object leads to inflateAd.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(NIKTECHO_MainActivity.this, MyApp.saxplayer_data.get(0).fb_native2);
        nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignore callbacks for an ad other than the current one
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    private LinearLayout nativeAdContainer;
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;

    /**
     * Clears the ad's earlier view bindings first, then adds a fresh fb_ad_unit into
     * native_ad_container. The AdChoicesView goes into that same container at index 0, so it sits
     * above the unit. After filling the text fields, it binds the unit with its media view, icon
     * and clickable views, so only the title and the call-to-action button respond to taps.
     */
    private void inflateAd(NativeAd nativeAd) {

        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        fbadView = (LinearLayout) inflater.inflate(R.layout.fb_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(fbadView);
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);

        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = findViewById(R.id.native_ad_media);


        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());

        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift for
        // ads that have no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                fbadView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * The order matters: the window feature and flags are set before setContentView, as Android
     * requires for requestWindowFeature. The views must exist before the ad loaders and click
     * listeners look them up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.hrnycrny_activity_main);

        btnMultiPlayer = findViewById(R.id.btnMultiPlayer);
        btnGallery = findViewById(R.id.btnGallery);

        admobnativetemplate = findViewById(R.id.admobnativetemplate);


        // Asks only when at least one permission is missing; the app carries on without waiting
        // for the user's answer.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
        // With no config list, or an empty one, no ad is loaded at all and both buttons open their
        // screens directly. A check_ad_native value other than the three names leaves every native
        // slot empty.
        if (!(MyApp.saxplayer_data == null) && MyApp.saxplayer_data.size() > 0) {
            // Built before admob_inter runs, which sets a listener on the static
            // AdManager4.mInterstitialAd.
            new AdManager4(this);
            // Native ADs -----------------------------------------------
            if (MyApp.saxplayer_data.get(0).check_ad_native.equals("admob")) {
                loadAdmobNative();
            } else if (MyApp.saxplayer_data.get(0).check_ad_native.equals("fb")) {
                loadNativeAd();
            } else if (MyApp.saxplayer_data.get(0).check_ad_native.equals("apnxt")) {
                appnext_native();
            }
            // Inter ADs------------------------------------------------
            if (MyApp.saxplayer_data.get(0).check_ad_main.equals("fb")) {
                // check_ad_main picks the interstitial network: "off" or any unknown value loads
                // none, and clicks then go straight through.
                loadfbinter();
            } else if (MyApp.saxplayer_data.get(0).check_ad_main.equals("admob")) {
                admob_inter();
            } else if (MyApp.saxplayer_data.get(0).check_ad_main.equals("apnxt")) {
                appnext_inter();
            }
        }
// Multiplayer Click
        btnMultiPlayer.setOnClickListener(new View.OnClickListener() {
            // Sets all three route fields to 1 before showing an ad, so the close callback of
            // whichever network is used will open the chooser. For example, with check_ad_main
            // "fb" and a loaded ad, show() runs, and on dismissal fb==1 starts the chooser and
            // reloads. Without a loaded ad the chooser starts here and no callback fires.
            @Override
            public void onClick(View view) {
                apnxt = 1;
                fb = 1;
                admob = 1;
                if (!(MyApp.saxplayer_data == null) && MyApp.saxplayer_data.size() > 0) {
                    if (MyApp.saxplayer_data.get(0).check_ad_main.equals("admob")) {
                        // When shown, the ad's onAdClosed (set in admob_inter) opens the chooser;
                        // only the not-loaded branch opens it directly.
                        if (AdManager4.mInterstitialAd.isLoaded()) {
                            AdManager4.mInterstitialAd.show();
                        } else {
                            NIKTECHO_MainActivity.this.startActivity(new Intent(NIKTECHO_MainActivity.this, NIKTECHO_ChooseScreenActivity.class));
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_main.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            NIKTECHO_MainActivity.this.startActivity(new Intent(NIKTECHO_MainActivity.this, NIKTECHO_ChooseScreenActivity.class));
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_main.equals("apnxt")) {
                        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                            interstitial_Ad.showAd();
                        } else {
                            NIKTECHO_MainActivity.this.startActivity(new Intent(NIKTECHO_MainActivity.this, NIKTECHO_ChooseScreenActivity.class));
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_main.equals("off")) {
                        NIKTECHO_MainActivity.this.startActivity(new Intent(NIKTECHO_MainActivity.this, NIKTECHO_ChooseScreenActivity.class));
                    } else {
                        NIKTECHO_MainActivity.this.startActivity(new Intent(NIKTECHO_MainActivity.this, NIKTECHO_ChooseScreenActivity.class));
                    }
                } else {
                    NIKTECHO_MainActivity.this.startActivity(new Intent(NIKTECHO_MainActivity.this, NIKTECHO_ChooseScreenActivity.class));
                }
            }
        });

// Gallery Click
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value 2 sends every network's close callback down its gallery branch, which
                // launches the picker with the same extras used below.
                apnxt = 2;
                fb = 2;
                admob = 2;
                if (!(MyApp.saxplayer_data == null) && MyApp.saxplayer_data.size() > 0) {
                    if (MyApp.saxplayer_data.get(0).check_ad_main.equals("admob")) {
                        if (AdManager4.mInterstitialAd.isLoaded()) {
                            AdManager4.mInterstitialAd.show();
                        } else {
                            // Same picker launch as in the close callbacks: one media item, mode
                            // 3, request code 1, with galleryPending set first so the result is
                            // accepted.
                            galleryPending = 1;
                            Intent intent = new Intent(NIKTECHO_MainActivity.this, NIKTECHO_Gallery_Activity.class);
                            intent.putExtra("title", "Select 1 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 1);
                            startActivityForResult(intent, 1);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_main.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            galleryPending = 1;
                            Intent intent = new Intent(NIKTECHO_MainActivity.this, NIKTECHO_Gallery_Activity.class);
                            intent.putExtra("title", "Select 1 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 1);
                            startActivityForResult(intent, 1);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_main.equals("apnxt")) {
                        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                            interstitial_Ad.showAd();
                        } else {
                            galleryPending = 1;
                            Intent intent = new Intent(NIKTECHO_MainActivity.this, NIKTECHO_Gallery_Activity.class);
                            intent.putExtra("title", "Select 1 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 1);
                            startActivityForResult(intent, 1);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_main.equals("off")) {
                        galleryPending = 1;
                        Intent intent = new Intent(NIKTECHO_MainActivity.this, NIKTECHO_Gallery_Activity.class);
                        intent.putExtra("title", "Select 1 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 1);
                        startActivityForResult(intent, 1);
                    } else {
                        galleryPending = 1;
                        Intent intent = new Intent(NIKTECHO_MainActivity.this, NIKTECHO_Gallery_Activity.class);
                        intent.putExtra("title", "Select 1 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 1);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    galleryPending = 1;
                    Intent intent = new Intent(NIKTECHO_MainActivity.this, NIKTECHO_Gallery_Activity.class);
                    intent.putExtra("title", "Select 1 media");
                    intent.putExtra("mode", 3);
                    intent.putExtra("maxSelection", 1);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Attaches the close handling to the shared static AdMob interstitial. After the user closes
     * it, admob picks the chooser (1) or the picker (2), and requestNewInterstitial is called to
     * prepare the next one. With admob still 0, a close does neither.
     */
    private void admob_inter() {
        AdManager4.mInterstitialAd.setAdListener(new AdListener() {


            @Override
            public void onAdLoaded() {
            }


            @Override
            public void onAdClosed() {
                if (admob == 1) {
                    NIKTECHO_MainActivity.this.startActivity(new Intent(NIKTECHO_MainActivity.this, NIKTECHO_ChooseScreenActivity.class));
                    AdManager4.requestNewInterstitial();
                }
                if (admob == 2) {
                    galleryPending = 1;
                    Intent intent = new Intent(NIKTECHO_MainActivity.this, NIKTECHO_Gallery_Activity.class);
                    intent.putExtra("title", "Select 1 media");
                    intent.putExtra("mode", 3);
                    intent.putExtra("maxSelection", 1);
                    startActivityForResult(intent, 1);
                    AdManager4.requestNewInterstitial();
                }
            }

        });
    }

    /**
     * Creates and loads the Appnext interstitial and sets its close callback, which loads the
     * next one.
     */
    public void appnext_inter() {
        try {
            // Built from appnext_inter_id in the first config entry; the load starts before the
            // callbacks are set.
            interstitial_Ad = new Interstitial(this, MyApp.saxplayer_data.get(0).appnext_inter_id);
            interstitial_Ad.loadAd();
            interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    // Route 1 opens the chooser and starts a new load, so a later click can show
                    // an ad again.
                    if (apnxt == 1) {
                        startActivity(new Intent(NIKTECHO_MainActivity.this, NIKTECHO_ChooseScreenActivity.class));
                        interstitial_Ad.loadAd();
                    }
                    // Route 2 sets galleryPending before launching the picker, as every gallery
                    // launch in this class does.
                    if (apnxt == 2) {
                        galleryPending = 1;
                        Intent intent = new Intent(NIKTECHO_MainActivity.this, NIKTECHO_Gallery_Activity.class);
                        intent.putExtra("title", "Select 1 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 1);
                        startActivityForResult(intent, 1);
                        interstitial_Ad.loadAd();
                    }
                }
            });
            // Error Listener
            interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
                // Load errors are ignored, so isAdLoaded stays false and clicks open their screens
                // directly.
                @Override
                public void adError(String s) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false as soon as one permission is not granted. For example, camera granted but
     * storage denied gives false, and onCreate then asks for all four again. Below API 23 (Android
     * M), or with a null context or array, the loop is skipped and the result is true, because
     * those versions grant permissions at install.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Accepts only picker results: request code 1 while galleryPending is 1; resultCode is not
     * checked. NIKTECHO_AppHelper.acti_vity chooses where the path comes from.
     * "NIKTECHO_Gallery_Activity" reads the first item of the intent's "result" list, and
     * "NIKTECHO_Open_GalleryActivity" reads the first item of the static imagesSelected. Both save
     * it under "VIDEO_PATH_" and open the gallery screen. "BackGallery" or any other value does
     * nothing. Both reading branches need a non-empty list, and the first also needs a non-null
     * intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (this.galleryPending != 1 || requestCode != 1) {
            return;
        }
        if (!NIKTECHO_AppHelper.acti_vity.equals("BackGallery")) {
            if (!NIKTECHO_AppHelper.acti_vity.equals("NIKTECHO_Gallery_Activity")) {
                if (NIKTECHO_AppHelper.acti_vity.equals("NIKTECHO_Open_GalleryActivity")) {
                    NIKTECHO_AppHelper.file_path_ = NIKTECHO_Open_GalleryActivity.imagesSelected.get(0);
                    NIKTECHO_VideoPreference.setVideo_path("VIDEO_PATH_", NIKTECHO_AppHelper.file_path_, this);
                    GalleryScreen();
                }
            } else {
                NIKTECHO_AppHelper.file_path_ = intent.getStringArrayListExtra("result").get(0);
                NIKTECHO_VideoPreference.setVideo_path("VIDEO_PATH_", NIKTECHO_AppHelper.file_path_, this);
                GalleryScreen();
            }
        }
    }

    /**
     * Opens NIKTECHO_GalleryActivity, which is a different activity from the picker
     * NIKTECHO_Gallery_Activity; the path saved just before is left in shared preferences.
     */
    private void GalleryScreen() {
        startActivity(new Intent(this, NIKTECHO_GalleryActivity.class));
    }



}
