/*
 * Builds a start screen with a trending-app grid, one native or banner ad slot, and a circular
 * floating menu at the bottom center. The menu's five sub-buttons rate the app, open the privacy
 * policy, play (go on to NIKTECHO_MainActivity), go back, or share. The first entry of
 * MyApp.saxplayer_data picks the ad networks: check_ad_native picks the network for the ad slot,
 * and check_ad_tapto_start picks the interstitial that guards the play button. Both values are
 * compared with "admob", "fb" and "apnxt". onCreate loads the chosen ads once. A play tap sets the
 * admob, fb and apnxt flags to 1, then shows a loaded interstitial, whose close callback navigates
 * and reloads, or navigates at once.
 */
package com.galvolin.toktokkkvideos.local_ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.squareup.picasso.Picasso;
import com.galvolin.toktokkkvideos.NIKTECHO_MainActivity;
import com.galvolin.toktokkkvideos.R;
import com.galvolin.toktokkkvideos.local_ads.Main_Manager.AdManager3;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads static data filled outside this class: MyApp.saxplayer_data, MyApp.arrAdDataStart and the
 * lists in XX_Player_Start_Activity. If the config list is null or empty, no ad is loaded and the
 * play button navigates straight on.
 */
public class XX_Player_Tap_To_Start_Activity extends AppCompatActivity {

    /**
     * Looked up only when XX_Player_Start_Activity.arrTrendingApps has entries; otherwise it stays
     * null.
     */
    private RecyclerView ad_recycle_view_trending;

    /**
     * Assigned in onCreate, but loadAdmobNative looks the template up again by id instead of
     * reading this field.
     */
    private TemplateView admobnativetemplate;

    /**
     * Banner from R.id.banner1, configured only when check_ad_native is "apnxt".
     */
    private BannerView bannerView1;
    /**
     * Container that inflateAd adds the banner row to; it is set only inside inflateAd.
     */
    private NativeAdLayout nativeAdLayout;
    /**
     * Row inflated from native_banner_ad_layout; its child views receive the ad's text, icon and
     * click registration.
     */
    private LinearLayout adView;
    /**
     * Newest native banner request; onAdLoaded compares the loaded ad against this field to ignore
     * callbacks from any other instance.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * Interstitial the play button shows when check_ad_tapto_start is "fb"; it is null unless
     * loadfbinter ran.
     */
    private InterstitialAd interstitialAd;

    /**
     * Initializes the Mobile Ads SDK with the configured app id, then requests one unified native
     * ad. No failure callback is attached, so a failed load leaves the template as the layout
     * defines it.
     */
    public void loadAdmobNative() {

        MobileAds.initialize(this, MyApp.saxplayer_data.get(0).admob_appid);

        // The native unit id also comes from the first config entry, and forUnifiedNativeAd
        // registers the only callback on this loader.
        AdLoader adLoader = new AdLoader.Builder(XX_Player_Tap_To_Start_Activity.this, MyApp.saxplayer_data.get(0).admob_nativeid)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The template is made visible here, and only after an ad has actually
                        // arrived.
                        findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
                        // An empty builder gives the template its default style, with no custom
                        // colors or fonts.
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        TemplateView template = findViewById(R.id.admobnativetemplate);
                        template.setStyles(styles);
                        // Binding the ad fills the template's own views with the ad's assets.
                        template.setNativeAd(unifiedNativeAd);
                    }
                }).build();

        // A plain request, built without targeting extras.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests a native banner for the native_banner1 placement. Nothing appears until onAdLoaded
     * passes the ad to inflateAd. The other callbacks (errors, clicks, media downloads,
     * impressions) are left empty.
     */
    public void loadnative_bannerad() {
        nativeBannerAd = new NativeBannerAd(this, MyApp.saxplayer_data.get(0).native_banner1);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // This guard means that if this method were called again, only the instance now
                // held in the field gets inflated.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached before loadAd, so no early callback is lost.
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();
    }

    /**
     * Builds the banner UI for a loaded ad. It inflates a row into the container, places the
     * AdChoices view, copies the advertiser texts and registers the click targets. Every call adds
     * one more row to nativeAdLayout.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();
        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        // The row was inflated with attachToRoot false, so it has to be added to the container
        // explicitly here.
        nativeAdLayout.addView(adView);
        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        // The options view needs both the ad and the NativeAdLayout that hosts it.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        // Cleared first, so the AdChoices container holds exactly this ad's options view at index
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE, not GONE, keeps the button's space in the row when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title view shows the advertiser name, and the social-context and sponsored labels
        // take the ad's own strings.
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button take clicks. The icon view is passed on its own so the SDK
        // can draw the ad icon into it.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Sets up the layout's banner with the configured placement and the large size, starts a load
     * and shows the view at once. Any exception, including one from an empty config list, is
     * caught and only printed.
     */
    public void appnext_banner() {
        try {
            bannerView1 = (BannerView) findViewById(R.id.banner1);
            bannerView1.setPlacementId(MyApp.saxplayer_data.get(0).appnext_banner_id);
            bannerView1.setBannerSize(BannerSize.LARGE_BANNER);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);
            // An error reported through this listener shows a short "No ads" toast, and nothing
            // else changes.
            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public void onError(AppnextError error) {
                    super.onError(error);
                    Toast.makeText(getApplicationContext(), "No ads", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Choose what the matching interstitial close callback opens: 1 opens NIKTECHO_MainActivity
     * and 2 opens New_Ads. With the initial 0, a close does nothing and no reload happens. In the
     * code here, only the play handler assigns these flags, and it sets all three to 1.
     */
    private int admob, fb, apnxt;
    /**
     * Holds this activity once onCreate assigns it. The menu handlers, gotoAppStore and the
     * impression code read it.
     */
    private Context mContext;

    /**
     * Sets up the screen in a fixed order: layout, trending grid, floating menu with its click
     * handlers, then the ad loaders chosen by the config.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.taptostart_mainstart);

        try {
            // Wrapped so that a failure while building the trending grid does not stop the menu
            // and ads from being set up.
            showTrendingApps();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Resources res = getResources();

        // Every size is a dimension resource in pixels. getDimensionPixelSize rounds and keeps
        // non-zero values at least 1 px, while getDimensionPixelOffset truncates.
        int fabSize = res.getDimensionPixelSize(R.dimen.red_action_button_size);
        int fabMargin = res.getDimensionPixelOffset(R.dimen.action_button_margin1);
        int iconSize = res.getDimensionPixelSize(R.dimen.red_action_button_content_size);
        int iconMargin = res.getDimensionPixelSize(R.dimen.red_action_button_content_margin);
        int actionMenuRadius = res.getDimensionPixelSize(R.dimen.red_action_menu_radius);
        int blueSubActionButtonSize = res.getDimensionPixelSize(R.dimen.blue_sub_action_button_size);
        int blueSubActionButtonContentMargin = res.getDimensionPixelSize(R.dimen.blue_sub_action_button_content_margin);

        // Icon of the main button. starParams gives it a fabSize square with fabMargin on every
        // side.
        ImageView fabIconNew = new ImageView(this);
        fabIconNew.setImageDrawable(res.getDrawable(R.drawable.main_start));
        FloatingActionButton.LayoutParams starParams = new FloatingActionButton.LayoutParams(fabSize, fabSize);
        starParams.setMargins(fabMargin, fabMargin, fabMargin, fabMargin);
        fabIconNew.setLayoutParams(starParams);
        // The content inside the main button uses the smaller iconSize square with iconMargin
        // insets.
        FloatingActionButton.LayoutParams fabIconNewParams = new FloatingActionButton.LayoutParams(iconSize, iconSize);
        fabIconNewParams.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);
        // Main button pinned to the bottom center; starParams also sets the button's own size and
        // margins.
        FloatingActionButton rightLowerButton = new FloatingActionButton.Builder(this)
                .setContentView(fabIconNew, fabIconNewParams)
                .setBackgroundDrawable(R.drawable.button_action_red_selector)
                .setPosition(FloatingActionButton.POSITION_BOTTOM_CENTER)
                .setLayoutParams(starParams)
                .build();

        // Rate sub-button
        SubActionButton.Builder lCSubBuilder = new SubActionButton.Builder(this);
        lCSubBuilder.setBackgroundDrawable(res.getDrawable(R.drawable.button_action_rate_selector));

        // Privacy sub-button
        SubActionButton.Builder rCSubBuilder = new SubActionButton.Builder(this);
        rCSubBuilder.setBackgroundDrawable(res.getDrawable(R.drawable.button_action_privacy_selector));

        // Play sub-button
        SubActionButton.Builder lCSubBuilder1 = new SubActionButton.Builder(this);
        lCSubBuilder1.setBackgroundDrawable(res.getDrawable(R.drawable.button_action_play_selector));

        // More sub-button
        SubActionButton.Builder rCSubBuilder1 = new SubActionButton.Builder(this);
        rCSubBuilder1.setBackgroundDrawable(res.getDrawable(R.drawable.button_action_more_selector));

        // Share sub-button
        SubActionButton.Builder lsubbuilder = new SubActionButton.Builder(this);
        lsubbuilder.setBackgroundDrawable(res.getDrawable(R.drawable.button_action_share_selector));

        // Fills each sub-button with its icon, inset on every side by the content margin.
        FrameLayout.LayoutParams blueContentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        blueContentParams.setMargins(blueSubActionButtonContentMargin,
                blueSubActionButtonContentMargin,
                blueSubActionButtonContentMargin,
                blueSubActionButtonContentMargin);

        lCSubBuilder.setLayoutParams(blueContentParams);
        rCSubBuilder.setLayoutParams(blueContentParams);
        lCSubBuilder1.setLayoutParams(blueContentParams);
        rCSubBuilder1.setLayoutParams(blueContentParams);
        lsubbuilder.setLayoutParams(blueContentParams);

        // These fixed square params are set last, so the sub-buttons are built with them.
        // blueContentParams still applies to each icon through setContentView below.
        FrameLayout.LayoutParams blueParams = new FrameLayout.LayoutParams(blueSubActionButtonSize, blueSubActionButtonSize);
        lCSubBuilder.setLayoutParams(blueParams);
        rCSubBuilder.setLayoutParams(blueParams);
        lCSubBuilder1.setLayoutParams(blueParams);
        rCSubBuilder1.setLayoutParams(blueParams);
        lsubbuilder.setLayoutParams(blueParams);

        // Click listeners go on these icon views, not on the sub-buttons that wrap them.
        ImageView ratei = new ImageView(this);
        ImageView privacyi = new ImageView(this);
        ImageView playi = new ImageView(this);
        ImageView morei = new ImageView(this);
        ImageView sharei = new ImageView(this);

        ratei.setImageDrawable(res.getDrawable(R.drawable.rate));
        privacyi.setImageDrawable(res.getDrawable(R.drawable.privacy));
        playi.setImageDrawable(res.getDrawable(R.drawable.play));
        morei.setImageDrawable(res.getDrawable(R.drawable.more));
        sharei.setImageDrawable(res.getDrawable(R.drawable.share));

        // The sub-buttons fan out over the half circle from 0 to -180 degrees, at actionMenuRadius
        // from the main button. They are added in the order rate, privacy, play, more, share.
        FloatingActionMenu leftCenterMenu = new FloatingActionMenu.Builder(this)
                .addSubActionView(lCSubBuilder.setContentView(ratei, blueContentParams).build())
                .addSubActionView(rCSubBuilder.setContentView(privacyi, blueContentParams).build())
                .addSubActionView(lCSubBuilder1.setContentView(playi, blueContentParams).build())
                .addSubActionView(rCSubBuilder1.setContentView(morei, blueContentParams).build())
                .addSubActionView(lsubbuilder.setContentView(sharei, blueContentParams).build())
                .setRadius(actionMenuRadius)
                .setStartAngle(0)
                .setEndAngle(-180)
                .attachTo(rightLowerButton)
                .build();

        ratei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the store listing link from this app's package name. Clicks come after
                // onCreate returns, so mContext is already set by then.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT together
                // with MULTIPLE_TASK opens it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // The fallback starts the same view intent without the extra flags.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
                }
            }
        });

        privacyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The policy URL is read from the first entry of MyApp.arrAdDataStart. If that
                // read or startActivity throws, the catch below shows the connection toast.
                if (MyApp.saxplayer_data != null && MyApp.saxplayer_data.size() > 0) {
                    try {
                        Intent intent1 = new Intent(android.content.Intent.ACTION_VIEW);
                        intent1.setData(Uri.parse(MyApp.arrAdDataStart.get(0).privacy_policy));
                        startActivity(intent1);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached when the config list is null or empty.
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();

                }
            }
        });

        playi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells whichever close callback fires next that the play button started it, so
                // that callback opens NIKTECHO_MainActivity.
                admob = fb = apnxt = 1;
                if (MyApp.saxplayer_data != null && MyApp.saxplayer_data.size() > 0) {
                    // Each network branch shows its interstitial only if that ad is already
                    // loaded, and otherwise navigates at once. Once an ad is shown, navigation is
                    // left to that ad's close callback.
                    if (MyApp.saxplayer_data.get(0).check_ad_tapto_start.equals("admob")) {
                        // AdManager3.mInterstitialAd must be non-null here, because unlike the fb
                        // and apnxt branches this one has no null check.
                        if (AdManager3.mInterstitialAd.isLoaded()) {
                            AdManager3.mInterstitialAd.show();
                        } else {
                            Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, NIKTECHO_MainActivity.class);
                            // With CLEAR_TOP, if NIKTECHO_MainActivity is already in the task, the
                            // activities above it are cleared instead of stacking a new copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_tapto_start.equals("fb")) {
                        // The null check covers the case where onCreate saw a different setting
                        // and never called loadfbinter.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            // Show the ad
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, NIKTECHO_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                    } else if (MyApp.saxplayer_data.get(0).check_ad_tapto_start.equals("apnxt")) {
                        // interstitial_Ad is only created by appnext_inter(), which runs when the
                        // same "apnxt" setting was seen in onCreate, and stays null if that failed.
                        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                            interstitial_Ad.showAd();
                        } else {
                            Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, NIKTECHO_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_tapto_start.equals("off")) {
                        // "off" and any unrecognised value behave the same way: navigate without
                        // an ad.
                        Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, NIKTECHO_MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, NIKTECHO_MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else {
                    // No config entry, so navigate without any ad.
                    Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, NIKTECHO_MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }

            }
        });

        morei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the overridden back behaviour, which leaves for the exit screen.
                onBackPressed();
            }
        });

        sharei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Shares a plain-text store link through a chooser. Any exception is
                    // swallowed, so a failed share makes the tap do nothing.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    // The message is a header line, then the link built from the package name,
                    // then two trailing newlines.
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + mContext.getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {

                }
            }
        });

        // Assigned after the listeners are created; they read it only when clicked.
        mContext = this;

        admobnativetemplate = findViewById(R.id.admobnativetemplate);

        // All ad loading is skipped when the config list is null or empty.
        if (MyApp.saxplayer_data != null && MyApp.saxplayer_data.size() > 0) {

            // Constructed before admobinter runs, since admobinter reads
            // AdManager3.mInterstitialAd; the instance is not kept.
            new AdManager3(XX_Player_Tap_To_Start_Activity.this);

            // The ad slot gets one of three ads: an AdMob template, a native banner or an Appnext
            // banner. Any other value loads nothing.
            if (MyApp.saxplayer_data.get(0).check_ad_native.equals("admob")) {
                loadAdmobNative();
            } else if (MyApp.saxplayer_data.get(0).check_ad_native.equals("fb")) {
                loadnative_bannerad();
            } else if (MyApp.saxplayer_data.get(0).check_ad_native.equals("apnxt")) {
                appnext_banner();
            }

            // Loads the play-button interstitial for the same check_ad_tapto_start value the play
            // handler later tests, so each branch finds only its own ad loaded.
            if (MyApp.saxplayer_data.get(0).check_ad_tapto_start.equals("fb")) {
                loadfbinter();
            } else if (MyApp.saxplayer_data.get(0).check_ad_tapto_start.equals("admob")) {
                admobinter();
            } else if (MyApp.saxplayer_data.get(0).check_ad_tapto_start.equals("apnxt")) {
                appnext_inter();
            }
        }

    }

    /**
     * Creates the interstitial for the fb_inter3 placement and starts loading it. The listener
     * acts only on dismissal: it navigates according to fb, then loads a fresh ad for the next
     * tap. Construction is outside the try, so an empty config list throws to the caller.
     */
    public void loadfbinter() {
        interstitialAd = new InterstitialAd(this, MyApp.saxplayer_data.get(0).fb_inter3);

        try {

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // fb is 1 after a play tap. With 0, a dismissal neither navigates nor reloads.
                    if (fb == 1) {
                        Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, NIKTECHO_MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // Reloaded after each dismissal, so a later play tap can find a loaded ad.
                        interstitialAd.loadAd();
                    } else if (fb == 2) {
                        // With fb equal to 2 the target is New_Ads, started without flags.
                        Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, New_Ads.class);
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            // The listener is attached before loading starts, so early callbacks are not lost.
            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.loadAd();

        } catch (Exception e) {

        }
    }

    /**
     * Attaches this screen's listener to the static interstitial in AdManager3, replacing any
     * listener set on it before. The close handler navigates according to admob, and the
     * impression handler reports the first impression.
     */
    private void admobinter() {
        AdManager3.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // admob is 1 after a play tap. With 0, a close neither navigates nor asks for a
                // new ad.
                if (admob == 1) {
                    Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, NIKTECHO_MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // A new interstitial is requested after every close, matching the reloads in
                    // the fb and Appnext paths.
                    AdManager3.requestNewInterstitial();
                } else if (admob == 2) {
                    Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, New_Ads.class);
                    startActivity(intent);
                    AdManager3.requestNewInterstitial();
                }

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e("ResponseImpression : ", "response.toString()");
                // Default SharedPreferences persist across launches, so the flag lasts until app
                // data is cleared.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                boolean impressionSent = sharedPreferences.getBoolean("adImpression", false);
                // Report the impression only once per install
                if (!impressionSent) {
                    // The flag is written as soon as the request is sent, whatever the server
                    // later answers.
                    updateImpression();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("adImpression", true);
                    // apply updates the in-memory value at once and writes to disk in the
                    // background.
                    editor.apply();
                }
            }
        });
    }

    /**
     * Posts the package name as the "packagename" form parameter through the shared
     * AsyncHttpClient. The integer "success" from a JSON reply is stored in success_impression.
     * Failures reach the empty onFailure and change nothing.
     */
    public void updateImpression() {
        RequestParams params = new RequestParams();
        params.put("packagename", mContext.getPackageName());
        String UPDATE_IMPRESSION_URL = "https://localads.example/localadservice/updateimpression.php";
        client_updateImpression.post(UPDATE_IMPRESSION_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("ResponseImpression : ", response.toString());
                try {
                    // The reply is reparsed from its string form. A missing or non-integer
                    // "success" throws JSONException, which is printed and leaves the field
                    // unchanged.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    success_impression = jsonObject.getInt("success");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
            }
        });
    }

    /**
     * A single client serves impression posts; its results arrive through the handler callbacks,
     * not as return values.
     */
    AsyncHttpClient client_updateImpression = new AsyncHttpClient();
    /**
     * Last "success" value from the server; it stays 0 until a reply parses.
     */
    int success_impression = 0;

    /**
     * Creates and loads the Appnext interstitial, then sets its close and error callbacks.
     * Exceptions, including one from an empty config list, are caught and printed. If construction
     * fails, interstitial_Ad stays null.
     */
    public void appnext_inter() {
        try {
            interstitial_Ad = new Interstitial(XX_Player_Tap_To_Start_Activity.this, MyApp.saxplayer_data.get(0).appnext_inter_id);
            interstitial_Ad.loadAd();

            interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    // apnxt is 1 after a play tap. With 0, a close neither navigates nor reloads.
                    if (apnxt == 1) {
                        Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, NIKTECHO_MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // Loads again so that the next play tap can show an ad.
                        interstitial_Ad.loadAd();
                    } else if (apnxt == 2) {
                        Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, New_Ads.class);
                        startActivity(intent);
                        interstitial_Ad.loadAd();
                    }
                }
            });
            // Load errors are ignored; the play handler then finds no loaded ad and navigates
            // directly.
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
     * Null until appnext_inter constructs it; the play handler checks it for null before use.
     */
    Interstitial interstitial_Ad;

    /**
     * Fills the grid only when the static XX_Player_Start_Activity.arrTrendingApps has entries.
     * Otherwise the RecyclerView is never looked up or configured.
     */
    private void showTrendingApps() {
        boolean isTrendingAppAds = XX_Player_Start_Activity.arrTrendingApps != null && XX_Player_Start_Activity.arrTrendingApps.size() > 0;
        if (isTrendingAppAds) {
            ad_recycle_view_trending = (RecyclerView) findViewById(R.id.ad_recycle_view_trending);
            // Fixed size says adapter changes won't change the RecyclerView's own size. The frozen
            // layout stops layout passes and scrolling, so the grid stays put.
            ad_recycle_view_trending.setHasFixedSize(true);
            ad_recycle_view_trending.setLayoutFrozen(true);

            // Three columns. GridLayoutManager extends LinearLayoutManager, which makes the cast
            // on the next line valid.
            RecyclerView.LayoutManager layoutManagermain = new GridLayoutManager(getApplicationContext(), 3);
            ((LinearLayoutManager) layoutManagermain).setOrientation(LinearLayoutManager.VERTICAL);
            ad_recycle_view_trending.setLayoutManager(layoutManagermain);

            XX_Player_Tap_To_Start_Activity.AdViewAdapter_Tredingapp adRecyclerViewAdapter_trending = new XX_Player_Tap_To_Start_Activity.AdViewAdapter_Tredingapp(mContext, XX_Player_Start_Activity.arrTrendingApps);
            ad_recycle_view_trending.setAdapter(adRecyclerViewAdapter_trending);

            // Taps are handled by XX_Player_ItemClickSupport, not the adapter; the position
            // indexes the same static list the adapter shows.
            XX_Player_ItemClickSupport.addTo(ad_recycle_view_trending).setOnItemClickListener(new XX_Player_ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The first argument is the app name and the second the package name of the
                    // tapped entry.
                    gotoAppStore(XX_Player_Start_Activity.arrTrendingApps.get(position).getApp_name(), XX_Player_Start_Activity.arrTrendingApps.get(position).getPackage_name());
                }
            });
        }
    }

    /**
     * Binds each trending entry to a row that shows its icon, its name and a rate value.
     */
    public class AdViewAdapter_Tredingapp extends RecyclerView.Adapter<XX_Player_AdViewHolderView> {

        ArrayList<XX_Player_Start_Activity.AdDataTrending> trending_data;
        Context context;

        /**
         * Keeps a reference to the given list, so the rows reflect later changes to that same list
         * object.
         */
        public AdViewAdapter_Tredingapp(Context context, ArrayList<XX_Player_Start_Activity.AdDataTrending> trending_data) {
            this.trending_data = trending_data;
            this.context = context;
        }

        @Override
        public XX_Player_AdViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without attaching, and RecyclerView adds them itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem_horizontal, parent, false);
            XX_Player_AdViewHolderView pvh = new XX_Player_AdViewHolderView(v);
            return pvh;
        }

        @Override
        public void onBindViewHolder(final XX_Player_AdViewHolderView holder, int position) {
            final XX_Player_Start_Activity.AdDataTrending adDataTrending = trending_data.get(position);
            try {
                // The icon is loaded 1800 ms after binding, through a Handler on the binding
                // thread's looper. The name and rate appear at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Picasso.with(getApplicationContext()).load(adDataTrending.getApp_icon()).into(holder.appicon);
                    }
                }, 1800L);
                holder.appname.setText(adDataTrending.getApp_name());
                // setSelected(true) is what a TextView needs for marquee scrolling to run.
                holder.appname.setSelected(true);
                // The rate comes from XX_Player_Start_Activity.arrAdDataMain at the same position.
                // If that throws, the empty catch keeps whatever was already set on the row.
                holder.random_rate.setText(Float.toString(XX_Player_Start_Activity.arrAdDataMain.get(position).getRandom_rate()));
                holder.random_rate.setSelected(true);
            } catch (Exception e) {

            }
        }

        @Override
        public int getItemCount() {
            // Row count is the size of the list passed to the constructor.
            return trending_data.size();
        }
    }

    /**
     * Opens the store listing for packageName with a view intent started through mContext; the
     * catch branch starts the same kind of intent.
     */
    private void gotoAppStore(String adNameOrUrl, String packageName) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            mContext.startActivity(intent);
        }
    }

    /**
     * Never calls super, so back always opens XX_Player_AdViewExitActivity and finishes this
     * screen, and the more button behaves the same way.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(XX_Player_Tap_To_Start_Activity.this, XX_Player_AdViewExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing removes this screen, so leaving the exit screen does not come back here.
        finish();
    }
}
