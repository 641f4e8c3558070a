/*
 * Gives typed access to the dialog_calculator_ch layout: a LinearLayout root, three TextViews and
 * the okbutton Button. The inflate overloads build the view tree and hand it to bind. bind finds
 * each child under the root in order and throws a NullPointerException naming the first id it
 * cannot find. Instances come only from bind, after all four lookups succeed.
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

public final class DialogCalculatorChBinding implements ViewBinding {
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

  private DialogCalculatorChBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alimentoTextView, @NonNull TextView carbTextView,
      @NonNull TextView grTextView, @NonNull Button okbutton) {
    this.rootView = rootView;
    this.alimentoTextView = alimentoTextView;
    this.carbTextView = carbTextView;
    this.grTextView = grTextView;
    this.okbutton = okbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalculatorChBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalculatorChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent, and
    // parent is used only for layout params. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_calculator_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalculatorChBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run alimentoTextView, carb_textView, gr_textView, then okbutton. id always holds the
    // one being searched, so after a break it names the first absent view.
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

      // The cast requires the bound root to be a LinearLayout.
      return new DialogCalculatorChBinding((LinearLayout) rootView, alimentoTextView, carbTextView,
          grTextView, okbutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
