/*
 * Binds pharmacist search results into rows of layout_druggist_list_item through SuperAdapter,
 * which passes each item to onBind with its holder. A row shows avatar, qualification type,
 * optional pharmacy, answer count and speciality, and two buttons forward the row's DruggistBean
 * to a DruggistListListener: one to view the certificate, the other to start an online
 * consultation.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.DruggistListBean;
import com.torbetro.hunanyaoxue.utils.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

/**
 * 药师查询的adapter
 */

public class DruggistCheckListAdapter extends SuperAdapter<DruggistListBean.DruggistBean> {

    private DruggistListListener mListener;

    public void setListener(DruggistListListener listener) {
        mListener = listener;
    }

    public DruggistCheckListAdapter(Context context, List<DruggistListBean.DruggistBean> items) {
        super(context, items, R.layout.layout_druggist_list_item);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final DruggistListBean.DruggistBean item) {
        CircleImageView imgIcon = (CircleImageView) holder.findViewById(R.id.imgIcon);
        TextView tvName = (TextView) holder.findViewById(R.id.tvName);
        TextView tvType = (TextView) holder.findViewById(R.id.tvType);
        TextView tvHospital = (TextView) holder.findViewById(R.id.tvHospital);
        TextView tvAnswerNum = (TextView) holder.findViewById(R.id.tvAnswerNum);
        TextView tvGood = (TextView) holder.findViewById(R.id.tvGood);
        TextView tvLook = (TextView) holder.findViewById(R.id.tvLook);
        TextView tvVerify = (TextView) holder.findViewById(R.id.tvVerify);
        // The verify button reads 在线咨询 for every item.
        tvVerify.setText("在线咨询");
        // An empty or null avatar URL falls back to the bundled default head image; otherwise
        // Glide loads the URL into the circular view.
        if (TextUtils.isEmpty(item.ys_avatar)) {
            imgIcon.setImageResource(R.mipmap.icon_defailt_head);
        } else {
            Glide.with(mContext)
                    .load(item.ys_avatar)
                    .into(imgIcon);
        }
        tvName.setText(item.ys_name);
        // Only a value of 1 shows 執业中药师; any other value, such as 0 or 2, shows 执业西药师.
        if (item.ys_zizhi_name == 1) {
            tvType.setText("执业中药师");
        } else {
            tvType.setText("执业西药师");
        }
        // With no pharmacy the view is set GONE so it takes no space; it is made VISIBLE again
        // when filled, since a recycled row may have hidden it.
        if (!TextUtils.isEmpty(item.ys_pharmacy)) {
            tvHospital.setText(item.ys_pharmacy);
            tvHospital.setVisibility(View.VISIBLE);
        } else {
            tvHospital.setVisibility(View.GONE);
        }
        // For 12 answers this reads 解答：12次.
        tvAnswerNum.setText("解答：" + item.answers + "次");
        // An empty speciality shows the placeholder 暂未完善 rather than a bare label.
        if (!TextUtils.isEmpty(item.ys_good_at)) {
            tvGood.setText("擅长：" + item.ys_good_at);
        } else {
            tvGood.setText("擅长：暂未完善");
        }
        // Handlers are attached only if a listener is already set when the row binds, so
        // setListener should be called before rows are shown; rows bound earlier get handlers only
        // once rebound.
        if (mListener != null) {
            tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.lookCert(item);
                }
            });
            tvVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.verify(item);
                }
            });
        }

    }

    public interface DruggistListListener {
        void lookCert(DruggistListBean.DruggistBean item);

        void verify(DruggistListBean.DruggistBean item);
    }

}
