/*
 * Reports a click on a Meal item to the listener.
 */
package com.lorlemex.android.interfaces;

import com.lorlemex.android.database.model.Meal;

public interface OnMealClickListener {

    void onMealClick(Meal meal);

}
