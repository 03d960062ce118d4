/*
 * Lets a logged-in user set a new password: changePassword validates the three fields and sends
 * them to the change-password URL behind a loading dialog, and mHandler, fed through
 * MessageObserver with the two message codes, closes the dialog and either finishes with a success
 * toast or shows the returned error.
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
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.InputFilterUtil;
import com.torbetro.hunanyaoxue.utils.RegularUtil;
import com.torbetro.hunanyaoxue.utils.http.MessageObserver;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Change password of the logged-in user (opened from Settings): old password and the new one
 * twice, checked as ForgetPwdActivity checks them, sent to URL_CHANGE_PSW.
 */
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.etOldPwd)
    EditText mEtOldPwd;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.etPwdAgain)
    EditText mEtPwdAgain;

    /**
     * Codes handed to MessageObserver for success and failure; the handler switches on them.
     */
    private final int MSG_TYPE_CHANGE_S = 3;
    private final int MSG_TYPE_CHANGE_E = 4;
    private CustomDialogUtil mCustomDialogUtil;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;

    /**
     * Created on the main thread, so replies are handled there; the dialog closes for either
     * result.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mCustomDialogUtil.dismissDialog();
            switch (msg.what) {
                case MSG_TYPE_CHANGE_S:
                    ToastUtil.showToast(ChangePasswordActivity.this, "修改密码成功", R.mipmap.dui, 1000L);
                    finish();
                    break;
                case MSG_TYPE_CHANGE_E:
                    String error = (String) msg.obj;
                    // An empty error text closes the dialog without any toast.
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtil.showToast(ChangePasswordActivity.this, error, R.mipmap.cuo, 2000L);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        mTvTitle.setText("修改密码");
        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        // Only the two new-password fields get this filter; the old password field keeps its
        // layout settings.
        InputFilterUtil.editNoEmojiChinsesLength(this, mEtPwd, 0);
        InputFilterUtil.editNoEmojiChinsesLength(this, mEtPwdAgain, 0);
    }

    @OnClick({R.id.btnSubmit, R.id.imgBack})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                changePassword();
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }

    private void changePassword() {
        String oldPwd = mEtOldPwd.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        String pwdAgain = mEtPwdAgain.getText().toString().trim();
        // Checks stop at the first failure: empty old password, then the rules of
        // RegisterActivity.checkPassword, which returns here with no toast from this class, then
        // the two new entries must agree.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.snakeBarToast(context, "密码不能为空!");
            return;
        }
        if (!RegisterActivity.checkPassword(context, pwd)) {
            return;
        }
        // Takes both entries; any false result is reported as a mismatch.
        if (!RegularUtil.isPwdRight(pwd, pwdAgain)) {
            ToastUtil.snakeBarToast(context, "两次输入密码不一致!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("oldPwd", oldPwd);
        map.put("pwd", pwd);
        // The repeated entry is sent as well, under pwdConfirmation.
        map.put("pwdConfirmation", pwdAgain);
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.setmIsJudgeNet(true);
        mHttpServiceBaseUtils.getDataByServiceReturnData(map, HttpUrlUtil.URL_CHANGE_PSW,
                new MessageObserver(mHandler, MSG_TYPE_CHANGE_S, MSG_TYPE_CHANGE_E));
    }
}
