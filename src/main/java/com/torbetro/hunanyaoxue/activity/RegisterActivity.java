/*
 * Runs the phone-number registration screen, where the user enters a number, an SMS verification
 * code and a password, then accepts the user agreement. Taps go through onClickView to getCode or
 * register; each checks the input, shows a progress dialog and sends a request through
 * HttpServiceBaseUtils. The request observers only post a Message to mHandler, and handleMessage
 * then closes the dialog and updates the screen. A successful registration stores the returned
 * Usertest, sets the IS_LOGIN flag, closes the login screens and posts a loginSucceed event. A
 * single TextWatcher enables the register button only while the code, number and password fields
 * all hold text.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.base.EventCenter;
import com.torbetro.hunanyaoxue.bean.CertificateTypeListBean;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.ActivityCollector;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.InputFilterUtil;
import com.torbetro.hunanyaoxue.utils.RegularUtil;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.TimerButton;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseFragmentActivity implements
        TextWatcher, TimerButton.OnTimerLisenter{
    @BindView(R.id.rlPwd)
    RelativeLayout mRLPwd;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.rlNumber)
    RelativeLayout mRlNumber;
    @BindView(R.id.etNumber)
    EditText mEtNumber;
    @BindView(R.id.rlCode)
    RelativeLayout mRLCode;
    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.tBtn)
    TimerButton mTimerButton;
    @BindView(R.id.imgClick)
    ImageView mImgClick;
    @BindView(R.id.tvNeedKwon)
    TextView mTvNeed;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    /**
     * Created in initView; setmIsJudgeNet(true) is called on it before each request this screen
     * sends.
     */
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    /**
     * Shown before each request and dismissed in all four handler branches, so every success or
     * error path closes it.
     */
    private CustomDialogUtil mCustomDialogUtil;

    /**
     * The what codes that tell handleMessage which request finished and whether it worked; each
     * error or result callback sends one of them.
     */
    private final int MSG_TYPE_CODE_S = 0, MSG_TYPE_CODE_E = 1,MSG_TYPE_REGISTER_S=3,MSG_TYPE_REGISTER_E=4;

    /**
     * Built with the no-argument constructor during activity creation, so it is bound to that
     * thread's looper. msg.obj carries either the parsed result or the error string.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_CODE_S:
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showToast(RegisterActivity.this, "发送成功", R.mipmap.dui, 2000);
                    // Starts the countdown on the code button only after the server accepted the
                    // send request.
                    mTimerButton.run();
                    mTimerButton.setFocusable(true);
                    mTimerButton.setFocusableInTouchMode(true);
                    mTimerButton.requestFocus();
                    Log.e("验证码", ": " + msg.obj.toString());
                    break;
                case MSG_TYPE_CODE_E:
                    mCustomDialogUtil.dismissDialog();
                    // Pairs with the lock() call in getCode, so a failed send lets the user
                    // request a code again.
                    mTimerButton.unLock();
                    String msgStr = (String) msg.obj;
                    // An empty or null error string closes the dialog without showing a toast.
                    if (!TextUtils.isEmpty(msgStr)) {
                        ToastUtil.showToast(RegisterActivity.this, msgStr,
                                R.mipmap.cuo, 2000);
                    }
                    break;
                case MSG_TYPE_REGISTER_S:
                    mCustomDialogUtil.dismissDialog();
                    // The cast holds because register asks for the response to be parsed as
                    // Usertest.class.
                    Usertest usertest= (Usertest) msg.obj;
                    Usertest.setUser(usertest);
                    SPUtil.setShareBooleanData("IS_LOGIN",true);
                    ToastUtil.showToast(RegisterActivity.this, "注册成功", R.mipmap.dui, 1000);
                    // Closes both login screens, so finish() below returns the user past them
                    // rather than to them.
                    ActivityCollector.finish(LoginyzmActivity.class);
                    ActivityCollector.finish(LoginActivity.class);
                    EventBus.getDefault().post(new EventCenter.loginSucceed());
                    finish();
                    break;
                case MSG_TYPE_REGISTER_E:
                    mCustomDialogUtil.dismissDialog();
                    // A failed registration leaves the stored login flag false.
                    SPUtil.setShareBooleanData("IS_LOGIN",false);
                    String message = (String) msg.obj;
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showToast(RegisterActivity.this, message,
                                R.mipmap.cuo, 2000);
                    }
                    break;
            }
        }
    };
    /**
     * Agreement state toggled by imgClick. It starts true, and register refuses to proceed while
     * it is false.
     */
    private boolean mIsClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, since ButterKnife.bind there fills the fields that setListener
        // attaches watchers to.
        initView(savedInstanceState);
        setListener();
    }

    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register, 1);
        ButterKnife.bind(this);
        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        InputFilterUtil.editNoEmojiChinsesLength(this, mEtPwd, 0);
        // LengthFilter cuts the verification code off at 6 characters as it is typed.
        mEtCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        CertificateTypeListBean.getInstance();
        mTimerButton.setBackLock(R.mipmap.yzmicon);
        mTimerButton.initBackState(R.mipmap.yzmicon);
    }

    protected void setListener() {
        // One watcher serves all four views, so a change in any of them re-runs the check in
        // onTextChanged.
        mEtPwd.addTextChangedListener(this);
        mEtNumber.addTextChangedListener(this);
        mEtCode.addTextChangedListener(this);
        mTimerButton.addTextChangedListener(this);
    }

    @Override
    public void handleSuccessResponse(String url, BaseResponseEntity mJsonResult) {

    }

    @OnClick({R.id.tBtn, R.id.imgClick, R.id.tvNeedKwon, R.id.btnRegister, R.id.tvToLogin,R.id.btnCompany,R.id.privacy})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tBtn:
                getCode();
                break;
            case R.id.imgClick:
                // Example: the first tap sets icon_unselect and turns mIsClick false, and a second
                // tap sets icon_select and turns it true again.
                if (mIsClick) {
                    mImgClick.setImageResource(R.mipmap.icon_unselect);
                } else {
                    mImgClick.setImageResource(R.mipmap.icon_select);
                }
                mIsClick = !mIsClick;
                break;
            case R.id.tvNeedKwon:
                skip("url", HttpUrlUtil.URL_USER_AGREEMENT, ActionUrlActivity.class, false);
                break;
            case R.id.btnRegister:
                register();
                break;
            case R.id.tvToLogin:
                finish();
                break;
            case R.id.btnCompany:
                skip(EnterpriseResidenceActivity.class,false);
                break;
            case R.id.privacy:
                skip("url", HttpUrlUtil.URL_PRIVACY_AGREEMENT, ActionUrlActivity.class, false);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String phone = mEtNumber.getText().toString();
        if (!RegularUtil.isMobileNO(phone)) {
            ToastUtil.snakeBarToast(this, "手机号格式不正确!");
            return;
        } else {
            // The button is locked only after the number passes validation, so an invalid number
            // never leaves it locked.
            mTimerButton.lock();
        }
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.setmIsJudgeNet(true);
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("phone", phone);

        // Both callbacks only post messages, so every dialog, toast and button change happens in
        // handleMessage.
        mHttpServiceBaseUtils.getDataByServiceReturnData(requestMap, HttpUrlUtil.URL_REGISTER_SENDCODE, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void error(String error) {
                super.error(error);
                Message msg = mHandler.obtainMessage(MSG_TYPE_CODE_E);
                msg.obj = error;
                mHandler.sendMessage(msg);

                Log.e("获取验证码", "error: " + error);
            }

            @Override
            public void result(Object object) {
                Message msg = mHandler.obtainMessage(MSG_TYPE_CODE_S);
                msg.obj = object;
                mHandler.sendMessage(msg);

                Log.e("正确回调", "error: " + object.toString());
            }
        });

    }

    /**
     * The password checks of the account screens, with their messages; false when one fails.
     */
    static boolean checkPassword(Context context, String pwd) {
        // The empty check comes first, so a blank password gets the "cannot be empty" message.
        // Only a non-empty value that RegularUtil.isPassword rejects gets the length message.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.snakeBarToast(context, "密码不能为空!");
            return false;
        }
        if (!RegularUtil.isPassword(pwd)) {
            ToastUtil.snakeBarToast(context, "密码请控制在6-12位");
            return false;
        }
        return true;
    }

    /**
     * 注册
     */
    private void register() {

        // Checks run in order (phone, password, agreement), and the first failure shows one
        // snackbar and returns. The code has no check here; the button is only enabled while the
        // code field is non-empty.
        String phone = mEtNumber.getText().toString().trim();
        if (!RegularUtil.isMobileNO(phone)) {
            ToastUtil.snakeBarToast(this, "手机号格式不正确!");
            return;
        }
        String code = mEtCode.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        if (!checkPassword(this, pwd)) {
            return;
        }
        if (!mIsClick) {
            ToastUtil.snakeBarToast(this,"请同意《用户协议》");
            return;
        }
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("vcode", code);
        requestMap.put("password", pwd);
        requestMap.put("phone", phone);

        // The dialog appears only after every check has passed, so a rejected form never leaves it
        // open.
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.setmIsJudgeNet(true);
        // The response is parsed into a Usertest, which the MSG_TYPE_REGISTER_S branch stores as
        // the current user.
        mHttpServiceBaseUtils.getDataByServiceReturnObject(requestMap, HttpUrlUtil.URL_REGISTER, Usertest.class,new CacheManager.SingleBeanResultObserver() {

            @Override
            public void error(String error) {
                super.error(error);
                Message msg = mHandler.obtainMessage(MSG_TYPE_REGISTER_E);
                msg.obj = error;
                mHandler.sendMessage(msg);
                Log.e("注册回调", "result: " + error);
            }

            @Override
            public void result(Object object) {
                Message msg = mHandler.obtainMessage(MSG_TYPE_REGISTER_S);
                msg.obj = object;
                Log.e("注册回调", "result: " + object.toString());
                mHandler.sendMessage(msg);
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the untrimmed text, so a field holding only spaces still enables the button;
        // register trims it later. Example: number and password filled but code empty leaves the
        // button disabled.
        if (TextUtils.isEmpty(mEtCode.getText().toString()) ||
                TextUtils.isEmpty(mEtNumber.getText().toString()) || TextUtils.isEmpty(mEtPwd.getText().toString())) {
            btnRegister.setEnabled(false);
        } else {
            btnRegister.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTimeCountFinish() {

    }

    public void run(int time) {
    }


}
