/*
 * Holds typed references to the alarm_item layout: three TextViews and two ImageViews under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * finds each id under that root in a fixed order and creates the holder only if every lookup
 * succeeds; otherwise it throws NullPointerException naming the first missing view. getRoot
 * returns the ConstraintLayout root.
 */
package com.lorlemex.android.databinding;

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

import com.lorlemex.android.R;

public final class AlarmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hourTextView;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView typeImageView;

  @NonNull
  public final TextView unitsTextView;

  /**
   * Private, so every instance comes through bind and no field is null.
   */
  private AlarmItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView hourTextView, @NonNull final ImageView imageView31,
      @NonNull final TextView nameTextView, @NonNull final ImageView typeImageView,
      @NonNull final TextView unitsTextView) {
    this.rootView = rootView;
    this.hourTextView = hourTextView;
    this.imageView31 = imageView31;
    this.nameTextView = nameTextView;
    this.typeImageView = typeImageView;
    this.unitsTextView = unitsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent gives the right layout parameters, while attachToRoot false keeps the
    // return value as the inflated root for bind. Attaching is manual, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is hour_textView, imageView31, name_textView, type_imageView, units_textView. With
    // imageView31 and type_imageView both missing, the break happens at imageView31, so that is
    // the id reported.
    missingId: {
      // These text ids are also used by AlarmItem2Binding. Each binding only searches under its
      // own root, so the two don't interfere.
      id = R.id.hour_textView;
      TextView hourTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.name_textView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.type_imageView;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      id = R.id.units_textView;
      TextView unitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitsTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new AlarmItemBinding((ConstraintLayout) rootView, hourTextView, imageView31,
          nameTextView, typeImageView, unitsTextView);
    }
    // Only reachable by a break, so id is the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
