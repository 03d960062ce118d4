package com.torbetro.hunanyaoxue.view.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that shows one full-width item at a time and snaps to whole pages when swiped.
 */
public class RecyclerViewPager extends RecyclerView {

    /**
     * Only the attribute constructor exists, so it is created by inflation.
     */
    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // PagerSnapHelper settles each fling on a single item.
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
