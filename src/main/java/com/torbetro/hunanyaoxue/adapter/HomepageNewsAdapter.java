/*
 * Lists news items in a RecyclerView with two row layouts chosen per item. getItemViewType picks
 * the type from whether the image URL is empty. onCreateViewHolder inflates the matching layout
 * through the shared ViewHolder helper, and onBindViewHolder fills in the title, the time and
 * either the content text or the image. update replaces the list, and loadMore appends to it.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.ScreenAdapter;
import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.HomepageBean;

import java.util.List;

public class HomepageNewsAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * HAS_CONTENT marks rows with an empty image URL, whose content text is filled;
     * WITHOUT_CONTENT marks rows that have an image URL.
     */
    private final int HAS_CONTENT = 0;
    private final int WITHOUT_CONTENT = 1;
    private List<HomepageBean.News> mData;
    private Context mContext;

    private ClickNewListener mListener;

    public HomepageNewsAdapter(List<HomepageBean.News> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setListener(ClickNewListener listener) {
        this.mListener = listener;
    }

    public void update(List<HomepageBean.News> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, so it must be non-null and modifiable; a null page is
     * ignored.
     */
    public void loadMore(List<HomepageBean.News> data) {
        if (data != null){
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == WITHOUT_CONTENT) {
            return ViewHolder.createViewHolder(parent, R.layout.layout_news_list_item);
        }
        return ViewHolder.createViewHolder(parent, R.layout.layout_news_has_content_list_item);
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty imgUrl selects HAS_CONTENT. onBindViewHolder calls this method again to
        // decide which fields to fill, so the layout and the binding always agree.
        if (TextUtils.isEmpty(mData.get(position).imgUrl)) {
            return HAS_CONTENT;
        }
        return WITHOUT_CONTENT;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomepageBean.News news = mData.get(position);
        holder.setText(R.id.tvTitle, news.title);
        holder.setText(R.id.tvTime, news.ctime);
        // A new handler is set on every bind so it carries this row's news item; the listener is
        // checked at tap time, so setListener can come later.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.clickNew(news);
                }
            }
        });
        if (getItemViewType(position) == HAS_CONTENT) {
            holder.setText(R.id.content, news.content);
        } else {
            // The radius is 3 density units in pixels; for example, 9 px at density 3.0.
            ImageLoader.loadImageViewFillet(mContext, news.imgUrl, (ImageView) holder.getView(R.id.imgVideo), (int) (3 * ScreenAdapter.getMatchInfo().getAppDensity()));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface ClickNewListener {
        void clickNew(HomepageBean.News news);
    }
}
