/*
 * A result dialog with a grade text, an OK button and a title, built on the Basedialog template.
 * The base constructor inflates dialog_answer, sizes the window through setScale, then binds the
 * three public views in initView. Callers fill in and wire those views after construction, since
 * initData does nothing.
 */
package com.torbetro.hunanyaoxue.view.Dialog;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.DensityUtil;

public class AnswerDialog extends Basedialog{

    public  TextView textView,btn;
    public TextView tv_title;

    public AnswerDialog(Context context) {
        super(context);
    }


    @Override
    public boolean isShow() {
        return super.isShow();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dimiss() {
        super.dimiss();
    }

    @Override
    public void initView(View view) {
        // This runs inside the base constructor, before this class's constructor body; these
        // fields have no initializers, so the values set here are kept.
        textView= (TextView) view.findViewById(R.id.answer_grade);
        btn= (TextView) view.findViewById(R.id.btn_answer_ok);
        tv_title= (TextView)view.findViewById(R.id.tv_title);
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
        // This replaces the zero width and height from setWidth and setheight. For example, on a
        // 1080x1920 px display, if dip2px gives 300 for 100 dp, the window is 780 px wide and 576
        // px tall.
        p.width=d.getWidth()- DensityUtil.dip2px(getContext(),100);
        p.height= (int) (d.getHeight()*0.3);
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_answer;
    }

    @Override
    public boolean BasesetBackgroundDrawableResource() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isonBackMiss() {
        // False makes the dialog not cancelable, so the back key does not close it.
        return false;
    }



}
