/*
 * Binds layout wow_boarding_2, rooted in a RelativeLayout, to five typed child views. inflate
 * creates the tree, optionally adds it to a parent, and hands it to bind. bind checks each ID in
 * turn and either returns a fully populated instance or throws, naming the first ID it could not
 * find.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBoarding2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final LinearLayout barraContainer;

  @NonNull
  public final Button button14;

  @NonNull
  public final ImageView circulos;

  @NonNull
  public final TextView textView37;

  private WowBoarding2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull LinearLayout barraContainer,
      @NonNull Button button14, @NonNull ImageView circulos, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.barraContainer = barraContainer;
    this.button14 = button14;
    this.circulos = circulos;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBoarding2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root sits in no
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; the optional addView below does that step, while parent,
    // if given, shapes the root's layout params.
    View root = inflater.inflate(R.layout.wow_boarding_2, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      // The ID barra_container is stored in the field barraContainer; any message about it uses
      // the ID form.
      id = R.id.barra_container;
      LinearLayout barraContainer = ViewBindings.findChildViewById(rootView, id);
      if (barraContainer == null) {
        break missingId;
      }

      id = R.id.button14;
      Button button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      id = R.id.circulos;
      ImageView circulos = ViewBindings.findChildViewById(rootView, id);
      if (circulos == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // Runs only once all five lookups have succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new WowBoarding2Binding((RelativeLayout) rootView, InnerRelativeLayout, barraContainer,
          button14, circulos, textView37);
    }
    // id still holds the failing lookup, so for a missing button14 the message ends with
    // "com.lorlemex.android:id/button14".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
