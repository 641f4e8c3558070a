/*
 * Binds the emotions_layout tree, whose top view is a ConstraintLayout, to a RecyclerView, a
 * TextView and a plain View. inflate creates the tree and passes its top view to bind. bind finds
 * the three children in order and throws on the first one absent, so a binding always carries all
 * three.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class EmotionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emotionsRecyclerView;

  @NonNull
  public final TextView textView79;

  /**
   * Typed only as View, so any widget class carrying this id passes bind without a cast failure.
   */
  @NonNull
  public final View view5;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private EmotionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView emotionsRecyclerView, @NonNull TextView textView79,
      @NonNull View view5) {
    this.rootView = rootView;
    this.emotionsRecyclerView = emotionsRecyclerView;
    this.textView79 = textView79;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own top view because attach is false. Any attaching is done by hand
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.emotions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching. If the RecyclerView is present but textView79 is
      // absent, the break leaves id at R.id.textView79.
      id = R.id.emotions_recyclerView;
      RecyclerView emotionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emotionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.view5;
      // The generic lookup assigns to View here, so this step fails only when no view has the id,
      // never on type.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new EmotionsLayoutBinding((ConstraintLayout) rootView, emotionsRecyclerView,
          textView79, view5);
    }
    // Turns the failing id into its resource name, so the exception names the view instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
