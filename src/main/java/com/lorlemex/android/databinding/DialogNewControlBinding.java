/*
 * Binds the seventeen required child views of the dialog_new_control layout to final fields under
 * a ConstraintLayout root; two of those views are ConstraintLayout Group helpers. Callers either
 * inflate the layout through the two inflate overloads or pass an existing root to bind. Both
 * paths run the same lookups in declaration order and stop at the first absent id, throwing rather
 * than returning a binding with null fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class DialogNewControlBinding implements ViewBinding {
  /**
   * Root view of the inflated layout; every field below is a descendant found from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final ImageView boloImageView;

  /**
   * ConstraintLayout Group: changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group bolusGroup;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView foodImageView;

  @NonNull
  public final TextView foodTextView;

  @NonNull
  public final ImageView glucoseImageView;

  @NonNull
  public final ImageView insulinImageView;

  /**
   * Independent of bolusGroup; each Group's visibility covers only the views it references.
   */
  @NonNull
  public final Group insulineGroup;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final ImageView pillsImageView;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  /**
   * Private, so only bind creates instances, and only after confirming that every argument is
   * non-null. That check is what makes the NonNull annotations hold.
   */
  private DialogNewControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityImageView, @NonNull ImageView boloImageView,
      @NonNull Group bolusGroup, @NonNull ImageView closeImageView,
      @NonNull ImageView foodImageView, @NonNull TextView foodTextView,
      @NonNull ImageView glucoseImageView, @NonNull ImageView insulinImageView,
      @NonNull Group insulineGroup, @NonNull ImageView moreImageView,
      @NonNull ImageView pillsImageView, @NonNull TextView textView35,
      @NonNull TextView textView45, @NonNull TextView textView61, @NonNull TextView textView62,
      @NonNull TextView textView63, @NonNull TextView textView64) {
    this.rootView = rootView;
    this.activityImageView = activityImageView;
    this.boloImageView = boloImageView;
    this.bolusGroup = bolusGroup;
    this.closeImageView = closeImageView;
    this.foodImageView = foodImageView;
    this.foodTextView = foodTextView;
    this.glucoseImageView = glucoseImageView;
    this.insulinImageView = insulinImageView;
    this.insulineGroup = insulineGroup;
    this.moreImageView = moreImageView;
    this.pillsImageView = pillsImageView;
    this.textView35 = textView35;
    this.textView45 = textView45;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asked to attach, so inflate returns the
    // new root instead of parent. That root is what bind and getRoot expect.
    View root = inflater.inflate(R.layout.dialog_new_control, parent, false);
    if (attachToParent) {
      // Done after inflation, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewControlBinding bind(@NonNull View rootView) {
    // Updated before each lookup. When a lookup returns null, control leaves the labeled block
    // with id still holding that failing view's id.
    int id;
    missingId: {
      id = R.id.activity_imageView;
      ImageView activityImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityImageView == null) {
        break missingId;
      }

      id = R.id.bolo_imageView;
      ImageView boloImageView = ViewBindings.findChildViewById(rootView, id);
      if (boloImageView == null) {
        break missingId;
      }

      id = R.id.bolus_group;
      // Group is a View subclass, so the same generic lookup returns it already typed as Group.
      Group bolusGroup = ViewBindings.findChildViewById(rootView, id);
      if (bolusGroup == null) {
        break missingId;
      }

      id = R.id.close_imageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.food_imageView;
      ImageView foodImageView = ViewBindings.findChildViewById(rootView, id);
      if (foodImageView == null) {
        break missingId;
      }

      id = R.id.food_textView;
      TextView foodTextView = ViewBindings.findChildViewById(rootView, id);
      if (foodTextView == null) {
        break missingId;
      }

      id = R.id.glucose_imageView;
      ImageView glucoseImageView = ViewBindings.findChildViewById(rootView, id);
      if (glucoseImageView == null) {
        break missingId;
      }

      id = R.id.insulin_imageView;
      ImageView insulinImageView = ViewBindings.findChildViewById(rootView, id);
      if (insulinImageView == null) {
        break missingId;
      }

      id = R.id.insuline_group;
      Group insulineGroup = ViewBindings.findChildViewById(rootView, id);
      if (insulineGroup == null) {
        break missingId;
      }

      id = R.id.more_imageView;
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.pills_imageView;
      ImageView pillsImageView = ViewBindings.findChildViewById(rootView, id);
      if (pillsImageView == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      // All seventeen lookups have passed here. The root cast requires the layout's top element to
      // be a ConstraintLayout.
      return new DialogNewControlBinding((ConstraintLayout) rootView, activityImageView,
          boloImageView, bolusGroup, closeImageView, foodImageView, foodTextView, glucoseImageView,
          insulinImageView, insulineGroup, moreImageView, pillsImageView, textView35, textView45,
          textView61, textView62, textView63, textView64);
    }
    // Turns the numeric id into its readable resource name for the message. For example, a layout
    // lacking food_textView fails here as id/food_textView after the five earlier lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing id only; later ids are never checked in that call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
