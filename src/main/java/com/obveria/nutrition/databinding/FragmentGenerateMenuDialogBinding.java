/*
 * Binds the fragment_generate_menu_dialog layout, whose root is a NestedScrollView, to its close
 * image button, show-menu button and three LinearLayoutCompat containers. Either inflate overload
 * builds the tree and passes the root to bind. Bind resolves the five children in declaration
 * order and builds the binding only if all of them exist.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obveria.nutrition.R;

/**
 * A viewbinding for the {@link NestedScrollView} {@link R.layout#fragment_generate_menu_dialog} layout file.
 */
public final class FragmentGenerateMenuDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final MaterialButton btnShowMenu;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearLayoutCompat layoutFinish;

  @NonNull
  public final LinearLayoutCompat layoutInit;

  private FragmentGenerateMenuDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull MaterialButton btnShowMenu,
      @NonNull LinearLayoutCompat container, @NonNull LinearLayoutCompat layoutFinish,
      @NonNull LinearLayoutCompat layoutInit) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShowMenu = btnShowMenu;
    this.container = container;
    this.layoutFinish = layoutFinish;
    this.layoutInit = layoutInit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerateMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerateMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated NestedScrollView rather than parent, so
    // bind gets the right root.
    View root = inflater.inflate(R.layout.fragment_generate_menu_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerateMenuDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The resource ids use underscores while the fields use camel case, and the lookups go by the
    // id names, such as btn_close for btnClose.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_show_menu;
      MaterialButton btnShowMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMenu == null) {
        break missingId;
      }

      // The three containers share one type, so only the id keeps them apart; swapping two of
      // these ids in the layout would bind the wrong container with no error.
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_finish;
      LinearLayoutCompat layoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinish == null) {
        break missingId;
      }

      id = R.id.layout_init;
      LinearLayoutCompat layoutInit = ViewBindings.findChildViewById(rootView, id);
      if (layoutInit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new FragmentGenerateMenuDialogBinding((NestedScrollView) rootView, btnClose,
          btnShowMenu, container, layoutFinish, layoutInit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
