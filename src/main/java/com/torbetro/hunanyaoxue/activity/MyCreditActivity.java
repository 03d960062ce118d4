/*
 * Shows the completed course credits in a vertical list, with an empty-state panel when there is
 * nothing to show. initView binds the views, sets the title and empty-state text, then calls
 * getCreditData. getCreditData shows a loading dialog and requests a CreditBean from the credit
 * URL. Its callback only posts a message to mHandler, so every view change happens in
 * handleMessage on the thread that created the activity, and each branch there first dismisses the
 * dialog. onDestroy drops queued messages.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.CreditListAdapter;
import com.torbetro.hunanyaoxue.bean.CreditBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

/**
 * 描述:我的学分
 */
public class MyCreditActivity extends BaseActivity{

    /**
     * These view fields are filled by the ButterKnife binding in initView and are null before that
     * call.
     */
    RecyclerView mRecyclerView;

    TextView mTvTitle;

    LinearLayout mLlDefaultEmpty;

    ImageView mImgDefaultEmpty;

    TextView mTvDefaultEmpty;

    /**
     * Created in initView before getCreditData runs, so both handler branches can dismiss it.
     */
    private CustomDialogUtil mCustomDialogUtil;

    /**
     * Message codes for mHandler: MSG_TYPE_DATA_S carries a CreditBean in obj, and MSG_TYPE_DATA_E
     * carries an error string.
     */
    private static final int MSG_TYPE_DATA_S = 0;

    private static final int MSG_TYPE_DATA_E = 1;

    /**
     * Receives the request outcome and updates the views; the request callbacks never touch views
     * directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_DATA_S://学分数据
                    mCustomDialogUtil.dismissDialog();
                    CreditBean creditBean = (CreditBean) msg.obj;
                    // Any missing level or an empty completed list counts as no credit. For
                    // example, completed of size 0 shows the empty panel and hides the list.
                    if (creditBean == null || creditBean.course_credit == null || creditBean.course_credit.completed == null || creditBean.course_credit.completed.size() < 1) {
                        mLlDefaultEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        // A new adapter is built for each successful result, from the completed
                        // list and this activity.
                        mRecyclerView.setAdapter(new CreditListAdapter(creditBean.course_credit.completed,MyCreditActivity.this));
                    }
                    break;
                case MSG_TYPE_DATA_E://请求失败
                    mCustomDialogUtil.dismissDialog();
                    String errorMsg = (String) msg.obj;
                    // Only this exact error text is shown as the empty panel. Any other text
                    // appears as a 2000 ms toast, and the views stay as they were.
                    if ("数据格式异常".equals(errorMsg)) {
                        mLlDefaultEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        ToastUtil.showToast(MyCreditActivity.this, errorMsg, R.mipmap.cuo, 2000L);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_my_credit);
        // Binding has to come before the field uses below, which would otherwise hit null views.
        ButterKnife.bind(this);
        mTvTitle.setText("我的学分");
        mImgDefaultEmpty.setImageResource(R.mipmap.icon_default_no_record);
        mTvDefaultEmpty.setText("您还没有学分");
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mCustomDialogUtil = new CustomDialogUtil();

        // Loaded once per creation, not again on resume.
        getCreditData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    /**
     * 获取学分数据
     */
    private void getCreditData() {
        // The dialog stays up until mHandler handles either a success or an error message.
        mCustomDialogUtil.showDialog(this);
        // 请求数据
        new HttpServiceBaseUtils(this).getDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_USER_CREDIT, CreditBean.class,
                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object obj) {
                        // The callbacks only forward to mHandler; obtainMessage takes a message
                        // from the shared pool and sets its what code.
                        Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                        msg.obj = obj;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(String errorInfo) {
                        super.error(errorInfo);
                        Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                        msg.obj = errorInfo;
                        mHandler.sendMessage(msg);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every queued message and callback, so results already posted do
            // not reach the views after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
