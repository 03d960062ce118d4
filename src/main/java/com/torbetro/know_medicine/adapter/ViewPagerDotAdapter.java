/*
 * Draws a row of dots, one per Boolean, with a true entry shown as the selected icon. setSelectDot
 * rebuilds the list so that only the given position is true, and a tapped dot tells
 * ViewPagerDotListener its position and then selects itself. setData replaces the list as given,
 * so the caller decides how many entries are true.
 */
package com.torbetro.know_medicine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.know_medicine.Impl.ViewPagerDotListener;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerDotAdapter extends RecyclerView.Adapter<ViewPagerDotAdapter.ViewHolder> {

    private ViewPagerDotListener mListener;
    private List<Boolean> mDatas;
    private LayoutInflater mInflater;

    public ViewPagerDotAdapter(List<Boolean> datas, Context context) {
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<Boolean> data){
        this.mDatas = data;
        notifyDataSetChanged();
    }

    public void setListener(ViewPagerDotListener listener){
        this.mListener = listener;
    }

    /**
     * 选中的圆点的位置
     * @param position
     */
    public void setSelectDot(int position){
        List<Boolean> data = new ArrayList<>();
        // With 3 dots and position 1 the list becomes [false, true, false]; a position outside
        // 0..size-1 leaves every dot unselected.
        for(int i = 0; i < mDatas.size(); i++){
            if(i == position){
                data.add(true);
            }else{
                data.add(false);
            }
        }
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewPagerDotAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.layout_viewpager_dot_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Entries must not be null, because the Boolean is unboxed here.
        if(mDatas.get(position)){
            holder.imgDot.setImageResource(R.mipmap.icon_selected);
        }else{
            holder.imgDot.setImageResource(R.mipmap.icon_unselected);
        }
        holder.imgDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, not even moving the selection; with one,
                // the listener hears first and the dots redraw afterwards.
                if(mListener != null){
                    mListener.dotClickListener(position);
                    setSelectDot(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imgDot;

        public ViewHolder(View itemView) {
            super(itemView);
            imgDot = (ImageView) itemView.findViewById(R.id.imgDot);
        }
    }

}
