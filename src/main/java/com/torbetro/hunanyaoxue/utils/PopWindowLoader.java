/*
 * Wraps a PopupWindow around one content view. A constructor supplies the view, and one of the
 * init variants must then build the window before any show, animation or dismiss call. Each init
 * variant sets the size, focus, outside-touch behaviour and background. Child views looked up
 * through findViewById are cached by id for later binding of click listeners.
 */
package com.torbetro.hunanyaoxue.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.torbetro.hunanyaoxue.HNYXApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * PopWindow加载
 * <p>
 */
public class PopWindowLoader {
    /**
     * Content view placed into every window that an init variant builds.
     */
    private View mView;
    private PopupWindow popupWindow;

    /**
     * Maps view id to the view found under mView. Null results are cached too.
     */
    private Map<Integer, View> viewCache;


    public PopWindowLoader(View view) {
        this.mView = view;
        viewCache = new HashMap<>();

    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec of size 0, so the inflated view computes its wanted
     * size before a window size is chosen. The null check covers an inflate that returns null.
     */
    public PopWindowLoader(Context context, int rid) {
        this.mView = ViewUtil.inflate(context, rid);
        if (this.mView != null) {
            this.mView.measure(0, 0);
        }

        viewCache = new HashMap<>();
    }

    /**
     * 初始化
     *
     * @param context
     * @param whith
     * @param height
     */
    public PopWindowLoader init(Context context, int whith, int height) {
        // Each init call replaces any earlier window without dismissing it.
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(mView);
        popupWindow.setWidth(whith);
        popupWindow.setHeight(height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //这里必须设置PopupWindow的背景色，如果不设置无法通过back键来关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xB4000000));
        return this;
    }


    /**
     * 初始化无阴影默认
     *
     * @param context
     * @param whith
     * @param height
     */
    public PopWindowLoader initNoShadow(Context context, int whith, int height) {
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(mView);
        popupWindow.setWidth(whith);
        popupWindow.setHeight(height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //这里必须设置PopupWindow的背景色，如果不设置无法通过back键来关闭，这里设为透明效果
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /**
     * 初始化 外部点击不能销毁
     *
     * @param context
     * @param whith
     * @param height
     */
    public PopWindowLoader initOut(Context context, int whith, int height) {
        // The window is not focusable and outside touches are off, so a touch outside does not
        // close it.
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(mView);
        popupWindow.setWidth(whith);
        popupWindow.setHeight(height);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(null);
        //点击外部
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_OUTSIDE);
            }
        });
        return this;
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param w       宽
     * @param h       高
     * @param color   设置背景颜色
     */
    public PopWindowLoader init(Context context, int w, int h, int color) {
        // Builds the window with the dimmed background first, then replaces it with the given
        // color.
        init(context, w, h);
        popupWindow.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    /**
     * 添加Pop显示和隐藏的动画,直接调用系统的一些专场动画
     *
     * @param animationStyle
     */
    public PopWindowLoader setAnimationStyle(int animationStyle) {
        // Needs a prior init call; otherwise popupWindow is null and this throws
        // NullPointerException.
        popupWindow.setAnimationStyle(animationStyle);
        return this;
    }

    /**
     * 显示在指定位置
     *
     * @param parent  父视图
     * @param gravity 显示的位置
     * @param x       x坐标
     * @param y       y坐标
     */
    public void showAtLocation(Activity parent, int gravity, int x, int y) {
        // Uses the activity's decor view as the parent.
        showAtLocation(parent.getWindow().getDecorView(), gravity, x, y);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Each show method fails fast with this message when no init variant has built the window.
        if (popupWindow == null) {
            throw new NullPointerException("PopupWindow is null,please call the init(Context context) before this.");
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 显示在依附视图位置
     *
     * @param anchor 依附的视图
     * @param x      x坐标
     * @param y      y坐标
     */
    public void showAsDropDown(View anchor, int x, int y) {
        if (popupWindow == null) {
            throw new NullPointerException("PopupWindow is null,please call the init(Context context) before this.");
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }


    public void showAsDropDown(View anchor) {
        if (popupWindow == null) {
            throw new NullPointerException("PopupWindow is null,please call the init(Context context) before this.");
        }
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * 显示在依附视图位置
     *
     * @param anchor  依附的视图
     * @param xoffset x坐标
     * @param yoffset y坐标
     * @param gravity
     */
    public void showAsDropDown(View anchor, int xoffset, int yoffset, int gravity) {
        if (popupWindow == null) {
            throw new NullPointerException("PopupWindow is null,please call the init(Context context) before this.");
        }
        popupWindow.showAsDropDown(anchor, xoffset, yoffset, gravity);
    }

    public void dismiss() {
        // No null check here, or in isShowing and setOnDismissListener, so calling them before
        // init throws NullPointerException.
        this.popupWindow.dismiss();
    }

    /**
     * 隐藏前先运行某个操作
     */
    public void dismiss(Runnable runnable) {
        // The runnable runs synchronously, before the window is dismissed.
        runnable.run();
        dismiss();
    }

    /**
     * 隐藏
     */
    public void dismiss(long duration) {
        // The field is read when the delayed task runs, so it dismisses whichever window the
        // latest init built.
        HNYXApplication.postDelay(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, duration);
    }


    /**
     * 查看是否弹出
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    /**
     * context of findViewById
     *
     * @param viewId   view id
     */
    public <T extends View> T findViewById(int viewId) {
        // containsKey, rather than a null check, keeps a missing id from being looked up again.
        if (!viewCache.containsKey(viewId)) {
            viewCache.put(viewId, mView.findViewById(viewId));
        }
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment.
        return (T) viewCache.get(viewId);
    }

    /**
     * bind the view and click listener
     *
     * @param viewId   view id
     * @param listener click listener
     */
    public void bindClickListenerForView(int viewId, View.OnClickListener listener) {
        // An id of -1 is treated as no view. An id not found under mView yields null, and the next
        // line then throws NullPointerException.
        if (mView == null || listener == null || viewId == -1)
            return;
        findViewById(viewId).setOnClickListener(listener);
    }

    /**
     * bind the view and click listener
     *
     * @param view     view
     * @param listener click listener
     */
    public void bindClickListenerForView(View view, View.OnClickListener listener) {
        if (listener == null)
            return;
        view.setOnClickListener(listener);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }
}
