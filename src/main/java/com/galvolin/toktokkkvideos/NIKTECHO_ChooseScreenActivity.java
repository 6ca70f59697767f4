/*
 * Lets the user pick a single, double or four-video layout, fetches the matching number of video
 * paths from a gallery screen, and opens the player screen for that layout. Each button stores its
 * layout code (1, 2 or 3) in admob, fb and apnxt. If the interstitial for the network named by
 * check_ad_choose_screen is loaded, the button shows it, and the close callback attached in
 * onCreate later opens the gallery. Otherwise the button opens NIKTECHO_GalleryVideosActivity at
 * once with request code 1. onActivityResult uses pendingSelection to copy the chosen paths into
 * NIKTECHO_AppHelper statics and NIKTECHO_VideoPreference, and BackScreen then starts the layout's
 * player activity.
 */
package com.galvolin.toktokkkvideos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;
import com.galvolin.toktokkkvideos.classes.NIKTECHO_VideoPreference;
import com.galvolin.toktokkkvideos.local_ads.Main_Manager.AdManager5;
import com.galvolin.toktokkkvideos.local_ads.MyApp;

import java.util.ArrayList;
import java.util.List;

public class NIKTECHO_ChooseScreenActivity extends Activity {
    // Layout (1 = single, 2 = double, 3 = four) whose gallery result is awaited
    int pendingSelection = 0;
    /**
     * The three layout buttons; their click handlers use layout codes 1, 2 and 3, where code 3 is
     * the four-video layout that allows up to 4 selections.
     */
    RelativeLayout btnSingle;
    RelativeLayout btnDouble;
    RelativeLayout btnFour;

    /**
     * Holds the result Intent for the two- and four-video layouts before its paths are read; the
     * single-video branch reads the callback parameter directly instead.
     */
    Intent data;
    ImageView btnBack;

    /**
     * Facebook interstitial, built only by loadfbinter when check_ad_choose_screen is "fb"; in
     * every other case it stays null, which is why the click handlers test it for null before
     * isAdLoaded.
     */
    private InterstitialAd interstitialAd;
    private TemplateView admobnativetemplate;

    /**
     * Kept as a field so onAdLoaded can confirm that the loaded ad is this same object before
     * inflating it.
     */
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;

    private BannerView bannerView1;
    Interstitial interstitial_Ad;

    private RecyclerView ad_recycle_view_trending;
    // Layout chosen before an interstitial is shown, opened once the ad closes
    private int admob, fb, apnxt;
    /**
     * Target screen for BackScreen: 1 single, 2 double, 3 four; the default 0 makes BackScreen
     * finish this activity instead.
     */
    int click;
    private Context mContext;

    /**
     * Initializes Mobile Ads with the app id from the first config entry, then requests one
     * unified native ad for the native id; the template view is made visible and filled only when
     * an ad actually arrives.
     */
    public void loadAdmobNative() {
        MobileAds.initialize(this, MyApp.saxplayer_data.get(0).admob_appid);
        AdLoader adLoader = new AdLoader.Builder(this, MyApp.saxplayer_data.get(0).admob_nativeid)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The callback runs asynchronously after loadAd, so it looks the template
                        // up by id at that moment rather than through the admobnativetemplate
                        // field.
                        TemplateView template = findViewById(R.id.admobnativetemplate);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        template.setVisibility(View.VISIBLE);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        // Returns at once; the result is delivered only through the listener above, and a failed
        // load leaves the template as it was.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Creates a Facebook native banner for the native_banner2 placement and starts loading it;
     * only a successful load leads to inflateAd, while errors, clicks and impressions are ignored.
     */
    public void loadnative_bannerad() {
        nativeBannerAd = new NativeBannerAd(this, MyApp.saxplayer_data.get(0).native_banner2);
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            public void onError(Ad ad, AdError adError) {

            }

            public void onAdLoaded(Ad ad) {
                // Equivalent to nativeBannerAd != null && nativeBannerAd == ad, so a callback for
                // any other ad object is skipped.
                if (!(nativeBannerAd == null || nativeBannerAd != ad)) {
                    inflateAd(nativeBannerAd);
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * Inflates native_banner_ad_layout into the native_banner_ad_container view, fills its text
     * fields from the ad, and registers the view so the SDK can track clicks and impressions.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Drops any earlier view registration before this ad is bound to the newly inflated
        // layout.
        nativeBannerAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflated with attachToRoot false to get the LinearLayout itself, then added to the
        // container explicitly on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is placed at index 0 of an emptied ad_choices_container, so a repeat
        // inflate does not stack a second copy.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are clickable; the icon view is passed to
        // the SDK separately as the ad's icon.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Configures the appnext banner view with the banner id from config as a large banner, loads
     * it and shows it; any exception during setup, such as a missing view or config entry, is
     * printed and the banner is skipped.
     */
    public void appnext_banner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(MyApp.saxplayer_data.get(0).appnext_banner_id);
            bannerView1.setBannerSize(BannerSize.LARGE_BANNER);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerView1.loadAd(bannerAdRequest);
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {

                public void onError(AppnextError appnextError) {
                    // Keeps the base listener's handling before showing a short "No ads" toast to
                    // the user.
                    super.onError(appnextError);
                    Toast.makeText(getApplicationContext(), "No ads", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up a full-screen portrait layout, starts at most one native or banner ad and prepares
     * at most one interstitial, then wires the three layout buttons and the back button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which comes a few lines below;
        // Android throws if this order is reversed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.hrnycrny_activity_choose_screen);
        btnSingle = findViewById(R.id.btnSingleScreen);
        btnDouble = findViewById(R.id.btnDoubleScreen);
        btnFour = findViewById(R.id.btnFourScreen);

        admobnativetemplate = findViewById(R.id.admobnativetemplate);

        // With no config entry, no ads are set up at all, and each button takes its outer else
        // branch and opens the gallery directly.
        if (MyApp.saxplayer_data != null && MyApp.saxplayer_data.size() > 0) {
            // The instance is not kept. It is constructed before admobinter, which attaches its
            // listener to the static AdManager5.mInterstitialAd, and the click handlers later read
            // that same static field.
            new AdManager5(this);
            // A check_ad_native value other than the three handled here shows no native or banner
            // ad.
            if (MyApp.saxplayer_data.get(0).check_ad_native.equals("admob")) {
                loadAdmobNative();
            } else if (MyApp.saxplayer_data.get(0).check_ad_native.equals("fb")) {
                loadnative_bannerad();
            } else if (MyApp.saxplayer_data.get(0).check_ad_native.equals("apnxt")) {
                appnext_banner();
            }
            // The click handlers read the same setting, so each one only ever tries to show the
            // interstitial prepared in this block; for "off" or any unknown value nothing is
            // prepared.
            if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("fb")) {
                loadfbinter();
            } else if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("admob")) {
                admobinter();
            } else if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("apnxt")) {
                appnext_inter();
            }
        }

        // Single-video layout: the gallery is always launched with maxSelection 1 under "Select 1
        // media", either right away or from an interstitial's close callback.
        btnSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three codes are set because exactly one network's close callback will fire,
                // and each reads its own field to decide which layout to open.
                admob = fb = apnxt = 1;
                if (MyApp.saxplayer_data != null && MyApp.saxplayer_data.size() > 0) {
                    if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("admob")) {
                        // When the ad is loaded, the handler only shows it and returns; the
                        // gallery is opened later from onAdClosed in admobinter. If the ad is not
                        // loaded, the gallery opens now with no ad.
                        if (AdManager5.mInterstitialAd.isLoaded()) {
                            AdManager5.mInterstitialAd.show();
                        } else {
                            // pendingSelection has to be set before the gallery starts, because
                            // onActivityResult uses it to decide how many paths to read from the
                            // result.
                            pendingSelection = 1;
                            Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                            intent.putExtra("title", "Select 1 media");
                            // Request code 1 is the only code onActivityResult handles; the extras
                            // give the gallery its title, mode 3 and the selection limit.
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 1);
                            startActivityForResult(intent, 1);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            pendingSelection = 1;
                            Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                            intent.putExtra("title", "Select 1 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 1);
                            startActivityForResult(intent, 1);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("apnxt")) {
                        // interstitial_Ad exists only if appnext_inter ran in onCreate, under the
                        // same "apnxt" setting, and built it; else the gallery opens at once.
                        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                            interstitial_Ad.showAd();
                        } else {
                            pendingSelection = 1;
                            Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                            intent.putExtra("title", "Select 1 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 1);
                            startActivityForResult(intent, 1);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("off")) {
                        pendingSelection = 1;
                        Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                        intent.putExtra("title", "Select 1 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 1);
                        startActivityForResult(intent, 1);
                    } else {
                        pendingSelection = 1;
                        Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                        intent.putExtra("title", "Select 1 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 1);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    pendingSelection = 1;
                    Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                    intent.putExtra("title", "Select 1 media");
                    intent.putExtra("mode", 3);
                    intent.putExtra("maxSelection", 1);
                    startActivityForResult(intent, 1);
                }
            }
        });

        // Double-video layout: code 2, maxSelection 2; the ad handling is the same as for the
        // single button.
        btnDouble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                admob = fb = apnxt = 2;
                if (MyApp.saxplayer_data != null && MyApp.saxplayer_data.size() > 0) {
                    if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("admob")) {
                        if (AdManager5.mInterstitialAd.isLoaded()) {
                            AdManager5.mInterstitialAd.show();
                        } else {
                            pendingSelection = 2;
                            Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                            intent.putExtra("title", "Select 2 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 2);
                            startActivityForResult(intent, 1);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            pendingSelection = 2;
                            Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                            intent.putExtra("title", "Select 2 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 2);
                            startActivityForResult(intent, 1);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("apnxt")) {
                        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                            interstitial_Ad.showAd();
                        } else {
                            pendingSelection = 2;
                            Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                            intent.putExtra("title", "Select 2 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 2);
                            startActivityForResult(intent, 1);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("off")) {
                        pendingSelection = 2;
                        Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                        intent.putExtra("title", "Select 2 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 2);
                        startActivityForResult(intent, 1);
                    } else {
                        pendingSelection = 2;
                        Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                        intent.putExtra("title", "Select 2 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 2);
                        startActivityForResult(intent, 1);
                    }

                } else {
                    pendingSelection = 2;
                    Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                    intent.putExtra("title", "Select 2 media");
                    intent.putExtra("mode", 3);
                    intent.putExtra("maxSelection", 2);
                    startActivityForResult(intent, 1);
                }
            }
        });

        // Four-video layout: the layout code is 3, but the gallery limit is 4 and the title reads
        // "Select 4 media"; code 3 is what the close callbacks and onActivityResult compare
        // against.
        btnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                admob = fb = apnxt = 3;
                if (MyApp.saxplayer_data != null && MyApp.saxplayer_data.size() > 0) {
                    if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("admob")) {
                        if (AdManager5.mInterstitialAd.isLoaded()) {
                            AdManager5.mInterstitialAd.show();
                        } else {
                            pendingSelection = 3;
                            Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                            intent.putExtra("title", "Select 4 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 4);
                            startActivityForResult(intent, 1);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            pendingSelection = 3;
                            Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                            intent.putExtra("title", "Select 4 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 4);
                            startActivityForResult(intent, 1);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("apnxt")) {
                        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                            interstitial_Ad.showAd();
                        } else {
                            pendingSelection = 3;
                            Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                            intent.putExtra("title", "Select 4 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 4);
                            startActivityForResult(intent, 1);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_choose_screen.equals("off")) {
                        pendingSelection = 3;
                        Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                        intent.putExtra("title", "Select 4 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 4);
                        startActivityForResult(intent, 1);
                    } else {
                        pendingSelection = 3;
                        Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                        intent.putExtra("title", "Select 4 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 4);
                        startActivityForResult(intent, 1);
                    }

                } else {
                    pendingSelection = 3;
                    Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                    intent.putExtra("title", "Select 4 media");
                    intent.putExtra("mode", 3);
                    intent.putExtra("maxSelection", 4);
                    startActivityForResult(intent, 1);
                }
            }
        });

        // Back simply finishes this screen, without opening the gallery or showing an ad.
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Builds the Facebook interstitial for placement fb_inter5, attaches the listener and starts
     * loading it. Any exception is swallowed silently, which leaves interstitialAd possibly
     * non-null but not loaded.
     */
    public void loadfbinter() {
        interstitialAd = new InterstitialAd(this, MyApp.saxplayer_data.get(0).fb_inter5);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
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

                // The interstitial is shown only from a click handler after fb has been set, so fb
                // is always 1, 2 or 3 here. Each branch opens the gallery for that layout and then
                // reloads the same ad object for the next click.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (fb == 1) {
                        pendingSelection = 1;
                        Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                        intent.putExtra("title", "Select 1 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 1);
                        startActivityForResult(intent, 1);
                        interstitialAd.loadAd();
                    } else if (fb == 2) {
                        pendingSelection = 2;
                        Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                        intent.putExtra("title", "Select 2 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 2);
                        startActivityForResult(intent, 1);
                        interstitialAd.loadAd();
                    } else if (fb == 3) {
                        pendingSelection = 3;
                        Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                        intent.putExtra("title", "Select 4 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 4);
                        startActivityForResult(intent, 1);
                        interstitialAd.loadAd();
                    }
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Attaches a close listener to the shared AdManager5 interstitial without loading anything
     * here; whether an ad is ready depends on AdManager5's own requests, which the click handlers
     * check with isLoaded.
     */
    private void admobinter() {
        AdManager5.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            // Opens the gallery for the layout stored in admob, then calls
            // AdManager5.requestNewInterstitial so that a later click can show an ad again.
            @Override
            public void onAdClosed() {
                if (admob == 1) {
                    pendingSelection = 1;
                    Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                    intent.putExtra("title", "Select 1 media");
                    intent.putExtra("mode", 3);
                    intent.putExtra("maxSelection", 1);
                    startActivityForResult(intent, 1);
                    AdManager5.requestNewInterstitial();
                } else if (admob == 2) {
                    pendingSelection = 2;
                    Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                    intent.putExtra("title", "Select 2 media");
                    intent.putExtra("mode", 3);
                    intent.putExtra("maxSelection", 2);
                    startActivityForResult(intent, 1);
                    AdManager5.requestNewInterstitial();
                } else if (admob == 3) {
                    pendingSelection = 3;
                    Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                    intent.putExtra("title", "Select 4 media");
                    intent.putExtra("mode", 3);
                    intent.putExtra("maxSelection", 4);
                    startActivityForResult(intent, 1);
                    AdManager5.requestNewInterstitial();
                }
            }
        });
    }

    /**
     * Creates the appnext interstitial for appnext_inter_id, starts its load, and sets a close
     * callback that opens the gallery for the layout stored in apnxt before reloading the ad.
     * Errors during setup are printed and leave interstitial_Ad possibly null, a case the click
     * handlers test for.
     */
    public void appnext_inter() {
        try {
            interstitial_Ad = new Interstitial(this, MyApp.saxplayer_data.get(0).appnext_inter_id);
            interstitial_Ad.loadAd();
            interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    if (apnxt == 1) {
                        pendingSelection = 1;
                        Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                        intent.putExtra("title", "Select 1 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 1);
                        startActivityForResult(intent, 1);
                        interstitial_Ad.loadAd();
                    } else if (apnxt == 2) {
                        pendingSelection = 2;
                        Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                        intent.putExtra("title", "Select 2 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 2);
                        startActivityForResult(intent, 1);
                        interstitial_Ad.loadAd();
                    } else if (apnxt == 3) {
                        pendingSelection = 3;
                        Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                        intent.putExtra("title", "Select 4 media");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 4);
                        startActivityForResult(intent, 1);
                        interstitial_Ad.loadAd();
                    }
                }
            });

            // Load errors are ignored; if the ad never reports loaded, the click handlers fall
            // through to opening the gallery directly.
            interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String s) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches first on pendingSelection and then on request code 1; resultCode is never
     * checked. The static NIKTECHO_AppHelper.activity then decides where the paths come from:
     * "Back" does nothing, "NIKTECHO_GalleryVideosActivity" reads the "result" string list extra,
     * and "NIKTECHO_OpenGalleryActivity" reads the static
     * NIKTECHO_OpenGalleryActivity.imagesSelected list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Missing data or a list that is too short throws inside this try and is only printed. For
        // example, if layout 2 returns one path, file_path1 has already been set from index 0 when
        // get(1) throws, so no preference is written and TwoVideoScreen is not called.
        try {
            if (pendingSelection == 1) {
                if (requestCode == 1) {
                    // "Back" leaves the screen unchanged, so the user can pick a layout again.
                    if (NIKTECHO_AppHelper.activity.equals("Back")) {

                    } else if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryVideosActivity")) {
                        ArrayList<String> result = data.getStringArrayListExtra("result");
                        NIKTECHO_AppHelper.file_path = result.get(0);
                        // The path is kept both in the static NIKTECHO_AppHelper.file_path and in
                        // preferences under "VIDEO_PATH", so it is available in both places when
                        // the player screen opens.
                        NIKTECHO_VideoPreference.setVideopath("VIDEO_PATH", NIKTECHO_AppHelper.file_path, NIKTECHO_ChooseScreenActivity.this);
                        SingleVideoScreen();
                    } else if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryActivity")) {
                        NIKTECHO_AppHelper.file_path = NIKTECHO_OpenGalleryActivity.imagesSelected.get(0);
                        NIKTECHO_VideoPreference.setVideopath("VIDEO_PATH", NIKTECHO_AppHelper.file_path, NIKTECHO_ChooseScreenActivity.this);
                        SingleVideoScreen();
                    }
                }
            } else if (pendingSelection == 2) {
                if (requestCode == 1) {
                    // Unlike the single branch, this branch stores the result Intent in the field
                    // and then reads the paths through it.
                    this.data = data;
                    if (NIKTECHO_AppHelper.activity.equals("Back")) {

                    } else {
                        if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryVideosActivity")) {
                            ArrayList<String> result = this.data.getStringArrayListExtra("result");
                            // Indices 0 and 1 become the first and second video of the double
                            // layout, saved under VIDEO_PATH1 and VIDEO_PATH2.
                            NIKTECHO_AppHelper.file_path1 = result.get(0);
                            NIKTECHO_AppHelper.file_path2 = result.get(1);
                            NIKTECHO_VideoPreference.setVideopath1("VIDEO_PATH1", NIKTECHO_AppHelper.file_path1, NIKTECHO_ChooseScreenActivity.this);
                            NIKTECHO_VideoPreference.setVideopath2("VIDEO_PATH2", NIKTECHO_AppHelper.file_path2, NIKTECHO_ChooseScreenActivity.this);
                            TwoVideoScreen();
                        } else if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryActivity")) {
                            NIKTECHO_AppHelper.file_path1 = NIKTECHO_OpenGalleryActivity.imagesSelected.get(0);
                            NIKTECHO_AppHelper.file_path2 = NIKTECHO_OpenGalleryActivity.imagesSelected.get(1);
                            NIKTECHO_VideoPreference.setVideopath1("VIDEO_PATH1", NIKTECHO_AppHelper.file_path1, NIKTECHO_ChooseScreenActivity.this);
                            NIKTECHO_VideoPreference.setVideopath2("VIDEO_PATH2", NIKTECHO_AppHelper.file_path2, NIKTECHO_ChooseScreenActivity.this);
                            TwoVideoScreen();
                        }
                    }
                }
            } else if (pendingSelection == 3) {
                if (requestCode == 1) {
                    this.data = data;
                    if (NIKTECHO_AppHelper.activity.equals("Back")) {

                    } else {
                        if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryVideosActivity")) {
                            // Four paths are needed here. For example, a result holding three
                            // entries fails at get(3), after file_path_1 to file_path_3 are
                            // already set but before any preference is written.
                            ArrayList<String> result = this.data.getStringArrayListExtra("result");
                            NIKTECHO_AppHelper.file_path_1 = result.get(0);
                            NIKTECHO_AppHelper.file_path_2 = result.get(1);
                            NIKTECHO_AppHelper.file_path_3 = result.get(2);
                            NIKTECHO_AppHelper.file_path_4 = result.get(3);
                            NIKTECHO_VideoPreference.setVideopath_1("VIDEO_PATH_1", NIKTECHO_AppHelper.file_path_1,NIKTECHO_ChooseScreenActivity.this);
                            NIKTECHO_VideoPreference.setVideopath_2("VIDEO_PATH_2", NIKTECHO_AppHelper.file_path_2, NIKTECHO_ChooseScreenActivity.this);
                            NIKTECHO_VideoPreference.setVideopath_3("VIDEO_PATH_3", NIKTECHO_AppHelper.file_path_3, NIKTECHO_ChooseScreenActivity.this);
                            NIKTECHO_VideoPreference.setVideopath_4("VIDEO_PATH_4", NIKTECHO_AppHelper.file_path_4, NIKTECHO_ChooseScreenActivity.this);
                            FourVideoScreen();
                        } else if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryActivity")) {
                            // Same order as the gallery branch, read from the static
                            // imagesSelected list; indices 0 to 3 map to file_path_1 to
                            // file_path_4.
                            NIKTECHO_AppHelper.file_path_1 = NIKTECHO_OpenGalleryActivity.imagesSelected.get(0);
                            NIKTECHO_AppHelper.file_path_2 = NIKTECHO_OpenGalleryActivity.imagesSelected.get(1);
                            NIKTECHO_AppHelper.file_path_3 = NIKTECHO_OpenGalleryActivity.imagesSelected.get(2);
                            NIKTECHO_AppHelper.file_path_4 = NIKTECHO_OpenGalleryActivity.imagesSelected.get(3);
                            NIKTECHO_VideoPreference.setVideopath_1("VIDEO_PATH_1", NIKTECHO_AppHelper.file_path_1, NIKTECHO_ChooseScreenActivity.this);
                            NIKTECHO_VideoPreference.setVideopath_2("VIDEO_PATH_2", NIKTECHO_AppHelper.file_path_2, NIKTECHO_ChooseScreenActivity.this);
                            NIKTECHO_VideoPreference.setVideopath_3("VIDEO_PATH_3", NIKTECHO_AppHelper.file_path_3, NIKTECHO_ChooseScreenActivity.this);
                            NIKTECHO_VideoPreference.setVideopath_4("VIDEO_PATH_4", NIKTECHO_AppHelper.file_path_4, NIKTECHO_ChooseScreenActivity.this);
                            FourVideoScreen();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of these three helpers sets click to its layout code (single 1, double 2, four 3) and
     * then lets BackScreen start the matching player.
     */
    private void SingleVideoScreen() {
        click = 1;
        BackScreen();
    }

    private void TwoVideoScreen() {
        click = 2;
        BackScreen();
    }

    private void FourVideoScreen() {
        click = 3;
        BackScreen();
    }

    /**
     * Starts the player activity for click without finishing, so this screen stays on the back
     * stack under the player. Only case 0 finishes, and it suppresses the exit animation; a click
     * value outside 0 to 3 does nothing.
     */
    private void BackScreen() {
        switch (click) {
            case 0:
                finish();
                // Passing 0 for both animations right after finish makes the activity close with
                // no transition.
                overridePendingTransition(0, 0);
                break;
            case 1:
                Intent intentS = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_SingleVideoActivity.class);
                startActivity(intentS);
                break;
            case 2:
                Intent intentD = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_DoubleVideosActivity.class);
                startActivity(intentD);
                break;
            case 3:
                Intent intentF = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_FourVideosActivity.class);
                startActivity(intentF);
                break;
        }
    }
}
