/*
 * Callback pair reporting whether the user accepted or rejected an insulin prompt.
 */
package com.lorlemex.android.interfaces;

public interface OnAcceptInsulineListener {
    void onAccetedInsuline();
    void onRejectedInsuline();
}
