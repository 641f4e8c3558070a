/*
 * Callbacks for editing a list of tramos, each identified by its list position.
 */
package com.lorlemex.android.interfaces;

public interface OnTramosEditListener {
    void onSetProperty(int position);

    void onChangeTramoName(int position, String name);

    void onSetHours(int position);

    void onDeleteTramo(int position);
}
