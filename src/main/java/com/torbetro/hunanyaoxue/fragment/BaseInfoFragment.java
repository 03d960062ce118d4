/*
 * Shows the current user's profile, read from User.getInstance, in a set of text fields that
 * BaseInfoFragment_ViewBinding fills in. The fields are refilled on every resume and whenever
 * PersonInfoActivity calls refreshData through the RefreshData interface. Coded values such as
 * certificate type, schooling, ethnic group, level and political status are turned into labels via
 * CertificateTypeListBean and PersonInfoUtil with string-array resources.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.PersonInfoActivity;
import com.torbetro.hunanyaoxue.bean.CertificateTypeListBean;
import com.torbetro.hunanyaoxue.bean.User;
import com.torbetro.hunanyaoxue.utils.PersonInfoUtil;

/**
 * 描述:  基本信息
 */

public class BaseInfoFragment extends BaseFragment implements PersonInfoActivity.RefreshData {
    /**
     * These fields carry no annotations but are assigned by id in BaseInfoFragment_ViewBinding, so
     * they must stay non-private and keep these names.
     */
    TextView mTvName;
    TextView mTvPhone;
    TextView mTvIdCard;
    TextView mTvType;
    TextView mTvEmial;
    TextView mTvWorkUnit;
    TextView mTvWorkAd;
    TextView mTvEdu;
    TextView mTvSpecialty;
    TextView mTvSchool;
    TextView mTvEthnic;
    TextView mTvLevel;
    TextView mTvSpStatus;
    private Unbinder mUnbinder;

    @Override
    protected void initViewsAndEvents(View view) {
        mUnbinder = ButterKnife.bind(this, view);
    }
    @Override
    public void onResume() {
        // super.onResume first runs the base resume and lazy-load hooks; the view is already bound
        // by then because onViewCreated comes earlier.
        super.onResume();
        setData();
    }
    /**
     * Requires bound views; a call after onDestroyView has unbound them finds null fields.
     */
    private void setData() {
       User user = User.getInstance(mContext);
        mTvName.setText(user.getName());
        mTvPhone.setText(user.getPhone());
        mTvIdCard.setText(user.getIdcard());
        // The stored type id is shown as its name from CertificateTypeListBean rather than as the
        // raw id.
        mTvType.setText(CertificateTypeListBean.getInstance().getType(user.getType_id()));

        mTvEmial.setText(user.getEmail());
        mTvWorkAd.setText(user.getCompany_address());
        mTvWorkUnit.setText(user.getCompany());
        mTvEdu.setText(PersonInfoUtil.getStringById(mContext,user.getSchooling(), R.array.edu_array));

        mTvSpecialty.setText(user.getProfessional());
        mTvSchool.setText(user.getGraduate_school());
        mTvEthnic.setText(PersonInfoUtil.getStringById(mContext,user.getEthnic(),R.array.ethnic_array));
        mTvLevel.setText(PersonInfoUtil.getStringById(mContext,user.getLevel(),R.array.level_array));
        mTvSpStatus.setText(PersonInfoUtil.getStringById(mContext,user.getPolitics_status(),R.array.politics_status_array));

    }


    @Override
    protected void lazyLoadGetData() {

    }


    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_baseinfo;
    }

    @Override
    public void refreshData() {
        //刷新数据
        setData();
    }
}
