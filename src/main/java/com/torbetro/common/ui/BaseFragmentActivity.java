/*
 * Base activity that wraps each subclass layout in a shared shell, with a Title bar above a root
 * container. It also locks portrait, styles a white status bar with dark icons, and runs network
 * requests behind a loading dialog. onCreate installs the shell, so subclasses must call
 * super.onCreate before their own setContentView. The overridden setContentView calls then add the
 * layout to root instead of replacing the window content. Requests show the dialog and go through
 * OkHttpWrapper; results reach ResponseProcessor with this activity as listener, and failures
 * reach handleErrorResponse, which closes the dialog.
 */
package com.torbetro.common.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torbetro.common.R;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.common.ui.view.Title;
import com.torbetro.common.utils.PermissionUtils;
import com.torbetro.common.utils.ScreenAdapter;
import com.torbetro.common.utils.StatusBarUtil;
import com.torbetro.common.wrapper.okhttp.CallbackToMainThread;
import com.torbetro.common.wrapper.okhttp.OkHttpWrapper;
import com.torbetro.common.wrapper.okhttp.ResponseHandlerListener;
import com.torbetro.common.wrapper.okhttp.ResponseProcessor;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.Method;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 自建Activity基类
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements DialogInterface.OnCancelListener, ResponseHandlerListener {
    public final String TAG = "BaseFragmentActivity";

    //申请权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    //这个布局代表无标题栏
    public final int NO_TITLE = 1;

    /**
     * Created lazily by showProgressDialog and reused. The dialog it shows lives in a static field
     * of CustomDialogUtil.
     */
    private CustomDialogUtil mCustomDialogUtil;
    public Title title;
    public LinearLayout root;


    /**
     * 继承FragmentActivity
     *
     * @param savedInstanceState 实例对象
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置只能竖屏
        // Must run before the super.setContentView below, because window features cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设计基准宽度设置适配
        ScreenAdapter.match(this, 375);
        // Calls the framework method directly. This class's own setContentView overloads add into
        // root, which is looked up only after this line.
        super.setContentView(R.layout.base_activity);
        root = findViewById(R.id.root);
        title = findViewById(R.id.title);
        // The left title button acts as back unless a subclass replaces the listener after
        // super.onCreate.
        title.setLeftBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    //隐藏title
    public void hideTitleBar() {
        title.setVisibility(View.GONE);
    }


    @Override
    public void setContentView(int resId) {
        // Tag 0 keeps the title bar; only NO_TITLE (1) hides it.
        setContentView(resId, 0);
    }

    /**
     * 设置ContentView
     *
     * @param resId 布局文件
     * @param tag   标签
     */
    public void setContentView(int resId, int tag) {
        // Inflated with no parent, so the layout's own root params are ignored and the
        // match-parent params below are used.
        View layout = getLayoutInflater().inflate(resId, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.title);
        // root is set in onCreate; if this runs before that, the layout is not added.
        if (root != null) {
            root.addView(layout, params);
        }
        if (tag == NO_TITLE) {
            title.setVisibility(View.GONE);
        }
        // Runs on every setContentView call, so the status bar styling is applied again each time
        // a layout is added.
        initStatusBar();
    }


    @Override
    public void setContentView(View layout) {
        setContentView(layout, 0);
    }

    /**
     * Same as the resource overload but takes a built view, which must not already have a parent,
     * or addView throws.
     */
    public void setContentView(final View layout, int tag) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.title);
        if (root != null) {
            root.addView(layout, params);
        }
        if (tag == NO_TITLE) {
            title.setVisibility(View.GONE);
        }
        initStatusBar();

    }

    private void initStatusBar() {
        // The root fits system windows first, so content stays clear of the translucent status bar
        // set next.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态栏文字及图标为暗色
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        //如果不支持设置深色主题 为了兼容沉浸式效果,我们需要修改状态栏的颜色
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));

    }


    /**
     * 显示加载中对话框
     */

    public void showProgressDialog() {
        // show is skipped while any CustomDialogUtil dialog is showing, because its dialog field
        // is static. Overlapping requests therefore share one dialog rather than stacking them.
        if (mCustomDialogUtil == null)
            mCustomDialogUtil = new CustomDialogUtil();
        if (!mCustomDialogUtil.isShowing())
            mCustomDialogUtil.show(this);
    }

    /**
     * 关闭对话框
     */
    public void closeProgressDialog() {
        // Does nothing if no dialog was ever shown or it is already closed.
        if (mCustomDialogUtil != null && mCustomDialogUtil.isShowing()) {
            mCustomDialogUtil.dismiss();
        }
    }

    @Override
    public void handleErrorResponse(String dataRequestType, int code, String message) {
        // Every failure path in the makeRequest methods ends here. A subclass that overrides this
        // must call super, or the dialog stays open.
        closeProgressDialog();
    }


    /**
     * Private overload with an empty body; nothing calls it.
     */
    private void handleErrorResponse(String dataRequestType, Integer result, BaseRequestEntity requestEntity, int responseCode, int defaultErrorResultCode) {

    }



    public void makeRequest(final BaseRequestEntity request) {
        showProgressDialog();
        // OkHttpWrapper.makeDataRequest delivers both handlers on the main thread.
        OkHttpWrapper.makeDataRequest(request, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Code 0 with the exception message marks a transport failure; the dialog is
                // closed through handleErrorResponse.
                handleErrorResponse(request.getAction(), 0, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseProcessor.processor(request, response, BaseFragmentActivity.this, BaseFragmentActivity.this);
            }
        });

    }

    public void makeRequest(final BaseRequestEntity request, Method method) {
        showProgressDialog();
        // Takes an explicit HTTP method and wraps the callback in CallbackToMainThread with this
        // activity.
        OkHttpWrapper.makeRequest(request, method, new CallbackToMainThread(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleErrorResponse(request.getAction(), 0, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseProcessor.processor(request, response, BaseFragmentActivity.this, BaseFragmentActivity.this);
            }
        }, this));
    }

    @Deprecated
    public void makeJSONRequest(final BaseRequestEntity request, Method method) {
        showProgressDialog();
        OkHttpWrapper.makeJSONRequest(request, method, new CallbackToMainThread(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Unlike the other request methods, this passes an empty message instead of the
                // exception's.
                handleErrorResponse(request.getAction(), 0, "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseProcessor.processor(request, response, BaseFragmentActivity.this, BaseFragmentActivity.this);
            }
        }, this));


    }

    /**
     * 取消对话框的事件监听
     *
     * @param dialog 对话框
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        closeProgressDialog();
    }

    //返回键
    public void backClick(View view) {
        // Takes a single View, so it can be named as an android:onClick handler in layouts.
        onBackPressed();
    }


    //显示Toast提示信息
    public void showToast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result reaching this activity is forwarded, whatever its request code.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static boolean closeInputKeyboard(Context context, EditText... editTexts) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the first focused field is handled. The method returns false if the input method is
        // inactive, no given field has focus, or no fields were passed.
        if (inputMethodManager.isActive()) {
            for (EditText iEditText : editTexts) {
                if (iEditText.hasFocus()) {
                    return inputMethodManager.hideSoftInputFromWindow(iEditText.getApplicationWindowToken(), 0);
                }
            }
        }
        return false;
    }

    /**
     * 跳转到其他Activity，而不传递任何信息
     *
     * @param clazz 待跳转的Activity
     */
    protected void skip(Class<?> clazz, boolean isFinish) {
        Intent intent = new Intent(BaseFragmentActivity.this, clazz);
        startActivity(intent);
        //关闭当前Activity
        if (isFinish) {
            finish();
        }
    }

    /**
     * 跳转到其他Activity，而仅传递一个信息
     *
     * @param key   键值对关键字
     * @param value 键值对的值
     * @param clazz 待跳转的Activity
     */
    protected void skip(String key, String value, Class<?> clazz, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(BaseFragmentActivity.this, clazz);
        // A null or empty key sends no extra; a null value with a non-empty key is still put.
        if (!TextUtils.isEmpty(key))
            intent.putExtra(key, value);
        startActivity(intent);
        //关闭当前Activity
        if (isFinish) {
            finish();
        }
    }

    /**
     * 跳转到其他Activity，并传递多个信息
     *
     * @param key   键
     * @param value 值
     * @param clazz 待跳转的Activity
     */
    protected void skip(String[] key, Serializable[] value, Class<?> clazz, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(BaseFragmentActivity.this, clazz);
        // The loop runs over key.length, so value needs at least as many entries; pairs with an
        // empty key or null value are skipped. Example: keys {"id", ""} with values {5, 7} put
        // only id=5.
        for (int i = 0; i < key.length; i++) {
            String sKey = key[i];
            Serializable sValue = value[i];
            if (!TextUtils.isEmpty(sKey) && sValue != null)
                intent.putExtra(sKey, sValue);
        }
        startActivity(intent);
        //关闭当前Activity
        if (isFinish) {
            finish();
        }
    }


}
