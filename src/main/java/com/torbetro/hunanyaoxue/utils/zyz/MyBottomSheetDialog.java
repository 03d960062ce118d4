/*
 * Rows are TextViews stacked in a vertical LinearLayout that is the sheet's content. Call build()
 * first, then add the items, then show(), which appends 取消 last.
 */
package com.torbetro.hunanyaoxue.utils.zyz;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom sheet of two choices and 取消; a tap closes it and runs the choice's listener.
 */
public class MyBottomSheetDialog {
    private final Context mContext;
    /**
     * Stays null until build(), so calling setFirstItem, setSecondItem or show before it fails.
     */
    private BottomSheetDialog mDialog;
    private LinearLayout mItems;

    public MyBottomSheetDialog(Context context) {
        mContext = context;
    }

    public MyBottomSheetDialog build() {
        mDialog = new BottomSheetDialog(mContext);
        mItems = new LinearLayout(mContext);
        mItems.setOrientation(LinearLayout.VERTICAL);
        mDialog.setContentView(mItems);
        return this;
    }

    /**
     * This and setSecondItem both just append a row; their order on screen follows the order of
     * the calls, not the method names.
     */
    public MyBottomSheetDialog setFirstItem(String text, View.OnClickListener listener) {
        addItem(text, listener);
        return this;
    }

    public MyBottomSheetDialog setSecondItem(String text, View.OnClickListener listener) {
        addItem(text, listener);
        return this;
    }

    public void show() {
        // Added at show time so 取消 comes below the items added before it. It has no listener, so
        // it only closes the sheet.
        addItem("取消", null);
        mDialog.show();
    }

    private void addItem(String text, final View.OnClickListener listener) {
        TextView item = new TextView(mContext);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 40, 0, 40);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs, so a listener that opens another
                // dialog does so over a closed sheet.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        mItems.addView(item);
    }
}
