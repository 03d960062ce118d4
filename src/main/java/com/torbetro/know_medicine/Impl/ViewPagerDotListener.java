/*
 * Callback for a tap on a page dot, with its position.
 */
package com.torbetro.know_medicine.Impl;

public interface ViewPagerDotListener {

    void dotClickListener(int position);
}
