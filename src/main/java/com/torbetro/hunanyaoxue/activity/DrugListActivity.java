/*
 * Lists the drugs in one class, page by page, in a RecyclerView with pull-to-refresh and
 * load-more. initView reads the class ids, medicine type and title from the intent and sets up the
 * adapter; tapping an item opens DrugInfoActivity with the drug id and same_ids. initData loads
 * the first page. onRefresh resets the page to 1, and onLoadMore requests whatever page is
 * current. Each response goes through mHandler to initMedicineClassifiData, which replaces or
 * appends rows and moves page forward.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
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

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.DrugListAdapter;
import com.torbetro.hunanyaoxue.bean.DrugListItemBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DrugListActivity extends BaseActivity implements RefreshHandler.OnActionListener {
    private static final int MSG_GETDATA_S = 0;

    ImageView imgBack;
    TextView tvTitle;
    TextView tvEdit;
    ImageView imgBackHome;
    View viewLine;
    RelativeLayout rlTitle;
    RecyclerView RecyMedicineClassifi;
    ImageView imgNoData;
    TextView tvNoData;
    Button btnTogetData;
    LinearLayout layoutNoData;
    TextView tvNoMoreData;
    SuperSwipeRefreshLayout refreshLayout;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    DrugListAdapter drugListAdapter;
    LinearLayout layout_noData;
    private RefreshHandler mRefreshHandler;
    private String medicineClassName;

    private String classId;

    /**
     * initView overwrites this with the intent extra, which defaults to 0 when missing;
     * getDrugListData then shows a toast and makes no request.
     */
    private int medicineType = 1;
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GETDATA_S:
                    ArrayList<DrugListItemBean> drugListItemBeans = (ArrayList<DrugListItemBean>) msg.obj;
                    initMedicineClassifiData(drugListItemBeans);
                    break;
            }
        }
    };
    private String subClassId;

    /**
     * The next page to request, starting at 1; getDrugListData reads it, onRefresh resets it and
     * initMedicineClassifiData advances it.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * page decides between refresh and append. On page 1, non-empty data replaces the list, while
     * empty data hides the refresh layout and shows the no-data view with its button hidden. On
     * later pages, empty data shows the no-more-data label. page goes up after every response,
     * empty or not, so after page 1 returns the next load asks for page 2.
     */
    private void initMedicineClassifiData(ArrayList<DrugListItemBean> drugListItemBeans) {
        //处理分页数据
        if (page == 1){
            //刷新
            if (drugListItemBeans!=null&&drugListItemBeans.size()>0){
                drugListAdapter.update(drugListItemBeans);
            }else {
                refreshLayout.setVisibility(View.GONE);
                layout_noData.setVisibility(View.VISIBLE);
                tvNoData.setText("该类别下暂无药品信息");
                btnTogetData.setVisibility(View.GONE);
            }
        }else {
            //加载
            if (drugListItemBeans!=null&&drugListItemBeans.size()>0){
                drugListAdapter.loadMore(drugListItemBeans);
            }else {
                tvNoMoreData.setVisibility(View.VISIBLE);
            }
        }
        //最后根据逻辑判断进行下一次或刷新或者加载页数
        page++;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_druglist);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        subClassId = intent.getStringExtra("subClassId");
        medicineType = intent.getIntExtra("medicineType", 0);
        medicineClassName = intent.getStringExtra("medicineClassName");
        tvTitle.setText(medicineClassName);
        //初始化刷新组件
        mRefreshHandler =new RefreshHandler(refreshLayout);
        mRefreshHandler.setOnActionListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyMedicineClassifi.setLayoutManager(linearLayoutManager);
        RecyMedicineClassifi.setNestedScrollingEnabled(false);
        drugListAdapter = new DrugListAdapter();
        drugListAdapter.setMedicineType(medicineType);
        drugListAdapter.setListener(new DrugListAdapter.ClickNewListener() {
            @Override
            public void clickNew(DrugListItemBean drugListItemBean) {
                // These keys match the extras that DrugInfoActivity reads; CompanyID is passed as
                // an empty string.
                String[] sKey ={"drugID","CompanyID","sameIds"};
                Serializable[] sValue ={drugListItemBean.id,"",drugListItemBean.same_ids};
                skip(sKey,sValue,DrugInfoActivity.class,false);
            }
        });
        RecyMedicineClassifi.setAdapter(drugListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        getDrugListData();
    }

    /**
     * 获取药品列表
     */
    private void getDrugListData() {
        // Blocks the request when the medicine type is missing or not positive.
        if (medicineType <= 0) {
            ToastUtil.showLong(context, "药品分类类别有误.");
            return;
        }
        // Creates the HTTP helper once and reuses it for every page request.
        if (mHttpServiceBaseUtils==null) mHttpServiceBaseUtils = new HttpServiceBaseUtils(context);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("classId", subClassId);
        paramsMap.put("subClassId", classId);
        paramsMap.put("medicineClass", medicineType);
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(paramsMap,
                HttpUrlUtil.URL_GET_DRUG_CLASS, DrugListItemBean.class, new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object value) {
                        // Passes the response list to initMedicineClassifiData through mHandler
                        // instead of updating the adapter here.
                        Message msg = mHandler.obtainMessage(MSG_GETDATA_S);
                        msg.obj = value;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(String errorMsg) {
                        super.error(errorMsg);
                        // A null or empty error message shows no toast.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showLong(context, errorMsg);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once, hides the no-more-data label and starts again from page 1, so
        // the next response replaces the list instead of appending to it.
        refreshLayout.setRefreshing(false);
        tvNoMoreData.setVisibility(View.GONE);
        page = 1;
        getDrugListData();

    }

    @Override
    public void onLoadMore() {
        // Requests the current page value, which initMedicineClassifiData has already moved past
        // the last page it loaded.
        refreshLayout.setLoadMore(false);
        getDrugListData();
    }
}
