/*
 * Gives typed access to the views of the wow_boarding_7 layout, so callers use final fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id, casts the root and hands everything to the
 * private constructor. bind can also wrap a tree that was inflated elsewhere. An instance is
 * created only when all seven children are found, so no field is null once it exists.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBoarding7Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that bind received, not a copy found
   * by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final LinearLayout barraContainer;

  @NonNull
  public final Button buttonMeal;

  @NonNull
  public final ImageView meal;

  @NonNull
  public final TextView mealNo;

  @NonNull
  public final TextView mealYes;

  @NonNull
  public final TextView textView37;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, after
   * every view has been checked.
   */
  private WowBoarding7Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull LinearLayout barraContainer,
      @NonNull Button buttonMeal, @NonNull ImageView meal, @NonNull TextView mealNo,
      @NonNull TextView mealYes, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.barraContainer = barraContainer;
    this.buttonMeal = buttonMeal;
    this.meal = meal;
    this.mealNo = mealNo;
    this.mealYes = mealYes;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBoarding7Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must add
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done separately below; a non-null parent is
    // still used by the inflater to build the root's layout params.
    View root = inflater.inflate(R.layout.wow_boarding_7, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding7Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found;
      // lookups run in a fixed order, so only the first missing view is reported.
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.barra_container;
      LinearLayout barraContainer = ViewBindings.findChildViewById(rootView, id);
      if (barraContainer == null) {
        break missingId;
      }

      id = R.id.buttonMeal;
      Button buttonMeal = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeal == null) {
        break missingId;
      }

      id = R.id.meal;
      ImageView meal = ViewBindings.findChildViewById(rootView, id);
      if (meal == null) {
        break missingId;
      }

      id = R.id.mealNo;
      TextView mealNo = ViewBindings.findChildViewById(rootView, id);
      if (mealNo == null) {
        break missingId;
      }

      id = R.id.mealYes;
      TextView mealYes = ViewBindings.findChildViewById(rootView, id);
      if (mealYes == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree whose root is another view type throws
      // ClassCastException even when every child was found.
      return new WowBoarding7Binding((RelativeLayout) rootView, InnerRelativeLayout, barraContainer,
          buttonMeal, meal, mealNo, mealYes, textView37);
    }
    // The numeric id is turned into its full resource name, such as
    // "com.lorlemex.android:id/mealNo", so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
