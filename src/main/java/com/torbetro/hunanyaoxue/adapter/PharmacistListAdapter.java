/*
 * Binds each pharmacist record to a list row showing a status badge, avatar, name, licence type,
 * workplace, answer count and specialty text. The company name given to the constructor fills the
 * workplace field whenever a record has no pharmacy of its own. The two buttons in a row pass that
 * row's record to a PharmacistListListener. The listener has to be set before rows are bound,
 * because click handlers are attached only during binding, and only when a listener exists.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.PharmacistBean;
import com.torbetro.hunanyaoxue.utils.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class PharmacistListAdapter extends SuperAdapter<PharmacistBean> {


    private PharmacistListListener mListener;
    /**
     * Fallback workplace text, shown when a record's ys_pharmacy is null or empty.
     */
    private String mCompanyName;

    public PharmacistListAdapter(Context context, List<PharmacistBean> items, String companyName) {
        super(context, items, R.layout.layout_druggist_list_item);
        mCompanyName = companyName;
    }

    public void setListener(PharmacistListListener listener) {
        mListener = listener;
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final PharmacistBean item) {
        CircleImageView imgIcon = holder.findViewById(R.id.imgIcon);
        TextView tvName = holder.findViewById(R.id.tvName);
        TextView tvType = holder.findViewById(R.id.tvType);

        TextView tvHospital = holder.findViewById(R.id.tvHospital);
        TextView tvAnswerNum = holder.findViewById(R.id.tvAnswerNum);

        TextView tvGood = holder.findViewById(R.id.tvGood);
        TextView tvLook = holder.findViewById(R.id.tvLook);
        TextView tvVerify = holder.findViewById(R.id.tvVerify);
        ImageView imgState = holder.findViewById(R.id.imgState);
        // The badge is made visible again on every bind, so a recycled row always shows one.
        imgState.setVisibility(View.VISIBLE);

        // Status 1 and status 2 each have their own icon; every other value, including 0 or a
        // negative number, shows the offline icon.
        if (item.status == 1) {
            imgState.setImageResource(R.mipmap.icon_check_free);
        } else if (item.status == 2) {
            imgState.setImageResource(R.mipmap.icon_check_ing);
        } else {
            imgState.setImageResource(R.mipmap.icon_check_offline);
        }
        // A null or empty avatar URL shows the bundled default head, and no Glide load is started.
        if (TextUtils.isEmpty(item.ys_avatar)) {
            imgIcon.setImageResource(R.mipmap.icon_defailt_head);
        } else {
            Glide.with(mContext).load(item.ys_avatar).into(imgIcon);
        }
        tvName.setText(item.ys_name);

        // Only a value of exactly 1 gives the traditional Chinese medicine label; every other
        // value, 0 included, gives the Western medicine label.
        if (item.ys_zizhi_name == 1) {
            //中药
            tvType.setText("执业中药师");
        } else {
            tvType.setText("执业西药师");
        }
        if (!TextUtils.isEmpty(item.ys_pharmacy)) {
            tvHospital.setText(item.ys_pharmacy);
        } else {
            tvHospital.setText(mCompanyName);
        }
        String data = item.qaTotal;
        // qaTotal is concatenated as it is, so a null count prints as 解答：null次.
        tvAnswerNum.setText("解答：" + item.qaTotal + "次");

        // A missing specialty shows a placeholder after the same prefix, so the label is never
        // empty.
        if (!TextUtils.isEmpty(item.ys_good_at)) {
            tvGood.setText("擅长：" + item.ys_good_at);
        } else {
            tvGood.setText("擅长：暂未完善");
        }
        // When no listener is set at bind time, setOnClickListener is not called, and a recycled
        // row keeps whatever handlers it had before.
        if (mListener != null) {
            tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.lookCert(item);
                }
            });
            tvVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.verify(item);
                }
            });
        }
    }

    /**
     * Each callback receives the record that was bound to the row, captured through the final item
     * parameter.
     */
    public interface PharmacistListListener {
        void lookCert(PharmacistBean item);

        void verify(PharmacistBean item);
    }

}
