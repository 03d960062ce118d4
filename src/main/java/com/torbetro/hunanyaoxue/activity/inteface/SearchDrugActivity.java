/*
 * Shows a paged list of drugs that match a search term taken from the launching intent. initView
 * binds the views, reads the term and installs an adapter with no data, and initData then creates
 * the HTTP helper and requests the first page. Each server result is posted to mHandler as
 * MSG_GETDATA_S. initSellingDrugsData then either replaces the list (page 1) or appends to it, and
 * advances the page counter. Pull-to-refresh resets the counter to 1 before requesting, while
 * load-more requests whatever page the counter currently holds. Errors are shown in the no-data
 * panel only when the first page fails.
 */
package com.torbetro.hunanyaoxue.activity.inteface;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.BaseActivity;
import com.torbetro.hunanyaoxue.activity.DrugInfoActivity;
import com.torbetro.hunanyaoxue.adapter.SellingDrugsListAdapter;
import com.torbetro.hunanyaoxue.bean.DrugListItemBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/***
 * 搜索药品
 */
public class SearchDrugActivity extends BaseActivity implements RefreshHandler.OnActionListener {
    @BindView(R.id.RecySearchMedicine)
    RecyclerView RecySearchMedicine;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    RefreshHandler refreshHandler;
    @BindView(R.id.refreshLayout)
    SuperSwipeRefreshLayout refreshLayout;
    SellingDrugsListAdapter sellingDrugsListAdapter;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.img_backHome)
    ImageView imgBackHome;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.img_noData)
    ImageView imgNoData;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    @BindView(R.id.btn_togetData)
    Button btnTogetData;
    @BindView(R.id.include_noData)
    LinearLayout layoutNoData;

    /**
     * Read from the "searchName" intent extra; sent as the query parameter and echoed in the
     * no-match message.
     */
    private String searchName;
    /**
     * Next page to request. It starts at 1, is incremented after each delivered result and is set
     * back to 1 by onRefresh; after the first load it is 2, so onLoadMore asks for page 2.
     */
    private int page = 1;
    private int pageSize = 10;

    private static final int MSG_GETDATA_S = 1;

    /**
     * Created while the activity is constructed, so it runs on the main looper and handleMessage
     * may update views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_GETDATA_S) {
                // The cast assumes the result is an ArrayList of DrugListItemBean; any other type
                // throws ClassCastException here.
                ArrayList<DrugListItemBean> drugs = (ArrayList<DrugListItemBean>) msg.obj;
                initSellingDrugsData(drugs);
            }
        }
    };

    /**
     * On page 1, a non-empty list replaces the adapter content and hides the no-data panel, while
     * null or empty shows the panel with the search term and hides its button. Later pages are
     * appended through loadMore.
     */
    private void initSellingDrugsData(ArrayList<DrugListItemBean> drugs) {
        if (page == 1) {
            if (drugs != null && drugs.size() > 0) {
                layoutNoData.setVisibility(View.GONE);
                sellingDrugsListAdapter.update(drugs);
            } else {
                //暂无数据
                layoutNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("没有匹配到\""+searchName+"\"相关内容");
                btnTogetData.setVisibility(View.GONE);
            }
        } else {
            //加载更多
            sellingDrugsListAdapter.loadMore(drugs);

        }
        // Runs for every delivered result, whatever its size, so a refresh with no matches still
        // leaves page at 2.
        page = page + 1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_search_drug);
        ButterKnife.bind(this);
        searchName=getIntent().getStringExtra("searchName");
        tvTitle.setText("搜索结果");

        // RefreshHandler drives the swipe layout and calls back onRefresh and onLoadMore on this
        // activity.
        refreshHandler = new RefreshHandler(refreshLayout);
        refreshHandler.setOnActionListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecySearchMedicine.setLayoutManager(layoutManager);
        // Starts with no rows; the first successful page fills it through update.
        sellingDrugsListAdapter = new SellingDrugsListAdapter(null, context);
        sellingDrugsListAdapter.setListener(new SellingDrugsListAdapter.ClickNewListener() {
            @Override
            public void clickNew(DrugListItemBean bean) {
                // Opens DrugInfoActivity with the tapped drug's id and an empty CompanyID, passed
                // as parallel name and value arrays.
                String[] names = new String[]{"drugID", "CompanyID"};
                Serializable[] values = new Serializable[]{bean.id, ""};
                skip(names, values, DrugInfoActivity.class, false);
            }
        });
        RecySearchMedicine.setAdapter(sellingDrugsListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created only once, so repeated initData calls reuse the same helper.
        if (mHttpServiceBaseUtils == null) {
            mHttpServiceBaseUtils = new HttpServiceBaseUtils(context);
        }
        getSearchDataBySearchName();

    }

    /**
     * 根据搜索关键词获取药品列表
     */
    private void getSearchDataBySearchName() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("searchName", searchName);
        // Both callbacks switch to the UI thread before touching views: results go through
        // mHandler, errors through runOnUiThread.
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(params, HttpUrlUtil.URL_GET_SEARCHNAME_DRUG, DrugListItemBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object result) {
                Message msg = mHandler.obtainMessage(MSG_GETDATA_S);
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String error) {
                super.error(error);
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       // A failure on a later page leaves the list already shown untouched; only a
                       // failed first page shows the panel.
                       if (page != 1) {
                           return;
                       }
                       layoutNoData.setVisibility(View.VISIBLE);
                       // Shows the server's message unless it is empty or equals the literal
                       // no-data text, in which case the search-term message is used instead.
                       if(!TextUtils.isEmpty(error)&&!"暂无数据".equals(error)){
                           tvNoData.setText(error);
                       }else{
                           tvNoData.setText("没有匹配到\""+searchName+"\"相关内容");
                       }
                       btnTogetData.setVisibility(View.GONE);
                   }
               });
            }


        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.imgBack})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The indicator is hidden at once, not when the data arrives; page is reset so the
        // response replaces the list rather than appending.
        refreshLayout.setRefreshing(false);
        page=1;
        getSearchDataBySearchName();
    }

    @Override
    public void onLoadMore() {
        // page is not reset, so the request uses the page left by the last delivered result.
        refreshLayout.setLoadMore(false);
        getSearchDataBySearchName();
    }
}
