/*
 * Collects which runtime permissions the app still lacks, and builds a tip dialog asking the user
 * to accept the permission prompts that follow. A static dialog stack is shared by these methods.
 * Building the dialog first dismisses any showing dialog in that stack, and the dialog's agree
 * button removes itself from the stack before running the caller's listener.
 */
package com.torbetro.hunanyaoxue.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.torbetro.hunanyaoxue.utils.toast.DialogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class PermissionUtils {



    private static Stack<Dialog> myDialogStack = new Stack<>();
    /**
     * 检查当前api是否部分权限未通过
     *
     * @param context
     * @param permissions
     * @return
     */
    public static List<String> getNotPassedPermissions(Context context, List<String> permissions) {
        // Below API 23 (M) no runtime check is done and null is returned, so callers must treat
        // null as "nothing missing".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return null;

        // The list stays null unless a permission is not granted, so an all-granted input also
        // returns null, never an empty list. For example, [CAMERA granted, STORAGE denied] gives
        // [STORAGE].
        List<String> missions = null;
        for (String permission : permissions) {
            //权限还没打开
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (missions == null)
                    missions = new ArrayList<>();
                missions.add(permission);
            }
        }

        System.out.println("missions:" + missions);
        return missions;
    }

    /**
     * 未打开警告弹框
     * @param context
     * @param listener
     */
    public static Dialog showAgreePermissonDialog(Context context, final IDoNextListener listener) {
        // Dismisses any showing dialog in the shared stack before the new one is built.
        closeAllDialog();
        return new DialogFactory.TipDialogBuilder(context)
                .message("权限申请")
                .message2("接下来的权限提示请点击同意，否则无法往后执行！")
                .showCloseIcon(true)
                .positiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The clicked dialog leaves the shared stack before the listener runs. A
                        // null listener passed in makes this click throw NullPointerException.
                        myDialogStack.remove(dialog);
                        listener.doNext();
                    }
                })
                .build()
                .create();
    }


    /**
     * 关闭所有的弹窗
     */
    public static void closeAllDialog(){
        if (myDialogStack.size() > 0){
            // Showing dialogs are only dismissed, not removed, so they stay in the stack after
            // this loop.
            for (int i = 0;i < myDialogStack.size();i++){
                Dialog dialog = myDialogStack.get(i);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Callback run after the user taps the agree button.
     */
    public interface IDoNextListener{
        void doNext();
    }

}
