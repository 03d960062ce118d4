/*
 * Stand-in for the SuperAdapter library (org.byteam.superadapter): a RecyclerView adapter over a
 * list, with one row layout or several (IMulItemViewType), row clicks, and list edits that redraw.
 * Subclasses bind rows in onBind(holder, viewType, layoutPosition, item).
 */
package org.byteam.superadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends only RecyclerView.Adapter in this stub, so it cannot back a ListView or GridView, unlike
 * the library's SuperAdapter, which serves those as well as RecyclerView.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected IMulItemViewType<T> mMulItemViewType;
    /** The caller's list until the first edit through the adapter, then the adapter's own copy. */
    private List<T> mData;
    private boolean mOwnsData;
    private OnItemClickListener mOnItemClickListener;

    /** One row layout; a null list means empty. */
    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutResId = layoutResId;
        setList(items);
    }

    /** Several row layouts, picked per item by mulItemViewType; a null list means empty. */
    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mMulItemViewType = mulItemViewType;
        setList(items);
    }

    private void setList(List<T> items) {
        if (items == null) {
            mData = new ArrayList<>();
            mOwnsData = true;
        } else {
            mData = items;
            mOwnsData = false;
        }
    }

    private List<T> editable() {
        if (!mOwnsData) {
            mData = new ArrayList<>(mData);
            mOwnsData = true;
        }
        return mData;
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    @Override
    public int getItemViewType(int position) {
        if (mMulItemViewType != null) {
            return mMulItemViewType.getItemViewType(position, mData.get(position));
        }
        return 0;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        int layout = mMulItemViewType != null ? mMulItemViewType.getLayoutId(viewType) : mLayoutResId;
        View itemView = mLayoutInflater.inflate(layout, parent, false);
        final SuperViewHolder holder = new SuperViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, viewType, pos);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBind(holder, holder.getItemViewType(), position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    public Context getContext() {
        return mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public boolean contains(T item) {
        return mData.contains(item);
    }

    public void add(T item) {
        editable().add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /** Appends the items; null or empty does nothing. */
    public void addAll(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mData.size();
        editable().addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void set(int index, T item) {
        editable().set(index, item);
        notifyItemChanged(index);
    }

    public void set(T oldItem, T newItem) {
        int index = mData.indexOf(oldItem);
        if (index >= 0) {
            set(index, newItem);
        }
    }

    public void remove(T item) {
        int index = mData.indexOf(item);
        if (index >= 0) {
            remove(index);
        }
    }

    public void remove(int index) {
        editable().remove(index);
        notifyItemRemoved(index);
    }

    /** Replaces the whole list (null means empty) and redraws. */
    public void replaceAll(List<T> items) {
        List<T> copy = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        mData = copy;
        mOwnsData = true;
        notifyDataSetChanged();
    }

    public void clear() {
        editable().clear();
        notifyDataSetChanged();
    }
}
