/*
 * Shows one tab of the user's courses, and the "type" argument picks which list of a
 * MyCourseListResponse it uses: 0 takes getIsFree, 1 takes getNotFree and 2 takes
 * getCompany_course. It does not request data itself. When it first becomes visible it reads the
 * response held by the host MyCourseActivity, and the public setData can feed it later. Tapping a
 * row opens CourseBuyActivity for a result with request code 5.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.activity.MyCourseActivity;
import com.torbetro.hunanyaoxue.adapter.MyCourseAdapter;
import com.torbetro.hunanyaoxue.entitys.MyCourseEntity;
import com.torbetro.hunanyaoxue.response.MyCourseListResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MycourseFragment extends com.torbetro.common.ui.BaseFragment {
	
	private RecyclerView recyclerView;
	
	private Button btn_togetData;
	
	private MyCourseAdapter adapter;
	
	private List<MyCourseEntity> data = new ArrayList<>();
	
	private View noData;
	
	private ImageView img_noData;
	private TextView tv_noData;
	
	//用于控制加载的数据
	private int type;
	
	
	/**
	 * Used when the system recreates the fragment; the type comes back from its arguments.
	 */
	public MycourseFragment() {
	}
	
	/**
	 * Type is kept in the arguments bundle rather than only in a field, so it can be read again
	 * after the system rebuilds the fragment with the no-arg constructor.
	 */
	public MycourseFragment(int type) {
		Bundle args = new Bundle();
		args.putInt("type", type);
		setArguments(args);
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The arguments must exist and should hold "type". A missing key reads as 0, which selects
		// the getIsFree list.
		type = getArguments().getInt("type");
		View view = inflater.inflate(R.layout.fragment_mycourse,null);
		
		recyclerView = view.findViewById(R.id.recy_mycourse);
		
		noData = view.findViewById(R.id.include_noData);
		
		btn_togetData = view.findViewById(R.id.btn_togetData);
		
		tv_noData = view.findViewById(R.id.tv_noData);
		
		img_noData = view.findViewById(R.id.img_noData);
		
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		
		recyclerView.setLayoutManager(linearLayoutManager);
		
		adapter = new MyCourseAdapter(type);
		
		adapter.setIemOnClickLineer(new MyCourseAdapter.OnItemClickListener() {
			
			@Override
			public void onItemOnclick(MyCourseEntity data, View v) {
				// lessonId is turned into a string, and is_company is true only on the type 2 tab.
				// skipForResult leaves out any extra whose value is null.
				skipForResult(new String[]{"free", "lessonId", "is_buy", "last_video", "is_company"},
						new Serializable[]{data.getFree(), data.getLessonId()+"",data.getIs_buy(),data.getLast_reader_lesson(),type==2}, CourseBuyActivity.class, false,5);
			}
		});
		
		recyclerView.setAdapter(adapter);
		
		return view;
	}
	
	public void setData(MyCourseListResponse myCourseListResponse) {
		
		// The views must already exist, because the code below touches them. For a type outside
		// 0–2, data keeps its earlier value, which starts as an empty list.
		switch (type) {
			case 0:
				data = myCourseListResponse.getData().getIsFree();
				break;
			case 1:
				data = myCourseListResponse.getData().getNotFree();
				break;
			case 2:
				data = myCourseListResponse.getData().getCompany_course();
				break;
		}
		
		// On a null or empty list, the placeholder's button reads "去逛逛" and closes the host
		// activity.
		if (data == null || data.size() == 0) {
			noData.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
			
			btn_togetData.setText("去逛逛");
			tv_noData.setText("您当前还没有课程哦~");
			img_noData.setImageResource(R.mipmap.icon_mycourse);
			btn_togetData.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		} else {
			noData.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
		// The adapter receives the chosen list in both branches, including when it is empty.
		adapter.setData(data);
	}
	
	@Override
	protected void onFragmentFirstVisible() {
		super.onFragmentFirstVisible();
		// Requires the host to be a MyCourseActivity, otherwise the cast throws. While its
		// response is still null, nothing is shown until setData is called.
		if (((MyCourseActivity) getActivity()).response != null) {
			setData(((MyCourseActivity) getActivity()).response);
		}
	}
	
	@Override
	public void handleSuccessResponse(String requestCode, BaseResponseEntity response) {
	
	}
	
	/**
	 * 跳转并等待返回结果
	 */
	protected void skipForResult(String[] key, Serializable[] value, Class<?> cls, boolean isFinish, int requestCode){
		Intent intent = new Intent();
		intent.setClass(getContext(), cls);
		// Keys and values are paired by index, so value needs at least key.length entries. A pair
		// is skipped when its key is empty or its value is null.
		for (int i = 0; i < key.length; i++) {
			if (!TextUtils.isEmpty(key[i]) && value[i] != null) {
				intent.putExtra(key[i], value[i]);
			}
		}
		startActivityForResult(intent, requestCode);
		// The host is finished only after the launch call, so the new activity still starts.
		if (isFinish) {
			getActivity().finish();
		}

	}
}
