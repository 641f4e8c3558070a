/*
 * Gives typed access to five child views of layout wow_boarding_3, whose root must be a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an existing tree to bind. Both paths end in bind, which constructs an instance only when every
 * required ID resolves and otherwise throws a NullPointerException naming the first one absent.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBoarding3Binding implements ViewBinding {
  /**
   * Returned as is by getRoot; the cast in bind fixes its type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final LinearLayout barraContainer;

  @NonNull
  public final Button buttonDOB;

  @NonNull
  public final TextView dob;

  @NonNull
  public final TextView textView37;

  /**
   * Only bind creates instances, so each argument has already been checked for null.
   */
  private WowBoarding3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull LinearLayout barraContainer,
      @NonNull Button buttonDOB, @NonNull TextView dob, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.barraContainer = barraContainer;
    this.buttonDOB = buttonDOB;
    this.dob = dob;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBoarding3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with attachToRoot false in every case; parent is passed so its layout params apply to
    // the root, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.wow_boarding_3, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checks run in a fixed order, InnerRelativeLayout first and textView37 last, which decides
      // the ID reported when more than one view is absent.
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.barra_container;
      LinearLayout barraContainer = ViewBindings.findChildViewById(rootView, id);
      if (barraContainer == null) {
        break missingId;
      }

      id = R.id.buttonDOB;
      Button buttonDOB = ViewBindings.findChildViewById(rootView, id);
      if (buttonDOB == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // Reached after all five lookups succeeded; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new WowBoarding3Binding((RelativeLayout) rootView, InnerRelativeLayout, barraContainer,
          buttonDOB, dob, textView37);
    }
    // The message names only the first missing ID in lookup order, for example
    // "com.lorlemex.android:id/dob".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
