/*
 * Validates the phone number and password, then posts them to the login URL with a progress dialog
 * showing. The reply comes back through a MessageObserver as a message to mHandler, success
 * carrying a Usertest and failure an error string; the handler closes the dialog in both cases,
 * then either hands the user to LoginyzmActivity.loginSucceed or stores the login flag as false
 * and shows the error.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.InputFilterUtil;
import com.torbetro.hunanyaoxue.utils.RegularUtil;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.http.MessageObserver;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Password login: checks phone and password as the other account screens do, posts them to
 * URL_LOGIN and on success stores the user and opens MainActivity as LoginyzmActivity does. Links to
 * the SMS-code login, register and forgot-password screens.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.etNumber)
    EditText mEtNumber;
    @BindView(R.id.etPwd)
    EditText mEtPwd;

    /**
     * Message codes for the observer: 3 for success, 4 for failure; they must match the values
     * given to the MessageObserver.
     */
    private final int MSG_TYPE_LOGIN_S = 3;
    private final int MSG_TYPE_LOGIN_E = 4;
    private CustomDialogUtil mCustomDialogUtil;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;

    /**
     * Built when the activity is, on the main thread, so replies are handled there and may touch
     * views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Closed first for every message, before branching on its code.
            mCustomDialogUtil.dismissDialog();
            switch (msg.what) {
                case MSG_TYPE_LOGIN_S:
                    LoginyzmActivity.loginSucceed(LoginActivity.this, (Usertest) msg.obj);
                    break;
                case MSG_TYPE_LOGIN_E:
                    // A failed login stores IS_LOGIN as false.
                    SPUtil.setShareBooleanData("IS_LOGIN", false);
                    String error = (String) msg.obj;
                    // An empty or null message shows no toast.
                    if (!TextUtils.isEmpty(error))
                        ToastUtil.showToast(LoginActivity.this, error, R.mipmap.cuo, 2000);
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mTvTitle.setText("密码登录");
        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        InputFilterUtil.editNoEmojiChinsesLength(this, mEtPwd, 0);
    }

    /**
     * The five ids ButterKnife wires to this method; a tap on any other id does nothing here.
     */
    @OnClick({R.id.btnLogin, R.id.imgBack, R.id.tvCodeLogin, R.id.toreg, R.id.tvForgetPwd})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvCodeLogin:
                skip(LoginyzmActivity.class, false);
                break;
            case R.id.toreg:
                skip(RegisterActivity.class, false);
                break;
            case R.id.tvForgetPwd:
                skip(ForgetPwdActivity.class, false);
                break;
        }
    }

    private void login() {
        String phone = mEtNumber.getText().toString().trim();
        // The phone is checked first, so a bad number stops here before the password is read.
        if (!RegularUtil.isMobileNO(phone)) {
            ToastUtil.snakeBarToast(context, "手机号格式不正确!");
            return;
        }
        String pwd = mEtPwd.getText().toString().trim();
        // checkPassword returns false on a rejected password; the early return means no request is
        // sent and no dialog opens.
        if (!RegisterActivity.checkPassword(context, pwd)) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("phone", phone);
        data.put("password", pwd);
        // The dialog opens only once both checks pass; mHandler closes it when the reply arrives.
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.setmIsJudgeNet(true);
        mHttpServiceBaseUtils.getExamDataByServiceReturnObject(data, HttpUrlUtil.URL_LOGIN, Usertest.class,
                new MessageObserver(mHandler, MSG_TYPE_LOGIN_S, MSG_TYPE_LOGIN_E));
    }
}
