/*
 * Holds typed references to the root and three required child views of the dialog_premium_warning
 * layout. Either inflate overload builds the view tree and passes its root to bind, which looks
 * each child up by id and fills the final fields through the private constructor. Calling bind
 * alone wraps a tree that already exists. The fields are set once and never change.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obveria.nutrition.R;
import com.obveria.nutrition.core.CustomTextView;

/**
 * A viewbinding for the {@link LinearLayoutCompat} {@link R.layout#dialog_premium_warning} layout file.
 */
public final class DialogPremiumWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final CustomTextView dialogCloseButton;

  @NonNull
  public final ConstraintLayout dialogTitleContainer;

  private DialogPremiumWarningBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton acceptButton, @NonNull CustomTextView dialogCloseButton,
      @NonNull ConstraintLayout dialogTitleContainer) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.dialogCloseButton = dialogCloseButton;
    this.dialogTitleContainer = dialogTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params from parent yet
    // return the new root rather than parent; attaching is done by hand below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_premium_warning, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order and the first null one exits with id still set; if both the close
    // button and the title container are absent, only the close button's id is reported.
    missingId: {
      id = R.id.acceptButton;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.dialogCloseButton;
      CustomTextView dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.dialogTitleContainer;
      ConstraintLayout dialogTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleContainer == null) {
        break missingId;
      }

      return new DialogPremiumWarningBinding((LinearLayoutCompat) rootView, acceptButton,
          dialogCloseButton, dialogTitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
