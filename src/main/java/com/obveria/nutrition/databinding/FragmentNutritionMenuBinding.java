/*
 * Binds the fragment_nutrition_menu layout to typed fields: inflate produces the tree and
 * delegates to bind, which searches for seven views under a FrameLayout root and builds the object
 * through the private constructor. Four of the views are CardViews and two are FrameLayouts.
 * Binding fails as a whole, naming the first absent id, rather than leaving any field null.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

public final class FragmentNutritionMenuBinding implements ViewBinding {
  /**
   * The FrameLayout root that bind received and cast; getRoot hands it back.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardChatNutritionist;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final CardView cardStartIntermittenFasting;

  @NonNull
  public final CardView cardWeeklyMenu;

  @NonNull
  public final MaterialTextView intermitentFastingTitle;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final FrameLayout widgetIntermittentFasting;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private FragmentNutritionMenuBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardChatNutritionist, @NonNull CardView cardProfile,
      @NonNull CardView cardStartIntermittenFasting, @NonNull CardView cardWeeklyMenu,
      @NonNull MaterialTextView intermitentFastingTitle, @NonNull FrameLayout progressView,
      @NonNull FrameLayout widgetIntermittentFasting) {
    this.rootView = rootView;
    this.cardChatNutritionist = cardChatNutritionist;
    this.cardProfile = cardProfile;
    this.cardStartIntermittenFasting = cardStartIntermittenFasting;
    this.cardWeeklyMenu = cardWeeklyMenu;
    this.intermitentFastingTitle = intermitentFastingTitle;
    this.progressView = progressView;
    this.widgetIntermittentFasting = widgetIntermittentFasting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNutritionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNutritionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. Attaching is deferred so the inflater
    // returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_nutrition_menu, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNutritionMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Shared exit for all seven lookups. Since id is set just before each search, a break means id
    // is exactly the id that came back null, and no later ids are checked.
    missingId: {
      id = R.id.cardChatNutritionist;
      CardView cardChatNutritionist = ViewBindings.findChildViewById(rootView, id);
      if (cardChatNutritionist == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      CardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.cardStartIntermittenFasting;
      CardView cardStartIntermittenFasting = ViewBindings.findChildViewById(rootView, id);
      if (cardStartIntermittenFasting == null) {
        break missingId;
      }

      id = R.id.cardWeeklyMenu;
      CardView cardWeeklyMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardWeeklyMenu == null) {
        break missingId;
      }

      id = R.id.intermitentFastingTitle;
      MaterialTextView intermitentFastingTitle = ViewBindings.findChildViewById(rootView, id);
      if (intermitentFastingTitle == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.widget_intermittent_fasting;
      FrameLayout widgetIntermittentFasting = ViewBindings.findChildViewById(rootView, id);
      if (widgetIntermittentFasting == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every lookup passed; a root of another type throws
      // ClassCastException here.
      return new FragmentNutritionMenuBinding((FrameLayout) rootView, cardChatNutritionist,
          cardProfile, cardStartIntermittenFasting, cardWeeklyMenu, intermitentFastingTitle,
          progressView, widgetIntermittentFasting);
    }
    // Turns the failing id into its full resource name so the exception message identifies the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
