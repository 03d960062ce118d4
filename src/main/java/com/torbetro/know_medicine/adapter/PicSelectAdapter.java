/*
 * Shows picked picture paths in a grid with one extra add cell at the end, so getItemCount is the
 * picture count plus one, with four pictures at most. Tapping a cell reports isAdd, the number of
 * free slots and an optional toast to PicListener, and the delete icon removes that picture and
 * reports the new count. getData returns the adapter's own list, which the feedback screen submits
 * as is.
 */
package com.torbetro.know_medicine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.know_medicine.Impl.PicListener;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *图片选择的RecyclerView的适配器
 */
public class PicSelectAdapter extends RecyclerView.Adapter<PicSelectAdapter.ViewHolder> {

    private List<String> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private PicListener mListener;

    public PicSelectAdapter(List<String> data, Context context){
        this.mData = data;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // A null list is replaced with an empty one, so addData and getData never see null.
        if(mData == null){
            mData = new ArrayList<>();
        }
    }

    public void setListener(PicListener listener){
        this.mListener = listener;
    }

    public int getPicNum(){
        return mData == null ? 0 : mData.size();
    }

    public void addData(List<String> data){
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<String> getData(){
        // The live list, not a copy: later deletions or additions also change what the caller
        // holds.
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.layout_pic_select_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //控制删除图标的显示和隐藏
        if(position != 0 && position != getItemCount()-1){
            holder.imgDelete.setVisibility(View.VISIBLE);
        }else{
            holder.imgDelete.setVisibility(View.GONE);
        }

        String toast = null;
        boolean isAdd = true;
        int num = 4;

        //当位图不为空的时候,直接显示图片
        if(mData != null && mData.size() > position) {
            String path = mData.get(position);
            Glide.with(mContext).load(new File(path)).into(holder.imgPic);
            isAdd = false;
        }else{
            //当位图内容为空或者传入位图数目不够需要填充空白的时候，显示加号图标
            holder.imgPic.setImageResource(R.mipmap.icon_add);
            // The add cell with 4 or more pictures reports isAdd false and the limit toast; with 2
            // pictures it reports isAdd true and num 4 - 2 = 2.
            if(mData != null && mData.size() >= 4){
                //如果传入的图片数目大于等于4的时候
                toast = "最多可以添加4张图";
                isAdd = false;
            }
            num = 4 - getPicNum();
        }
        final boolean finalIsAdd = isAdd;
        final int finalNum = num;
        final String finalToast = toast;
        holder.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onListner(finalIsAdd, finalNum, finalToast);
                }
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener keeps the position it was bound with; the full
                // notifyDataSetChanged rebinds every cell, so the positions held by the listeners
                // match the list again.
                mData.remove(position);
                notifyDataSetChanged();
                if(mListener != null){
                    mListener.onDeleteListner(getPicNum());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the picture count, for the add cell; a null list still shows the add cell.
        return mData != null ? mData.size() + 1 : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imgPic;
        ImageView imgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPic = (ImageView) itemView.findViewById(R.id.imgPic);
            imgDelete = (ImageView) itemView.findViewById(R.id.imgDelete);
        }
    }
}
