/*
 * Wraps an inflated glucose_layout view tree so callers reach its child views through typed final
 * fields instead of repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root to bind, and both paths end in bind. bind looks up all
 * eleven required children by id and calls the private constructor only when every one is found. A
 * missing child stops binding with a NullPointerException carrying the resource name, so a binding
 * object never holds a null field.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

public final class GlucoseLayoutBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, typed as ConstraintLayout because bind casts it; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SDEditText Glucosa;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final ImageView trenddown;

  @NonNull
  public final ImageView trendfalling;

  @NonNull
  public final ImageView trendflat;

  @NonNull
  public final ImageView trendrising;

  @NonNull
  public final ImageView trendup;

  @NonNull
  public final View view5;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references.
   */
  private GlucoseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SDEditText Glucosa,
      @NonNull Guideline guideline3, @NonNull ImageView imageView4,
      @NonNull ImageView lockImageView, @NonNull TextView textView52, @NonNull ImageView trenddown,
      @NonNull ImageView trendfalling, @NonNull ImageView trendflat,
      @NonNull ImageView trendrising, @NonNull ImageView trendup, @NonNull View view5) {
    this.rootView = rootView;
    this.Glucosa = Glucosa;
    this.guideline3 = guideline3;
    this.imageView4 = imageView4;
    this.lockImageView = lockImageView;
    this.textView52 = textView52;
    this.trenddown = trenddown;
    this.trendfalling = trendfalling;
    this.trendflat = trendflat;
    this.trendrising = trendrising;
    this.trendup = trendup;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlucoseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlucoseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is left to
    // the addView below rather than done by the inflater.
    View root = inflater.inflate(R.layout.glucose_layout, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException,
    // so a parent is required whenever this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlucoseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so whichever check breaks out leaves id naming that
    // view; with every view present except trendup, the block exits after the trendup check and
    // the message names trendup.
    missingId: {
      id = R.id.Glucosa;
      SDEditText Glucosa = ViewBindings.findChildViewById(rootView, id);
      if (Glucosa == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.lock_imageView;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.trenddown;
      ImageView trenddown = ViewBindings.findChildViewById(rootView, id);
      if (trenddown == null) {
        break missingId;
      }

      id = R.id.trendfalling;
      ImageView trendfalling = ViewBindings.findChildViewById(rootView, id);
      if (trendfalling == null) {
        break missingId;
      }

      id = R.id.trendflat;
      ImageView trendflat = ViewBindings.findChildViewById(rootView, id);
      if (trendflat == null) {
        break missingId;
      }

      id = R.id.trendrising;
      ImageView trendrising = ViewBindings.findChildViewById(rootView, id);
      if (trendrising == null) {
        break missingId;
      }

      id = R.id.trendup;
      ImageView trendup = ViewBindings.findChildViewById(rootView, id);
      if (trendup == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new GlucoseLayoutBinding((ConstraintLayout) rootView, Glucosa, guideline3, imageView4,
          lockImageView, textView52, trenddown, trendfalling, trendflat, trendrising, trendup,
          view5);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
