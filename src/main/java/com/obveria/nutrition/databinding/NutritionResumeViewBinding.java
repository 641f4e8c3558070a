/*
 * Binds the nutrition_resume_view layout, whose root is a LinearLayout, to six required child
 * views. The children are a background View, a nested LinearLayout named layoutNoMenu, two
 * MaterialTextViews, a ProgressBar and a RecyclerView. inflate passes the inflated root to bind.
 * bind checks each id in turn and either returns a fully populated binding or throws naming the
 * first absent id. Two lookups use underscored resource ids, generate_menu and layout_no_menu,
 * while their fields use camel case.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

public final class NutritionResumeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final MaterialTextView generateMenu;

  /**
   * Found by id like the other children, unlike the root LinearLayout, which is reached only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout layoutNoMenu;

  @NonNull
  public final MaterialTextView nutritionTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView todayMenuListView;

  private NutritionResumeViewBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull MaterialTextView generateMenu, @NonNull LinearLayout layoutNoMenu,
      @NonNull MaterialTextView nutritionTitle, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView todayMenuListView) {
    this.rootView = rootView;
    this.bg = bg;
    this.generateMenu = generateMenu;
    this.layoutNoMenu = layoutNoMenu;
    this.nutritionTitle = nutritionTitle;
    this.progressBar = progressBar;
    this.todayMenuListView = todayMenuListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionResumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutritionResumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned with attachToParent false is the layout root itself, which bind requires.
    // Attaching is done afterward and needs parent to be non-null.
    View root = inflater.inflate(R.layout.nutrition_resume_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionResumeViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.bg;
      // Typed as plain View, so any view class under R.id.bg satisfies this lookup.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The lookup uses the underscored resource id, so renaming the generateMenu field does not
      // change which view is searched for.
      id = R.id.generate_menu;
      MaterialTextView generateMenu = ViewBindings.findChildViewById(rootView, id);
      if (generateMenu == null) {
        break missingId;
      }

      id = R.id.layout_no_menu;
      LinearLayout layoutNoMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMenu == null) {
        break missingId;
      }

      id = R.id.nutritionTitle;
      MaterialTextView nutritionTitle = ViewBindings.findChildViewById(rootView, id);
      if (nutritionTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.todayMenuListView;
      RecyclerView todayMenuListView = ViewBindings.findChildViewById(rootView, id);
      if (todayMenuListView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all six children were found.
      return new NutritionResumeViewBinding((LinearLayout) rootView, bg, generateMenu,
          layoutNoMenu, nutritionTitle, progressBar, todayMenuListView);
    }
    // If both bg and progressBar are missing, only R.id.bg is reported, because the search stops
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
