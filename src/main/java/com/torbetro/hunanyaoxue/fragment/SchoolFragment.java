/*
 * Drives the school home tab through two chained requests. Creating the view requests the
 * recommended company. On success, the company name and logo are filled in, empty_view is hidden,
 * and the user's course list is requested, of which only the company-course part is shown. A
 * recommend error of type 201 shows empty_view instead, and the request is retried each time the
 * fragment is shown again while empty_view is visible. Five entry views open other screens, and a
 * course row opens CompanyLiveActivity or CourseBuyActivity depending on its company id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.CompanyLiveActivity;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.activity.DrugClassification;
import com.torbetro.hunanyaoxue.activity.EditPersionInfoActivity;
import com.torbetro.hunanyaoxue.activity.JoinVipActivity;
import com.torbetro.hunanyaoxue.activity.LiveListActivity;
import com.torbetro.hunanyaoxue.activity.SearchCourseActivity;
import com.torbetro.hunanyaoxue.adapter.MyCourseAdapter;
import com.torbetro.hunanyaoxue.entitys.MyCourseEntity;
import com.torbetro.hunanyaoxue.request.GetRecommendRequest;
import com.torbetro.hunanyaoxue.request.MyCourseListRequest;
import com.torbetro.hunanyaoxue.response.GetRecommendResponse;
import com.torbetro.hunanyaoxue.response.MyCourseListResponse;

public class SchoolFragment extends com.torbetro.common.ui.BaseFragment implements View.OnClickListener {
	private LinearLayout empty_view;
	private TextView companyName;
	private ImageView company_logo;
	private RecyclerView recyclerView;
	private MyCourseAdapter adapter;
	private View noData;
	
	private TextView tv_noData;
	
	private ImageView img_noData;
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_school, null);
		companyName = view.findViewById(R.id.companyName);
		company_logo = view.findViewById(R.id.company_logo);
		empty_view = view.findViewById(R.id.empty_view);
		view.findViewById(R.id.class_list).setOnClickListener(this);
		view.findViewById(R.id.drug_classific).setOnClickListener(this);
		view.findViewById(R.id.course_living).setOnClickListener(this);
		view.findViewById(R.id.join_company).setOnClickListener(this);
		view.findViewById(R.id.to_company).setOnClickListener(this);
		
		
		
		noData = view.findViewById(R.id.include_noData);
		
		tv_noData = view.findViewById(R.id.tv_noData);
		
		img_noData = view.findViewById(R.id.img_noData);
		// The adapter is built with type 3 here, where MycourseFragment passes its tab type of
		// 0–2.
		adapter = new MyCourseAdapter(3);
		
		recyclerView = view.findViewById(R.id.recyclerView);
		
		recyclerView.setAdapter(adapter);
		adapter.setIemOnClickLineer(new MyCourseAdapter.OnItemClickListener() {
			@Override
			public void onItemOnclick(MyCourseEntity data, View v) {
				
				// A non-zero company id sends free and the raw lessonId to CompanyLiveActivity.
				// Otherwise CourseBuyActivity gets lessonId as a string, along with the name,
				// is_buy 1, last_video and is_company false, so each receiver must read lessonId
				// as the matching type.
				if (data.getCompany_id()!=0){
					Intent intent = new Intent(getActivity(), CompanyLiveActivity.class);
					intent.putExtra("free",data.getFree());
					intent.putExtra("lessonId",data.getLessonId());
					getActivity().startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), CourseBuyActivity.class);
					intent.putExtra("free",data.getFree());
					intent.putExtra("lessonId", data.getLessonId()+"");
					intent.putExtra("class_name", data.getLessonName());
					intent.putExtra("is_buy",1);
					intent.putExtra("last_video", data.getLast_reader_lesson());
					intent.putExtra("is_company",false);
					getActivity().startActivity(intent);
				}
			}
		});
		
		// The recommend request is sent every time the view is created, not once per fragment.
		initData();
		return view;
	}
	
	private void initData() {
		makeRequest(new GetRecommendRequest());
	}
	
	/**
	 * Called only after a successful recommend response, so if the recommend request fails the
	 * course list is never loaded here.
	 */
	public void onMyCourseData(){
		MyCourseListRequest request = new MyCourseListRequest();
		makeRequest(request);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Retries only while empty_view is visible, which is the state a 201 recommend error
		// leaves.
		if (!hidden) {
			if (empty_view.getVisibility() == View.VISIBLE) {
				initData();
			}
		}
	}
	
	@Override
	public void handleSuccessResponse(String requestCode, BaseResponseEntity response) {
		// Responses are told apart by their request path string, which must match the path the
		// request uses.
		if (requestCode.equals("/api/company/getRecommend")) {
			GetRecommendResponse getRecommendResponse = (GetRecommendResponse) response;
			companyName.setText(getRecommendResponse.getCompany().getUser_nickname());
			ImageLoader.loadImageView(getActivity(), getRecommendResponse.getCompany().getLogo_url(), company_logo);
			empty_view.setVisibility(View.GONE);
			onMyCourseData();
		}else if ("/api/Course/getMyCourseList".equals(requestCode)){
			// Kept in the public response field for any other code to read. It stays null until
			// the first successful course-list response.
			this.response = (MyCourseListResponse) response;
			
			// Only the company-course list matters here. When it is null or empty, the placeholder
			// replaces the list.
			if (((MyCourseListResponse) response).getData().getCompany_course() == null ||
					((MyCourseListResponse) response).getData().getCompany_course().size() == 0){
				noData.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
				tv_noData.setText("您当前还没有课程哦~");
				img_noData.setImageResource(R.mipmap.icon_mycourse);
			} else {
				noData.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
			}
			// The adapter receives the company-course list in both branches.
			adapter.setData(((MyCourseListResponse) response).getData().getCompany_course());
		}
	}
	
	@Override
	public void handleErrorResponse(String requestCode, int errorType, String msg) {
		// Other request codes and error types leave the views unchanged.
		if (requestCode.equals("/api/company/getRecommend") && errorType == 201) {
			empty_view.setVisibility(View.VISIBLE);
		}
	}
	
	
	/**
	 * Latest course-list response. It is replaced on each success and is null before the first
	 * one.
	 */
	public MyCourseListResponse response;
	
	@Override
	public void onClick(View v) {
		// One intent is reused, and each case sets its target class. An id not listed does
		// nothing.
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.to_company:
				intent.setClass(getActivity(), EditPersionInfoActivity.class);
				getActivity().startActivity(intent);
				break;
			case R.id.join_company:
				intent.setClass(getActivity(), JoinVipActivity.class);
				String url = HNYXApplication.getApp().getVip_url();
				intent.putExtra("url", url);
				// The VIP page opens with the VIP url and type 0, while the order list opens it
				// with the person url and type 2.
				intent.putExtra("type", 0);
				startActivity(intent);
				break;
			case R.id.class_list: //课程列表
				intent.setClass(getActivity(), SearchCourseActivity.class);
				getActivity().startActivity(intent);
				break;
			case R.id.drug_classific: //药品分类
				intent.setClass(getActivity(), DrugClassification.class);
				getActivity().startActivity(intent);
				break;
			case R.id.course_living: //课程直播
				intent.setClass(getActivity(), LiveListActivity.class);
				getActivity().startActivity(intent);
				break;
		}
	}
}
