/*
 * A RecyclerView that always lays its rows out vertically. It calls the registered listener
 * whenever a scroll comes to rest at the bottom.
 */
package com.torbetro.hunanyaoxue.myrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A vertical list that asks for more rows when it is scrolled to its end.
 */
public class MyPullRecyclerView extends RecyclerView {
    private OnAddMoreListener onAddMoreListener;

    public MyPullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so a layout manager given in XML is replaced by this vertical one. One
        // set later in code replaces this one.
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has stopped and the list cannot move further down.
                // Each such stop fires again, so the listener must ignore calls while a page is
                // still loading.
                if (newState == SCROLL_STATE_IDLE && onAddMoreListener != null && !canScrollVertically(1)) {
                    onAddMoreListener.addMoreListener();
                }
            }
        });
    }

    public void setOnAddMoreListener(OnAddMoreListener onAddMoreListener) {
        this.onAddMoreListener = onAddMoreListener;
    }

    public interface OnAddMoreListener {
        void addMoreListener();
    }
}
