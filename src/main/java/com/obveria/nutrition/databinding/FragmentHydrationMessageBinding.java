/*
 * Binds the fragment_hydration_message layout: a ConstraintLayout root with an image view, a
 * MaterialTextView and a Button with id understoodView. The inflate overloads create the tree and
 * hand the root to bind. Bind looks up the three children in order and builds the binding, or
 * throws naming the first one that is absent.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

/**
 * A viewbinding for the {@link ConstraintLayout} {@link R.layout#fragment_hydration_message} layout file.
 */
public final class FragmentHydrationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final Button understoodView;

  private FragmentHydrationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull MaterialTextView textView,
      @NonNull Button understoodView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.understoodView = understoodView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHydrationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydrationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root, not parent; attaching happens below
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hydration_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHydrationMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.understoodView;
      // Declared as Button, so the view with this id must be a Button or a subclass of it;
      // otherwise the assignment throws ClassCastException.
      Button understoodView = ViewBindings.findChildViewById(rootView, id);
      if (understoodView == null) {
        break missingId;
      }

      return new FragmentHydrationMessageBinding((ConstraintLayout) rootView, imageView, textView,
          understoodView);
    }
    // If imageView and textView exist but understoodView does not, id still holds understoodView's
    // id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
