/*
 * Gives typed access to the views of the dialog_calculator layout: a LinearLayout root, the
 * okbutton Button and five TextViews, each held in a final field. Both inflate overloads end in
 * bind. bind searches under the root for each required child in a fixed order and throws a
 * NullPointerException naming the first one absent. Only when every lookup succeeds does bind call
 * the private constructor, so each instance holds non-null views for its whole life.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class DialogCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alimentoTextView;

  @NonNull
  public final TextView carbTextView;

  @NonNull
  public final TextView grTextView;

  @NonNull
  public final Button okbutton;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textViewPeso1;

  /**
   * Private so that bind is the only path to an instance, and it passes only views it has already
   * null-checked.
   */
  private DialogCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alimentoTextView, @NonNull TextView carbTextView,
      @NonNull TextView grTextView, @NonNull Button okbutton, @NonNull TextView textView39,
      @NonNull TextView textViewPeso1) {
    this.rootView = rootView;
    this.alimentoTextView = alimentoTextView;
    this.carbTextView = carbTextView;
    this.grTextView = grTextView;
    this.okbutton = okbutton;
    this.textView39 = textView39;
    this.textViewPeso1 = textViewPeso1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root receives no layout params from a container, and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated LinearLayout rather than
    // parent, and parent only supplies layout params. Attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalculatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break reports the first absent view in this order.
    // With carb_textView and okbutton both gone, the message names carb_textView.
    missingId: {
      id = R.id.alimentoTextView;
      TextView alimentoTextView = ViewBindings.findChildViewById(rootView, id);
      if (alimentoTextView == null) {
        break missingId;
      }

      id = R.id.carb_textView;
      TextView carbTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbTextView == null) {
        break missingId;
      }

      id = R.id.gr_textView;
      TextView grTextView = ViewBindings.findChildViewById(rootView, id);
      if (grTextView == null) {
        break missingId;
      }

      id = R.id.okbutton;
      Button okbutton = ViewBindings.findChildViewById(rootView, id);
      if (okbutton == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView_peso1;
      TextView textViewPeso1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeso1 == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound root is another view type.
      return new DialogCalculatorBinding((LinearLayout) rootView, alimentoTextView, carbTextView,
          grTextView, okbutton, textView39, textViewPeso1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
