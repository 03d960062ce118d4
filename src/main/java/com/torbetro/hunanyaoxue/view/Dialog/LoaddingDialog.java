/*
 * A loading dialog created with a theme resource on the Basedialog template. It inflates
 * dialog_loadding_layout, binds no views, loads no data and sets its size only in setScale.
 */
package com.torbetro.hunanyaoxue.view.Dialog;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.DensityUtil;

public class LoaddingDialog extends  Basedialog{
    public LoaddingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setDialog() {
        super.setDialog();
    }

    @Override
    public int setWidth() {
        return 0;
    }

    @Override
    public int setheight() {
        return 0;
    }

    @Override
    public void setScale(Display d, WindowManager.LayoutParams p) {
        // The width is the display width minus 100 dp, which replaces the zero from setWidth; the
        // next line likewise replaces the zero from setheight.
        p.width=d.getWidth()-DensityUtil.dip2px(getContext(),100);
        p.height= (int) (d.getWidth()*0.3);
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_loadding_layout;
    }

    @Override
    public boolean BasesetBackgroundDrawableResource() {
        return false;
    }




    @Override
    public void initView(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isonBackMiss() {
        // True lets the back key cancel the dialog.
        return true;
    }



}
