/*
 * Shows courses with title, speaker and an image, and reports a tapped course to a caller-supplied
 * listener. Data and listener are both set from outside after construction; zero rows are shown
 * until setData is called.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.response.CourseEntity;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<ViewHolder> {
    List<CourseEntity> data;
    OnItemClickListener listener;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent, R.layout.item_course);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseEntity entity = data.get(position);
        holder.setText(R.id.title, entity.getName());
        holder.setText(R.id.name, entity.getSpeaker());
        ImageLoader.loadImageView(holder, entity.getLink(), (ImageView) holder.getView(R.id.image));
        // The listener is called without a null check, so setListener must be called before any
        // row can be tapped.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Replaces the list and redraws all rows; passing null shows zero rows.
     */
    public void setData(List<CourseEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(CourseEntity entity);
    }

}
