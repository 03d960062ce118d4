/*
 * Shows lecturer entries in a RecyclerView. Each row has a round head image, a name, a major label
 * and two markers that the entry's live and type fields turn on or off. The list is given at
 * construction. update swaps in a new list and loadMore appends to the current one, and both
 * redraw every row. A row tap goes through the ViewHolder, which finds the tapped entry in the
 * current list at click time and passes it to the listener set with setListener.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.LectureClassRoomBean;
import com.torbetro.hunanyaoxue.bean.LectureHallBean;

import java.util.List;

/**
 * 讲师堂博主
 **/

public class LectureHallAdapter extends RecyclerView.Adapter<LectureHallAdapter.ViewHolder> {

    /**
     * Both binding and the click handler read this list. loadMore adds to this same object, so it
     * must be non-null and mutable by then.
     */
    private List<LectureHallBean.Lecturer> mClassBeans;
    private Context mContext;
    /**
     * This listener is optional. While it is unset, row taps do nothing.
     */
    private ClickNewListener mListener;

    public LectureHallAdapter(List<LectureHallBean.Lecturer> mClassBeans, Context mContext) {
        super();
        this.mClassBeans = mClassBeans;
        this.mContext = mContext;
    }

    public void setListener(ClickNewListener listener) {
        this.mListener = listener;
    }

    public interface ClickNewListener {
        void clickNew(LectureHallBean.Lecturer item);
    }

    /**
     * The caller's list is kept by reference, so later changes to it show after the next redraw.
     */
    public void update(List<LectureHallBean.Lecturer> randomShopBeans) {
        this.mClassBeans = randomShopBeans;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. An empty list still triggers a full redraw.
     */
    public void loadMore(List<LectureHallBean.Lecturer> list) {
        if (list != null) {
            this.mClassBeans.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_lecture_hall_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(LectureHallAdapter.ViewHolder viewHolder, int i) {
        LectureHallBean.Lecturer bean = mClassBeans.get(i);

        viewHolder.LecturerName.setText(bean.name);
        // A helper on the classroom bean turns the major value into display text.
        viewHolder.LecturerProfession.setText(LectureClassRoomBean.getMarjorString(bean.major));

        ImageLoader.loadImageViewCircleCrop(mContext, bean.imgUrl, viewHolder.imgHead);
        viewHolder.setPos(i);
        // live == 0 hides the live marker and any other value, such as 1, shows it. Both branches
        // are set because holders are reused from earlier rows.
        if (bean.live == 0) {
            viewHolder.tvLive.setVisibility(View.GONE);
        } else {
            viewHolder.tvLive.setVisibility(View.VISIBLE);
        }
        // Only type 2 hides the special marker row. Type 0, 1 or 3 shows it.
        if (bean.type == 2) {
            viewHolder.llSpecial.setVisibility(View.GONE);
        } else {
            viewHolder.llSpecial.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mClassBeans == null ? 0 : mClassBeans.size();
    }

    /**
     * The child views are found once per inflated row and then reused at each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgHead;
        TextView LecturerName;//讲师姓名
        TextView LecturerProfession;//职称
        LinearLayout rlDetail; //课堂详情
        ImageView imgGoto;
        TextView tvLive; // 直播中
        LinearLayout llSpecial;//特殊标记

        private int position;

        public ViewHolder(View itemView) {
            super(itemView);

            imgHead = (ImageView) itemView.findViewById(R.id.imgHead);
            LecturerName = (TextView) itemView.findViewById(R.id.LecturerName);
            LecturerProfession = (TextView) itemView.findViewById(R.id.LecturerProfession);
            tvLive = (TextView) itemView.findViewById(R.id.tvLive);
            llSpecial = (LinearLayout) itemView.findViewById(R.id.llSpecial);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind, so a
                    // reused row reports the entry it shows now. NO_POSITION skips clicks on a row
                    // that has no adapter position.
                    int pos = getPosition();
                    if (mListener != null && pos != RecyclerView.NO_POSITION) {
                        mListener.clickNew(mClassBeans.get(pos));
                    }
                }
            });
        }

        /**
         * This stores the bound index. The click handler uses getPosition instead.
         */
        public void setPos(int position) {
            this.position = position;
        }
    }


}
