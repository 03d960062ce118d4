/*
 * Fetches a prescription list from the server and shows it in a RecyclerView, or an empty or error
 * panel instead. getData opens a progress dialog and starts the request with a MessageObserver
 * built from mHandler and the two message codes. The handler closes the dialog, and then it either
 * fills the adapter or calls setDefault. The retry button appears only after an error and calls
 * getData again. onDestroy clears pending handler messages so that a late reply does not reach the
 * finished screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.MyPrescriptionListAdapter;
import com.torbetro.hunanyaoxue.bean.ChuFangListBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.MessageObserver;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;

import java.io.Serializable;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 我的处方: the user's prescriptions; a row opens LookPrescriptionActivity.
 */
public class MyPrescriptionListActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llDefaultEmpty)
    LinearLayout mLlDefaultEmpty;
    @BindView(R.id.imgDefaultEmpty)
    ImageView mImgDefaultEmpty;
    @BindView(R.id.tvDefaultEmpty)
    TextView mTvDefaultEmpty;
    @BindView(R.id.tvBtnEmpty)
    TextView mTvBtnEmpty;

    private MyPrescriptionListAdapter mAdapter;
    private CustomDialogUtil mCustomDialogUtil;

    /**
     * These codes are passed to MessageObserver; the handler's switch reads success with a
     * ChuFangListBean in obj and error with a String in obj.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;

    /**
     * The no-argument Handler uses the looper of the thread creating the activity, the main
     * thread, so handleMessage may update views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed before the switch so the dialog closes on both outcomes; an unknown code
            // closes it and changes nothing else.
            mCustomDialogUtil.dismissDialog();
            switch (msg.what) {
                case MSG_TYPE_DATA_S:
                    ChuFangListBean bean = (ChuFangListBean) msg.obj;
                    // A null bean, null list or empty list all show "暂无处方" without a retry button,
                    // since an empty successful answer is not an error.
                    if (bean == null || bean.list == null || bean.list.isEmpty()) {
                        setDefault(R.mipmap.icon_default_no_record, "暂无处方", false);
                    } else {
                        mLlDefaultEmpty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // replaceAll swaps the whole content, so a retry after an error never
                        // appends duplicates.
                        mAdapter.replaceAll(bean.list);
                    }
                    break;
                case MSG_TYPE_DATA_E:
                    // The error text in obj is shown with the retry button, whose click goes back
                    // to getData.
                    setDefault(R.mipmap.icon_load_error, (String) msg.obj, true);
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_my_prescription_list);
        // Binding must follow setContentView, because the generated binder looks views up in the
        // decor view.
        ButterKnife.bind(this);
        mTvTitle.setText("我的处方");
        // Must be created before getData runs at the end of initView, which calls showDialog on
        // it.
        mCustomDialogUtil = new CustomDialogUtil();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyPrescriptionListAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
                // The tapped row's psp_id and name travel as "id" and "name", with "show" set to
                // true.
                ChuFangListBean.ChuFangBean item = mAdapter.getItem(position);
                skip(new String[]{"id", "name", "show"}, new Serializable[]{item.psp_id, item.name, true},
                        LookPrescriptionActivity.class, false);
            }
        });
        getData();
    }

    /**
     * The generated binder routes both imgBack and tvBtnEmpty here; a retry simply repeats the
     * whole request.
     */
    @OnClick({R.id.imgBack, R.id.tvBtnEmpty})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvBtnEmpty:
                getData();
                break;
        }
    }

    private void getData() {
        // Each request opens the dialog; only the handler closes it, on either result.
        mCustomDialogUtil.showDialog(this);
        new HttpServiceBaseUtils(this).getDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_USER_CHUFANG_LIST, ChuFangListBean.class,
                new MessageObserver(mHandler, MSG_TYPE_DATA_S, MSG_TYPE_DATA_E));
    }

    /** Shows the empty state with this icon and text; retry shows "重新加载". */
    private void setDefault(int icon, String text, boolean retry) {
        mLlDefaultEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mImgDefaultEmpty.setImageResource(icon);
        mTvDefaultEmpty.setText(text);
        // The text is set on every call even though the button is visible only when retry is true.
        mTvBtnEmpty.setText("重新加载");
        mTvBtnEmpty.setVisibility(retry ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback, so no reply is handled after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
    }
}
