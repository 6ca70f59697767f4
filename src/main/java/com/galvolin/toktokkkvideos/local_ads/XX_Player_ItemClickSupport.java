/*
 * Installs one shared click listener on every child the RecyclerView attaches. A click is turned
 * into that child's adapter position before the registered listener is called.
 */
package com.galvolin.toktokkkvideos.local_ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on a RecyclerView's rows by adapter position, which RecyclerView itself does not.
 */
public class XX_Player_ItemClickSupport {

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, clicks are dropped.
            if (mOnItemClickListener != null) {
                int position = mRecyclerView.getChildAdapterPosition(v);
                // NO_POSITION comes back when the row is being removed or its data changed before
                // layout, so such clicks are skipped.
                if (position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
                }
            }
        }
    };

    private XX_Player_ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Setting the listener on each attach covers rows created later and recycled rows.
                // It also replaces any click listener a row already had.
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static XX_Player_ItemClickSupport addTo(RecyclerView recyclerView) {
        return new XX_Player_ItemClickSupport(recyclerView);
    }

    public XX_Player_ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        // Returning this lets addTo(...).setOnItemClickListener(...) be chained.
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
