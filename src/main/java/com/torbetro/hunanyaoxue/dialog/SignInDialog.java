/*
 * Shows a fixed sign-in dialog whose only behaviour is a button that dismisses it. The constructor
 * only captures the context and display. builder() inflates the layout, creates the Dialog and
 * wires the button, so builder() must be called before show().
 */
package com.torbetro.hunanyaoxue.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;

/**
 * 签到
 */

public class SignInDialog {
    private Context context;
    private Dialog dialog;
    private TextView close;
    private String info;
    /**
     * 屏幕
     */
    private Display display;
    /**
     * Root background view of the layout, looked up in builder().
     */
    private ConstraintLayout lLayout_bg;

    public SignInDialog(Context context) {
        this.info = info;
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public SignInDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_sign_in, null);


        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        close = view.findViewById(R.id.button);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Touches outside are ignored. The button, or back since cancelable stays at the Dialog
        // default, closes it.
        dialog.setCanceledOnTouchOutside(false);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * Relies on builder() having run first; before that, dialog is still null.
     */
    public void show() {
        setLayout();
        dialog.show();
    }

    private void setLayout() {

    }

}
