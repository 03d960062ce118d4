/*
 * Base for the app's fragments: it inflates the subclass's layout, loads arguments, records screen
 * metrics, and then hands the view to initViewsAndEvents. A lazy-load scheme runs beside this.
 * setUserVisibleHint and onActivityCreated both call lazyLoad, which does nothing until the
 * fragment is both prepared and visible. It then calls lazyLoadGetDataMore every time and
 * lazyLoadGetData only once. onResume adds a second hook, onLazyLoad, gated by isHidden and
 * autoRefresh. The rest are navigation helpers that build Intents, add extras and may finish the
 * host activity.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * 摘要：Fragment基类
 */
public abstract class BaseFragment extends Fragment{
    /**
     * Static, so all subclasses share it; each onCreate overwrites it with its own class's simple
     * name, leaving the name of the most recently created fragment.
     */
    protected static String TAG_LOG = null;

    /**
     * The three screen fields stay 0 until onViewCreated fills them, so subclasses can rely on
     * them only from initViewsAndEvents onward.
     */
    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;
    protected float mScreenDensity = 0f;
    protected Context mContext = null;
    protected LayoutInflater mInflater;// 视图容器
    protected FragmentManager mFragmentManager;
    /**
     * Set only in onActivityCreated; until then lazyLoad returns early.
     */
    private boolean isPrepared;
    protected boolean isVisible;
    /**
     * True until lazyLoadGetData has run once, then false for the life of this instance.
     */
    private boolean isFirst = true;



    /**
     * Both onAttach overloads store the context and the host activity's fragment manager, not this
     * fragment's child manager.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
        this.mFragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.mFragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for inflateView, so that helper works only after onCreate.
        mInflater = getLayoutInflater(savedInstanceState);
        TAG_LOG = getClass().getSimpleName();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 falls back to the default Fragment view, which creates no layout. The
        // layout is inflated with no parent.
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), null);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments are loaded and metrics read before initViewsAndEvents, so subclasses can use
        // both there; getActivity() must be non-null at this point.
        super.onViewCreated(view, savedInstanceState);
        // 装载传递递的参数
        initFromArguments(getArguments());

        // 获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.mScreenDensity = dm.density;
        this.mScreenHeight = dm.heightPixels;
        this.mScreenWidth = dm.widthPixels;
        initViewsAndEvents(view);

    }

    /**
     * 布局资源id，为0时不加载布局
     */
    abstract protected int getContentViewLayoutID();

    /**
     * initViewsAndEvents
     */
    abstract protected void initViewsAndEvents(View view);

    /**
     * initFromArguments获取传递的参数
     * 
     * @param bundle
     */
    protected void initFromArguments(Bundle bundle) {

    }

    /**
     * 是否需要自动刷新，
     */
    protected boolean autoRefresh() {
        // The default of true makes every non-hidden resume call onLazyLoad; subclasses return
        // false to stop that.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // doOnResume runs on every resume; onLazyLoad runs only when the fragment is not hidden
        // and autoRefresh allows it.
        doOnResume();
        if (!isHidden() && autoRefresh()) {
            onLazyLoad();
        }
    }

    /**
     * onResume时触发的方法
     */
    protected void doOnResume() {
    }

    /**
     * fragment每次显示内容且在autoRefresh()为true的时候执行，建议加载数据在此方法执行。
     */
    protected void onLazyLoad() {}

    /**
     * fragment首次对用户可见时执行一次，建议加载数据在此方法执行。
     */
    protected abstract void lazyLoadGetData();

    /**
     * 此方法在lazyLoadGetData方法之前执行，每次对用户可见时触发。
     */
    protected void lazyLoadGetDataMore(boolean isFirst) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // If the hint arrives before onActivityCreated, lazyLoad returns early and
        // onActivityCreated retries it once isPrepared is set.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * Example: on the first visible, prepared call this runs lazyLoadGetDataMore(true), then
     * lazyLoadGetData, then clears isFirst. Each later visible call runs only
     * lazyLoadGetDataMore(false).
     */
    private void lazyLoad() {
        if (!isPrepared || !isVisible) {  //View还没加载完成或者fragment对用户不可见
            return;
        }

        lazyLoadGetDataMore(isFirst);

        if (!isFirst) {   //使数据只加载一次
            return;
        }
        lazyLoadGetData();
        isFirst = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reflection nulls Fragment's private mChildFragmentManager after detach. If the support
        // library lacks that field or denies access, the exception is rethrown unchecked and
        // detach crashes.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as ready and retries the lazy load, covering a visibility hint that came
        // in earlier.
        isPrepared = true;
        lazyLoad();
    }

    protected FragmentManager getSupportFragmentManager() {
        // Only valid while attached; getActivity() is null otherwise.
        return getActivity().getSupportFragmentManager();
    }

    protected <T extends View> T $(int viewId) {
        // Searches the whole activity, so mContext must be an Activity. The unchecked cast fails
        // with ClassCastException where the result is assigned if the view type differs.
        return (T) ((Activity) mContext).findViewById(viewId);
    }

    protected <T extends View> T $(View view, int viewId) {
        // Searches only inside the given view, so ids can repeat across different inflated views.
        return (T) view.findViewById(viewId);
    }

    /** 获得了我们封装好的view找到里面的控件并返回 */
    public <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }

    /**
     * 跳转页面
     *
     * @param clz 目标页面
     */
    protected void readyGo(Class<?> clz) {
        startActivity(new Intent(getActivity(), clz));
    }

    /**
     * 跳转页面 携带数据
     */
    public void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        // A null bundle simply starts the page with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    /**
     * 带参数的跳转页面
     *
     * @param clz
     * @param requestCode
     * @param b
     */
    protected void readyGoForResult(Class<?> clz, int requestCode, Bundle b) {
        Intent in = new Intent(getActivity(), clz);
        if (b != null)
            in.putExtras(b);
        startActivityForResult(in, requestCode);
    }

    protected <T extends View> T inflateView(int resourceId) {
        // Inflates with no parent, using the inflater saved in onCreate.
        return (T) this.mInflater.inflate(resourceId, null);
    }



    /**
     * The extra is added only when the key is non-empty; when b is true the host activity is
     * finished right after the start.
     */
    protected void skip(String s1, String value, Class<?> to_activity_1, boolean b) {
        Intent i = new Intent();
        i.setClass(mContext, to_activity_1);
        if (!TextUtils.isEmpty(s1)) {
            i.putExtra(s1, value);
        }
        startActivity(i);
        if (b)
            getActivity().finish();
    }

    protected void skip(String s1, Serializable value, Class<?> to_activity_1, boolean b) {
        Intent i = new Intent();
        i.setClass(mContext, to_activity_1);
        if (!TextUtils.isEmpty(s1)) {
            i.putExtra(s1, value);
        }
        startActivity(i);
        if (b)
            getActivity().finish();
    }

    protected void skip(String s1, int value, Class<?> to_activity_1, boolean b) {
        Intent i = new Intent();
        i.setClass(mContext, to_activity_1);
        if (!TextUtils.isEmpty(s1)) {
            i.putExtra(s1, value);
        }
        startActivity(i);
        if (b)
            getActivity().finish();
    }

    protected void skip(String[] s, Serializable[] s1, Class<?> to_activity_1, boolean b) {
        Intent i = new Intent();
        i.setClass(mContext, to_activity_1);
        // The loop runs over the key array, so the value array must be at least as long. Pairs
        // with an empty key or a null value are skipped; keys {"a", ""} with values {x, y} put
        // only a=x.
        for (int j = 0; j < s.length; j++) {
            String c = s[j];
            Serializable s2 = s1[j];
            if (!TextUtils.isEmpty(c) && s2 != null) {
                i.putExtra(c, s2);
            }
        }
        startActivity(i);
        if (b)
            getActivity().finish();
    }

    /**
     * Same pairing as skip, but started for a result with resultCode used as the request code
     * before the optional finish.
     */
    protected void skipForResult(String[] s, Serializable[] s1, Class<?> to_activity_1, boolean b, int resultCode) {
        Intent i = new Intent();
        i.setClass(mContext, to_activity_1);
        for (int j = 0; j < s.length; j++) {
            String c = s[j];
            Serializable s2 = s1[j];
            if (!TextUtils.isEmpty(c) && s2 != null) {
                i.putExtra(c, s2);
            }
        }
        startActivityForResult(i, resultCode);
        if (b)
            getActivity().finish();
    }

    protected void skip(Class<?> to_activity_1, boolean b) {
        Intent i = new Intent(mContext, to_activity_1);
        // CLEAR_TOP removes the activities above the target if it already sits in the task.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        if (b)
            getActivity().finish();

    }

    /**
     * 跳转页面跟带返回
     *
     * @param cls
     * @param resultCode
     */
    protected void skipForResult(Class<?> cls, int resultCode) {
        Intent intent = new Intent(mContext, cls);
        // Started from the fragment, so the result comes back through this fragment's
        // onActivityResult.
        startActivityForResult(intent, resultCode);
    }

    /**
     * 跳转页面跟带返回，由所在Activity发起
     *
     * @param cls
     * @param resultCode
     */
    protected void skipForResultMain(Class<?> cls, int resultCode) {
        Intent intent = new Intent(mContext, cls);
        // Started from the host activity, so the result goes to the activity's onActivityResult
        // rather than this fragment's.
        getActivity().startActivityForResult(intent, resultCode);
    }

    protected void hideInputManager(Context container) {
        try {
            // container must be an Activity with a focused view. A missing focus or a wrong type
            // throws, and the catch just logs it, so calling this with no focus is harmless.
            InputMethodManager imm = (InputMethodManager) container.getSystemService(container.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) container).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.e("BaseFragmentByXY", "hideInputManager Catch error,skip it!", e);
        }
    }

}
