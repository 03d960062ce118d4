/*
 * Stand-in for the SuperAdapter library (org.byteam.superadapter): an IMulItemViewType where
 * subclasses only give getItemViewType and getLayoutId.
 */
package org.byteam.superadapter;

public abstract class SimpleMulItemViewType<T> implements IMulItemViewType<T> {
    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
