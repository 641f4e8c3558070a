/*
 * Receives delete, edit and photo-click actions for a Control record from the list.
 */
package com.lorlemex.android.interfaces;

import com.lorlemex.android.database.model.Control;

public interface OnControlEditDeleteListener {

    void deleteRecord(Control recordToDelete);

    void editRecord(Control recordToEdit);

    void clickPhoto(int position, Control control);
}
