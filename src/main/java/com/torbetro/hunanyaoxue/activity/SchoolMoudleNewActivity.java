/*
 * Shows a list of lessons, either fetched page by page for one class id or handed over as search
 * results in the launching intent, and opens a lesson when tapped. onCreate reads the extras, sets
 * up the refresh layout and the pull recycler view, and picks the mode from difference.
 * Pull-to-refresh resets page and load-more advances it, and both call getData. On success getData
 * replaces or appends the adapter's items. A tapped item opens CourseBuyActivity when the stored
 * IS_LOGIN flag is true, and LoginActivity otherwise.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.HomepageLawAdapter;
import com.torbetro.hunanyaoxue.bean.CourseMoudleBean;
import com.torbetro.hunanyaoxue.bean.InfoBean;
import com.torbetro.hunanyaoxue.http.Api;
import com.torbetro.hunanyaoxue.http.HttpResultCode;
import com.torbetro.hunanyaoxue.http.SendData;
import com.torbetro.hunanyaoxue.myrecyclerview.MyPullRecyclerView;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.log.KLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolMoudleNewActivity extends BaseFragmentActivity {
    private MyPullRecyclerView myRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private HomepageLawAdapter adapter;
    private String tvTitle;
    private int difference;//判断是从哪进来的，0分类和课程列表跳转进来，1从搜索跳转进来
    private List<InfoBean> list;
    private int classId;
    /**
     * Items asked for per request; getData also compares the returned count with it to decide when
     * to switch over-scroll on.
     */
    private int PageSize = 10;
    /**
     * page starts at 0, is advanced by load-more and is reset to 0 on refresh.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_moudle_new);
        list = new ArrayList<>();
        tvTitle = getIntent().getStringExtra("tvTitle") == null ? "" : getIntent().getStringExtra("tvTitle");
        // A missing extra falls back to 0, the fetch mode; any value other than 0 or 1 sets no
        // title and loads nothing at start.
        difference = getIntent().getIntExtra("difference", 0);
        classId = getIntent().getIntExtra("classId", 0);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableAutoLoadMore(false);
        // Over-scroll drag and bounce start off, and getData switches them on only when a page
        // comes back short.
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        myRecyclerView = (MyPullRecyclerView) findViewById(R.id.myRecyclerView);
        adapter = new HomepageLawAdapter(list, this);
        myRecyclerView.setAdapter(adapter);
        if (difference == 0) {
            title.setText(tvTitle);
            getData();
        } else if (difference == 1) {
            title.setText("搜索结果");
            // The search results are handed to the adapter; getExtras() throws if the intent
            // carries no extras.
            ArrayList<InfoBean> beans = (ArrayList<InfoBean>) getIntent().getExtras().getSerializable("searchData");
            if (beans != null) {
                adapter.update(beans);
            }
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each refresh switches over-scroll off again, so it stays on only if the response
                // that follows is also short.
                refreshLayout.setEnableOverScrollDrag(false);
                refreshLayout.setEnableOverScrollBounce(false);
                if (difference == 1) {
                    // In search mode there is nothing to refetch, so the indicator just closes
                    // after a 2000 ms delay.
                    refreshLayout.finishRefresh(2000);
                } else {
                    page = 0;
                    getData();
                }
            }
        });
        //设置加载更多监听
        myRecyclerView.setOnAddMoreListener(new MyPullRecyclerView.OnAddMoreListener() {
            @Override
            public void addMoreListener() {
                // page is advanced before the request, so the response counts as a later page and
                // is appended through loadMore.
                page++;
                getData();
            }
        });

        adapter.setListener(new HomepageLawAdapter.ClickNewListener() {
            @Override
            public void clickNew(InfoBean particulars) {
                if (SPUtil.getShareBooleanData("IS_LOGIN")) {
                    Intent intent = new Intent(SchoolMoudleNewActivity.this, CourseBuyActivity.class);
                    // free arrives as a string; a null or non-numeric value makes Integer.parseInt
                    // throw NumberFormatException.
                    intent.putExtra("free", Integer.parseInt(particulars.free));
                    intent.putExtra("lessonId", particulars.lessonId);
                    intent.putExtra("is_buy", particulars.is_buy);
                    intent.putExtra("buy_num", particulars.buy_num);
                    intent.putExtra("class_name", particulars.name);
                    intent.putExtra("last_video", particulars.last_reader_lesson);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(SchoolMoudleNewActivity.this, LoginActivity.class));
                }

            }
        });

    }

    /**
     * Builds the request map, lets SendData turn it into the single string the lesson-list call
     * takes, and enqueues the call asynchronously.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("Page", page);
        params.put("PageSize", PageSize);
        params.put("type", "own");
        String data = SendData.getSendData(params, this);
        Call<CourseMoudleBean> call = Api.getDefault().getLessonList(data);
        call.enqueue(new Callback<CourseMoudleBean>() {

            @Override
            public void onResponse(Call<CourseMoudleBean> call, Response<CourseMoudleBean> response) {
                // Data counts as valid only when the HttpResultCode check succeeds and the body
                // code is "200"; anything else shows a toast with the server message or, without a
                // body, the HTTP status message.
                if (new HttpResultCode(SchoolMoudleNewActivity.this, response).isSuccess() && response.body().getCode().equals("200")) {

                    // An empty first page hides the list, and nothing in this class makes it
                    // visible again.
                    if ((page == 0) && response.body().getData().size() == 0) {
                        myRecyclerView.setVisibility(View.GONE);
                    }
                    // For example, a first page of 7 items with PageSize 10 turns drag and bounce
                    // on, while 10 items leaves them off.
                    if (page == 0 && (response.body().getData().size() < PageSize)) {
                        //未撑满全屏不能滑动
                        refreshLayout.setEnableOverScrollDrag(true);
                        refreshLayout.setEnableOverScrollBounce(true);

                    }
                    // Later pages use PageSize + 1 as the limit, so with PageSize 10 a page of 10
                    // items also turns them on, and only 11 or more leaves them off.
                    if (page != 0 && (response.body().getData().size() < (PageSize + 1))) {
                        //未撑满全屏不能滑动
                        refreshLayout.setEnableOverScrollDrag(true);
                        refreshLayout.setEnableOverScrollBounce(true);

                    }
                    if (page == 0) {
                        adapter.update(response.body().getData());
                    } else {
                        adapter.loadMore(response.body().getData());
                    }
                }else{
                    Toast.makeText(getApplicationContext(), response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
                // Both branches reach finishRefresh, so the indicator stops whatever the response
                // was; onFailure does the same for network errors.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<CourseMoudleBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                KLog.e(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void handleSuccessResponse(String reqUrl, BaseResponseEntity resEntity) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
