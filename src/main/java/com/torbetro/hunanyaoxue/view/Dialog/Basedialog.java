/*
 * A template for fixed-layout dialogs. The constructor creates an Android Dialog and at once runs
 * setDialog, which calls the abstract hooks in a set order: initLayout to inflate, isonBackMiss
 * for back-key cancelling, setWidth and setheight then setScale for the window size, and finally
 * initView and initData. Subclasses supply only these hooks, and callers use show, dimiss and
 * isShow.
 */
package com.torbetro.hunanyaoxue.view.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class Basedialog{
   private Context context;
   private Dialog dialog;
   /**
    * setDialog reads this once during construction, while it is still false;
    * setCanceledOnTouchOutside changes it afterwards.
    */
   public boolean touchDismiss = false;
   private View view ;


    public Basedialog(Context context) {
        this.context=context;
        dialog = new Dialog(context);
        // The hooks run here, before the subclass constructor body, so they must not rely on
        // subclass fields set by initializers or constructors.
        setDialog();
    }

    public Basedialog(Context context,int themeResId) {
        this.context=context;
        dialog = new Dialog(context,themeResId);
        setDialog();
    }


    public void setDialog (){
        view = LayoutInflater.from(context).inflate(initLayout(), null);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(touchDismiss);

        dialog.setContentView(view);
        dialog.setCancelable(isonBackMiss());
        WindowManager.LayoutParams p = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay();

        p.width =setWidth();
        p.height = setheight();
        // setScale runs after the plain width and height are set, so it can override them; the
        // attributes are then applied back to the window.
        setScale(d,p);
        window.setAttributes(p);

        initView(view);
        initData();
    }
    /**
     * 不要在自己需要的dialog上重写这两个方法，就写抽象方法
     */
   public abstract int setWidth();
   public abstract int setheight();

   abstract void setScale(Display d, WindowManager.LayoutParams p);
   public abstract int initLayout();
   public abstract boolean BasesetBackgroundDrawableResource();
   public abstract void initView(View v);
   public abstract void initData();
   public abstract boolean isonBackMiss();

    public boolean isShow(){
       return dialog.isShowing();
   }
    public void setCanceledOnTouchOutside(boolean touchDismiss){
       this.touchDismiss=touchDismiss;
       dialog.setCanceledOnTouchOutside(touchDismiss);
    }

    public void show(){

        dialog.show();
    }
    public void dimiss(){
        dialog.dismiss();
    };

    public Context getContext(){
       return context;
    }
}
