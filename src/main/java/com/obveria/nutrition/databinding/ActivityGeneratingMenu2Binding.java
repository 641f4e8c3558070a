/*
 * Ties the activity_generating_menu2 layout to typed fields: a Toolbar with its title text, two
 * LinearLayouts and a MaterialButton, all under a LinearLayout root. inflate builds the view tree
 * and passes it to bind. bind checks each id in field order and returns the binding only when all
 * five are found, otherwise it throws a NullPointerException naming the first absent id.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

public final class ActivityGeneratingMenu2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final LinearLayout layoutInit;

  @NonNull
  public final LinearLayout layoutFinish;

  @NonNull
  public final MaterialButton btnShowMenu;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityGeneratingMenu2Binding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull MaterialTextView toolbarTitle, @NonNull LinearLayout layoutInit, @NonNull LinearLayout layoutFinish, @NonNull MaterialButton btnShowMenu) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.layoutInit = layoutInit;
    this.layoutFinish = layoutFinish;
    this.btnShowMenu = btnShowMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneratingMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root tag are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneratingMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens separately below, so the returned view
    // is the layout root whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_generating_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneratingMenu2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so if toolbar and btn_show_menu are
      // both absent, only toolbar is reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.layout_init;
      LinearLayout layoutInit = ViewBindings.findChildViewById(rootView, id);
      if (layoutInit == null) {
        break missingId;
      }

      id = R.id.layout_finish;
      LinearLayout layoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinish == null) {
        break missingId;
      }

      id = R.id.btn_show_menu;
      MaterialButton btnShowMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMenu == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even after
      // every child was found.
      return new ActivityGeneratingMenu2Binding((LinearLayout) rootView, toolbar, toolbarTitle, layoutInit, layoutFinish, btnShowMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
