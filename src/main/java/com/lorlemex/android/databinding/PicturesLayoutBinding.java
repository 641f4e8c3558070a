/*
 * Binds pictures_layout to ten typed child views under a ConstraintLayout root: four
 * CircleImageView fields, five TextViews and one plain View. inflate inflates the layout and
 * passes the root to bind. bind looks up each child by ID in declaration order, and the first
 * lookup that returns null stops it with a NullPointerException carrying that ID's resource name.
 * The constructor is private, so an instance exists only when every view was found.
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
import com.lorlemex.android.ui.views.CircleImageView;

public final class PicturesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imagen0;

  @NonNull
  public final CircleImageView imagen1;

  @NonNull
  public final CircleImageView imagen2;

  @NonNull
  public final CircleImageView imagen3;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView79;

  /**
   * Kept as a plain View. PillsLayoutBinding looks up the same R.id.view5, but each binding
   * searches only inside the root it was given.
   */
  @NonNull
  public final View view5;

  private PicturesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imagen0, @NonNull CircleImageView imagen1,
      @NonNull CircleImageView imagen2, @NonNull CircleImageView imagen3,
      @NonNull TextView textView104, @NonNull TextView textView105, @NonNull TextView textView106,
      @NonNull TextView textView107, @NonNull TextView textView79, @NonNull View view5) {
    this.rootView = rootView;
    this.imagen0 = imagen0;
    this.imagen1 = imagen1;
    this.imagen2 = imagen2;
    this.imagen3 = imagen3;
    this.textView104 = textView104;
    this.textView105 = textView105;
    this.textView106 = textView106;
    this.textView107 = textView107;
    this.textView79 = textView79;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned detached.
   */
  @NonNull
  public static PicturesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens in the next step, so the view
    // handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.pictures_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first. On a null result the break jumps past the return and leaves
    // id equal to the failing ID for the message.
    missingId: {
      id = R.id.imagen0;
      CircleImageView imagen0 = ViewBindings.findChildViewById(rootView, id);
      if (imagen0 == null) {
        break missingId;
      }

      id = R.id.imagen1;
      CircleImageView imagen1 = ViewBindings.findChildViewById(rootView, id);
      if (imagen1 == null) {
        break missingId;
      }

      id = R.id.imagen2;
      CircleImageView imagen2 = ViewBindings.findChildViewById(rootView, id);
      if (imagen2 == null) {
        break missingId;
      }

      id = R.id.imagen3;
      CircleImageView imagen3 = ViewBindings.findChildViewById(rootView, id);
      if (imagen3 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Both the root cast and the constructor run only after all ten lookups succeed; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      return new PicturesLayoutBinding((ConstraintLayout) rootView, imagen0, imagen1, imagen2,
          imagen3, textView104, textView105, textView106, textView107, textView79, view5);
    }
    // Example: with imagen0 to imagen3 found but textView104 missing, id is R.id.textView104 and
    // the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
