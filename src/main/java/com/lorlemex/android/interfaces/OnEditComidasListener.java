/*
 * Callbacks from the comidas editor, each keyed by an int tipo value.
 */
package com.lorlemex.android.interfaces;

public interface OnEditComidasListener {
    void onEnterUnidadesInsulinaLenta(int tipo);

    void onActiveInsuline(int tipo, boolean active);

    void onEnterCarbohidratos(int tipo);

    void onAlarmSet(int tipo);
}
