/*
 * Signs a user in with a phone number and an SMS code. getCode checks the number, locks the timer
 * button and asks the server to send a code. login sends the phone, the code and the device id,
 * and gets back a Usertest. Both network callbacks only post a Message to mHandler. handleMessage
 * does all the UI work: it closes the progress dialog, shows toasts, drives the timer button and,
 * when login succeeds, hands the user to loginSucceed. The text watcher enables the login button
 * only while both fields hold text.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.MainActivity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.base.EventCenter;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.CodeUtils;
import com.torbetro.hunanyaoxue.utils.DeviceUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RegularUtil;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.TimerButton;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginyzmActivity extends BaseActivity implements TextWatcher {

    /**
     * These six view fields carry no annotations in this class; LoginyzmActivity_ViewBinding fills
     * them in when ButterKnife.bind runs, so their ids are kept only in that binding class.
     */
    RelativeLayout mRlNumber;
    EditText mEtNumber;
    RelativeLayout mRLCode;
    EditText mEtCode;
    TimerButton mTimerButton;
    Button btnLogin;

    private Context mContext;


    //网络请求与本地数据处理
    private HttpServiceBaseUtils mHttpServiceBaseUtils;

    //验证码
    private CodeUtils mCodeUtils;

    //dialog封装类
    private CustomDialogUtil mCustomDialogUtil;

    //短信验证码
    //信息获取成功
    private final int MSG_TYPE_CODE_S = 0;
    //信息获取失败
    private final int MSG_TYPE_CODE_E = 1;
    //登录成功
    private final int MSG_TYPE_LOGIN_S = 3;
    //登录失败
    private final int MSG_TYPE_LOGIN_E = 4;

    /**
     * The no-argument Handler constructor runs in a field initializer, so the handler is tied to
     * the Looper of the thread that builds the activity, which is the main thread. The request
     * callbacks post here so that views are only touched on that thread, whatever thread the
     * callbacks run on.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // getCode's callbacks post what 0 or 1 and login's callbacks post 3 or 4. Each branch
            // dismisses the dialog that its request opened.
            switch (msg.what) {
                case MSG_TYPE_CODE_S:
                    // 短信验证码成功
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showToast(LoginyzmActivity.this, "发送成功", R.mipmap.dui, 2000);
                    // Start the countdown only after the server confirms the send. On failure the
                    // button is unlocked instead, so the user can ask again.
                    mTimerButton.run();
                    mTimerButton.setFocusable(true);
                    mTimerButton.setFocusableInTouchMode(true);
                    mTimerButton.requestFocus();
                    break;
                case MSG_TYPE_CODE_E:
                    //短信验证码获取失败
                    mCustomDialogUtil.dismissDialog();
                    mTimerButton.unLock();
                    String error = (String) msg.obj;
                    // A null or empty error text only skips the toast; the dialog and the timer
                    // button have already been reset above.
                    if (!TextUtils.isEmpty(error))
                        ToastUtil.showToast(LoginyzmActivity.this, error, R.mipmap.cuo, 2000);
                    break;
                case MSG_TYPE_LOGIN_S:
                    //登录成功
                    mCustomDialogUtil.dismissDialog();
                    loginSucceed(LoginyzmActivity.this, (Usertest) msg.obj);
                    break;
                case MSG_TYPE_LOGIN_E:
                    mCustomDialogUtil.dismissDialog();
                    // A rejected login stores IS_LOGIN as false, so a true value left from an
                    // earlier session does not survive the failed attempt.
                    SPUtil.setShareBooleanData("IS_LOGIN", false);
                    String error1 = (String) msg.obj;
                    if (!TextUtils.isEmpty(error1))
                        ToastUtil.showToast(LoginyzmActivity.this, error1, R.mipmap.cuo, 2000);
                    break;
            }
        }
    };

    /**
     * What both logins (this one and LoginActivity's password login) do with the user they got.
     */
    static void loginSucceed(BaseActivity activity, Usertest userinfo) {
        // The user object and the IS_LOGIN flag are saved before the loginSucceed event is posted
        // and before moving to MainActivity, so both are already set when those steps run.
        Usertest.setUser(userinfo);
        SPUtil.setShareBooleanData("IS_LOGIN", true);
        ToastUtil.showToast(activity, "登录成功", R.mipmap.dui, 1000);
        EventBus.getDefault().post(new EventCenter.loginSucceed());
        activity.skip(MainActivity.class, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because the binding looks up every
        // view in the window's decor view and throws if a required id is missing.
        setContentView(R.layout.activity_yzm_login);
        ButterKnife.bind(this);
        mContext = this;
        // The dialog helper and the HTTP helper are built once here and shared by getCode and
        // login.
        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);

        mCodeUtils = CodeUtils.getInstance();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both inputs use this activity as their watcher, so afterTextChanged re-checks both
        // fields whichever one changed.
        mEtNumber.addTextChangedListener(this);
        mEtCode.addTextChangedListener(this);
    }

    //按键监听
    @Override
    public void onClick(View view) {
        // The binding class routes clicks from five views here: the login button, the back image,
        // the timer button, the register link and the password-login link.
        switch (view.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.tBtn:
                getCode();
                break;
            case R.id.toreg:
                skip(RegisterActivity.class, false);
                break;
            case R.id.tv_gopswlogin:
                skip(LoginActivity.class, false);
                break;
        }
    }

    /**
     * 用户登录
     */
    private void login() {
        // Both values are trimmed before they are sent, so leading and trailing spaces never reach
        // the server. The number is not run through RegularUtil here, as it is in getCode.
        String username = mEtNumber.getText().toString().trim();
        String vcode = mEtCode.getText().toString().trim();
        Map<String, Object> data = new HashMap<>();
        data.put("phone", username);
        data.put("vcode", vcode);
        // The device id goes along as uuid, next to the phone and the code.
        data.put("uuid", DeviceUtil.getJustDeviceId(mContext));
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.setmIsJudgeNet(true);
        // Usertest.class tells the helper which bean to build. result() receives that object and
        // passes it unchanged to the handler through msg.obj.
        mHttpServiceBaseUtils.getExamDataByServiceReturnObject(data, HttpUrlUtil.URL_LOGIN_BYCODE, Usertest.class, new CacheManager.SingleBeanResultObserver() {

            @Override
            public void result(Object Bean) {
                Message msg = mHandler.obtainMessage(MSG_TYPE_LOGIN_S);
                msg.obj = Bean;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String error) {
                super.error(error);
                Message msg = mHandler.obtainMessage(MSG_TYPE_LOGIN_E);
                msg.obj = error;
                mHandler.sendMessage(msg);
            }
        });
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down finishes this screen and returns true, so the default back handling
        // does not also run. Other keys, and back key-up, go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The number is not trimmed here, unlike in login(), so the format check runs on the text
        // exactly as typed.
        String username = mEtNumber.getText().toString();

        if (!RegularUtil.isMobileNO(username)) {
            ToastUtil.snakeBarToast(context, "手机号格式不正确!");
            return;
        }

        // The lock is taken only after the format check passes, so an invalid number leaves the
        // button as it was. The handler later either runs the button on success or unlocks it on
        // failure.
        mTimerButton.lock();
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.setmIsJudgeNet(true);
        Map<String, Object> data = new HashMap<>();
        data.put("phone", username);
        mHttpServiceBaseUtils.getDataByServiceReturnData(data, HttpUrlUtil.URL_SENDCODE,
                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object code) {
                        Message msg = mHandler.obtainMessage(MSG_TYPE_CODE_S);
                        msg.obj = code;
                        mHandler.sendMessage(msg);
                        Log.e("正确回调", "error: " + code.toString());
                    }

                    @Override
                    public void error(String error) {
                        super.error(error);
                        // 短信验证码发送失败
                        Message msg = mHandler.obtainMessage(MSG_TYPE_CODE_E);
                        msg.obj = error;
                        mHandler.sendMessage(msg);
                        Log.e("获取验证码", "error: " + error);
                    }
                });
    }


    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * 输入框变化之后
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // The button is enabled only when both fields are non-empty; for example, a typed number
        // with an empty code keeps it disabled. The check uses the raw text, so a field holding
        // only spaces counts as filled.
        String Number = mEtNumber.getText().toString();
        String Code = mEtCode.getText().toString();

        if (TextUtils.isEmpty(Number) || TextUtils.isEmpty(Code)) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    /**
     * 调用这个方法告诉你，文本的内容将要被改变。从start位置开始，其中count个字符将会使用长度为after的新文本替换掉。
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }
}
