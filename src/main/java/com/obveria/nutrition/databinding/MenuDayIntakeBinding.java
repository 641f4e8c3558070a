/*
 * Binds the menu_day_intake layout, a ConstraintLayout root with two image views and three text
 * views. inflate always inflates the layout detached, optionally adds the root to parent, and then
 * hands it to bind. bind fetches the five children by id in declaration order. The first child not
 * found stops the search and becomes the id named in the thrown NullPointerException.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.nutrition.R;

public final class MenuDayIntakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final TextView intakeDishesCount;

  @NonNull
  public final ImageView intakeImage;

  @NonNull
  public final TextView intakeKcal;

  @NonNull
  public final TextView intakeName;

  private MenuDayIntakeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconInfo,
      @NonNull TextView intakeDishesCount, @NonNull ImageView intakeImage,
      @NonNull TextView intakeKcal, @NonNull TextView intakeName) {
    this.rootView = rootView;
    this.iconInfo = iconInfo;
    this.intakeDishesCount = intakeDishesCount;
    this.intakeImage = intakeImage;
    this.intakeKcal = intakeKcal;
    this.intakeName = intakeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDayIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDayIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root for bind. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.menu_day_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDayIntakeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.iconInfo;
      // Each result is cast to its declared type on assignment, so a view of the wrong class under
      // this id throws ClassCastException rather than reaching the missing-view path.
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.intakeDishesCount;
      TextView intakeDishesCount = ViewBindings.findChildViewById(rootView, id);
      if (intakeDishesCount == null) {
        break missingId;
      }

      id = R.id.intakeImage;
      ImageView intakeImage = ViewBindings.findChildViewById(rootView, id);
      if (intakeImage == null) {
        break missingId;
      }

      id = R.id.intakeKcal;
      TextView intakeKcal = ViewBindings.findChildViewById(rootView, id);
      if (intakeKcal == null) {
        break missingId;
      }

      id = R.id.intakeName;
      TextView intakeName = ViewBindings.findChildViewById(rootView, id);
      if (intakeName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the child lookups do not
      // check the root's type.
      return new MenuDayIntakeBinding((ConstraintLayout) rootView, iconInfo, intakeDishesCount,
          intakeImage, intakeKcal, intakeName);
    }
    // For example, if intakeKcal is absent, the message ends with the resource name of
    // R.id.intakeKcal and intakeName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
