/*
 * Shows and hides a loading dialog built by DialogFactory.LoginDialogBuilder, with a message, an
 * image and animation. The dialog is held in a static field, so all instances share one dialog.
 * Each show closes whatever is showing first. isShowing and dismiss act on the most recent dialog,
 * whichever instance made it.
 */
package com.torbetro.hunanyaoxue.utils.toast;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.torbetro.common.R;

public class CustomDialogUtil {
    private static AlertDialog alertDialog;
    /**
     * Applies only to dialogs shown after it is set, since each show method attaches it to the
     * dialog it has just created.
     */
    private DialogInterface.OnDismissListener mOnDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    public void show(Context context) {
        //如果alertDialog存在，并且正在展示，则关闭
        dismiss();
        //Dialog创建
        alertDialog = new DialogFactory.LoginDialogBuilder(context)
                .message("正在加载")
                .imageViewId(R.mipmap.jiazai)
                .hasAnimation(true)
                .build()
                .create();
        // The back key cancels the dialog, but taps outside it do not.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);

        //展示
        try {
            alertDialog.show();
        } catch (Exception e) {
            // Exceptions from show are printed and not rethrown, so alertDialog still refers to
            // the dialog even if it never appeared.
            e.printStackTrace();
        }

        if (mOnDismissListener != null) {
            // Attached after show, so it still fires when this dialog is later dismissed.
            alertDialog.setOnDismissListener(mOnDismissListener);
        }
    }


    public void showDialog(Context context) {
        show(context);
    }

    public void showDialog(Context context, String message) {
        showDialog(context, true, message);
        // Overrides the outside-touch flag that showDialog(context, true, message) set. Result:
        // back cancels, outside taps do not.
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public void show(Context context, boolean cancelable){
        dismiss();
        alertDialog = new DialogFactory.LoginDialogBuilder(context)
                .message("正在加载")
                .imageViewId(R.mipmap.jiazai)
                .hasAnimation(true)
                .build()
                .create();
        alertDialog.setCancelable(cancelable);
        // One flag drives both, so cancelable true allows back and outside taps, and false blocks
        // both.
        alertDialog.setCanceledOnTouchOutside(cancelable);
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mOnDismissListener != null) {
            alertDialog.setOnDismissListener(mOnDismissListener);
        }
    }

    public void showDialog(Context context, boolean cancelable,String message){
        dismiss();
        alertDialog = new DialogFactory.LoginDialogBuilder(context)
                .message(message)
                .imageViewId(R.mipmap.jiazai)
                .hasAnimation(true)
                .build()
                .create();
        alertDialog.setCancelable(cancelable);
        alertDialog.setCanceledOnTouchOutside(cancelable);
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mOnDismissListener != null) {
            alertDialog.setOnDismissListener(mOnDismissListener);
        }
    }
    public boolean isShowing() {
        return alertDialog != null && alertDialog.isShowing();
    }

    public void dismiss() {
        // A dialog that is not showing is left as is; errors from dismiss are printed and
        // swallowed.
        if (alertDialog != null && alertDialog.isShowing()) {
            try {
                alertDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissDialog() {
        dismiss();
    }
}
