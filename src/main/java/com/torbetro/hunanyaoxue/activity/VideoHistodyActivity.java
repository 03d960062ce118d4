/*
 * Shows a list of viewing records. initView binds the views with ButterKnife, wires the refresh
 * handler and the RecyclerView, then fetches the records from URL_GET_RECOUD behind a progress
 * dialog. The network callback parses the JSON with Gson and posts the result to mHandler.
 * mHandler dismisses the dialog and hands the list to the adapter, or shows the no-data layout
 * when nothing came back. Tapping an item opens CourseBuyActivity for a result, and any return
 * from it loads the records again; pull-to-refresh and load-more only stop their indicators.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.adapter.VideoHistoryAdapter;
import com.torbetro.hunanyaoxue.bean.VideoHistoryBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoHistodyActivity extends BaseActivity implements RefreshHandler.OnActionListener, SchoolIemOnClickLineer {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.modle_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SuperSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_noData)
    LinearLayout layout_noData;
    /**
     * Created on the main thread without a looper argument, so it uses that thread's looper and
     * view updates run there whatever thread the network callback uses.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GET_VIDEOHISTORY_S:// 获取数据成功了。
                    mCustomDialogUtil.dismissDialog();
                    // unbind in onDestroy sets these views to null; a message that arrives after
                    // that dismisses the dialog and stops here.
                    if (layout_noData == null || recyclerView == null) {
                        break;
                    }
                    VideoHistoryBean videoHistoryBean=(VideoHistoryBean)msg.obj;
                        // Each level of the nested bean is checked. Any null or an empty list
                        // shows layout_noData, hides the list and gives the adapter an empty list
                        // instead of null.
                        if(videoHistoryBean==null
                                ||videoHistoryBean.getData()==null
                                ||videoHistoryBean.getData().getData()==null
                                ||videoHistoryBean.getData().getData().size()==0){
                            layout_noData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            list=new ArrayList<>();
                        }else {
                            list = videoHistoryBean.getData().getData();
                        }
                    // The adapter gets the same list that schoolItemonClick indexes into, so a
                    // tapped position maps to the matching entry here.
                    mAdapter.setData(list);
                    break;
                // Parse and network failures only dismiss the dialog; the text in msg.obj is not
                // shown, and the adapter keeps what it had before.
                case MSG_GET_VIDEOHISTORY_E:
                    mCustomDialogUtil.dismissDialog();
                    break;
            }
        }
    };
    /**
     * _S marks a parsed response; _E covers both a parse failure and a network error.
     */
    private static final int MSG_GET_VIDEOHISTORY_S = 0X0;
    private static final int MSG_GET_VIDEOHISTORY_E = 0X1;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    /**
     * Assigned only when the success message is handled.
     */
    List<VideoHistoryBean.DataBeanX.DataBean> list;
    private CustomDialogUtil mCustomDialogUtil;
    Intent intent;
    private RefreshHandler mRefreshHandler;
    VideoHistoryAdapter mAdapter;
    Unbinder unbind;

    @Override
    protected void getIntentInfo() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_schoolmoudle);
        unbind = ButterKnife.bind(this);
        // RefreshHandler watches mRefreshLayout and reports pull actions to onRefresh and
        // onLoadMore on this activity.
        mRefreshHandler = new RefreshHandler(mRefreshLayout);
        mCustomDialogUtil = new CustomDialogUtil();
        mRefreshHandler.setOnActionListener(this);
        initRecycleview();
        // Runs after initRecycleview because the success message calls mAdapter.setData.
        onNetDataString();
    }

    public void initRecycleview() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        mAdapter=new VideoHistoryAdapter(this);
        mAdapter.setSchoolIemOnClickLineer(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }
    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("观看记录");
    }

    @Override
    public void onRefresh() {
        // No reload happens; the refresh indicator is just stopped.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        mRefreshLayout.setLoadMore(false);
    }

    @OnClick({R.id.imgBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    public void getData() {

    }
    /**
     * A new HttpServiceBaseUtils is made on each call, and the request is sent with null
     * parameters. Both callbacks post a message that dismisses the dialog shown here.
     */
    public void onNetDataString() {
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        mHttpServiceBaseUtils.getDataByServiceReturnJson(null, HttpUrlUtil.URL_GET_RECOUD, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object result) {
                try {
                    Message msg = mHandler
                            .obtainMessage(MSG_GET_VIDEOHISTORY_S);
                    Log.e("观看历史记录", result.toString());
                    // Malformed JSON makes Gson throw; the catch below turns that into an _E
                    // message.
                    msg.obj = new Gson().fromJson(result
                            .toString(), VideoHistoryBean.class);
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = mHandler
                            .obtainMessage(MSG_GET_VIDEOHISTORY_E);
                    msg.obj = "数据异常";
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                Message msg = mHandler.obtainMessage(MSG_GET_VIDEOHISTORY_E);
                msg.obj = error;
                mHandler.sendMessage(msg);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields, which is what the handler's null check relies on.
        super.onDestroy();
        if (unbind != null) {
            unbind.unbind();
        }
    }

    @Override
    public void schoolItemonClick(View view, int position, int tag, Object... params) {
        // Passes free, lesson_id, is_buy and last_reader_lesson under the keys shown, using
        // request code 3.
        VideoHistoryBean.DataBeanX.DataBean dataBean = list.get(position);
        skipForResult(
                new String[]{"free","lessonId","is_buy","last_video"},
                new Serializable[]{dataBean.getFree(),dataBean.getLesson_id(),dataBean.getIs_buy(),dataBean.getLast_reader_lesson()},
                CourseBuyActivity.class,3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request and result code, including a cancelled return, so the list
        // reflects whatever changed in CourseBuyActivity.
        onNetDataString();
    }
}
