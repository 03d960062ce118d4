/*
 * Shows a paged list of lecturers and opens a lecturer's classroom screen when one is tapped.
 * initView sets the layout, binds views and builds the list, adapter and pull-to-refresh handler;
 * initData then requests page 0. The network callback turns each response into a message on
 * mHandler. The handler either replaces or appends adapter data, or switches the screen to an
 * empty, network-error or load-error placeholder through setDefaultType. The page counter is
 * shared by the request, the callback and the refresh, load-more and retry actions, and only a
 * reset to 0 makes the next response replace the list instead of appending to it.
 */
package com.torbetro.hunanyaoxue.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.torbetro.hunanyaoxue.adapter.LectureHallAdapter;
import com.torbetro.hunanyaoxue.bean.LectureHallBean;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.StatusBarUtil;
import com.torbetro.hunanyaoxue.utils.StatusBarUtils;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;
import com.torbetro.know_medicine.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 讲座殿堂
 *
 */
public class LectureHall extends BaseActivity implements RefreshHandler.OnActionListener{
  RecyclerView mRecy_LectureHall;

  ImageView imgBack;
  /**
   * Holds the most recently initialized instance, assigned in initView.
   */
  public static LectureHall instence = null;
  SuperSwipeRefreshLayout refreshLayout;
  private RefreshHandler mRefreshHandler;
  LinearLayout mLlDefaultEmpty;
  ImageView mImgDefaultEmpty;
  TextView mTvDefaultEmpty;
  TextView mTvBtnEmpty;
  LectureHallAdapter lectureHallAdapter;
  /**
   * Message codes for mHandler: 1 first page, 2 later page, 4 empty first page, 3 request error.
   */
  private final int LECTUREHALLINIT = 1;
  private final int LECTUREHALLINIT_LOADMORE = 2;
  private final int LECTUREHALLINIT_EMPTY = 4;
  private final int MSG_TYPE_ERROR = 3;
  /**
   * Holds only the latest delivered page; on load-more it is replaced by the new rows, not
   * extended.
   */
  List<LectureHallBean.Lecturer> AllLecturerDatas;
  /**
   * Created without a looper argument, so handleMessage runs on the thread that builds the
   * activity; all view changes caused by the network callback go through it.
   */
  private Handler mHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // The status bar is made transparent again on every message, before the case-specific
      // handling.
      StatusBarUtils.transparencyBar((Activity) context);
      switch (msg.what) {
        case LECTUREHALLINIT:
          AllLecturerDatas = (List<LectureHallBean.Lecturer>) msg.obj;
          lectureHallAdapter.update(AllLecturerDatas);
          setDefaultType(0);
          break;
        case LECTUREHALLINIT_LOADMORE:
            AllLecturerDatas = (List<LectureHallBean.Lecturer>) msg.obj;
            lectureHallAdapter.loadMore(AllLecturerDatas);
          break;
        // Only the error path dismisses the loading dialog here; on success the callback has
        // already dismissed it.
        case MSG_TYPE_ERROR:
          mCustomDialogUtil.dismissDialog();
          String errMsg = (String) msg.obj;
          ToastUtil.showLong(LectureHall.this, errMsg);
          // An exact match on the network-failure text selects the no-network placeholder; any
          // other message selects the generic load-failure one.
          if ("网络连接失败，请检查网络".equals(errMsg)) {
            setDefaultType(2);
          } else {
            setDefaultType(3);
          }
          break;
        case LECTUREHALLINIT_EMPTY:
          setDefaultType(1);
          break;
      }
    }
  };
  private CustomDialogUtil mCustomDialogUtil;
  /**
   * Index of the next page to request; 0 means the next response replaces the list rather than
   * appending.
   */
  private int page = 0;
  private HttpServiceBaseUtils mHttpServiceBaseUtils;
  private int pageSize = 10;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    StatusBarUtil.transparencyBar(this);
    setContentView(R.layout.activity_lecture_hall);
    ButterKnife.bind(this);
    mCustomDialogUtil = new CustomDialogUtil();
    instence = this;
    LinearLayoutManager manager = new LinearLayoutManager(context);
    mRecy_LectureHall.setLayoutManager(manager);
    // Nested scrolling is turned off, and items get 10 dp spacing through the decoration.
    mRecy_LectureHall.setNestedScrollingEnabled(false);
    mRecy_LectureHall.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this, 10)));
    lectureHallAdapter = new LectureHallAdapter(null, context);
    lectureHallAdapter.setListener(new LectureHallAdapter.ClickNewListener() {
      @Override
      public void clickNew(LectureHallBean.Lecturer clickLecturer) {
        Intent intent = new Intent(LectureHall.this, LectureClassRoom.class);
        // The lecturer object travels as an extra, so it must be a type Intent.putExtra accepts;
        // its type field is also passed separately under "type".
        intent.putExtra("lecturer", clickLecturer);
        intent.putExtra("type", clickLecturer.type);
        startActivity(intent);
      }
    });
    mRecy_LectureHall.setAdapter(lectureHallAdapter);
    mRefreshHandler = new RefreshHandler(refreshLayout);
    mRefreshHandler.setOnActionListener(this);
  }

  @Override
  protected void initData() {
    super.initData();
    // The HTTP helper is created once and reused on later initData calls.
    if (mHttpServiceBaseUtils == null) {
      mHttpServiceBaseUtils = new HttpServiceBaseUtils(context);
    }
    getLecturerListData();
  }

  /**
   * Shows the loading dialog, then asks for the current page with pageSize items; the reply
   * arrives later through the observer below, not as a return value.
   */
  private void getLecturerListData() {
    mCustomDialogUtil.showDialog(this);
    HashMap<String, Object> params = new HashMap<>();
    params.put("page", page);
    params.put("pageSize", pageSize);
    mHttpServiceBaseUtils.getExamDataByServiceReturnObject(params, HttpUrlUtil.URL_GET_LECTUREHALL, LectureHallBean.class, new CacheManager.SingleBeanResultObserver() {
      @Override
      public void result(Object json) {
        mCustomDialogUtil.dismissDialog();
        LectureHallBean bean = (LectureHallBean) json;
        // The response's first lecturer, if present, is placed ahead of the list entries, so a
        // reply with a first entry and 9 list entries yields 10 rows.
        List<LectureHallBean.Lecturer> infosList = new ArrayList<>();
        if (bean.first != null) {
          infosList.add(bean.first);
        }
        if (bean.list != null && bean.list.size() > 0) {
          infosList.addAll(bean.list);
        }
        // Example: page is 0 and 10 rows arrive, so page becomes 1 and the rows replace the
        // adapter data; the next load-more asks for page 1 and appends. An empty page 0 shows the
        // no-data placeholder. An empty later page sends nothing and leaves page unchanged, so the
        // next load-more asks for the same page again.
        if (page == 0) {
          if (infosList.size() > 0) {
            page++;
            Message msg = mHandler.obtainMessage(LECTUREHALLINIT);
            msg.obj = infosList;
            mHandler.sendMessage(msg);
          } else {
            mHandler.sendEmptyMessage(LECTUREHALLINIT_EMPTY);
          }
        } else {
          if (infosList.size() > 0) {
            page++;
            Message msg = mHandler.obtainMessage(LECTUREHALLINIT_LOADMORE);
            msg.obj = infosList;
            mHandler.sendMessage(msg);
          }
        }
      }

      @Override
      public void error(String errMsg) {
        // The error text is forwarded to the handler, which dismisses the dialog and picks the
        // placeholder.
        super.error(errMsg);
        Message msg = mHandler.obtainMessage(MSG_TYPE_ERROR);
        msg.obj = errMsg;
        mHandler.sendMessage(msg);
      }
    });
  }

  @Override
  protected boolean getDoBar() {
    return true;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {

      case R.id.img_back:
        finish();
        break;
      case R.id.tvBtnEmpty://重新加载
        // The retry button resets page to 0 so that the reload replaces whatever the list showed.
        page = 0;
        getLecturerListData();
        break;

      case R.id.imgTable://课程表
        skip(CourseTableActivity.class,false);
        break;
    }
  }

  @Override
  public void onRefresh() {
    // The refresh spinner is stopped at once rather than when data arrives; resetting page to 0
    // makes the response replace the list.
    refreshLayout.setRefreshing(false);
    page = 0;
    getLecturerListData();
  }

  @Override
  public void onLoadMore() {
    // The load-more indicator is cleared before the request returns; page keeps its value, so a
    // non-empty response is appended.
    refreshLayout.setLoadMore(false);
    getLecturerListData();
  }

  /**
   * Type 0 shows the list and hides the placeholder; 1 shows the no-data image without a retry
   * button; 2 shows the no-network image with retry; any other value shows the load-error image
   * with retry.
   */
  private void setDefaultType(int type) {
    if (type == 0) {
      refreshLayout.setVisibility(View.VISIBLE);
      mLlDefaultEmpty.setVisibility(View.GONE);
    } else if (type == 1) {
      refreshLayout.setVisibility(View.GONE);
      mLlDefaultEmpty.setVisibility(View.VISIBLE);
      mImgDefaultEmpty.setImageResource(R.mipmap.icon_mycourse);
      mTvDefaultEmpty.setText("暂无数据");
      mTvBtnEmpty.setVisibility(View.GONE);
    } else if (type == 2) {
      refreshLayout.setVisibility(View.GONE);
      mLlDefaultEmpty.setVisibility(View.VISIBLE);
      mImgDefaultEmpty.setImageResource(R.mipmap.icon_no_net);
      mTvDefaultEmpty.setText("网络异常，请检查网络");
      mTvBtnEmpty.setText("重新加载");
      mTvBtnEmpty.setVisibility(View.VISIBLE);
    } else {
      refreshLayout.setVisibility(View.GONE);
      mLlDefaultEmpty.setVisibility(View.VISIBLE);
      mImgDefaultEmpty.setImageResource(R.mipmap.icon_load_error);
      mTvDefaultEmpty.setText("加载失败");
      mTvBtnEmpty.setText("重新加载");
      mTvBtnEmpty.setVisibility(View.VISIBLE);
    }
  }
}
