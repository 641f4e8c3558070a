/*
 * Wraps the fragment_nutrition_dashboard layout in an object whose fields point at its views:
 * inflate creates the tree, bind finds ten descendants by id, and the constructor stores them. The
 * root is a CoordinatorLayout that is also exposed as nutritionDashboard, so two fields reference
 * one view. Lookups run in a fixed order, and the first missing id aborts binding with a
 * NullPointerException that names it.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;
import com.obveria.nutrition.presentation.ui.custom.NutritionCurrentWeekDaySelector;

public final class FragmentNutritionDashboardBinding implements ViewBinding {
  /**
   * Held as a CoordinatorLayout because bind casts the incoming root to that type; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final CardView cardStartIntermittenFasting;

  @NonNull
  public final NutritionCurrentWeekDaySelector currentWeekDaySelector;

  @NonNull
  public final FrameLayout favouriteLayout;

  @NonNull
  public final MaterialTextView intermitentFastingTitle;

  /**
   * Same object as rootView. bind assigns it from the root instead of searching for it, because it
   * is not a child of the root.
   */
  @NonNull
  public final CoordinatorLayout nutritionDashboard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView weeklyMenuList;

  @NonNull
  public final FrameLayout widgetIntermittentFasting;

  /**
   * Receives views already checked non-null by bind; it does nothing but assign them.
   */
  private FragmentNutritionDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnSettings, @NonNull CardView cardStartIntermittenFasting,
      @NonNull NutritionCurrentWeekDaySelector currentWeekDaySelector,
      @NonNull FrameLayout favouriteLayout, @NonNull MaterialTextView intermitentFastingTitle,
      @NonNull CoordinatorLayout nutritionDashboard, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull RecyclerView weeklyMenuList,
      @NonNull FrameLayout widgetIntermittentFasting) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.cardStartIntermittenFasting = cardStartIntermittenFasting;
    this.currentWeekDaySelector = currentWeekDaySelector;
    this.favouriteLayout = favouriteLayout;
    this.intermitentFastingTitle = intermitentFastingTitle;
    this.nutritionDashboard = nutritionDashboard;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.weeklyMenuList = weeklyMenuList;
    this.widgetIntermittentFasting = widgetIntermittentFasting;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNutritionDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNutritionDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout root
    // rather than the parent. The manual addView below then does the attaching, and bind still
    // gets the right view.
    View root = inflater.inflate(R.layout.fragment_nutrition_dashboard, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNutritionDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every lookup share one failure path: id is updated before each
    // search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btn_settings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.cardStartIntermittenFasting;
      CardView cardStartIntermittenFasting = ViewBindings.findChildViewById(rootView, id);
      if (cardStartIntermittenFasting == null) {
        break missingId;
      }

      id = R.id.currentWeekDaySelector;
      // The id is resolved to the app's own week-day selector class; a view of another class under
      // this id makes the assignment throw ClassCastException.
      NutritionCurrentWeekDaySelector currentWeekDaySelector = ViewBindings.findChildViewById(rootView, id);
      if (currentWeekDaySelector == null) {
        break missingId;
      }

      id = R.id.favouriteLayout;
      FrameLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLayout == null) {
        break missingId;
      }

      id = R.id.intermitentFastingTitle;
      MaterialTextView intermitentFastingTitle = ViewBindings.findChildViewById(rootView, id);
      if (intermitentFastingTitle == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a CoordinatorLayout
      // fails here with ClassCastException, even if later ids would also be missing.
      CoordinatorLayout nutritionDashboard = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.weeklyMenuList;
      RecyclerView weeklyMenuList = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMenuList == null) {
        break missingId;
      }

      id = R.id.widget_intermittent_fasting;
      FrameLayout widgetIntermittentFasting = ViewBindings.findChildViewById(rootView, id);
      if (widgetIntermittentFasting == null) {
        break missingId;
      }

      // Only reached when all ten searched views exist. rootView is passed twice in effect, once
      // as the root and once as nutritionDashboard.
      return new FragmentNutritionDashboardBinding((CoordinatorLayout) rootView, btnSettings,
          cardStartIntermittenFasting, currentWeekDaySelector, favouriteLayout,
          intermitentFastingTitle, nutritionDashboard, progressBar, toolbar, toolbarTitle,
          weeklyMenuList, widgetIntermittentFasting);
    }
    // Converts the stored id into its resource name for the message; lookup order decides which of
    // several missing ids is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
