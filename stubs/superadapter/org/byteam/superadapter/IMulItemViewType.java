/*
 * Stand-in for the SuperAdapter library (org.byteam.superadapter): maps an item to a view type and
 * a view type to a layout, for adapters with more than one row layout.
 */
package org.byteam.superadapter;

public interface IMulItemViewType<T> {
    int getViewTypeCount();

    int getItemViewType(int position, T item);

    int getLayoutId(int viewType);
}
