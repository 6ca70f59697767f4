/*
 * Shows an exit screen that fills itself with ads and asks the user, through a bottom sheet,
 * whether to leave. onCreate first builds a three-column grid of promoted apps from
 * XX_Player_Start_Activity.arrAdDataMain. It then reads the first entry of MyApp.saxplayer_data to
 * pick one native ad network (check_ad_native) and one interstitial network (check_ad_adviewexit),
 * each "admob", "fb" or "apnxt". The chosen interstitial is requested up front so that
 * onBackPressed can show it when the user confirms the exit, and each network's close callback
 * then opens XX_ThankYou_Activity. If no interstitial is ready, confirming opens the thank-you
 * screen directly, while declining returns to XX_Player_Tap_To_Start_Activity.
 */
package com.galvolin.toktokkkvideos.local_ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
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
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.galvolin.toktokkkvideos.R;
import com.galvolin.toktokkkvideos.local_ads.Main_Manager.AdManager7;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state of all three ad networks side by side, but only the fields of the networks named
 * in the configuration are ever set; the rest stay null for the life of the activity.
 */
public class  XX_Player_AdViewExitActivity extends AppCompatActivity {

    /**
     * Facebook interstitial, set only by loadfbinter; the "fb" branch of onBackPressed checks it
     * for null because other configurations never create it.
     */
    private InterstitialAd interstitialAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout fbadView;
    /**
     * Facebook native ad; its onAdLoaded callback compares the delivered ad against this field, so
     * an ad that is no longer the current request is not inflated.
     */
    private NativeAd nativeAd;
    RecyclerView ad_recycle_view;
    LinearLayout yes1,no1;
    private ImageView iv_no, iv_yes;
    /**
     * Appnext interstitial, set only by appnext_inter.
     */
    Interstitial interstitial_Ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taptostart_adview_exit);


        // Failures while building the promoted-app grid are caught and printed, so the ad loaders
        // below still run.
        try {
            showStartApps();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mContext = this;

        admobnativetemplate = findViewById(R.id.admobnativetemplate);
        // Ad choices come only from the first configuration entry; with a null or empty list no
        // network ad is requested, and the exit sheet later goes straight to the thank-you screen.
        if (MyApp.saxplayer_data!=null && MyApp.saxplayer_data.size()>0) {

            // Constructed before the interstitial branch; admobinter and the "admob" exit path
            // both use its static mInterstitialAd.
            new AdManager7(XX_Player_AdViewExitActivity.this);
            // The native and interstitial choices are independent: for example check_ad_native
            // "fb" with check_ad_adviewexit "admob" loads a Facebook native ad and an AdMob
            // interstitial. A value other than the three names loads nothing for that slot.
            if (MyApp.saxplayer_data.get(0).check_ad_native.equals("admob")) {
                loadAdmobNative();
            } else if (MyApp.saxplayer_data.get(0).check_ad_native.equals("fb")) {
                loadNativeAd();
            } else if (MyApp.saxplayer_data.get(0).check_ad_native.equals("apnxt")) {
                appnext_native();
            }

            if (MyApp.saxplayer_data.get(0).check_ad_adviewexit.equals("fb")) {
                loadfbinter();
            } else if (MyApp.saxplayer_data.get(0).check_ad_adviewexit.equals("admob")) {
                admobinter();
            } else if (MyApp.saxplayer_data.get(0).check_ad_adviewexit.equals("apnxt")) {
                appnext_inter();
            }
        }
    }
//For Admob Ads
    public void loadAdmobNative() {

        // Initializes the Mobile Ads SDK with the configured app id before the loader is built.
        MobileAds.initialize(this, MyApp.saxplayer_data.get(0).admob_appid);

        // The ad goes into the TemplateView admobnativetemplate, which is made visible only once
        // an ad has loaded; if loading fails nothing changes on screen.
        AdLoader adLoader = new AdLoader.Builder(XX_Player_AdViewExitActivity.this, MyApp.saxplayer_data.get(0).admob_nativeid)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
                        // A style built with no options leaves the template's own look unchanged.
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = findViewById(R.id.admobnativetemplate);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    LinearLayout appnext_nativ_container;
    private RelativeLayout ad_view;
    private NativeAdView nativeAdView;
    private ImageView imageView;
    private TextView textView, rating, description;
    private MediaView mediaView;
    private Button button;
    private ArrayList<Object> viewArrayList;
    private Context mContext;
    private TemplateView admobnativetemplate;

    /**
     * Builds the Appnext view tree first and fills it later: the ad unit layout is wrapped in a
     * NativeAdView, added to the container and hidden until an ad arrives. The local nativeAdView
     * declared here shadows the field and is the view the listener registers.
     */
    public void appnext_native() {
        try {

            appnext_nativ_container = findViewById(R.id.appnext_nativ_container);
            // Inflated without attaching, so it can be placed inside the NativeAdView wrapper
            // instead of directly in the container.
            ad_view = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.appnext_nativ_ad_unit, appnext_nativ_container, false);
            NativeAdView nativeAdView = new NativeAdView(this);
            nativeAdView.addView(ad_view);
            appnext_nativ_container.addView(nativeAdView);
            // Kept hidden so an empty ad unit never shows; onAdLoaded reveals it.
            appnext_nativ_container.setVisibility(View.GONE);
            // Must run after the addView calls above, because setViews finds the ad unit's
            // children through the activity's view tree.
            setViews();

            com.appnext.nativeads.NativeAd appnextNativeAd = new com.appnext.nativeads.NativeAd(this, MyApp.saxplayer_data.get(0).appnext_native_id);
            appnextNativeAd.setPrivacyPolicyColor(0);
//        set the native ad listener
            appnextNativeAd.setAdListener(new NativeAdListener() {

                @Override
                public void onAdLoaded(com.appnext.nativeads.NativeAd nativeAd1, AppnextAdCreativeType creativeType) {
                    super.onAdLoaded(nativeAd1, creativeType);
                    appnext_nativ_container.setVisibility(View.VISIBLE);
                    nativeAd1.downloadAndDisplayImage(imageView, nativeAd1.getIconURL());
                    textView.setText(nativeAd1.getAdTitle());

                    nativeAd1.setMediaView(mediaView);
                    rating.setText(nativeAd1.getStoreRating());
                    description.setText(nativeAd1.getAdDescription());
                    nativeAd1.registerClickableViews(nativeAdView);
                    nativeAd1.setNativeAdView(nativeAdView);
                }

                @Override
                public void onAdClicked(com.appnext.nativeads.NativeAd nativeAd1) {
                    super.onAdClicked(nativeAd1);
                }

                @Override
                public void onError(com.appnext.nativeads.NativeAd nativeAd1, AppnextError appnextError) {
                    super.onError(nativeAd1, appnextError);
                }

                @Override
                public void adImpression(com.appnext.nativeads.NativeAd nativeAd1) {
                    super.adImpression(nativeAd1);
                }
            });

            // SDK now loading the ad.
            appnextNativeAd.loadAd(new NativeAdRequest().setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY).setCreativeType(NativeAdRequest.CreativeType.ALL).setVideoLength(NativeAdRequest.VideoLength.SHORT).setVideoQuality(NativeAdRequest.VideoQuality.LOW));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the Appnext ad unit's views by id from the activity and stores them in fields for
     * the load callback. viewArrayList collects the install button and the media view.
     */
    private void setViews() {
        nativeAdView = findViewById(R.id.na_view);

        imageView = (ImageView) findViewById(R.id.na_icon);
        textView = (TextView) findViewById(R.id.na_title);
        mediaView = (MediaView) findViewById(R.id.na_media);
        button = (Button) findViewById(R.id.install);
        rating = findViewById(R.id.rating);
        description = findViewById(R.id.description);
        viewArrayList = new ArrayList<>();
        viewArrayList.add(button);
        viewArrayList.add(mediaView);
    }

    //    For Facebook Native
    private void loadNativeAd() {
        // for native ads
        nativeAd = new NativeAd(this, MyApp.saxplayer_data.get(0).fb_native3);
        // Only onAdLoaded acts; load errors are ignored, so the native container simply stays
        // empty.
        nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad finished downloading all assets
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Passes the field, not the callback's ad; the check above makes them the same
                // object.
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Inflates the Facebook ad unit into native_ad_container and binds the ad's text and media to
     * it. unregisterView runs first so the ad is detached from any views it was earlier registered
     * with before registerViewForInteraction attaches it to fbadView.
     */
    private void inflateAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        fbadView = (LinearLayout) inflater.inflate(R.layout.fb_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(fbadView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // Index 0 puts the AdChoices icon ahead of the ad unit added just above, in the same
        // container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        // These lookups go through the activity and find the ad unit's views because fbadView was
        // already added to the container.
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
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                fbadView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    //    For Admob Interstitial Ads
    private void admobinter() {
        // Only attaches callbacks to the shared AdManager7 interstitial; no load is requested
        // here.
        AdManager7.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // Closing the ad is how the confirmed exit continues: the thank-you screen opens,
                // then another interstitial is requested.
                Intent intent = new Intent(XX_Player_AdViewExitActivity.this, XX_ThankYou_Activity.class);
                startActivity(intent);

                // Next interstitial ad should be loaded whenever interstitial ad is closed.
                AdManager7.requestNewInterstitial();
            }
        });
    }

//    For Facebook

    public void loadfbinter() {
            // Created outside the try block, so only listener setup and the load request are
            // covered by the empty catch.
            interstitialAd = new InterstitialAd(this, MyApp.saxplayer_data.get(0).fb_inter7);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Dismissal continues the confirmed exit to the thank-you screen, then reloads
                    // so the field holds a fresh ad.
                    Intent intent = new Intent(XX_Player_AdViewExitActivity.this, XX_ThankYou_Activity.class);
                    startActivity(intent);

                    //Load a new interstitial when it is dismissed
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Interstitial ad failed to load

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Interstitial ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Interstitial ad impression logged
                }
            });

            // Loaded as soon as the activity starts, so it can be ready by the time the user
            // presses back.
            interstitialAd.loadAd();
        } catch (Exception e) {

        }
    }




    public void appnext_inter() {
        try {
            // If anything here throws, interstitial_Ad may stay null and the "apnxt" exit path
            // falls back to opening the thank-you screen.
            interstitial_Ad = new Interstitial(this, MyApp.saxplayer_data.get(0).appnext_inter_id);
            interstitial_Ad.loadAd();
            // Closing the ad continues the confirmed exit to the thank-you screen; unlike the
            // other two networks no new ad is loaded afterwards.
            interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {

                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(XX_Player_AdViewExitActivity.this, XX_ThankYou_Activity.class);
                    startActivity(intent);

                }
            });

            // Load errors are ignored; isAdLoaded then stays false, so onBackPressed opens the
            // thank-you screen directly.
            interstitial_Ad.setOnAdErrorCallback(new OnAdError() {

                @Override
                public void adError(String s) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showStartApps() {
        // The grid is set up only for a non-null, non-empty list; otherwise the RecyclerView is
        // left with no adapter.
        if (XX_Player_Start_Activity.arrAdDataMain != null && XX_Player_Start_Activity.arrAdDataMain.size() > 0) {
            ad_recycle_view = findViewById(R.id.ad_recycle_view);
            ad_recycle_view.setHasFixedSize(true);
            // Setting the layout frozen stops the RecyclerView from taking layout and scroll
            // updates.
            ad_recycle_view.setLayoutFrozen(true);

            // Three columns filled row by row: for example seven apps fill rows of 3, 3 and 1.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            ad_recycle_view.setLayoutManager(layoutManager);

            AdViewAdapter_Start adapter = new AdViewAdapter_Start(mContext);
            ad_recycle_view.setAdapter(adapter);


            // The click position indexes the same static list the adapter binds from, so the
            // tapped cell and the opened package always match.
            XX_Player_ItemClickSupport.addTo(ad_recycle_view).setOnItemClickListener(new XX_Player_ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    XX_Player_AdViewExitActivity.this.gotoAppStore(XX_Player_Start_Activity.arrAdDataMain.get(position).getApp_name(), XX_Player_Start_Activity.arrAdDataMain.get(position).getPackage_name());
                }
            });
        }

    }

    /**
     * Opens the store page for packagename, trying the market scheme first. If no installed app
     * handles it, ActivityNotFoundException is thrown and the same page is opened as a web URL
     * instead.
     */
    private void gotoAppStore(String appname, String packagename) {
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
        } catch (android.content.ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
        }
    }


    /**
     * Reads every row straight from the static list XX_Player_Start_Activity.arrAdDataMain, so
     * position n in the grid shows entry n of that list.
     */
    public class AdViewAdapter_Start extends RecyclerView.Adapter<com.galvolin.toktokkkvideos.local_ads.XX_Player_AdViewHolderView> {

        Context context;

        public AdViewAdapter_Start(Context context) {
            this.context = context;
        }

        @Override
        public com.galvolin.toktokkkvideos.local_ads.XX_Player_AdViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adview_listitem_horizontal, parent, false);

            return new com.galvolin.toktokkkvideos.local_ads.XX_Player_AdViewHolderView(view);
        }

        @Override
        public void onBindViewHolder(com.galvolin.toktokkkvideos.local_ads.XX_Player_AdViewHolderView holder, final int position) {
            try {

                // Picasso loads the icon asynchronously and sets it on appicon when it arrives.
                Picasso.with(XX_Player_AdViewExitActivity.this).load(XX_Player_Start_Activity.arrAdDataMain.get(position).getApp_icon()).into(holder.appicon);

                holder.appname.setText(XX_Player_Start_Activity.arrAdDataMain.get(position).getApp_name());
                holder.appname.setTextSize(11);
                holder.appname.setSelected(true);
                // The float rating is shown as Java prints it, e.g. 4.5f becomes "4.5".
                holder.random_rate.setText(Float.toString(XX_Player_Start_Activity.arrAdDataMain.get(position).getRandom_rate()));
                holder.random_rate.setSelected(true);

            } catch (Exception ex) {

            }

        }

        @Override
        public int getItemCount() {
            // Calls size() without a null check; the adapter is only attached after showStartApps
            // has checked that the list is non-null and non-empty.
            return XX_Player_Start_Activity.arrAdDataMain.size();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back no longer closes the activity; the user
        // must pick yes or no in the sheet.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);

        final View sheetView = getLayoutInflater().inflate(R.layout.bottom_dialog, null);
        mBottomSheetDialog.setContentView(sheetView);
        // Not cancelable, so neither back nor a tap outside can close the sheet without a choice.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.show();

        iv_yes = sheetView.findViewById(R.id.iv_yes);
        iv_no = sheetView.findViewById(R.id.iv_no);

        iv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with no, the sheet goes first, so it neither outlives this activity nor is
                // still up when the user comes back.
                mBottomSheetDialog.dismiss();
                // Mirrors the interstitial choice made in onCreate: each network branch shows its
                // ad if loaded and lets the close callback open the thank-you screen, otherwise
                // opens it at once. "off", an unknown value or a missing configuration all open it
                // directly.
                if (MyApp.saxplayer_data!=null && MyApp.saxplayer_data.size()>0) {
                    if (MyApp.saxplayer_data.get(0).check_ad_adviewexit.equals("admob")) {

                        // Relies on AdManager7 having loaded its interstitial; if not loaded, the
                        // thank-you screen opens without an ad.
                        if (AdManager7.mInterstitialAd.isLoaded()) {
                            AdManager7.mInterstitialAd.show();
                        } else {

                            Intent intent = new Intent(XX_Player_AdViewExitActivity.this, XX_ThankYou_Activity.class);
                            startActivity(intent);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_adviewexit.equals("fb")) {

                        // The null check covers the case where loadfbinter was never run, for
                        // example when "fb" was not the exit choice at startup.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {

                            Intent intent = new Intent(XX_Player_AdViewExitActivity.this, XX_ThankYou_Activity.class);
                            startActivity(intent);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_adviewexit.equals("apnxt")) {
                        // interstitial_Ad stays null if appnext_inter failed to build it in
                        // onCreate; the thank-you screen then opens at once.
                        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                            interstitial_Ad.showAd();
                        } else {

                            Intent intent = new Intent(XX_Player_AdViewExitActivity.this, XX_ThankYou_Activity.class);
                            startActivity(intent);
                        }
                    } else if (MyApp.saxplayer_data.get(0).check_ad_adviewexit.equals("off")) {
                        Intent intent = new Intent(XX_Player_AdViewExitActivity.this, XX_ThankYou_Activity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(XX_Player_AdViewExitActivity.this, XX_ThankYou_Activity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XX_Player_AdViewExitActivity.this, XX_ThankYou_Activity.class);
                    startActivity(intent);
                }
            }
        });

        iv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();

                // Declining returns to the tap-to-start screen; this activity is not finished
                // here, so it stays on the back stack.
                Intent intent = new Intent(XX_Player_AdViewExitActivity.this, XX_Player_Tap_To_Start_Activity.class);
                startActivity(intent);
            }
        });
    }
}
