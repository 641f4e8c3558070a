/*
 * Binds the fragment_generate_menu layout, exposing its LinearLayout root and the one
 * MaterialButton with id regenerateMenuView. The inflate overloads build the tree and pass its
 * root to bind, which finds the button and builds the binding, throwing if the button is absent.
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
 * A viewbinding for the {@link LinearLayout} {@link R.layout#fragment_generate_menu} layout file.
 */
public final class FragmentGenerateMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton regenerateMenuView;

  private FragmentGenerateMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton regenerateMenuView) {
    this.rootView = rootView;
    this.regenerateMenuView = regenerateMenuView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but with false here the root is not attached to it; the
    // root itself is returned and bound.
    View root = inflater.inflate(R.layout.fragment_generate_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerateMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.regenerateMenuView;
      MaterialButton regenerateMenuView = ViewBindings.findChildViewById(rootView, id);
      if (regenerateMenuView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentGenerateMenuBinding((LinearLayout) rootView, regenerateMenuView);
    }
    // Reports the id as its resource name, so the error points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
