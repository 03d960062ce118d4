/*
 * Drives the medicine detail screen from a JSON array of recognition results. setData parses the
 * array and takes the first item as the current bean. initData then sends that bean's text lines,
 * image slider and dots, plus up to two other results as similar picks, to the view. The current
 * bean and its position mSelectPos are shared state: clickSimilarOneOrTwo swaps in a similar item
 * and reruns initData, and download3dModel and toFeedback act on whichever bean is current.
 * setData must run first; while mBean is null, initData and toFeedback return early and
 * download3dModel only shows a message.
 */
package com.torbetro.know_medicine.mvppresenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.know_medicine.Impl.ProgressListener;
import com.torbetro.know_medicine.Impl.ResultObserver;
import com.torbetro.know_medicine.basemvp.BasePresenter;
import com.torbetro.know_medicine.bean.RecognitionBean;
import com.torbetro.know_medicine.mvpview.DetailDisplayMvpView;
import com.torbetro.know_medicine.request.DownloadUnityModelRequest;
import com.torbetro.know_medicine.util.DownloadUtil;
import com.torbetro.know_medicine.util.GsonUtil;
import com.torbetro.know_medicine.util.NetWorkStatusUtil;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @ description 具体药品的 展示的逻辑的 处理
 */

public class DetailDisplayMvpPresenter extends BasePresenter<DetailDisplayMvpView> {
    /**
     * 保存到本地的文件路径
     */
    private String mImagePath;
    /**
     * 最相识的一个 药品的详细信息
     */
    private RecognitionBean mBean;
    /**
     * 综上，解析出的所有的 药品信息
     */
    private List<RecognitionBean> mData;
    /**
     * 正在显示的是哪一个
     */
    private int mSelectPos = 0;
    /**
     * 眼下是否显示所有的相识图片
     */
    private boolean mIsShowSimilar = false;
    /**
     * 相似的图片
     */
    private List<RecognitionBean> mSimiData;
    private Context mContext;

    public DetailDisplayMvpPresenter(Context context) {
        mContext = context;
    }

    public void setData(String imageUri, String jsonData) {

        mImagePath = imageUri;
        try {
            // Parse failures are only logged; mData then keeps its previous value, null on the
            // first call, so the size check below returns before mBean is set.
            mData = GsonUtil.jsonToArrayList(jsonData, RecognitionBean.class);
        } catch (Exception e) {
            Log.e("---", "---" + e.getMessage());
        }
        if (mData == null || mData.size() <= 0)
            return;
        // The first entry is the best match, and mSelectPos starts at 0 to agree with it.
        mBean = mData.get(0);
    }


    public void initData() {
        if (mBean == null) return;

        /**
         * 右侧的数据
         */
        List<String> contentList = null;
        if (!TextUtils.isEmpty(mBean.content)){
            // Each "@"-separated piece becomes one entry of the right-hand list, so "a@b" gives
            // [a, b]; empty content passes null instead.
            contentList = Arrays.asList(mBean.content.split("@"));
        }
        /**
         * 传递右侧界面的的数据
         */
        mView.setContentData(contentList);

        /**
         *  传递左侧数据
         */

        /**
         * 设置默认是否显示默认的图片
         */


        List<Boolean> dotStates = new ArrayList<>();
        List<View> guideViews = new ArrayList<>();
        // With no slider images the default picture is shown, and both lists below are passed
        // empty.
        if (mBean.slider == null || mBean.slider.size() <= 0) {
            mView.isShowDefaultPic(true);
        } else {
            mView.isShowDefaultPic(false);
            for (int i = 0; i < mBean.slider.size(); i++) {
                ImageView view = new ImageView(mContext);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The placeholder stays until Glide loads the URL; thumbnail(0.1f) shows a
                // reduced-size version first.
                view.setImageResource(R.mipmap.icon_default);
                Glide.with(mContext).load(mBean.slider.get(i)).thumbnail(0.1f).into(view);
                guideViews.add(view);
                // Only the first dot is active, so three images give [true, false, false].
                if (i == 0) {
                    dotStates.add(true);
                } else {
                    dotStates.add(false);
                }
            }
        }
        mView.setGuideData(guideViews);
        mView.setGuideDot(dotStates);


        //设置相识的图片
        if (mSimiData != null) {
            // The list is reused, so it is cleared to stop old picks from piling up on repeated
            // calls.
            mSimiData.clear();
        } else {
            mSimiData = new ArrayList<>();
        }
        String imageOurl1 = null;
        String name1 = null;
        String name2 = null;
        String imageOurl2 = null;
        if (mData != null) {
            int count = 1;
            for (int i = 0; i <mData.size(); i++) {
                // Skip the bean being shown; the loop collects at most two others, in list order.
                if (i == mSelectPos){
                    continue;
                }else {
                    RecognitionBean bean = mData.get(i);
                    // Remember the bean's position in mData so clickSimilarOneOrTwo can restore
                    // mSelectPos.
                    bean.index = i;
                    mSimiData.add(bean);
                    if (count == 1){
                        // Label example: drug_name "A" with similarity 85.5 gives "A(85.5%相似度)";
                        // slot 1 takes the first pick and slot 2 the second.
                        name1 = bean.drug_name +"("+bean.similarity_degree+"%相似度)";
                        if (bean.slider != null && bean.slider.size() > 0) {
                            imageOurl1 = bean.slider.get(0);
                        }
                    }else {

                        name2 = bean.drug_name+"("+bean.similarity_degree+"%相似度)";
                        if (bean.slider != null && bean.slider.size() > 0) {
                            imageOurl2 = bean.slider.get(0);
                        }
                    }
                    count++;
                    // count starts at 1 and rises with each pick, so after the second pick it is 3
                    // and the loop stops; with five results and mSelectPos 0, items 1 and 2 are
                    // used.
                    if (count > 2){
                        break;
                    }
                }
            }
            // Unfilled slots, and picks without slider images, pass null.
            mView.setSimilarity(imageOurl1,name1,imageOurl2,name2);
        }

    }


    /**
     * 进行3D模型的下载
     */
    private DownloadUnityModelRequest mRequest = new DownloadUnityModelRequest();
    /**
     * Main-looper handler, so the download callbacks touch the view on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public void download3dModel() {
        // Checks run in order: no model URL, already downloaded, then no network; only passing all
        // three starts a request.
        if (mBean == null || TextUtils.isEmpty(mBean.model)) {
            mView.showMessage("暂无3D模型，敬请期待");
            return;
        }
        // A model already marked as downloaded under py_name opens at once, without needing the
        // network.
        if (DownloadUtil.isDownlaod(mBean.py_name)) {
            mView.downloadFinish(mBean.py_name, mBean.content);
            return;
        }
        if (!NetWorkStatusUtil.isNetworkAvailable(mContext)) {
            mView.showMessage("当前无网络,请检查网络");
            return;
        }
        mView.showLoading();
        // Progress callbacks are ignored; only the final result or error reaches the view.
        mRequest.downLoadFile(mBean.model, mBean.py_name, new ProgressListener() {
            @Override
            public void onProgress(int percent, long size) {

            }

            @Override
            public void onDone(long size) {

            }
        }, new ResultObserver<Long>() {
            @Override
            public void result(final Long fileSize) {
                // The size is saved through DownloadUtil before the view is told, on the main
                // looper 100 ms later.
                DownloadUtil.saveDownloadFinish(mBean.py_name, fileSize);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        mView.downloadFinish(mBean.py_name, mBean.content);
                    }
                }, 100);
            }

            @Override
            public void error(final String errMsg) {
                super.error(errMsg);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        mView.showMessage(errMsg);
                    }
                });
            }
        });
    }

    /**
     * 用户评价
     */
    public void toFeedback() {
        if (mBean == null) return;
        String[] keys = {"path",
                "py_name",
                "drug_mane"
        };

        // Keys and values pair by position: the saved image path, then py_name, then the drug
        // name.
        Serializable[] values = {mImagePath, mBean.py_name, mBean.drug_name};
        mView.toFeedBack(keys, values);
    }


    /**
     * 右侧最像的 模型的 点击事件
     * @param pos  0 ,1
     */
    public void clickSimilarOneOrTwo(int pos) {
        // pos is 0 or 1; a position past the end of the similar list is ignored.
        if (mSimiData == null || mSimiData.size() <= pos)
            return;
        mBean = mSimiData.get(pos);
        // Moving mSelectPos as well means initData lists the previous bean among the similar
        // picks.
        mSelectPos = mBean.index;
        initData();
    }

    /**
     * 点击显示 相识的模型
     */
    public void isShowSimilar() {
        boolean isMore = false;
        boolean isShow = false;
        Drawable drawable;
        // If the panel is open, this call closes it: isShow and isMore stay false and the left
        // icon is used.
        if (mIsShowSimilar){
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_similar_left);
        }else {
            // When opening, one pick gives isShow only, two picks also give isMore, and none gives
            // neither; the flag flips in every case.
            if (mSimiData != null && mSimiData.size() >= 1){
                isShow = true;
                if (mSimiData.size() != 1){
                    isMore = true;
                }
            }
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_similar_right);
        }
        mIsShowSimilar = !mIsShowSimilar;

        mView.isShowSimilar(isShow,isMore, drawable);
    }
}
