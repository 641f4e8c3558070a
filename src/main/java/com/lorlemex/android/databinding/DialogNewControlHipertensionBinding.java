/*
 * Provides typed access to the eleven required child views of the dialog_new_control_hipertension
 * layout under a ConstraintLayout root. Inflation through either inflate overload ends in bind,
 * which resolves the ids one by one in a fixed order. It builds the binding only when none is
 * missing, and otherwise throws with the readable name of the first absent id.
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

public final class DialogNewControlHipertensionBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public view field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView foodImageView;

  @NonNull
  public final TextView foodTextView;

  @NonNull
  public final ImageView pillsImageView;

  @NonNull
  public final ImageView tensionImageView;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final ImageView weightImageView;

  /**
   * Called only from bind once each lookup has returned non-null, so the NonNull contract of every
   * field rests on that method.
   */
  private DialogNewControlHipertensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityImageView, @NonNull ImageView closeImageView,
      @NonNull ImageView foodImageView, @NonNull TextView foodTextView,
      @NonNull ImageView pillsImageView, @NonNull ImageView tensionImageView,
      @NonNull TextView textView35, @NonNull TextView textView45, @NonNull TextView textView62,
      @NonNull TextView textView63, @NonNull ImageView weightImageView) {
    this.rootView = rootView;
    this.activityImageView = activityImageView;
    this.closeImageView = closeImageView;
    this.foodImageView = foodImageView;
    this.foodTextView = foodTextView;
    this.pillsImageView = pillsImageView;
    this.tensionImageView = tensionImageView;
    this.textView35 = textView35;
    this.textView45 = textView45;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.weightImageView = weightImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewControlHipertensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent. Layout parameters declared on the root in XML are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewControlHipertensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the returned view is the inflated root and not
    // parent, whatever attachToParent says.
    View root = inflater.inflate(R.layout.dialog_new_control_hipertension, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewControlHipertensionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope at the error path, holding the
    // last id tried.
    int id;
    // Breaking out of this block skips the return below and falls through to the throw.
    missingId: {
      id = R.id.activity_imageView;
      ImageView activityImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityImageView == null) {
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

      id = R.id.pills_imageView;
      ImageView pillsImageView = ViewBindings.findChildViewById(rootView, id);
      if (pillsImageView == null) {
        break missingId;
      }

      id = R.id.tension_imageView;
      ImageView tensionImageView = ViewBindings.findChildViewById(rootView, id);
      if (tensionImageView == null) {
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

      id = R.id.weight_imageView;
      ImageView weightImageView = ViewBindings.findChildViewById(rootView, id);
      if (weightImageView == null) {
        break missingId;
      }

      // Reached only when all eleven views exist. Passing a root that is not a ConstraintLayout
      // fails with ClassCastException on this cast.
      return new DialogNewControlHipertensionBinding((ConstraintLayout) rootView, activityImageView,
          closeImageView, foodImageView, foodTextView, pillsImageView, tensionImageView, textView35,
          textView45, textView62, textView63, weightImageView);
    }
    // If, say, tension_imageView were absent, the five lookups before it pass and this yields its
    // name id/tension_imageView prefixed by the package.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing id only; ids after it are not looked up in this call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
