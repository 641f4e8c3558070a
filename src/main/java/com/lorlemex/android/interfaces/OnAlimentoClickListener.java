/*
 * Reports short and long clicks on an Alimento item to the listener.
 */
package com.lorlemex.android.interfaces;

import com.lorlemex.android.database.model.Alimento;

public interface OnAlimentoClickListener {
    void onAlimentoClick(Alimento alimento);

    void onAlimentoLongClick(Alimento alimento);
}
