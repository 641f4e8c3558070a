/*
 * Wraps the fragment_widget_compact_intermittent_fasting layout, whose root is a ConstraintLayout,
 * and exposes its three text views, a circular progress indicator, a plain icon view, and the root
 * again as widgetContainer. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves five child views by id in a fixed order and constructs the binding only if every
 * one is found. If a view is missing, bind throws with the resource name of the first id that
 * failed.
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

public final class FragmentWidgetCompactIntermittentFastingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView counterTitleView;

  @NonNull
  public final MaterialTextView counterView;

  /**
   * Typed as plain View, so a view of any class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View currentFaseIcon;

  @NonNull
  public final MaterialTextView percentIndicator;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * The same object as rootView, exposed as a public field so it can be reached without calling
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout widgetContainer;

  private FragmentWidgetCompactIntermittentFastingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView counterTitleView, @NonNull MaterialTextView counterView,
      @NonNull View currentFaseIcon, @NonNull MaterialTextView percentIndicator,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ConstraintLayout widgetContainer) {
    this.rootView = rootView;
    this.counterTitleView = counterTitleView;
    this.counterView = counterView;
    this.currentFaseIcon = currentFaseIcon;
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
  public static FragmentWidgetCompactIntermittentFastingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetCompactIntermittentFastingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs, while parent
    // still supplies the layout params. With attachToParent true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_widget_compact_intermittent_fasting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetCompactIntermittentFastingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.counterTitleView;
      // findChildViewById is generic, so the returned view is cast to MaterialTextView on
      // assignment. A view of another class with this id throws ClassCastException here instead of
      // breaking out to the missing-view message.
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

      // The container is the root itself, which the child search does not cover, so it is taken by
      // cast instead of being looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout widgetContainer = (ConstraintLayout) rootView;

      return new FragmentWidgetCompactIntermittentFastingBinding((ConstraintLayout) rootView,
          counterTitleView, counterView, currentFaseIcon, percentIndicator, progressIndicator,
          widgetContainer);
    }
    // getResourceName gives the full package:type/name form, so the message identifies the exact
    // id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
