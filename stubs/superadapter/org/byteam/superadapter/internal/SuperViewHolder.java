/*
 * Stand-in for the SuperAdapter library (org.byteam.superadapter.internal): a RecyclerView holder
 * that finds (and caches) the row's child views by id.
 */
package org.byteam.superadapter.internal;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /** The child with this id (the row itself if it carries the id), or null. */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View v = mViews.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            if (v != null) {
                mViews.put(id, v);
            }
        }
        return (V) v;
    }

    public <V extends View> V getView(int id) {
        return findViewById(id);
    }

    public SuperViewHolder setText(int id, CharSequence text) {
        TextView v = findViewById(id);
        v.setText(text);
        return this;
    }

    public SuperViewHolder setImageResource(int id, int resId) {
        ImageView v = findViewById(id);
        v.setImageResource(resId);
        return this;
    }

    public SuperViewHolder setVisibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
        return this;
    }

    public SuperViewHolder setOnClickListener(int id, View.OnClickListener l) {
        findViewById(id).setOnClickListener(l);
        return this;
    }
}
