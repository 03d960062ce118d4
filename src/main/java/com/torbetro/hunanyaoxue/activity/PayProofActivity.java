/*
 * Loads the member info and shows the proof settings of its address as pairs of tick icons, or an
 * empty panel when there is no address or the request fails. showProof fills every row from the
 * address. When a tracking number exists, getExpressInfo makes a second request and, if steps come
 * back, lists them in the RecyclerView. The dialog opened in initView is closed on both outcomes
 * of the first request.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.ExpressInfoAdapter;
import com.torbetro.hunanyaoxue.bean.ExpressInfoBean;
import com.torbetro.hunanyaoxue.bean.MemberInfoBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付凭证: whether a proof (invoice) is wanted, its header (unit or person, with the unit's name
 * and taxpayer number), whether it is posted, and the courier with its tracking steps.
 */
public class PayProofActivity extends BaseActivity {
    TextView mTvTitle;
    ImageView mImgNeedProof;
    ImageView mImgNoProof;
    ImageView mImgUnit;
    ImageView mImgPersion;
    TextView mTvUnitName;
    RecyclerView mRecyclerView;
    TextView mTvExpress;
    TextView mTvExpressNum;
    ImageView mImgNeedE;
    ImageView mImgNeedNoE;
    LinearLayout mLLDefaultEmpty;
    NestedScrollView mScrollView;
    LinearLayout mLLExpress;
    TextView mTvExpressInfo;
    LinearLayout mLlTaxpayers_num;
    TextView mTvTaxpayersNum;
    TextView mTvDefaultEmpty;
    private CustomDialogUtil mCustomDialogUtil;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_proof);
        ButterKnife.bind(this);
        mTvTitle.setText("支付凭证");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCustomDialogUtil = new CustomDialogUtil();
        // The dialog covers only the member request; the courier lookup runs without it.
        mCustomDialogUtil.showDialog(this);
        new HttpServiceBaseUtils(this).getDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_MEMBERINFO, MemberInfoBean.class,
                new CacheManager.SingleBeanResultObserver<MemberInfoBean>() {
                    @Override
                    public void result(MemberInfoBean member) {
                        mCustomDialogUtil.dismissDialog();
                        // A null address inside the member leads showProof to the "暂无凭证信息" panel.
                        showProof(member.address);
                    }

                    @Override
                    public void error(String msg) {
                        mCustomDialogUtil.dismissDialog();
                        ToastUtil.showLong(PayProofActivity.this, msg);
                        // The error path also ends on the empty panel, after the toast.
                        showProof(null);
                    }
                });
    }

    private void showProof(MemberInfoBean.AddressBean address) {
        if (address == null) {
            mScrollView.setVisibility(View.GONE);
            mLLDefaultEmpty.setVisibility(View.VISIBLE);
            mTvDefaultEmpty.setText("暂无凭证信息");
            return;
        }
        mScrollView.setVisibility(View.VISIBLE);
        mLLDefaultEmpty.setVisibility(View.GONE);
        // A receipt of exactly 1 ticks "need"; any other value ticks "no".
        check(mImgNeedProof, mImgNoProof, address.receipt == 1);
        // 抬头 ：1个人  2单位 (as DeliverityAddressActivity sets it)
        check(mImgUnit, mImgPersion, address.header == 2);
        // The company name is set whatever the header is; for header 1 the person icon is ticked
        // and the taxpayer row is GONE.
        mTvUnitName.setText(address.address_company);
        mLlTaxpayers_num.setVisibility(address.header == 2 ? View.VISIBLE : View.GONE);
        mTvTaxpayersNum.setText(address.taxpayers_num);
        // is_poster 1: the proof is posted
        check(mImgNeedE, mImgNeedNoE, address.is_poster == 1);
        // The courier block is hidden unless is_poster is 1, but its texts are filled either way.
        mLLExpress.setVisibility(address.is_poster == 1 ? View.VISIBLE : View.GONE);
        mTvExpress.setText(address.express_company);
        mTvExpressNum.setText(address.express_sn);
        // The placeholder stays when there is no tracking number or the lookup returns no steps.
        mTvExpressInfo.setText("暂无物流信息");
        // isEmpty covers both a null and an empty tracking number, and either one skips the second
        // request.
        if (!TextUtils.isEmpty(address.express_sn)) {
            getExpressInfo(address);
        }
    }

    /**
     * Ticks exactly one icon of a pair; for example, isYes false gives yes icon_right_no and no
     * icon_right.
     */
    private void check(ImageView yes, ImageView no, boolean isYes) {
        yes.setImageResource(isYes ? R.mipmap.icon_right : R.mipmap.icon_right_no);
        no.setImageResource(isYes ? R.mipmap.icon_right_no : R.mipmap.icon_right);
    }

    private void getExpressInfo(MemberInfoBean.AddressBean address) {
        // The courier company and tracking number from the address are the only request
        // parameters.
        Map<String, Object> param = new HashMap<>();
        param.put("express_company", address.express_company);
        param.put("express_sn", address.express_sn);
        new HttpServiceBaseUtils(this).getDataByServiceNewReturnArray(param, HttpUrlUtil.URL_EXPRESS_INFO, ExpressInfoBean.class,
                new CacheManager.SingleBeanResultObserver<List<ExpressInfoBean>>() {
                    @Override
                    public void result(List<ExpressInfoBean> steps) {
                        // A null or empty step list keeps the placeholder and leaves the
                        // RecyclerView without an adapter.
                        if (steps != null && !steps.isEmpty()) {
                            mTvExpressInfo.setText("物流信息");
                            // A new adapter is set on each reply; the layout manager was already
                            // set in initView.
                            mRecyclerView.setAdapter(new ExpressInfoAdapter(steps, PayProofActivity.this));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; clicks from any other view do nothing.
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }
}
