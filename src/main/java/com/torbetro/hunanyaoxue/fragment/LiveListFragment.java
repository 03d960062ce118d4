/*
 * Shows a paged list of live courses of one kind, chosen by type: booking, live or replay. The
 * type is kept in the fragment arguments and read in onCreateView, where it also decides what the
 * row button does. Data loads first when the fragment becomes visible, then on pull-to-refresh or
 * load-more. initData sends the current page and type, and handleSuccessResponse routes each
 * response by URL, either filling the list or confirming a booking.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.LiveCourseAdapter;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.entitys.CompanyLiveCourseEntity;
import com.torbetro.hunanyaoxue.request.GetFormalCourseRequest;
import com.torbetro.hunanyaoxue.request.TeacherCourseAppointmentRequest;
import com.torbetro.hunanyaoxue.utils.SkipLivePlayUtils;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description : 直播课程列表
 */
public class LiveListFragment extends com.torbetro.common.ui.BaseFragment {

    /**
     * Read from the arguments in onCreateView; any value other than 1, 2 or 3 makes the row button
     * do nothing.
     */
    private int type; //1:预约 2:直播 3:回放

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LiveCourseAdapter adapter;
    /**
     * Zero-based page number: refresh and a successful booking reset it to 0, and each load-more
     * raises it by one.
     */
    private int page = 0;


    /**
     * Used when the system recreates the fragment; the type comes back from its arguments.
     */
    public LiveListFragment() {
    }

    /**
     * Stores the type in the arguments rather than only in a field, so the value is still there
     * after the system recreates the fragment.
     */
    public LiveListFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        View view = inflater.inflate(R.layout.fragment_live_course, null);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new LiveCourseAdapter(type);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LiveCourseAdapter.OnItemClickListener() {
            @Override
            public void itemClick(CompanyLiveCourseEntity entity) {

            }

            @Override
            public void itemButtonClick(CompanyLiveCourseEntity entity) {
                // The button's action depends on the list type, not on the entity.
                switch (type) {
                    case 1://预约
                        appointment(entity);
                        break;
                    case 2://直播
                        // Opens live play with the course name, the user's nickname, the room id
                        // and the course id as text.
                        SkipLivePlayUtils.skipLivePlay(getActivity(), entity.getLivename(), Usertest.getInstance().getNickName(), entity.getRoomId(), entity.getId() + "", false);
                        break;
                    case 3://回放
                        // Replay uses the first info of the first ware; without one there is
                        // nothing to play, as in LectureClassRoom.
                        if (entity.getWareList() == null || entity.getWareList().isEmpty()
                                || entity.getWareList().get(0).getInfo() == null || entity.getWareList().get(0).getInfo().isEmpty()) {
                            ToastUtil.showLong(getActivity(), "暂无回放视频，敬请期待");
                            break;
                        }
                        SkipLivePlayUtils.skipRePlay(getActivity(), entity.getLivename(), entity.getRoomId()
                                , entity.getWareList().get(0).getInfo().get(0).getCc_liveid(), entity.getWareList().get(0).getInfo().get(0).getCc_videoid());
                        break;
                }
            }
        });
        initRefresh();
        return view;

    }

    private void initRefresh() {
        // Load-more raises page before requesting, while refresh starts again from page 0; both
        // send the same request through initData.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                initData();
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initData();
    }

    /**
     * Builds the request from the current type and page; the response comes back through
     * handleSuccessResponse.
     */
    private void initData() {
        GetFormalCourseRequest request = new GetFormalCourseRequest();
        request.setType(type);
        request.setPage(page);
        makeRequest(request);
    }

    @Override
    public void handleSuccessResponse(String url, BaseResponseEntity responseEntity) {
        // Both requests share this handler, so responses are told apart by their URL path.
        if ("/api/Company/getFormalCourse".equals(url)) {
            List list = responseEntity.getArrayList();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // An empty or missing page turns automatic load-more off; for example, if page 3
            // returns no rows, scrolling no longer loads more. A non-empty page turns it back on.
            if (null == list || list.size() == 0) {
                refreshLayout.setEnableAutoLoadMore(false);
            } else {
                refreshLayout.setEnableAutoLoadMore(true);
            }
            // Page 0 replaces the adapter data and later pages go through update, so a refresh
            // after several load-mores starts the list over.
            if (page == 0) {
                adapter.setData(list);
            } else {
                adapter.update(list);
            }
        } else if ("/api/Course/teacherCourseAppointment".equals(url)) {//直播课程预约
            ToastUtil.showLong(getActivity(), "预约成功");
            // After a booking, the list reloads from page 0.
            page = 0;
            initData();
        }
    }

    /**
     * Books the course by sending its id as text in formal_id; the success response is handled in
     * handleSuccessResponse.
     */
    private void appointment(CompanyLiveCourseEntity entity) {
        TeacherCourseAppointmentRequest request = new TeacherCourseAppointmentRequest();
        request.setFormal_id(entity.getId() + "");
        makeRequest(request);
    }


}
