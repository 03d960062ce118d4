/*
 * A RecyclerView row holder that inflates a row layout and finds its views by id. The first lookup
 * of each id is cached for later binds. The setters return the holder so calls can be chained.
 */
package com.torbetro.common.utils.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.utils.ImageLoader;

/**
 * A general RecyclerView row holder that finds (and keeps) the row's views by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps view id to the found view. Ids that are not found store null, so they are searched
     * again on the next call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public static ViewHolder createViewHolder(ViewGroup parent, int layoutId) {
        // Inflates against the parent to get its layout params but does not attach, because
        // RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (T) view;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public View getConvertView() {
        return itemView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public void loadImage(ViewHolder holder, String url, int viewId) {
        // The given holder is used, not this one, for both the view lookup and the context.
        ImageLoader.loadImageView(holder, url, (ImageView) holder.getView(viewId));
    }
}
