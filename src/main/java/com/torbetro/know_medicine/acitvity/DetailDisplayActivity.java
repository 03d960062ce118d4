/*
 * The view half of a presenter pair: onCreate wires the pager, dot strip and content list with
 * empty adapters, hands the intent extras to the presenter and asks it to load. The presenter
 * fills the screen through the view callbacks, and clicks go to presenter methods by view id.
 * Pager and dots follow each other: a dot tap sets the page, a page change selects the dot.
 * Download and feedback results come back as downloadFinish and toFeedBack, which open the next
 * screens.
 */
package com.torbetro.know_medicine.acitvity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.UnityPlayerActivity;
import com.torbetro.know_medicine.Impl.ViewPagerDotListener;
import com.torbetro.know_medicine.adapter.MedicinalContentAdapter;
import com.torbetro.know_medicine.adapter.PicViewPagerAdapter;
import com.torbetro.know_medicine.adapter.ViewPagerDotAdapter;
import com.torbetro.know_medicine.mvppresenter.DetailDisplayMvpPresenter;
import com.torbetro.know_medicine.mvpview.DetailDisplayMvpView;

import java.io.Serializable;
import java.util.List;

/**
 * Recognition result (extras "path": the picture, "data": the recognised drugs as JSON): the best
 * match's pictures and text, a panel with up to two similar drugs (tap one to show it), its 3D
 * model and the feedback screen.
 */
public class DetailDisplayActivity extends BaseActivity<DetailDisplayMvpView, DetailDisplayMvpPresenter> implements DetailDisplayMvpView, View.OnClickListener {

    private ViewPager mViewPager;
    private ImageView mImgDefault;
    private ImageView mImgSimilar;
    private View mLlSimilar;
    private View mLlSimilarTwo;
    private ImageView mImgSimilarOne;
    private ImageView mImgSimilarTwo;
    private TextView mTvSimilarOne;
    private TextView mTvSimilarTwo;
    private PicViewPagerAdapter mPagerAdapter;
    private ViewPagerDotAdapter mDotAdapter;
    private MedicinalContentAdapter mContentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate creates the presenter and attaches this screen, so mPresenter is
        // set before its use below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_display);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mImgDefault = (ImageView) findViewById(R.id.imgDefault);
        mImgSimilar = (ImageView) findViewById(R.id.imgSimilar);
        mLlSimilar = findViewById(R.id.llSimilar);
        mLlSimilarTwo = findViewById(R.id.llSimilarTwo);
        mImgSimilarOne = (ImageView) findViewById(R.id.imgSimilarOne);
        mImgSimilarTwo = (ImageView) findViewById(R.id.imgSimilarTwo);
        mTvSimilarOne = (TextView) findViewById(R.id.tvSimilarOne);
        mTvSimilarTwo = (TextView) findViewById(R.id.tvSimilarTwo);
        // A single listener, onClick, handles all six views and tells them apart by id.
        for (int id : new int[]{R.id.imgBack, R.id.imgSimilar, R.id.llSimilarOne, R.id.llSimilarTwo, R.id.tvModel, R.id.tvFeedback}) {
            findViewById(id).setOnClickListener(this);
        }

        // The adapters start without data; the presenter supplies lists later through
        // setGuideData, setGuideDot and setContentData.
        mPagerAdapter = new PicViewPagerAdapter(null);
        mViewPager.setAdapter(mPagerAdapter);
        mDotAdapter = new ViewPagerDotAdapter(null, this);
        mDotAdapter.setListener(new ViewPagerDotListener() {
            @Override
            public void dotClickListener(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        RecyclerView dots = (RecyclerView) findViewById(R.id.dotRecyclerView);
        dots.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dots.setAdapter(mDotAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mDotAdapter.setSelectDot(position);
            }
        });
        mContentAdapter = new MedicinalContentAdapter(null, this);
        RecyclerView content = (RecyclerView) findViewById(R.id.recyclerView);
        content.setLayoutManager(new LinearLayoutManager(this));
        content.setAdapter(mContentAdapter);

        // The extras are handed over before initData so the presenter has them when it loads.
        mPresenter.setData(getIntent().getStringExtra("path"), getIntent().getStringExtra("data"));
        mPresenter.initData();
    }

    @Override
    protected DetailDisplayMvpPresenter initPresenter() {
        return new DetailDisplayMvpPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgSimilar:
                mPresenter.isShowSimilar();
                break;
            case R.id.llSimilarOne:
                // Index 0 and 1 match the first and second drug as passed to setSimilarity.
                mPresenter.clickSimilarOneOrTwo(0);
                break;
            case R.id.llSimilarTwo:
                mPresenter.clickSimilarOneOrTwo(1);
                break;
            case R.id.tvModel:
                mPresenter.download3dModel();
                break;
            case R.id.tvFeedback:
                mPresenter.toFeedback();
                break;
        }
    }

    @Override
    public void setGuideData(List<View> views) {
        // The pages are views already built by the presenter.
        mPagerAdapter.setdata(views);
    }

    @Override
    public void setGuideDot(List<Boolean> peaceDot) {
        mDotAdapter.setData(peaceDot);
    }

    @Override
    public void setContentData(List<String> dataList) {
        mContentAdapter.setData(dataList);
    }

    @Override
    public void isShowDefaultPic(boolean isShow) {
        // The default picture and the pager are never visible together.
        mImgDefault.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewPager.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * The panel of similar drugs; the second row only when there are two.
     */
    @Override
    public void isShowSimilar(boolean isShow, boolean isGray, Drawable picDrawable) {
        mLlSimilar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // isGray alone decides whether the second row shows.
        mLlSimilarTwo.setVisibility(isGray ? View.VISIBLE : View.GONE);
        mImgSimilar.setImageDrawable(picDrawable);
    }

    /**
     * Picture and "name(xx%相似度)" of the first and second similar drug (null when there is none).
     */
    @Override
    public void setSimilarity(String imageUrlOne, String nameOne, String imageUrlTwo, String nameTwo) {
        showSimilar(mImgSimilarOne, imageUrlOne, mTvSimilarOne, nameOne);
        showSimilar(mImgSimilarTwo, imageUrlTwo, mTvSimilarTwo, nameTwo);
    }

    private void showSimilar(ImageView image, String url, TextView text, String name) {
        text.setText(name);
        // Resetting to the default icon first means a drug without a picture does not keep the
        // previous drug's picture.
        image.setImageResource(R.mipmap.icon_default);
        if (url != null) {
            Glide.with(this).load(url).into(image);
        }
    }

    @Override
    public void downloadFinish(String drugName, String modelPath) {
        // Opens the 3D viewer with the drug name under "name" and the model path under "content".
        Intent intent = new Intent(this, UnityPlayerActivity.class);
        intent.putExtra("name", drugName);
        intent.putExtra("content", modelPath);
        startActivity(intent);
    }

    @Override
    public void toFeedBack(String[] strings, Serializable[] serializables) {
        Intent intent = new Intent(this, FeedBackActivity.class);
        // Keys and values pair by index; the loop runs over strings.length, so serializables must
        // be at least as long.
        for (int i = 0; i < strings.length; i++) {
            intent.putExtra(strings[i], serializables[i]);
        }
        startActivity(intent);
    }

    /**
     * Replaces the plain loading dialog with this screen's fixed message, so the presenter's call
     * to showLoading shows it.
     */
    @Override
    public void showLoading() {
        showLoading("模型下载中");
    }
}
