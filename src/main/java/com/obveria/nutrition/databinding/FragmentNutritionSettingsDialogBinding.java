/*
 * Binds the fragment_nutrition_settings_dialog layout, which has a close button and an included
 * section that gets its own binding object. bind looks up btn_close, then the content view, passes
 * that view to LayoutSettingsBinding.bind, and stores both results with the NestedScrollView root.
 * The first missing id stops binding with a NullPointerException naming it.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.nutrition.R;

public final class FragmentNutritionSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  /**
   * A nested binding rather than a plain view. Its views are reached through this object, built by
   * LayoutSettingsBinding.bind from the content view.
   */
  @NonNull
  public final LayoutSettingsBinding content;

  private FragmentNutritionSettingsDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull LayoutSettingsBinding content) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.content = content;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNutritionSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNutritionSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back for bind; attaching, when
    // requested, is done afterwards with addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.fragment_nutrition_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNutritionSettingsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Both lookups share this exit. id is set before each search, so a break leaves it pointing at
    // the absent view.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content;
      // Typed as plain View because it is only handed on to the nested bind, not stored directly.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Runs only after content was found. Any exception from the nested bind propagates
      // unchanged, so errors inside the included layout surface from this call too.
      LayoutSettingsBinding binding_content = LayoutSettingsBinding.bind(content);

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentNutritionSettingsDialogBinding((NestedScrollView) rootView, btnClose,
          binding_content);
    }
    // Only the two ids checked here can be reported by this message; failures inside the nested
    // binding use their own path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
