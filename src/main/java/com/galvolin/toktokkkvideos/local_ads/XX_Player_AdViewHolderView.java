/*
 * Holds the icon, name and rating views of one grid row. They are looked up once, when the holder
 * is built, so binding does not search the row again.
 */
package com.galvolin.toktokkkvideos.local_ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvolin.toktokkkvideos.R;

/**
 * One promoted app in the grids: its icon, name and rating.
 */
public class XX_Player_AdViewHolderView extends RecyclerView.ViewHolder {

    public ImageView appicon;
    public TextView appname;
    public TextView random_rate;

    /**
     * Each field is null if the row layout lacks that id.
     */
    public XX_Player_AdViewHolderView(View itemView) {
        super(itemView);
        appicon = itemView.findViewById(R.id.appicon);
        appname = itemView.findViewById(R.id.appname);
        random_rate = itemView.findViewById(R.id.random_rate);
    }
}
