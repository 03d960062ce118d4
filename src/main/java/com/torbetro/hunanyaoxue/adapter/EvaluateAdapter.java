/*
 * Shows course evaluations, each row with the reviewer's name, text, time, star count and round
 * avatar. The data comes from setData.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.entitys.EvaluateEntity;

import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<EvaluateEntity> data;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent, R.layout.item_evaluate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EvaluateEntity entity = data.get(position);
        // An empty user name falls back to a fixed sample-student name.
        holder.setText(R.id.name, TextUtils.isEmpty(entity.getU_name()) ? "示例学员" : entity.getU_name());
        holder.setText(R.id.content, entity.getEvaluate());
        holder.setText(R.id.time, entity.getCreate_time());
        RatingBar bar = holder.getView(R.id.star);
        // The score sets how many stars the bar has, not its rating value.
        bar.setNumStars(entity.getScore());

        // The avatar is cropped to a circle by a shared helper, with a default head image as
        // fallback.
        ImageLoader.loadImageViewCircleCrop(holder, entity.getImage_url(), (ImageView) holder.getView(R.id.header), R.mipmap.icon_defailt_head);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the given list reference and rebinds all rows. Null shows an empty list.
     */
    public void setData(List<EvaluateEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
