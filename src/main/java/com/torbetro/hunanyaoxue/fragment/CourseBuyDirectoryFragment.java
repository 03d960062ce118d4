/*
 * Loads the course directory for a lesson from the server, lists it, and drives video playback
 * through a VideoOnItemClick listener. initViewsAndEvents reads the lessonId and last_video
 * arguments and starts onNetData. The network callback parses the JSON with Gson and posts the
 * result or error to mHandler. On success the handler fills the adapter and picks which item to
 * continue playing. Item taps, progress updates and next-video lookups all work off the list
 * stored there, and the fragment must be hosted in CourseBuyActivity.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.activity.inteface.VideoOnItemClick;
import com.torbetro.hunanyaoxue.adapter.CourseBuyDirectoryAdapter;
import com.torbetro.hunanyaoxue.bean.CourseDirecotryBean;
import com.torbetro.hunanyaoxue.utils.FragmentUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;

/**
 * 描述: 课程目录
 */

public class CourseBuyDirectoryFragment extends BaseFragment implements RefreshHandler.OnActionListener, SchoolIemOnClickLineer {
    @BindView(R.id.recy_crousebuydirectory)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SuperSwipeRefreshLayout refreshLayout;
    private Unbinder mUnbinder;
    CourseBuyDirectoryAdapter directoryAdapter;
    RefreshHandler refreshHandler;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    Gson gson;
    private String lessonId;
    /**
     * what codes for mHandler: 0 carries a parsed CourseDirecotryBean, 1 carries an error string.
     */
    public static final int MSG_TYPE_COURSEDIRECTORY_S = 0;//请求课件详情成功
    public static final int MSG_TYPE_COURSEDIRECTORY_E = 1;//请求课件详情失败
    /**
     * Null until the first successful load; shared by the handler, item clicks and videoProgress.
     */
    List<CourseDirecotryBean.CourseDirecotryDetainBean> list;// 课件详情实体类
    /**
     * Must be set through setOnVideoItemClick before taps arrive; auto-play is skipped while it is
     * null.
     */
    public VideoOnItemClick videOnItemClick;
    private String mLastVideoId;
    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, so list and
     * adapter updates run there whichever thread the network callback uses.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_COURSEDIRECTORY_S://  传输课件数据
                    CourseDirecotryBean obj = (CourseDirecotryBean) msg.obj;
                    list = obj.getData();
                    Log.e("课件数据", "" + list);
                    directoryAdapter.setData(list);
                    // Auto-play needs a non-empty list and a listener.
                    if(list!=null&&list.size()>0&&videOnItemClick!=null){
                        //传递播放数据
                        if (!TextUtils.isEmpty(mLastVideoId)) {
                            //本地播放记录存在
                            for (int i = 0; i < list.size(); i++) {
                                String courseId = list.get(i).getCourseId();
                                if (mLastVideoId.equals(courseId)) {
                                    videOnItemClick.onContinuePlay(list.get(i), i);
                                    return;
                                }
                            }
                        }
                        //本地播放记录不存在
                        videOnItemClick.onContinuePlay(list.get(0), 0);
                    }
                    break;
                case MSG_TYPE_COURSEDIRECTORY_E://课件数据请求失败
                    // The error text is shown as a toast; list and adapter keep their previous
                    // contents.
                    String errString = msg.obj.toString();
                    ToastUtil.showShort(getContext(), errString);

                    break;
            }
        }

        ;
    };

    @Override
    protected void initViewsAndEvents(View view) {
        mUnbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        this.refreshHandler = new RefreshHandler(refreshLayout);
        refreshHandler.setOnActionListener(this);
        directoryAdapter = new CourseBuyDirectoryAdapter(getContext());
        directoryAdapter.setSchoolIemOnClickLineer(this);
        // Arguments are read before onNetData because the request sends lessonId.
        lessonId = FragmentUtil.getString(this, "lessonId");
        mLastVideoId = FragmentUtil.getString(this, "last_video");
        onNetData();

        // The adapter is attached after the request starts; data reaches it later through the
        // handler.
        recyclerView.setAdapter(directoryAdapter);
    }

    public void onNetData() {
        // Each call builds a fresh HttpServiceBaseUtils and sends lesson_id as the only parameter.
        HashMap<String, Object> map = new HashMap<>();
        map.put("lesson_id", lessonId);
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(getContext());
        mHttpServiceBaseUtils.getDataByServiceReturnJson(map, HttpUrlUtil.URL_GET_COURSEDRICTORY, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                gson = new GsonBuilder().serializeNulls().create();
                Log.i("课件信息的jsos数据------Json", o.toString());
                try {

                    // If parsing throws, the trace is printed and no message is posted, so the
                    // list stays as it was and no error is toasted.
                    CourseDirecotryBean directoryBean = gson.fromJson(o.toString(), CourseDirecotryBean.class);
                    Message msg = mHandler.obtainMessage(MSG_TYPE_COURSEDIRECTORY_S);
                    msg.obj = directoryBean;
                    mHandler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errString) {
                super.error(errString);
                // Failures go through the handler too, so the toast runs on the handler's thread.
                Message msg = mHandler.obtainMessage(MSG_TYPE_COURSEDIRECTORY_E);
                msg.obj = errString;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not CourseBuyActivity; the registered
        // callback only logs.
        if (activity != null) {
            ((CourseBuyActivity) activity).setOnFreshData(new CourseBuyActivity.onFreshWareData() {

                @Override
                public void isFreshData(boolean b) {
                    Log.i("重新刷新课件信息", "重新刷新课件信息");
                }
            });
        }

    }

    @Override
    protected void lazyLoadGetData() {

    }

    @Override
    public void onRefresh() {
       // Pull-to-refresh only stops the indicator; no reload is requested here.
       refreshLayout.setRefreshing(false);

    }

    @Override
    public void onLoadMore() {
        // Sets the layout's load-more state; nothing else is requested here.
        refreshLayout.setLoadMore(true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void schoolItemonClick(View view, int id, int parents, Object... objects) {
        // The tapped position indexes list directly, so both list and videOnItemClick must be set.
        videOnItemClick.onVideo(list.get(id), id);

    }

    public void setOnVideoItemClick(VideoOnItemClick videOnItemClick) {
        this.videOnItemClick = videOnItemClick;

    }


    /**
     * 更新视频进度
     */
    public void videoProgress(int index, int progress, boolean refreshDirect) {
        // The progress is stored in the list entry only for an in-range index when refreshDirect
        // is false; the adapter is told either way. Example: index 2, progress 40, false stores
        // schedule "40".
        if (null != list && index < list.size() && !refreshDirect) {
            //记录进度
            list.get(index).setSchedule(progress + "");
        }
        directoryAdapter.updataVideoProgress(index, progress, refreshDirect);
    }

    public void videoProgress(int index, int progress) {
        // Goes straight to the adapter's immediate update without touching the stored list.
        directoryAdapter.updataVideoProgressNow(index, progress);
    }

    /**
     * 获取下一个视频
     */
    public CourseDirecotryBean.CourseDirecotryDetainBean getNextVideoBean(int index) {
        // Example: with 3 items, index 2 gives 3 >= 3 and so null, meaning no next video, while
        // index 1 returns item 2.
        if (index + 1 >= directoryAdapter.getItemCount()) {
            return null;
        }
        return directoryAdapter.getItem(index + 1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_coursebuydirectory;
    }
}
