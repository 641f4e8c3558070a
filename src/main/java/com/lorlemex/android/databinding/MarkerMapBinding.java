/*
 * Gives typed access to the two text views of the marker_map layout, whose root is a
 * ConstraintLayout. Both inflate methods build the view tree and pass its root to bind. That
 * method looks up each child by id and either returns the holder or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class MarkerMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView snippetTextView;

  @NonNull
  public final TextView titleTextView;

  private MarkerMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView snippetTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.snippetTextView = snippetTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout parameters during inflation; attachment happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.marker_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run snippet first, then title, so when both are missing the error names
    // snippet_textView.
    missingId: {
      id = R.id.snippet_textView;
      TextView snippetTextView = ViewBindings.findChildViewById(rootView, id);
      if (snippetTextView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root view is not a ConstraintLayout.
      return new MarkerMapBinding((ConstraintLayout) rootView, snippetTextView, titleTextView);
    }
    // The id left from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
