/*
 * Binds the fragment_widget_intermittent_fasting layout, made of a ConstraintLayout root and eight
 * required child views. Six of those views are MaterialTextViews, one is a plain View and one is a
 * CircularProgressIndicator. Both inflate overloads end in bind, which checks the eight ids one
 * after another. bind stops at the first id that is absent and throws a NullPointerException
 * carrying that id's resource name. Once the binding is constructed, every field is final and
 * non-null, and widgetContainer is the same object as the root.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

public final class FragmentWidgetIntermittentFastingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView counterTitleView;

  @NonNull
  public final MaterialTextView counterView;

  /**
   * Declared as View rather than a specific widget, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View currentFaseIcon;

  @NonNull
  public final MaterialTextView currentFaseTitle;

  @NonNull
  public final MaterialTextView currentFaseView;

  @NonNull
  public final MaterialTextView knowMoreView;

  @NonNull
  public final MaterialTextView percentIndicator;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout widgetContainer;

  private FragmentWidgetIntermittentFastingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView counterTitleView, @NonNull MaterialTextView counterView,
      @NonNull View currentFaseIcon, @NonNull MaterialTextView currentFaseTitle,
      @NonNull MaterialTextView currentFaseView, @NonNull MaterialTextView knowMoreView,
      @NonNull MaterialTextView percentIndicator,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ConstraintLayout widgetContainer) {
    this.rootView = rootView;
    this.counterTitleView = counterTitleView;
    this.counterView = counterView;
    this.currentFaseIcon = currentFaseIcon;
    this.currentFaseTitle = currentFaseTitle;
    this.currentFaseView = currentFaseView;
    this.knowMoreView = knowMoreView;
    this.percentIndicator = percentIndicator;
    this.progressIndicator = progressIndicator;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetIntermittentFastingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetIntermittentFastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the returned view is the layout root rather than
    // parent. Attaching happens afterward through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_widget_intermittent_fasting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetIntermittentFastingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The labeled block acts as a single exit. Each failed lookup breaks out with id still holding
    // the missing view, so errors are reported only after the block. The return inside is reached
    // only when all eight views exist.
    missingId: {
      id = R.id.counterTitleView;
      MaterialTextView counterTitleView = ViewBindings.findChildViewById(rootView, id);
      if (counterTitleView == null) {
        break missingId;
      }

      id = R.id.counterView;
      MaterialTextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.currentFaseIcon;
      View currentFaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentFaseIcon == null) {
        break missingId;
      }

      id = R.id.currentFaseTitle;
      // Lookups run in declaration order, so if several views are absent, the earliest in this
      // sequence is the one reported.
      MaterialTextView currentFaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentFaseTitle == null) {
        break missingId;
      }

      id = R.id.currentFaseView;
      MaterialTextView currentFaseView = ViewBindings.findChildViewById(rootView, id);
      if (currentFaseView == null) {
        break missingId;
      }

      id = R.id.knowMoreView;
      MaterialTextView knowMoreView = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreView == null) {
        break missingId;
      }

      id = R.id.percentIndicator;
      MaterialTextView percentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (percentIndicator == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root carries the container role itself and is not a child of itself, so it is cast
      // rather than searched for. A non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout widgetContainer = (ConstraintLayout) rootView;

      return new FragmentWidgetIntermittentFastingBinding((ConstraintLayout) rootView,
          counterTitleView, counterView, currentFaseIcon, currentFaseTitle, currentFaseView,
          knowMoreView, percentIndicator, progressIndicator, widgetContainer);
    }
    // The resource name is resolved only on the failure path, so a successful bind makes no
    // resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
