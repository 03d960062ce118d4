/*
 * Builds a scrollable tab strip of news categories fetched from the server, with one InfoFragment
 * per category, and opens the tab whose name matches the "type" intent extra. initView binds the
 * views and creates the loading dialog; initData creates the two lists and starts the request. The
 * request's callbacks pass their result or error to mHandler as a Message. The handler dismisses
 * the dialog, then either fills mTitles and mFragments in step, so that index i of both lists
 * belongs to the same category, or shows the error text as a toast.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.HnyxFragmentPaperAdapter;
import com.torbetro.hunanyaoxue.bean.InfoTypeBean;
import com.torbetro.hunanyaoxue.fragment.InfoFragment;
import com.torbetro.hunanyaoxue.utils.FragmentUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.TabLayoutIndicatorUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PharmacyNewsActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    private List<String> mTitles;
    private List<Fragment> mFragments;
    private CustomDialogUtil mCustomDialogUtil;

    private String mType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_information_list);
        ButterKnife.bind(this);
        // Optional extra; when it is null or empty, the handler leaves the first tab selected.
        mType = getIntent().getStringExtra("type");
        mTvTitle.setText("新闻资讯");

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // post queues the indicator setup on the view's message queue, so it runs after this setup
        // method has returned rather than on a TabLayout still being configured.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutIndicatorUtil.setIndicator(mTabLayout, 60, 60);
            }
        });

        mCustomDialogUtil = new CustomDialogUtil();
    }

    @Override
    protected void initData() {
        super.initData();
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();

        // Depends on mCustomDialogUtil from initView and on the two lists just created, because
        // the handler appends to both.
        getTitleData();

    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    @OnClick(R.id.imgBack)
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.imgBack:
                finish();
                break;
            default:
                break;
        }
    }

    private void getTitleData() {
        mCustomDialogUtil.showDialog(this);
        HttpServiceBaseUtils httpServiceBaseUtils = new HttpServiceBaseUtils(this);
        // The callbacks do no UI work themselves; they wrap the bean list or the error text in a
        // Message so that the handler, not the calling thread, updates the views.
        httpServiceBaseUtils.getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_GET_NEW_TABTITLES, InfoTypeBean.class, new CacheManager.SingleBeanResultObserver(){
            @Override
            public void result(Object bean) {
                Message msg = mHandler.obtainMessage(MSG_TYPE_TITLE_S);
                msg.obj = bean;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String error) {
                super.error(error);
                Message msg = mHandler.obtainMessage(MSG_TYPE_TITLE_E);
                msg.obj = error;
                mHandler.sendMessage(msg);
            }
        });
    }

    private static final int MSG_TYPE_TITLE_S = 0; //有数据
    private static final int MSG_TYPE_TITLE_E = 1; //网络错误
    /**
     * A no-argument Handler is tied to the looper of the thread that creates it, which for this
     * field initializer is the thread that constructs the activity.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_TYPE_TITLE_S:
                    mCustomDialogUtil.dismissDialog();
                    List<InfoTypeBean> titles = (List<InfoTypeBean>) msg.obj;
                    // Tab selected when mType is empty or matches no category name.
                    int position = 0;
                    // On a null or empty list nothing is added and the pager gets no adapter; the
                    // dialog is still dismissed.
                    if(titles!=null&&titles.size()>0){
                        for(int i=0;i<titles.size();i++){
                            InfoTypeBean bean = titles.get(i);
                            mTitles.add(bean.news_type_name);
                            InfoFragment infoFragment = new InfoFragment();
                            // Appending "" turns news_type_id into its string form whatever its
                            // declared type, since the fragment reads the id as a String.
                            FragmentUtil.putString(infoFragment,"INFO_ID",bean.news_type_id+"");
                            mFragments.add(infoFragment);
                            // Example: with titles A, B and C and mType "B", position becomes 1.
                            // If several titles equal mType, the loop keeps overwriting, so the
                            // last match wins.
                            if(!TextUtils.isEmpty(mType)&&mType.equals(bean.news_type_name)){
                                position = i;
                            }
                        }
                        mViewPager.setAdapter(new HnyxFragmentPaperAdapter(getSupportFragmentManager(), mFragments, mTitles));
                        // setupWithViewPager builds the tabs from the adapter's titles, so it must
                        // follow setAdapter; setCurrentItem comes last so the tab strip follows
                        // the selection.
                        mTabLayout.setupWithViewPager(mViewPager);
                        mViewPager.setCurrentItem(position);
                    }
                    break;
                case MSG_TYPE_TITLE_E:
                    mCustomDialogUtil.dismissDialog();
                    String error = (String) msg.obj;
                    // An empty message shows no toast, but the dialog was already dismissed above.
                    if(!TextUtils.isEmpty(error)){
                        ToastUtil.showToast(PharmacyNewsActivity.this, error, R.mipmap.cuo, 2000L);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
