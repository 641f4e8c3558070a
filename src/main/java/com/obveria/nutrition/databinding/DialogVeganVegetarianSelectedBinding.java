/*
 * Gives typed access to the root LinearLayout and the single accept button of the
 * dialog_vegan_vegetarian_selected layout. Either inflate overload builds the tree and hands its
 * root to bind, which finds the button by id and builds the binding. Bind can also be called
 * directly on a tree that already exists.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obveria.nutrition.R;

/**
 * A viewbinding for the {@link LinearLayout} {@link R.layout#dialog_vegan_vegetarian_selected} layout file.
 */
public final class DialogVeganVegetarianSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  private DialogVeganVegetarianSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton acceptButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVeganVegetarianSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVeganVegetarianSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vegan_vegetarian_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVeganVegetarianSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With a single required view, reaching the code after this block means no view with id
    // acceptButton was found under rootView.
    missingId: {
      id = R.id.acceptButton;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new DialogVeganVegetarianSelectedBinding((LinearLayout) rootView, acceptButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
