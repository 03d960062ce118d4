/*
 * Shows a list of courses, either fetched page by page from the course-list URL for a class id or
 * handed in ready-made as search results. initView reads the intent extras: difference 0 fetches
 * the first page, and difference 1 shows the passed list and sets stopLoadFresh so that refresh
 * and load-more do nothing. Network results go through mHandler, which closes the progress dialog,
 * replaces or appends adapter data and advances page. Tapping an item opens the course purchase
 * screen with the item's fields when the IS_LOGIN preference is true, and the login screen
 * otherwise.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.adapter.SchoolClassAdapter;
import com.torbetro.hunanyaoxue.bean.CourseMoudleBean;
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *          学院课程模块展示页面
 */

public class SchoolMoudleActivity extends BaseActivity implements RefreshHandler.OnActionListener,SchoolIemOnClickLineer{
   // 视图定义
    @BindView(R.id.tvTitle)
    TextView tvTitle;  //标题
    @BindView(R.id.modle_recycleview)
    RecyclerView recyclerView; // 数据列表
    private CustomDialogUtil mCustomDialogUtil;
    @BindView(R.id.layout_noData)
    LinearLayout layout_noData; // 暂无数据
    @BindView(R.id.btn_togetData)
    Button btn_togetData;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.refreshLayout)
    SuperSwipeRefreshLayout mRefreshLayout;

    Unbinder unbind;
    // handler消息类型
    static final int MSG_TYPE_COURSEMOUDLE_S = 0x00;
    static final int MSG_TYPE_COURSEMOUDLE_E = 0x01;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    // 适配器
    SchoolClassAdapter mAdapter;
    private RefreshHandler mRefreshHandler;
    /**
     * Class id sent with every fetch; it is set only in category mode, so it stays 0 for search
     * results, which never fetch.
     */
    int classId;
    /**
     * Set in search mode so onRefresh and onLoadMore skip the network and leave the passed-in list
     * untouched.
     */
    private boolean stopLoadFresh = false; // 为true时停止加载刷新

    /**
     * Index of the next page to request; handleMessage advances it after each non-empty result,
     * and a fetch that is not a load-more resets it to 0.
     */
    int page = 0;
    int pageSize = 10;
    Intent intent;
    boolean isLoadData;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_schoolmoudle);
        unbind = ButterKnife.bind(this);
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        mCustomDialogUtil =new CustomDialogUtil();
        initRecycleview();
        intent = getIntent();
        Bundle extras = intent.getExtras();
        // Read before the mode check; only search mode uses it.
        ArrayList<CourseMoudleBean.CourseMoudleDetainBean> data = (ArrayList<CourseMoudleBean.CourseMoudleDetainBean>) extras.getSerializable("searchData");
        // difference selects the mode: 0 fetches by class id with the title from the extras, and 1
        // shows the search list; any other value leaves an empty list.
        if(extras.getInt("difference") == 0){ // 分类查询
            tvTitle.setText(extras.getString("tvTitle"));
            classId = extras.getInt("classId");
            netDataMoudle(false);
        }else if(extras.getInt("difference") == 1){ // 搜索查询
            stopLoadFresh = true;
            tvTitle.setText("搜索结果");
            if(data != null && data.size() > 0){ // 数据不为空，加载数据列表
                mAdapter.setData(data);
            }else{
                layout_noData.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }
    /**
     *      初始化数据列表
      */
    public void initRecycleview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new SchoolClassAdapter(this);
        mAdapter.setSchoolIemOnClickLineer(this);
        // RefreshHandler passes pull-down and pull-up gestures on the refresh layout to onRefresh
        // and onLoadMore.
        mRefreshHandler = new RefreshHandler(mRefreshLayout);
        mRefreshHandler.setOnActionListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     *     获取各个模块数据
      */
    public void netDataMoudle(final boolean isLoad) {
        mCustomDialogUtil.showDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // Load-more keeps the current page, and any other call restarts at 0. Example: a first
        // fetch sends Page 0, and on 10 results page becomes 1; a load-more then sends Page 1,
        // appends its results and page becomes 2; a refresh sends Page 0 again and the results
        // replace the list.
        page = true == isLoad?page:0;
        params.put("Page", page);
        params.put("PageSize",pageSize);
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(params, HttpUrlUtil.URL_GET_COURSELIST,CourseMoudleBean.CourseMoudleDetainBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object object) {
                // The result goes through mHandler, which belongs to the thread that created the
                // activity, so adapter and view changes happen in handleMessage rather than in
                // this callback.
                android.os.Message msg = mHandler.obtainMessage(MSG_TYPE_COURSEMOUDLE_S);
                msg.obj = object;
                Log.e("课程打印数据为：", JSONArray.toJSON(object).toString());
                mHandler.sendMessage(msg);
                if(isLoad){
                    mRefreshLayout.setLoadMore(false);
                }else{
                    mRefreshLayout.setLoadMore(false);
                }
            }
            @Override
            public void error(String msg) {
                super.error(msg);
                android.os.Message error = mHandler.obtainMessage(MSG_TYPE_COURSEMOUDLE_E);
                error.obj = msg;
                mHandler.sendMessage(error);
                if(isLoad){
                    mRefreshLayout.setLoadMore(false);
                }else{
                    mRefreshLayout.setLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void getIntentInfo() {
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public void getData() {
    }

    @Override
    public void onRefresh() {
        // The pull-down spinner stops at once; the progress dialog from netDataMoudle shows the
        // fetch instead.
        mRefreshLayout.setRefreshing(false);
        isLoadData = false;
            if(!stopLoadFresh){ // 搜索结果列表不加载刷新
                netDataMoudle(isLoadData);
            }
    }

    @Override
    public void onLoadMore() {
        mRefreshLayout.setLoadMore(false);
       // True makes netDataMoudle keep page, so the next page is requested and appended.
       isLoadData = true;
        if(!stopLoadFresh){ // 搜索结果列表不加载刷新
            netDataMoudle(isLoadData);
        }
    }

    @Override
    @OnClick({R.id.imgBack, R.id.btn_togetData
    })
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.imgBack:
                // Both the back icon and the no-data button return result code 2 to the caller
                // before closing.
                setResult(2);
                finish();
                break;
            case R.id.btn_togetData:
                setResult(2);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbind != null) {
            unbind.unbind();
        }
    }

    /**
     * 点击课程条目：已登录则带参数跳转到课程购买页，否则跳转到登录页
     *
     * @param view
     * @param position
     */
    @Override
    public void schoolItemonClick(View view, final int position, int type, Object... params) {
        if (SPUtil.getShareBooleanData("IS_LOGIN")) {// 已登录
            final CourseMoudleBean.CourseMoudleDetainBean workItem = mAdapter.getItem(position);
            // The values line up by index with the keys below, and free is converted to an Integer
            // first; the four pairs go to skip along with CourseBuyActivity.
            Serializable values[] = {DataConversionUtil.parseInteger(workItem.getFree()), workItem.getLessonId(), workItem.getIs_buy(),workItem.getLast_reader_lesson()};
            String keys[] = {"free", "lessonId", "is_buy", "last_video"};
            skip(keys,values,CourseBuyActivity.class,false);
        } else {
            skip(LoginActivity.class, false);
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_COURSEMOUDLE_S: // 返回课件列表
                    mCustomDialogUtil.dismissDialog();
                     List<CourseMoudleBean.CourseMoudleDetainBean> data = (List<CourseMoudleBean.CourseMoudleDetainBean>) msg.obj;
                    if (data != null && data.size() > 0) {
                        // Page 0 means the list came from a first fetch or a refresh, so it
                        // replaces the adapter data; any later page is appended.
                        if(page == 0){
                            mAdapter.setData(data);
                        }else {
                            mAdapter.addData(data);
                        }
                        // Advanced only when data arrived, so the next load-more asks for an empty
                        // page again.
                        page++;
                    } else { // 数据为空
                        // An empty first page hides the list and shows the no-data panel; an empty
                        // later page leaves the current list as it is.
                        if(page == 0){
                            layout_noData.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                            tv_nodata.setText("暂无课程哦~");
                        }
                    }
                    break;
                case MSG_TYPE_COURSEMOUDLE_E: // 错误信息
                    mCustomDialogUtil.dismissDialog();
                    String message = (String) msg.obj;
                    // Shows the callback's error text as a short toast; page and the list stay
                    // unchanged.
                    ToastUtil.showShort(SchoolMoudleActivity.this,message);
                    break;
            }
        }
    };
}
