/*
 * Forwards the id of a clicked navigation item to the listener.
 */
package com.lorlemex.android.interfaces;

public interface OnNavigationClickListener {
    void onNavigationItemClick(int itemId);
}
