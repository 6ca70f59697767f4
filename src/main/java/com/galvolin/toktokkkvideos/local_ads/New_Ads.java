/*
 * Activity that shows a three-column grid of trending apps from
 * XX_Player_Start_Activity.arrTrendingApps and opens the store page for the tapped app. onCreate
 * inflates the layout, records the context, and builds the grid only when MyApp.saxplayer_data is
 * non-empty. showTrendingApps adds a second check that the trending list is non-empty, so with
 * either list empty the layout appears with no grid filled. Each cell takes its name from the
 * trending entry and its rating from XX_Player_Start_Activity.arrAdDataMain at the same position;
 * its icon loads after a delay.
 */
package com.galvolin.toktokkkvideos.local_ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;
import com.galvolin.toktokkkvideos.R;

import java.util.ArrayList;

public class New_Ads extends AppCompatActivity{

    LinearLayout appnext_nativ_container;
    private RelativeLayout ad_view;
    private TextView rating,textView,description;
    private Button button;
    private ImageView imageView;
    private NativeAdView nativeAdView;
    private MediaView mediaView;
    private ArrayList<Object> viewArrayList;


    private void setViews() {

        nativeAdView = (NativeAdView) findViewById(R.id.na_view);
        imageView = (ImageView) findViewById(R.id.na_icon);
        textView = (TextView) findViewById(R.id.na_title);
        mediaView = (MediaView) findViewById(R.id.na_media);
        button = (Button) findViewById(R.id.install);
        rating = (TextView) findViewById(R.id.rating);
        description = (TextView) findViewById(R.id.description);

        viewArrayList = new ArrayList<>();
        viewArrayList.add(button);
        viewArrayList.add(mediaView);
    }

    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout fbadView;

    private RecyclerView ad_recycle_view_trending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_ads);



        // Must be set before showTrendingApps, because both the adapter and gotoAppStore use
        // mContext.
        mContext = this;

        if (MyApp.saxplayer_data != null && MyApp.saxplayer_data.size() > 0) {
            // Any exception while building the grid is printed, and the activity stays open with
            // the plain layout.
            try {
                showTrendingApps();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showTrendingApps() {

        Boolean NoTrendingApps;
        // True when the trending list is null or empty; nothing is built in that case.
        NoTrendingApps = (XX_Player_Start_Activity.arrTrendingApps == null || XX_Player_Start_Activity.arrTrendingApps.size() <= 0);
        if (!NoTrendingApps) {
            ad_recycle_view_trending =(RecyclerView)findViewById(R.id.ad_recycle_view_trending);
            ad_recycle_view_trending.setHasFixedSize(true);

            // A frozen RecyclerView does not scroll, so the grid stays in place.
            ad_recycle_view_trending.setLayoutFrozen(true);

            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            ad_recycle_view_trending.setLayoutManager(layoutManager);
            AdViewAdapter_Tredingapp adapterVerticalStart = new AdViewAdapter_Tredingapp(mContext,XX_Player_Start_Activity.arrTrendingApps);
            ad_recycle_view_trending.setAdapter(adapterVerticalStart);

            XX_Player_ItemClickSupport.addTo(ad_recycle_view_trending)
                    .setOnItemClickListener((recyclerView, position, v) -> {
                        // The tapped position indexes arrTrendingApps directly, the same list the
                        // adapter renders.
                        gotoAppStore(XX_Player_Start_Activity.arrTrendingApps.get(position).getApp_name(), XX_Player_Start_Activity.arrTrendingApps.get(position).getPackage_name());
                    });
        }
    }

    private Context mContext;

    private void gotoAppStore(String AppName, String sAPP_Package) {
        try {
            // Tries the market: scheme first; if no installed app handles it,
            // ActivityNotFoundException switches to the web address. The fallback has no catch of
            // its own, so a failure there propagates.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + sAPP_Package)));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + sAPP_Package)));
        }
    }

    public class AdViewAdapter_Tredingapp extends RecyclerView.Adapter<XX_Player_AdViewHolderView> {
        ArrayList<XX_Player_Start_Activity.AdDataTrending> trending_data;
        Context context;

        public AdViewAdapter_Tredingapp(Context context, ArrayList<XX_Player_Start_Activity.AdDataTrending> trending_data) {
            this.trending_data = trending_data;
            this.context = context;
        }

        @NonNull
        @Override
        public XX_Player_AdViewHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem_horizontal, parent, false);
            // Return a new holder instance
            XX_Player_AdViewHolderView viewHolder = new XX_Player_AdViewHolderView(listItem);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull XX_Player_AdViewHolderView holder, int position) {

            final XX_Player_Start_Activity.AdDataTrending adDataTrending = trending_data.get(position);
            try {
                // The icon request is posted to run 1800 ms later on the looper of the thread
                // binding the cell, so each icon appears about 1.8 s after its cell is bound,
                // while name and rating are set at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Picasso.with(getApplicationContext()).load(adDataTrending.getApp_icon()).into(holder.appicon);
                    }
                }, 1800);

                holder.appname.setText(adDataTrending.getApp_name());
                holder.appname.setSelected(true);

                // The rating comes from arrAdDataMain at the same position, not from the trending
                // entry; if that list is shorter, the exception is swallowed by the empty catch
                // below and the rating text is left unchanged.
                holder.random_rate.setText(Float.toString(XX_Player_Start_Activity.arrAdDataMain.get(position).getRandom_rate()));
                holder.random_rate.setSelected(true);

            } catch (Exception e) {
            }
        }

        @Override
        public int getItemCount() {
            // One cell per entry of the list passed to the constructor.
            return trending_data.size();
        }
    }
}
