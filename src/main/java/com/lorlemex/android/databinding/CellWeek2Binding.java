/*
 * Holds the views of one inflated cell_week_2 layout: a LinearLayout root with two TextViews, a
 * RecyclerView and a plain View. Both inflate overloads end in bind. bind resolves the four
 * children by id in a fixed order and either builds the binding or throws for the first child that
 * is missing.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class CellWeek2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final RecyclerView recyclerViewMeals;

  @NonNull
  public final View view;

  /**
   * Reachable only through bind, after all four lookups have succeeded.
   */
  private CellWeek2Binding(@NonNull LinearLayout rootView, @NonNull TextView dayTextView,
      @NonNull TextView numberTextView, @NonNull RecyclerView recyclerViewMeals,
      @NonNull View view) {
    this.rootView = rootView;
    this.dayTextView = dayTextView;
    this.numberTextView = numberTextView;
    this.recyclerViewMeals = recyclerViewMeals;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWeek2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWeek2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root's layout params, and false keeps the root
    // detached until the explicit addView below.
    View root = inflater.inflate(R.layout.cell_week_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWeek2Binding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.day_textView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.number_textView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is set on it in this
      // class.
      id = R.id.recyclerViewMeals;
      RecyclerView recyclerViewMeals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMeals == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even when every
      // child was found.
      return new CellWeek2Binding((LinearLayout) rootView, dayTextView, numberTextView,
          recyclerViewMeals, view);
    }
    // Example: if day_textView and number_textView exist but recyclerViewMeals does not, id equals
    // R.id.recyclerViewMeals here, and the message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
