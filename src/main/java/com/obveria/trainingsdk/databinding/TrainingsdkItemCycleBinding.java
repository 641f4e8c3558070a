/*
 * Gives typed access to the views of the trainingsdk_item_cycle layout: a ConstraintLayout root,
 * an arrow image, three text views, and the plain views bottomLine, circle and topLine. inflate
 * leads to bind, which resolves each child by id in declaration order and uses the root itself as
 * background. It throws an exception naming the first missing id. A built instance holds only
 * non-null references.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.trainingsdk.R;

/**
 * It is used to access the views of the trainingsdk_item_cycle layout.
 */

public final class TrainingsdkItemCycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Not a child: bind assigns the root itself here, so background and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout background;

  /**
   * bottomLine, circle and topLine are typed as plain View, so any widget type under those ids
   * binds without a cast error.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View circle;

  @NonNull
  public final MaterialTextView dates;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View topLine;

  private TrainingsdkItemCycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull ConstraintLayout background,
      @NonNull View bottomLine, @NonNull View circle, @NonNull MaterialTextView dates,
      @NonNull MaterialTextView description, @NonNull MaterialTextView title,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.background = background;
    this.bottomLine = bottomLine;
    this.circle = circle;
    this.dates = dates;
    this.description = description;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkItemCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkItemCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand so bind sees this item's
    // root rather than the parent, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.trainingsdk_item_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkItemCycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // This cast comes after the arrow lookup. A root lacking arrow fails with the missing-id
      // exception, while a root that has arrow but is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // The layout ids bottom_line and top_line are snake_case while their fields are camelCase.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.dates;
      MaterialTextView dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new TrainingsdkItemCycleBinding((ConstraintLayout) rootView, arrow, background,
          bottomLine, circle, dates, description, title, topLine);
    }
    // For example, if circle is absent, id still holds R.id.circle, so the message carries
    // circle's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
