/*
 * Stand-in for the SuperAdapter library (org.byteam.superadapter): the row click callback that
 * SuperAdapter and ChoosePopUtils hand their tapped rows to.
 */
package org.byteam.superadapter;

import android.view.View;

public interface OnItemClickListener {
    /**
     * @param itemView the row's root view
     * @param viewType the row's view type (0 for single-layout adapters)
     * @param position the row's position in the adapter's data
     */
    void onItemClick(View itemView, int viewType, int position);
}
