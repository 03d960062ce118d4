/*
 * Resets a forgotten password by phone number: one request asks the server to send a verification
 * code, and a second submits the code with the new password entered twice. Both requests report
 * through callbacks that post a message to mHandler, which dismisses the progress dialog, shows a
 * toast, and drives the timer button or opens the login screen. The submit button is enabled only
 * while all four input fields are non-empty, which afterTextChanged recomputes on every edit. The
 * text listeners and click handlers use the view fields filled by ButterKnife.bind in initView.
 */
package com.torbetro.hunanyaoxue.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.InputFilterUtil;
import com.torbetro.hunanyaoxue.utils.RegularUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.TimerButton;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity implements TextWatcher {
    /**
     * Message codes that network callbacks post to mHandler; each case in handleMessage matches
     * one request outcome.
     */
    private final int MSG_TYPE_CODE_S = 0;
    private final int MSG_TYPE_CODE_E = 1;
    private final int MSG_TYPE_LOGIN_S = 3;
    private final int MSG_TYPE_LOGIN_E = 4;
    @BindView(R.id.etNumber)
    EditText mEtNumber;
    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.etPwdAgain)
    EditText mEtPwdAgain;
    @BindView(R.id.tBtn)
    TimerButton mTimerButton;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    private CustomDialogUtil mCustomDialogUtil;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    /**
     * The no-argument Handler attaches to the looper of the thread constructing the activity, so
     * view updates happen in handleMessage rather than inside the network callbacks.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_CODE_S://发送验证码成功
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showToast(ForgetPwdActivity.this,"发送成功", R.mipmap.dui,2000L);
                    Log.e("忘记密码验证码", "handleMessage");
                    // The timer button was locked in getCode before the request; here it is run,
                    // while the error case below unlocks it instead.
                    mTimerButton.run();
                    mTimerButton.setFocusable(true);
                    mTimerButton.setFocusableInTouchMode(true);
                    mTimerButton.requestFocus();
                    break;
                case MSG_TYPE_CODE_E://发送验证码错误
                    mCustomDialogUtil.dismissDialog();
                    mTimerButton.unLock();
                    // msg.obj is the error string from the callback; TextUtils.isEmpty also covers
                    // null, so an empty reason shows no toast.
                    String eReason = (String) msg.obj;
                    if (!TextUtils.isEmpty(eReason)) {
                        ToastUtil.showToast(ForgetPwdActivity.this,eReason, R.mipmap.cuo,2000L);
                    }
                    break;
                case MSG_TYPE_LOGIN_S://修改密码成功
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showToast(ForgetPwdActivity.this,"修改密码成功", R.mipmap.dui,1000L);
                    // finish() closes this screen after opening the login screen.
                    skip(LoginActivity.class,true);
                    finish();
                    break;
                case MSG_TYPE_LOGIN_E:
                    mCustomDialogUtil.dismissDialog();
                    // Reset failure leaves the fields as they are so the user can correct them and
                    // submit again.
                    String eReason2 = (String) msg.obj;
                    if (!TextUtils.isEmpty(eReason2)) {
                        ToastUtil.showToast(ForgetPwdActivity.this,eReason2, R.mipmap.cuo,2000L);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        // Both password fields get the same InputFilterUtil treatment, keeping their input rules
        // identical.
        InputFilterUtil.editNoEmojiChinsesLength(this,mEtPwd,0);
        InputFilterUtil.editNoEmojiChinsesLength(this,mEtPwdAgain,0);
        // setFilters replaces any existing filters; the length filter caps the phone number at 11
        // characters and the code at 6.
        mEtNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mEtCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mTimerButton.setBackLock(R.mipmap.yzmicon);
        mTimerButton.initBackState(R.mipmap.yzmicon);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // All four fields share this activity as their watcher, so any edit re-evaluates the
        // submit button.
        mEtNumber.addTextChangedListener(this);
        mEtCode.addTextChangedListener(this);
        mEtPwd.addTextChangedListener(this);
        mEtPwdAgain.addTextChangedListener(this);
    }

    @OnClick({R.id.btnSubmit, R.id.imgBack, R.id.tBtn})
    @Override
    public void onClick(View view) {
        // Clicks arrive here through the listeners attached by ForgetPwdActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.btnSubmit://修改
                changePassword();
                break;
            case R.id.imgBack://返回
                finish();
                break;
            case R.id.tBtn://获取验证码
                getCode();
                break;
        }
    }

    //获取验证码
    private void getCode() {
        // The number is validated as typed, without the trim used in changePassword.
        String phone = mEtNumber.getText().toString();
        if (!RegularUtil.isMobileNO(phone)) {
            ToastUtil.snakeBarToast(context, "手机号格式不正确!");
            return;
        }
        // Locking before showing the dialog and sending keeps the button locked until the handler
        // runs or unlocks it.
        mTimerButton.lock();
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.setmIsJudgeNet(true);
        Map<String, Object> map = new HashMap<>();
        // The server receives only the phone number under the key "tel".
        map.put("tel", phone);
        mHttpServiceBaseUtils.getDataByServiceReturnData(map, HttpUrlUtil.URL_FORGET_PASSWORD_SENDCODE, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                Message msg = mHandler.obtainMessage(MSG_TYPE_CODE_S);
                msg.obj = data;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String e) {
                super.error(e);
                Message msg = mHandler.obtainMessage(MSG_TYPE_CODE_E);
                msg.obj = e;
                mHandler.sendMessage(msg);
            }
        });
    }

    //修改密码
    private void changePassword() {

        // Checks run in order and stop at the first failure: phone format, non-empty code, both
        // passwords non-empty, passwords equal, then length.
        String phone = mEtNumber.getText().toString().trim();
        if (!RegularUtil.isMobileNO(phone)) {
            ToastUtil.snakeBarToast(context, "手机号格式不正确!");
            return;
        }
        String code = mEtCode.getText().toString().trim();
        // The code is only checked for being non-empty; the length filter already caps it at 6
        // characters.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.snakeBarToast(context, "验证码格式不正确!");
            return;
        }
        String pwd = mEtPwd.getText().toString().trim();
        String pwdAgain = mEtPwdAgain.getText().toString().trim();
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdAgain)) {
            ToastUtil.snakeBarToast(context, "密码不能为空!");
            return;
        }
        //判断两次输入密码是否一致
        if (!RegularUtil.isPwdRight(pwd, pwdAgain)) {
            ToastUtil.snakeBarToast(context, "两次输入密码不一致!");
            return;
        }
        // Together with the next check this accepts 6 to 12 characters: "abc12" (5) and a
        // 13-character password are rejected, while 12 characters pass.
        if (pwd.length() > 12) {
            ToastUtil.snakeBarToast(context, "密码请控制在6-12位!");
            return;
        }
        if (pwd.length() < 6) {
            ToastUtil.snakeBarToast(context, "密码请控制在6-12位!");
            return;
        }
        // The trimmed values are sent, so surrounding spaces typed in the fields never reach the
        // server.
        Map<String, Object> map = new HashMap<>();
        map.put("tel", phone);
        map.put("pwd", pwd);
        map.put("pwdConfirmation", pwdAgain);
        map.put("code", code);
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.setmIsJudgeNet(true);
        mHttpServiceBaseUtils.getDataByServiceReturnData(map, HttpUrlUtil.URL_CHANGE_PASSWORD, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                Message msg = mHandler.obtainMessage(MSG_TYPE_LOGIN_S);
                msg.obj = data;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String e) {
                super.error(e);
                Message msg = mHandler.obtainMessage(MSG_TYPE_LOGIN_E);
                msg.obj = e;
                mHandler.sendMessage(msg);
            }
        });

    }

    /**
     * Required by TextWatcher; only afterTextChanged does work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The changed text s is ignored and all four fields are read again; for example, clearing
        // the repeat-password field disables the button even when the other three are filled.
        if (!TextUtils.isEmpty(mEtNumber.getText().toString()) && !TextUtils.isEmpty(mEtCode.getText().toString()) && !TextUtils.isEmpty(mEtPwd.getText().toString())
                && !TextUtils.isEmpty(mEtPwdAgain.getText().toString())) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }

    }
}
