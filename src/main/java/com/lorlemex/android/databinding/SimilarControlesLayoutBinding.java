/*
 * Binds similar_controles_layout: a ConstraintLayout root holding a Guideline, a Button, a
 * TextView and a plain View. inflate reads the layout, optionally attaches it, and calls bind.
 * bind looks up the four children by ID and builds the binding only if all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class SimilarControlesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view; it is still a required lookup, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final Button similarControlsButton;

  @NonNull
  public final TextView textView69;

  /**
   * Typed only as View, so any view class under R.id.view9 is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View view9;

  private SimilarControlesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline9, @NonNull Button similarControlsButton,
      @NonNull TextView textView69, @NonNull View view9) {
    this.rootView = rootView;
    this.guideline9 = guideline9;
    this.similarControlsButton = similarControlsButton;
    this.textView69 = textView69;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarControlesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarControlesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, happens on the next
    // lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.similar_controles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarControlesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends early on the first null lookup; if all four are found, it returns
    // from inside, so the code after it runs only on failure.
    missingId: {
      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      // If several IDs are missing, only the first in the order guideline9,
      // similar_controls_button, textView69, view9 is reported.
      id = R.id.similar_controls_button;
      Button similarControlsButton = ViewBindings.findChildViewById(rootView, id);
      if (similarControlsButton == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SimilarControlesLayoutBinding((ConstraintLayout) rootView, guideline9,
          similarControlsButton, textView69, view9);
    }
    // id still holds the ID whose lookup returned null; for a missing textView69 the message ends
    // with the full resource name of R.id.textView69.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
