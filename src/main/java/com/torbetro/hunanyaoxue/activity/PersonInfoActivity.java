/*
 * Shows the user's profile as two swipeable tabs, basic info and delivery address, and sends the
 * title-bar edit button to an editor for whichever tab is showing. initView inflates and binds the
 * views, and initData, which needs those views, builds parallel title and fragment lists whose
 * order (0 basic, 1 address) every later cast and index depends on. The page listener keeps
 * mPosition in step with the pager. onClick reads it to pick the editor and request code, and
 * onActivityResult uses that code to refresh the affected fragments.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.HnyxFragmentPaperAdapter;
import com.torbetro.hunanyaoxue.bean.User;
import com.torbetro.hunanyaoxue.fragment.BaseInfoFragment;
import com.torbetro.hunanyaoxue.fragment.DeliverityInfoFragment;
import com.torbetro.hunanyaoxue.utils.TabLayoutIndicatorUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonInfoActivity extends BaseActivity {

    /**
     * Request codes passed to skipForResult; onActivityResult matches on them to decide which
     * fragments to reload.
     */
    private static final int RESULT_BASE_INFO = 0;
    private static final int RESULT_DELI_ADDRESS = 1;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvEdit)
    TextView mTvEdit;

    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    /**
     * Index of the visible page; starts at 0 because the pager opens on the first tab.
     */
    private int mPosition = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        mTvTitle.setText("个人信息");
        // The edit button starts visible because page 0 always offers editing.
        mTvEdit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleList = new ArrayList<>();
        mTitleList.add("基本信息");
        mTitleList.add("收货地址");

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new BaseInfoFragment());
        mFragmentList.add(new DeliverityInfoFragment());

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Posting defers the indicator resize to a later pass of the main thread, after initData
        // returns and the tabs below have been added.
        mTabLayout.post(new Runnable() {
            public void run() {
                TabLayoutIndicatorUtil.setIndicator(mTabLayout, 60, 60);
            }
        });

        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(1)));

        mViewPager.setAdapter(new HnyxFragmentPaperAdapter(getSupportFragmentManager(), mFragmentList, mTitleList));
        mTabLayout.setupWithViewPager(mViewPager);

        // 切换页面时记录当前位置，并决定是否显示编辑按钮
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                if (position == 0) {
                    //基本信息
                    mTvEdit.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    //收货地址
                    String is_member = User.getInstance(PersonInfoActivity.this).getIs_member();
                    // Page 1 hides the edit button only for users whose is_member is exactly "1";
                    // a null, empty or any other value keeps it visible.
                    if (TextUtils.isEmpty(is_member) || !is_member.equals("1")) {
                        mTvEdit.setVisibility(View.VISIBLE);
                    } else {
                        mTvEdit.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvEdit:
                // From the basic-info tab the editor still gets data read from the address
                // fragment at index 1. receipt defaults to -1 and address to false while that
                // fragment has no bean. For example, a bean whose address_company is empty gives
                // address false.
                if (mPosition == 0) {
                    DeliverityInfoFragment fragment = (DeliverityInfoFragment) mFragmentList.get(1);
                    int receipt = -1;
                    boolean address = false;//是否存在地址,true存在，false否
                    if (fragment.getBean() != null){
                        address = !TextUtils.isEmpty(fragment.getBean().address_company);
                        receipt = fragment.getBean().receipt;
                    }
                    skipForResult(new String[]{"receipt", "address"}, new Serializable[]{receipt, address},
                            EditPersionInfoActivity.class,
                            RESULT_BASE_INFO);
                } else if (mPosition == 1) {
                    DeliverityInfoFragment fragment = (DeliverityInfoFragment) mFragmentList.get(1);

                    // The address editor receives an empty name and the fragment's current bean,
                    // which is null if nothing has loaded.
                    skipForResult(new String[]{"name", "bean"}, new Serializable[]{"", fragment.getBean()},
                            DeliverityAddressActivity.class,
                            RESULT_DELI_ADDRESS);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful basic-info edit reloads both tabs, while an address edit reloads only the
        // address tab; any result code other than RESULT_OK changes nothing.
        if (requestCode == RESULT_BASE_INFO && resultCode == RESULT_OK) {
            ((DeliverityInfoFragment) mFragmentList.get(1)).refreshData();
            ((BaseInfoFragment) mFragmentList.get(0)).refreshData();
        } else if (requestCode == RESULT_DELI_ADDRESS && resultCode == RESULT_OK) {
            ((DeliverityInfoFragment) mFragmentList.get(1)).refreshData();
        }
    }

    /**
     * One-method contract for views that can reload their own data on request.
     */
    public interface RefreshData {
        void refreshData();
    }
}
