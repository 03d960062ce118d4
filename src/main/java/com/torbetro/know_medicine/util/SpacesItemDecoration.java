package com.torbetro.know_medicine.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing around each item of a list, in px: (space) puts a gap of space below every item;
 * (leftRight, bottom) adds the same side margin left and right; (left, top, right, bottom) sets
 * each side.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpacesItemDecoration(int space) {
        this(0, 0, 0, space);
    }

    public SpacesItemDecoration(int leftRight, int bottom) {
        this(leftRight, 0, leftRight, bottom);
    }

    public SpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offsets, including the first and last. With (space), the last
        // item also has a gap below it. A top and a bottom offset on neighbouring items add up.
        outRect.set(left, top, right, bottom);
    }
}
