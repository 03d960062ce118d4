/*
 * Shows the payment-success screen. After Butter Knife binds its views, it puts the launching
 * intent's "name" and "price" extras into the time and amount views and sets the application-wide
 * payment-success flag. A member-info request passes its result to a main-thread Handler by
 * message code. The success branch closes the loading dialog, shows the order number and formatted
 * pay time, and stores the user; the error branch turns a message into a toast. Back closes the
 * screen, and the return button goes to MainActivity.
 */
package com.torbetro.hunanyaoxue.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.MainActivity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.MemberInfoBean;
import com.torbetro.hunanyaoxue.bean.User;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.TimeUtils;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

/**
 * 支付成功页面
 */
public class PaySuccessActivity extends BaseActivity {


    /**
     * Handler message codes: the success message carries a MemberInfoBean as obj, and the error
     * message carries a String.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;

    private CustomDialogUtil mCustomDialogUtil;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;

    /**
     * Set by the binding class. These are null before ButterKnife.bind and after unbind.
     */
    TextView mTvNumberId;
    TextView mTvPayTime;
    TextView mTvTitle;
    TextView tvPaySum;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout has to be set before binding, because the binder searches the window for
        // these ids.
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);

        mTvTitle.setText("支付成功");

        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        // The "name" extra is shown in the pay-time view, and setData later replaces it with the
        // formatted time. A missing "price" extra is displayed as "¥null", because string
        // concatenation writes null as text.
        mTvPayTime.setText(getIntent().getStringExtra("name"));
        tvPaySum.setText("¥" + getIntent().getStringExtra("price"));
        HNYXApplication.mPaySuccess=true;

    }

    /**
     * Writes the order number and the pay time, which TimeUtils.getTotalTime converts first. The
     * handler calls this on its own thread.
     */
    private void setData(String sn, String payTime) {

        mTvNumberId.setText("您的订单编号为：" + sn);
        mTvPayTime.setText("支付时间:" + TimeUtils.getTotalTime(payTime));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;

            // The return button leaves through BaseActivity's skip helper with MainActivity as the
            // destination.
            case R.id.btn_return:
                skip(MainActivity.class, true);
                break;

        }
    }


    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so view
     * updates posted here run there. It is non-static and holds the activity while messages are
     * queued, which is why the lint warning is suppressed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_DATA_S:
                    mCustomDialogUtil.dismissDialog();
                    MemberInfoBean o = (MemberInfoBean) msg.obj;
                    // Order and user are checked separately, so a response that has only one of
                    // them still applies what it has.
                    if (o != null && o.order != null) {
                        setData(o.order.sn,o.order.pay_time);
                    }
                    if (o != null && o.user != null) {
                        User.setUser(o.user);
                    }

                    if (o != null && o.user != null) {
                        User.setUser(o.user);
                    }
                    break;
                case MSG_TYPE_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String s = (String) msg.obj;
                    // A null or empty error text only dismisses the dialog and shows no toast.
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.showToast(PaySuccessActivity.this, s, R.mipmap.cuo, 2000);
                    }
                    break;
            }
        }
    };

    /**
     * Shows the loading dialog before the request. The result path and the error path both dismiss
     * it, through the handler.
     */
    private void getAdData() {

        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.getDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_MEMBERINFO, MemberInfoBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                // Message.obtain takes a pooled message aimed at mHandler. The callback only
                // posts, so all view work happens on the handler's thread.
                Message obtain = Message.obtain(mHandler, MSG_TYPE_DATA_S);
                obtain.obj = o;
                mHandler.sendMessage(obtain);
            }

            @Override
            public void error(String error) {
                super.error(error);
                Message obtain = Message.obtain(mHandler, MSG_TYPE_DATA_E);
                obtain.obj = error;
                mHandler.sendMessage(obtain);
            }
        });
    }
}
