/*
 * Lists courses from WebCourseChooseBean, each with a title, credit, thumbnail and a study button.
 * A tap on the button is forwarded to an optional listener that uses ElectiveListAdapter's
 * SelectCourseListener type. Callers can read back the rows, or just their course ids, through
 * getData and getCourseIdList.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.WebCourseChooseBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CommonListAdapter extends RecyclerView.Adapter<CommonListAdapter.ViewHolder> {
    private List<WebCourseChooseBean.WebChooseBean> mData;
    private Context                                 mContext;
    private ElectiveListAdapter.SelectCourseListener mListener;


    /**
     * May be left unset; button taps are then ignored.
     */
    public void setListener(ElectiveListAdapter.SelectCourseListener listener) {
        mListener = listener;
    }

    public CommonListAdapter(List<WebCourseChooseBean.WebChooseBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setUpdate(List<WebCourseChooseBean.WebChooseBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * On a null list this returns a new empty list each time, so items added to that result never
     * reach the adapter.
     */
    public List<WebCourseChooseBean.WebChooseBean> getData() {
        if (mData == null) {
            return new ArrayList<>();
        }
        return mData;
    }

    /**
     * Collects course_id in row order, for example rows with ids "a" and "b" give ["a", "b"]. A
     * null list gives an empty list.
     */
    public List<String> getCourseIdList() {
        List<String> list = new ArrayList<>();
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                list.add(mData.get(i).course_id);
            }
        }

        return list;
    }

    @Override
    public CommonListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_common_list_item, parent, false);
        return new CommonListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonListAdapter.ViewHolder holder, final int position) {
        final WebCourseChooseBean.WebChooseBean bean = mData.get(position);
        holder.tvTitle.setText(bean.name);
        holder.tvCredit.setText(bean.credit);

        // When the thumbnail URL is empty, Glide is skipped and the default icon is set directly.
        // When Glide is used, the same icon shows during loading and on load errors.
        if (!TextUtils.isEmpty(bean.thumb)) {
            Glide.with(mContext)
                    .load(bean.thumb)
                    .placeholder(R.mipmap.icon_default_course)
                    .error(R.mipmap.icon_default_course)
                    .into(holder.imgIcon);
        } else {
            holder.imgIcon.setImageResource(R.mipmap.icon_default_course);
        }

        // The bean is captured per bind, so the listener gets the course of the row as it is
        // currently bound.
        holder.btnStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.tryStudy(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the four child views once per inflated row so binding does not search again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvCredit;
        Button   btnStudy;
        ImageView imgIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvCredit = (TextView) itemView.findViewById(R.id.tvCredit);
            btnStudy = (Button) itemView.findViewById(R.id.btnStudy);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
        }
    }
}
