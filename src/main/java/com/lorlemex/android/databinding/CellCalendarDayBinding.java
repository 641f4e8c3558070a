/*
 * Holds the three child views of cell_calendar_day, two text views and an underline view, under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind resolves each id
 * in order and returns the holder, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class CellCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numberTextView;

  /**
   * Declared as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View underlineView;

  private CellCalendarDayBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView,
      @NonNull TextView numberTextView, @NonNull View underlineView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.numberTextView = numberTextView;
    this.underlineView = underlineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true the root is added to it
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCalendarDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // If name_textView is missing, the later ids are not checked and the error names
      // name_textView.
      id = R.id.name_textView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.number_textView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.underline_view;
      View underlineView = ViewBindings.findChildViewById(rootView, id);
      if (underlineView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class fails with
      // ClassCastException.
      return new CellCalendarDayBinding((LinearLayout) rootView, nameTextView, numberTextView,
          underlineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
