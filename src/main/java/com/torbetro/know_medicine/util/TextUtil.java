/*
 * Shows a string in a TextView with one character range styled, either recolored or bolded, by
 * wrapping it in a SpannableString with a single span and replacing the view's whole text.
 */
package com.torbetro.know_medicine.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

public class TextUtil {
    /**
     * The color goes through Color.parseColor, so it must be a form it accepts, such as #RRGGBB;
     * the range is half-open, so 0 and 3 colors the first three characters.
     */
    public static void setTextColor(TextView mTvTip, String tip, String color, int firstIndex, int lastIndex) {
        SpannableString spannableString = new SpannableString(tip);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        spannableString.setSpan(colorSpan, firstIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTip.setText(spannableString);
    }

    public static void setTextBold(TextView view,String str,int firstIndex,int lastIndex){
        SpannableString spanString = new SpannableString(str);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spanString.setSpan(styleSpan, firstIndex,lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(spanString);
    }
}
