/*
 * Shows one drug's detail page. It reads the drug id, company id and same-ids from the launching
 * intent, puts two fragments under tabs, then requests the drug data and fills the header and both
 * fragments. onCreate runs initView before initData, so the fragments exist before any response
 * can reach them. The request callback hands the bean to mHandler, which drops it if the activity
 * is already destroyed and otherwise calls initDrugInfo. A failed request only shows its message
 * as a long toast.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.utils.ScreenAdapter;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.AppFragmentAdapter;
import com.torbetro.hunanyaoxue.bean.DrugInfoBean;
import com.torbetro.hunanyaoxue.fragment.DrugDetailFragment;
import com.torbetro.hunanyaoxue.fragment.DrugIntroduceFragment;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class DrugInfoActivity extends BaseFragmentActivity {
    /**
     * Tab titles, in the same order as the fragments added in initTab: the detail fragment first,
     * the introduction fragment second.
     */
    public static final String[] TAB_TITLE = new String[]{"商品详情", "药品介绍"};
    private static final int MSG_GETDATA_S = 0;
    ImageView DrugInfoImg;
    ImageView DrugOTCImg;
    TextView DrugName;
    TextView DrugManufacturer;
    HttpServiceBaseUtils mHttpServiceBaseUtils;

    XTabLayout tabLayout;
    ViewPager viewPager;

    TextView price;
    private ArrayList<Fragment> fragmentList;
    private String drugID;
    private String CompanyID = "";
    private DrugIntroduceFragment introduceFragment;
    private DrugDetailFragment detailFragment;
    private String sameIds;
    /**
     * Receives the parsed DrugInfoBean from the request callback; the isDestroyed check keeps
     * initDrugInfo from touching views after the activity has gone.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case MSG_GETDATA_S:
                    DrugInfoBean drugInfoBean = (DrugInfoBean) msg.obj;
                    initDrugInfo(drugInfoBean);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Fills the header views from the bean, then passes illustrate to the detail fragment and
     * drug_introduce to the introduction fragment; initTab must have created both fragments first.
     */
    private void initDrugInfo(DrugInfoBean drugInfoBean) {
        DrugName.setText(drugInfoBean.info.name);
        DrugManufacturer.setText(drugInfoBean.info.manufacturer);
        // An OTC value of "1" or "2" selects one of two OTC icons; any other value falls through
        // to the prescription icon.
        String otc = drugInfoBean.info.OTC;
        if (otc.equals("1")) {
            DrugOTCImg.setImageResource(R.mipmap.icon_jia_otc);
        } else if (otc.equals("2")) {
            DrugOTCImg.setImageResource(R.mipmap.icon_yi_otc);
        } else {
            DrugOTCImg.setImageResource(R.mipmap.icon_rx);
        }
        String imgURL = drugInfoBean.info.imgUrl;
        // Glide shows the default banner while the image loads and also when the load fails.
        Glide.with(this)
                .load(imgURL)
                .placeholder(R.mipmap.icon_defualt_banner)
                .error(R.mipmap.icon_defualt_banner)
                .into(DrugInfoImg);
        // The price shown comes only from the first entry of the company list.
        price.setText("￥" + drugInfoBean.company.get(0).price);

        detailFragment.updata(drugInfoBean.illustrate);
        introduceFragment.updata(drugInfoBean.drug_introduce);
    }

    /**
     * setContentView must run before ButterKnife.bind so the views DrugInfoActivity_ViewBinding
     * looks up exist; title is inherited rather than declared here.
     */
    protected void initView() {
        setContentView(R.layout.activity_drug_info);
        ButterKnife.bind(this);
        title.setText("药品信息");
        // getDrugInfoData always sends drugID, even if the extra is missing, and sends sameIds
        // only when it is non-empty.
        drugID = getIntent().getStringExtra("drugID");
        CompanyID = getIntent().getStringExtra("CompanyID");
        sameIds = getIntent().getStringExtra("sameIds");
        Log.v("tangcy", "CompanyID:" + CompanyID);
        Log.v("tangcy", "sameIds:" + sameIds);
        initTab();
    }

    private void initTab() {
        detailFragment = new DrugDetailFragment();
        introduceFragment = new DrugIntroduceFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(detailFragment);
        fragmentList.add(introduceFragment);
        AppFragmentAdapter adapter = new AppFragmentAdapter(getSupportFragmentManager());
        adapter.setFragmentList(fragmentList);
        adapter.setTitles(TAB_TITLE);
        viewPager.setAdapter(adapter);
        // Links the tabs to the pager's pages, so a tab index is the same as a fragmentList index.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_40B24E));//<设置被选中Tab下部的指示器颜色>
        tabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        tabLayout.setSelectedTabIndicatorHeight(4);
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_666), getResources().getColor(R.color.color_40B24E));
        // Selecting a tab moves the pager to that tab's position.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        // Posting delays the sizing until after layout, when getHeight returns measured sizes
        // instead of zero.
        tabLayout.post(new Runnable() {          //使用post（）实现延时初始化的效果
            @Override
            public void run() {
                int tab_height = tabLayout.getHeight();
                int img_height = DrugInfoImg.getHeight();

                ViewGroup.LayoutParams vp = viewPager.getLayoutParams();
                // length is 16 dp in pixels, based on the app density; for example, 32 px at
                // density 2.0.
                int length = (int) (ScreenAdapter.getMatchInfo().getAppDensity() * 8 * 2);
                // The screen height, minus the image height, minus the tab height taken twice,
                // plus one, minus length. Example: screen 1920, image 600, tabs 100, density 2
                // gives 1920-600-100-100+1-32 = 1089.
                int height = ScreenAdapter.getMatchInfo().getScreenHeight() - img_height - tab_height - tabLayout.getHeight() + 1 - length;

                vp.height = height;
                viewPager.setLayoutParams(vp);

            }
        });
    }

    protected void initData() {
        getDrugInfoData();
    }

    /**
     * 获取药品详情页
     */
    private void getDrugInfoData() {
        // Creates the HTTP helper on first use, so later calls reuse the same instance.
        if (mHttpServiceBaseUtils == null) {
            mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", drugID);
        if (!TextUtils.isEmpty(sameIds)) {
            paramsMap.put("sameIds", sameIds);
        }
        mHttpServiceBaseUtils.getDataByServiceReturnObject(paramsMap,
                HttpUrlUtil.URL_GET_DRUG_INFO, DrugInfoBean.class, new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object value) {
                        // Passes the value through mHandler instead of updating views here;
                        // handleMessage casts it to DrugInfoBean.
                        Message msg = mHandler.obtainMessage(MSG_GETDATA_S);
                        msg.obj = value;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(String errorMsg) {
                        super.error(errorMsg);
                        ToastUtil.showLong(DrugInfoActivity.this, errorMsg);
                    }
                });
    }

    /**
     * Left empty; this screen gets its data through the observer in getDrugInfoData.
     */
    @Override
    public void handleSuccessResponse(String requestCode, BaseResponseEntity baseResponseBean) {

    }
}
