package com.torbetro.hunanyaoxue.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T: subclasses create BaseRecyclerHolder rows, which bind
 * the item at their position and report a tap on the row to their OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Shows this list (the adapter keeps the list itself, not a copy).
     */
    public void setData(List<T> data) {
        // The list is kept as given; null shows no rows, and later changes to it appear only after
        // a notify.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends the items, e.g. the next page.
     */
    public void addData(List<T> items) {
        // addData after setData(null) starts a new list.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(items);
        // Redraws every row, not only the appended range.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Subclasses must create BaseRecyclerHolder<T> rows in onCreateViewHolder, or this cast
     * throws.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseRecyclerHolder<T>) holder).bind(context, position, getItem(position));
    }

    public interface OnItemClickListener {
        /**
         * @param view     the tapped row
         * @param position the row's position
         * @param type     the row's view type
         * @param values   nothing for a row tap
         */
        void onItemClick(View view, int position, int type, Object... values);
    }

    public abstract static class BaseRecyclerHolder<T> extends RecyclerView.ViewHolder {

        /**
         * The listener is fixed when the row is created, so a listener set on the adapter later
         * reaches only rows created after that.
         */
        public BaseRecyclerHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is RecyclerView.NO_POSITION (-1) while the row is
                        // being removed; no values are passed.
                        listener.onItemClick(v, getAdapterPosition(), getItemViewType());
                    }
                });
            }
        }

        public abstract void bind(Context context, int position, T item);
    }
}
