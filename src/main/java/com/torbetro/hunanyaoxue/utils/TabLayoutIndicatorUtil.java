package com.torbetro.hunanyaoxue.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Narrows a TabLayout's indicator: each tab view gets the given left and right margins (dp) and
 * an equal share of the width, so the indicator under it is as wide as the rest. Call it after
 * the tabs are added (callers post it).
 */
public class TabLayoutIndicatorUtil {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Before the tab strip exists there is nothing to adjust.
        if (tabs.getChildCount() == 0) {
            return;
        }
        // The TabLayout's only child is the strip that holds one view per tab.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        // Margins are converted from dp once and used for every tab.
        int left = DensityUtil.dp2px(tabs.getContext(), leftDip);
        int right = DensityUtil.dp2px(tabs.getContext(), rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Padding is cleared so the margins alone set the gap between tab views.
            tab.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 shares the strip's width equally among the tabs after margins;
            // these params replace the tab's own.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
