/*
 * Shows course cards in a RecyclerView from a list of InfoBean: cover image, title, buyer count,
 * price, up to two tags and lecturer. update replaces the list, and loadMore appends a page to the
 * current one; both redraw every row. Each ViewHolder installs one tap listener when it is
 * created. That listener looks up the holder's current position and passes the item there to the
 * ClickNewListener, so setListener can be called at any time.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.ScreenAdapter;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.InfoBean;
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;

import java.util.List;

public class HomepageLawAdapter extends RecyclerView.Adapter<HomepageLawAdapter.ViewHolder> {
    private List<InfoBean> mData;
    private Context mContext;
    private ClickNewListener mListener;

    public HomepageLawAdapter(List<InfoBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setListener(ClickNewListener listener) {
        this.mListener = listener;
    }

    public void update(List<InfoBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list passed to the constructor or to update, so that list must be non-null
     * and modifiable, and the caller's list grows too; a null page is ignored.
     */
    public void loadMore(List<InfoBean> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_course_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InfoBean bean = mData.get(position);
        holder.tvTitle.setText(bean.name);
        holder.tvbuynum.setText(bean.buy_num);
        // The corner radius is 3 density units turned into pixels; for example, density 2.0 gives
        // a 6 px radius.
        ImageLoader.loadImageViewFillet(mContext,bean.link,holder.imageView, (int) (3* ScreenAdapter.getMatchInfo().getAppDensity()));
        // A free value of 0 shows the free-for-a-limited-time label. Otherwise an is_discount of
        // "0" shows the normal price, and any other value, empty included, shows the discount
        // price. An empty free leaves the price text as it was.
        if (!TextUtils.isEmpty(bean.free)) {
            if (Integer.parseInt(bean.free) == 0) {
                holder.tvPrice.setText("限时免费");
                double pricenum = DataConversionUtil.parseDouble(bean.price);
            } else if (!TextUtils.isEmpty(bean.is_discount) && bean.is_discount.equals("0")) {
                holder.tvPrice.setText("¥" + bean.price);
            } else {
                holder.tvPrice.setText("¥" + bean.discount);
            }
        }
        if (!TextUtils.isEmpty(bean.course_tags)) {
            // The escaped pipe makes split cut on a literal |. String.split drops trailing empty
            // pieces, so "a|b" gives two tags, "a|" gives one, and "|b" gives two with an empty
            // first tag that is still shown.
            String[] split = bean.course_tags.split("\\|");
            if (split.length != 2) {
                if (split.length == 1) {
                    if (TextUtils.isEmpty(split[0])) {
                            holder.tag1.setVisibility(View.GONE);
                    } else {
                        holder.tag1.setVisibility(View.VISIBLE);
                        holder.tag1.setText(split[0]);
                    }
                    holder.tag2.setVisibility(View.GONE);
                }
            } else {
                holder.tag1.setVisibility(View.VISIBLE);
                holder.tag2.setVisibility(View.VISIBLE);
                holder.tag1.setText(split[0]);
                holder.tag2.setText(split[1]);
            }
        } else {
            holder.tag1.setVisibility(View.GONE);
            holder.tag2.setVisibility(View.GONE);
        }
        holder.teacher_name.setText(bean.lecturer);
        holder.teacher_school.setText(bean.lecturerDes);
        // The lecturer description is filled in, but its view is always hidden.
        holder.teacher_school.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvTitle;
        TextView tvbuynum;
        TextView tvPrice;
        TextView tag1;
        TextView tag2;
        TextView teacher_name;
        TextView teacher_school;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgVideo);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvbuynum = itemView.findViewById(R.id.tvVideoSum);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tag1 = itemView.findViewById(R.id.tag1);
            tag2 = itemView.findViewById(R.id.tag2);
            teacher_name = itemView.findViewById(R.id.teacher_name);
            teacher_school = itemView.findViewById(R.id.teacher_school);
            // Installed once per holder, it reads the listener and the position at tap time. The
            // NO_POSITION check skips taps on a row that has no adapter position, for example one
            // being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getPosition();
                    if (null != mListener && pos != RecyclerView.NO_POSITION) {
                        mListener.clickNew(mData.get(pos));
                    }
                }
            });
        }

        public void setPos(int position) {
            this.position = position;
        }
    }

    public interface ClickNewListener {
        void clickNew(InfoBean bean);
    }
}
