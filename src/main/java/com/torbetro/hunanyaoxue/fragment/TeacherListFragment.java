/*
 * Shows a paged list of teacher courses for one "type" taken from the arguments; the inline
 * comment reads 1 as famous-teacher class, 2 as live and 3 as recorded. The first load happens
 * when the fragment first becomes visible. Pull-to-refresh resets the page to 0 and load-more
 * advances it, and both send a TeacherCourseRequest with the current page and type. A response for
 * page 0 replaces the rows, and any later page appends to them. A successful booking reloads from
 * page 0.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.LiveCourseDetailActivity;
import com.torbetro.hunanyaoxue.adapter.TeacherListAdapter;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.entitys.LiveCourseEntity;
import com.torbetro.hunanyaoxue.request.TeacherCourseAppointmentRequest;
import com.torbetro.hunanyaoxue.request.TeacherCourseRequest;
import com.torbetro.hunanyaoxue.utils.SkipLivePlayUtils;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TeacherListFragment extends com.torbetro.common.ui.BaseFragment {
	
	private TeacherListAdapter adapter;
	
	private RecyclerView recyclerView;
	
	/**
	 * Zero-based page of the last request. It starts at 0, and the response handler uses it to
	 * choose between replacing and appending rows.
	 */
	private int page;
	
	private SmartRefreshLayout refreshLayout;
	
	private int type;
	
	/**
	 * Used when the system recreates the fragment; the type comes back from its arguments.
	 */
	public TeacherListFragment() {
	}
	
	public TeacherListFragment(int type) {
		Bundle args = new Bundle();
		args.putInt("type", type);
		setArguments(args);
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The arguments must exist and should hold "type". A missing key reads as 0, which matches
		// no button case below.
		type = getArguments().getInt("type");
		View view = inflater.inflate(R.layout.fragment_teacher, null);
		refreshLayout = view.findViewById(R.id.refreshLayout);
		
		recyclerView = view.findViewById(R.id.recyclerView);
		
		adapter = new TeacherListAdapter(type);
		
		adapter.setOnItemClickListener(new TeacherListAdapter.OnItemClickListener() {
			@Override
			public void itemClick(LiveCourseEntity entity) {
				Intent intent = new Intent(getActivity(), LiveCourseDetailActivity.class);
				intent.putExtra("info", entity);
				startActivity(intent);
			}

			@Override
			public void itemButtonClick(LiveCourseEntity entity) {
				// type 1为名师课堂   2直播课 3录播课
				switch (type){
					case 1:
						// 预约
						appointment(entity);
						break;
					case 2:
						// 跳转直播页面
						SkipLivePlayUtils.skipLivePlay(getActivity(),entity.getLiveList().getLivename(),
								Usertest.getInstance().getNickName(),entity.getLiveList().getRoomId(),
								entity.getLiveList().getId(),false);
						break;
					case 3:
						// 跳转录播页面. Without a ware and its info there is nothing to play, as in
						// LectureClassRoom.
						if (entity.getWareList() == null || entity.getWareList().isEmpty()
								|| entity.getWareList().get(0).getInfo() == null || entity.getWareList().get(0).getInfo().isEmpty()) {
							ToastUtil.showLong(getActivity(), "暂无回放视频，敬请期待");
							break;
						}
						// Plays the first info entry of the first ware, which the check above
						// guarantees exists.
						SkipLivePlayUtils.skipRePlay(getActivity(),entity.getLiveList().getLivename(),
								entity.getLiveList().getRoomId(),
								entity.getWareList().get(0).getInfo().get(0).getCc_liveid(),
								entity.getWareList().get(0).getInfo().get(0).getCc_videoid());
						break;
				}
			}
		});
		
		recyclerView.setAdapter(adapter);
		
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Setting page back to 0 makes the response replace the rows instead of appending.
				page = 0;
				initData();
			}
		});
		
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// The page is advanced before the request, so the handler sees the new value. For
				// example, after two load-mores page is 2 and the response is appended.
				page++;
				initData();
			}
		});
		
		return view;
	}
	
	private void appointment(LiveCourseEntity entity){
		TeacherCourseAppointmentRequest request = new TeacherCourseAppointmentRequest();
		// The booking request sends the entity id as a string.
		request.setFormal_id(entity.getId()+"");
		makeRequest(request);
	}
	
	@Override
	protected void onFragmentFirstVisible() {
		initData();
	}
	
	private void initData() {
		TeacherCourseRequest request = new TeacherCourseRequest();
		request.setPage(page);
		request.setType(type);
		makeRequest(request);
	}
	
	@Override
	public void handleSuccessResponse(String requestCode, BaseResponseEntity response) {
		if("/api/Course/newTeacherCourse".equals(requestCode)){
			// A raw List from the base response entity, passed unchanged to the adapter.
			List list = response.getArrayList();
			if (page==0) {
				adapter.setData(list);
			} else {
				adapter.addData(list);
			}
			// Both finish calls run for every response, so whichever gesture started the request
			// stops its indicator.
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadMore();
			// An empty or null page turns off load-more; any non-empty page turns it back on.
			if (list == null || list.size() == 0) {
				refreshLayout.setEnableLoadMore(false);
			} else {
				refreshLayout.setEnableLoadMore(true);
			}
		} else if ("/api/Course/teacherCourseAppointment".equals(requestCode)){
			ToastUtil.showLong(getActivity(),"预约成功");
			// After a booking, the list reloads from page 0 and replaces the current rows.
			page = 0;
			initData();
		}
	}
}
