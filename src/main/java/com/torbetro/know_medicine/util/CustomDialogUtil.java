/*
 * Shows one loading dialog built by DialogFactory.LoginDialogBuilder with a message and an
 * animated image, and lets callers update its text or close it. The dialog sits in a static field,
 * so every instance shares it. Showing from one instance closes a dialog still open from another,
 * and dismissDialog or setMessage on any instance acts on the latest one. The dismiss listener
 * belongs to each instance and must be set before showDialog to be attached.
 */
package com.torbetro.know_medicine.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.torbetro.know_medicine.view.DialogFactory;
import com.sobot.chat.R;

public class CustomDialogUtil {
    private static AlertDialog alertDialog;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * 显示
     */
    public void showDialog(Activity activity, String message) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        DialogFactory.LoginDialogBuilder mBuilder = new DialogFactory.LoginDialogBuilder(activity);
        alertDialog = mBuilder
                .message(message)
                .imageViewId(R.mipmap.jiazai)
                .hasAnimation(true)
                .build().create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mOnDismissListener != null) {
            alertDialog.setOnDismissListener(mOnDismissListener);
        }
    }

    /**
     * 更新提示文字
     */
    public void setMessage(String message) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.setMessage(message);
        }
    }

    /**
     * 关闭
     */
    public void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
