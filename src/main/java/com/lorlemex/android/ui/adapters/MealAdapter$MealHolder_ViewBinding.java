/*
 * Connects a MealAdapter.MealHolder to its row views. The constructor looks up the image and two
 * text views by id and assigns them to the holder's fields, and unbind clears them again.
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class MealAdapter$MealHolder_ViewBinding implements Unbinder {
  private MealAdapter.MealHolder target;

  @UiThread
  public MealAdapter$MealHolder_ViewBinding(MealAdapter.MealHolder target, View source) {
    this.target = target;

    target.mealImageView = Utils.findRequiredViewAsType(source, R.id.meal_imageView, "field 'mealImageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_meal_tv, "field 'nameTv'", TextView.class);
    target.durationMealTv = Utils.findRequiredViewAsType(source, R.id.duartion_meal_tv, "field 'durationMealTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealAdapter.MealHolder target = this.target;
    // A second unbind call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mealImageView = null;
    target.nameTv = null;
    target.durationMealTv = null;
  }
}
