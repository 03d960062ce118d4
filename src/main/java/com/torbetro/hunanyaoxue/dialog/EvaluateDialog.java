/*
 * Wraps an Android Dialog that either collects a written review with a star score or shows an
 * earlier review read-only. The constructor inflates the layout and builds the Dialog at once. The
 * chained setters then change that Dialog's widgets or store state. show() wires the button and
 * picks the mode before displaying. When setData has supplied non-empty text, the button only
 * closes the dialog. Otherwise a click validates the input, passes the text and the truncated
 * score to the OnSubmitListener, and dismisses.
 */
package com.torbetro.hunanyaoxue.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.rating.BaseRatingBar;

/**
 * 评价对话框
 */
public class EvaluateDialog {
    private Context context;
    private Dialog dialog;

    private TextView txt_title;
    private TextView button;
    private BaseRatingBar rating;
    private EditText evaluate;

    /**
     * Default display of the window manager; builder() reads its width to size the dialog.
     */
    private Display display;

    private LinearLayout lLayout_bg;
    private View.OnClickListener listener;
    /**
     * Text and score stored by setData. Non-empty text switches show() into read-only mode, and
     * num is used only in that case.
     */
    String content;
    int num = 0;

    public EvaluateDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();


        // Building here means the widgets exist before any setter runs. Calling builder() again
        // inflates a fresh view and Dialog, so widget changes made by earlier setters are lost.
        builder();
    }

    public EvaluateDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_evaluate, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);


        txt_title = view.findViewById(R.id.title);
        button = view.findViewById(R.id.button);
        rating = view.findViewById(R.id.rating);
        evaluate = view.findViewById(R.id.evaluate);


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public EvaluateDialog setTitle(String title) {
        // Only the exact empty string hides the title; any other value shows it with that text.
        if ("".equals(title)) {
            txt_title.setVisibility(View.GONE);
        } else {
            txt_title.setVisibility(View.VISIBLE);
            txt_title.setText(title);
        }

        return this;
    }


    public EvaluateDialog setOnclick(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public EvaluateDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public EvaluateDialog setButton(String txt) {
        button.setText(txt);
        return this;
    }

    public void show() {
        setLayout();
        // This runs after setLayout, so the dialog is cancelable whenever it is shown, whatever
        // was passed to setCancelable before.
        dialog.setCancelable(true);
        dialog.show();
    }

    private void setLayout() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text decides the mode. This literal, with its inner space, is set by
                // the read-only branch below or can come from setButton. With it, a click only
                // dismisses, with no validation and no callback.
                if (button.getText().toString().equals("关 闭")) {
                    dialog.dismiss();
                    return;
                }
                if (checkData()) {
                    // The float rating is cast to int, so 3.5 stars arrive as 3. With no listener
                    // set, a valid click still dismisses.
                    if (submitListener != null) submitListener.onSubmit(evaluate.getText().toString(),
                            (int) rating.getRating());
                    dialog.dismiss();
                }
            }
        });
        // The click handler is attached before this check, and the text change here makes later
        // clicks take the close path. Text and rating are locked so the shown review cannot be
        // edited.
        if (!TextUtils.isEmpty(content)) {
            evaluate.setText(content);
            rating.setRating(num);
            evaluate.setEnabled(false);
            rating.setIsIndicator(true);
            button.setText("关 闭");
        }
    }


    private boolean checkData() {
        // Empty text is checked first, so with both fields empty only this toast appears.
        if (TextUtils.isEmpty(evaluate.getText().toString())) {
            ToastUtil.showLong(context, "请输入内容");
            return false;
        }

        // A score of exactly 0 means nothing was picked; any nonzero value passes.
        if (rating.getRating() == 0) {
            ToastUtil.showLong(context, "请选择评价分数");
            return false;
        }

        return true;
    }

    public EvaluateDialog setData(String s, int num) {
        this.content = s;
        this.num = num;
        return this;
    }


    public EvaluateDialog setDialogDismissListener(DialogInterface.OnDismissListener listener) {
        // Attached to the Dialog itself, so it fires on every dismissal: after submit, after
        // close, or after cancelling by back press or a touch outside.
        dialog.setOnDismissListener(listener);
        return this;
    }

    private OnSubmitListener submitListener;

    public EvaluateDialog setSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    /**
     * Callback for a valid submission: the review text and a whole-number score, called before the
     * dialog is dismissed.
     */
    public interface OnSubmitListener {
        void onSubmit(String s, int rating);
    }
}
