/*
 * Shows the user's courses in two swipeable tabs, free and paid, each a MycourseFragment, with a
 * radio group kept in step with the pager. onNetData requests the course list. On success the data
 * layout is shown and the response goes to the fragment of the current tab. On error the empty
 * layout with a retry button is shown instead. Returning from another screen reloads the list and
 * may switch tab by request code.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.AppFragmentAdapter;
import com.torbetro.hunanyaoxue.fragment.MycourseFragment;
import com.torbetro.hunanyaoxue.request.MyCourseListRequest;
import com.torbetro.hunanyaoxue.response.MyCourseListResponse;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseFragmentActivity {
	private ImageView imgEmpty;
	private TextView tvEmpty;
	private TextView btnTogetData;
	private LinearLayout layoutHasData,layoutNoData;
	/**
	 * Tab order fixes the fragment index: 0 is free and 1 is paid.
	 */
	public static final String[] TAB_TITLE = {"免费课程"
            , "付费课程"};
	private ViewPager viewPager;
	private RadioGroup radioGroup;
	/**
	 * Links pager pages 0 and 1 to the left and middle radio buttons in both directions; other
	 * page numbers leave the radio group unchanged.
	 */
	public void initTab(){

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				if(position==0){
					radioGroup.check(R.id.left);
				}else if(position==1){
					radioGroup.check(R.id.middle);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});


		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {


				switch (checkedId){
					case R.id.left:
						viewPager.setCurrentItem(0);
						break;
					case R.id.middle:
						viewPager.setCurrentItem(1);
						break;
				}
			}
		});
	}

	public void onNetData(){
		makeRequest(new MyCourseListRequest());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onClick(View v){
		switch(v.getId()){
			case R.id.imgBack:
				finish();
				break;
			case R.id.btn_togetData:
				// When the empty label reads 去逛逛 the button leaves with result code 2; any other
				// label, such as those set on error, makes it reload.
				if("去逛逛".equals(tvEmpty.getText().toString())) {
					setResult(2);
					finish();
				}else
					onNetData();
				break;
		}

	}
	@Override
	public void handleErrorResponse(String url,int code,String msg){
		super.handleErrorResponse(url,code,msg);
		layoutHasData.setVisibility(View.GONE);
		layoutNoData.setVisibility(View.VISIBLE);
		btnTogetData.setText("重新加载");
		// Only this exact message selects the no-network image and text; every other error shows
		// the generic load failure.
		if("网络连接失败，请检查网络".equals(msg)){
			imgEmpty.setImageResource(R.mipmap.icon_no_net);
			tvEmpty.setText("网络异常，请检查网络");
		}else{
			imgEmpty.setImageResource(R.mipmap.icon_load_error);
			tvEmpty.setText("加载失败");
		}
		// After this bind, a tap on the back arrow reaches onClick, which finishes directly,
		// instead of the onBackPressed listener set in initView.
		ButterKnife.bind(this);
	}

	public MyCourseListResponse response;
	@Override
	public void handleSuccessResponse(String url,BaseResponseEntity response){
		// Only the course-list URL is handled, and only the fragment of the visible tab receives
		// the data.
		if("/api/Course/getMyCourseList".equals(url)){
			this.response = (MyCourseListResponse)response;
			layoutHasData.setVisibility(View.VISIBLE);
			layoutNoData.setVisibility(View.GONE);
			fragmentList.get(viewPager.getCurrentItem()).setData(this.response);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycourse, 1);
        initView();
	}

    /**
     * Views are looked up before initTab so its listeners have targets, and the fragments exist
     * before the adapter takes the list.
     */
    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.mycrouse_viewpager);
        this.layoutHasData = (LinearLayout)findViewById(R.id.layout_hasData);
        this.imgEmpty = (ImageView)findViewById(R.id.imgEmpty);
        this.tvEmpty = (TextView)findViewById(R.id.tvEmpty);
        this.btnTogetData = (TextView)findViewById(R.id.btn_togetData);
        this.layoutNoData = (LinearLayout)findViewById(R.id.layout_noData);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        initTab();
        onNetData();
        initFragment();
        myAdapter = new AppFragmentAdapter(getSupportFragmentManager());
        myAdapter.setFragmentList(fragmentList);
        viewPager.setAdapter(myAdapter);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    List<MycourseFragment> fragmentList;
    AppFragmentAdapter myAdapter;
    /**
     * Keeps one fragment per entry of TAB_TITLE, in the same order as the pager pages.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < TAB_TITLE.length; i++) {
            // After a recreation the pager shows the fragments restored under its own tags, so
            // those are the ones that get the data.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mycrouse_viewpager + ":" + i);
            fragmentList.add(restored != null ? (MycourseFragment) restored : new MycourseFragment(i));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 (from a free course) selects the free tab and 6 the paid tab; a fragment's
        // request code arrives here in the low 16 bits. Any result triggers a reload.
        if ((requestCode & 0xffff) == 5) viewPager.setCurrentItem(0);
        else if ((requestCode & 0xffff) == 6) viewPager.setCurrentItem(1);
        onNetData();
    }

}
