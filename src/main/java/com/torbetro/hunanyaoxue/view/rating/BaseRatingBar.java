package com.torbetro.hunanyaoxue.view.rating;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * The star rating used for course ratings: a rating bar in whole stars.
 */
public class BaseRatingBar extends AppCompatRatingBar {

    /**
     * Adds nothing; all three constructors pass straight to AppCompatRatingBar.
     */
    public BaseRatingBar(Context context) {
        super(context);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
