/*
 * Binds the my_ralleno_sheet_dialog_fragment layout, a ConstraintLayout root, to three ImageViews,
 * two TextViews and three Groups. Inflation always goes through bind, which checks the eight
 * children in field order and throws on the first absent one, so a returned binding has every
 * field set.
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

/**
 * Binding for my_ralleno_sheet_dialog_fragment. Three fields are ConstraintLayout Groups, not drawn
 * views. They are still required and looked up like any other child, so a layout lacking one
 * cannot be bound.
 */
public final class ObveRiaSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityImageView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * changing this field shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group bolusGroup;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Group frailstopGroup;

  @NonNull
  public final Group insulineGroup;

  @NonNull
  public final ImageView nutritionImageView;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView45;

  /**
   * The arguments arrive in the order bind finds them, and bind is the only caller.
   */
  private ObveRiaSheetDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityImageView, @NonNull Group bolusGroup,
      @NonNull ImageView closeImageView, @NonNull Group frailstopGroup,
      @NonNull Group insulineGroup, @NonNull ImageView nutritionImageView,
      @NonNull TextView textView35, @NonNull TextView textView45) {
    this.rootView = rootView;
    this.activityImageView = activityImageView;
    this.bolusGroup = bolusGroup;
    this.closeImageView = closeImageView;
    this.frailstopGroup = frailstopGroup;
    this.insulineGroup = insulineGroup;
    this.nutritionImageView = nutritionImageView;
    this.textView35 = textView35;
    this.textView45 = textView45;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObveRiaSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObveRiaSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done by addView on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_ralleno_sheet_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObveRiaSheetDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Groups are found with the same lookup as drawn views. With activity_imageView present but
    // bolus_group absent, the second break fires, id stays R.id.bolus_group, and the message names
    // that Group even if every other view exists.
    missingId: {
      id = R.id.activity_imageView;
      ImageView activityImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityImageView == null) {
        break missingId;
      }

      id = R.id.bolus_group;
      Group bolusGroup = ViewBindings.findChildViewById(rootView, id);
      if (bolusGroup == null) {
        break missingId;
      }

      id = R.id.close_imageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.frailstop_group;
      Group frailstopGroup = ViewBindings.findChildViewById(rootView, id);
      if (frailstopGroup == null) {
        break missingId;
      }

      id = R.id.insuline_group;
      Group insulineGroup = ViewBindings.findChildViewById(rootView, id);
      if (insulineGroup == null) {
        break missingId;
      }

      id = R.id.nutrition_imageView;
      ImageView nutritionImageView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionImageView == null) {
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

      // The root is cast to ConstraintLayout only after all eight lookups succeed. A root of any
      // other type throws ClassCastException at this point.
      return new ObveRiaSheetDialogFragmentBinding((ConstraintLayout) rootView, activityImageView,
          bolusGroup, closeImageView, frailstopGroup, insulineGroup, nutritionImageView,
          textView35, textView45);
    }
    // getResourceName turns the integer id into its full name, such as one ending in
    // id/textView45, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
