/*
 * Binds the type_log layout, whose root is a HorizontalScrollView, to typed references for its
 * nine ToggleButton children. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * child by id and is the only caller of the private constructor. A binding is returned only when
 * all nine buttons are found, so its public fields can be used without null checks; otherwise bind
 * throws for the first id it cannot find.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class TypeLogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Each button field is final and set once in the constructor, from a view bind has already
   * checked for null.
   */
  @NonNull
  public final ToggleButton a1cToggleButton;

  @NonNull
  public final ToggleButton acetonaToggleButton;

  @NonNull
  public final ToggleButton activityToggleButton;

  @NonNull
  public final ToggleButton comidaToggleButton;

  @NonNull
  public final ToggleButton glucoseToggleButton;

  @NonNull
  public final ToggleButton insulineToggleButton;

  @NonNull
  public final ToggleButton pillsToggleButton;

  @NonNull
  public final ToggleButton tensionToggleButton;

  @NonNull
  public final ToggleButton weightToggleButton;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private TypeLogBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ToggleButton a1cToggleButton, @NonNull ToggleButton acetonaToggleButton,
      @NonNull ToggleButton activityToggleButton, @NonNull ToggleButton comidaToggleButton,
      @NonNull ToggleButton glucoseToggleButton, @NonNull ToggleButton insulineToggleButton,
      @NonNull ToggleButton pillsToggleButton, @NonNull ToggleButton tensionToggleButton,
      @NonNull ToggleButton weightToggleButton) {
    this.rootView = rootView;
    this.a1cToggleButton = a1cToggleButton;
    this.acetonaToggleButton = acetonaToggleButton;
    this.activityToggleButton = activityToggleButton;
    this.comidaToggleButton = comidaToggleButton;
    this.glucoseToggleButton = glucoseToggleButton;
    this.insulineToggleButton = insulineToggleButton;
    this.pillsToggleButton = pillsToggleButton;
    this.tensionToggleButton = tensionToggleButton;
    this.weightToggleButton = weightToggleButton;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's own root rather than the parent,
    // which is the view bind needs; the parent is still passed so the root gets layout parameters
    // suited to it. When attachToParent is true, parent must be non-null or the addView call
    // fails.
    View root = inflater.inflate(R.layout.type_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that failed; reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both comida_toggleButton
      // and weight_toggleButton were absent, only comida_toggleButton would be reported.
      id = R.id.a1c_toggleButton;
      ToggleButton a1cToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (a1cToggleButton == null) {
        break missingId;
      }

      id = R.id.acetona_toggleButton;
      ToggleButton acetonaToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (acetonaToggleButton == null) {
        break missingId;
      }

      id = R.id.activity_toggleButton;
      ToggleButton activityToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (activityToggleButton == null) {
        break missingId;
      }

      id = R.id.comida_toggleButton;
      ToggleButton comidaToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (comidaToggleButton == null) {
        break missingId;
      }

      id = R.id.glucose_toggleButton;
      ToggleButton glucoseToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (glucoseToggleButton == null) {
        break missingId;
      }

      id = R.id.insuline_toggleButton;
      ToggleButton insulineToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (insulineToggleButton == null) {
        break missingId;
      }

      id = R.id.pills_toggleButton;
      ToggleButton pillsToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (pillsToggleButton == null) {
        break missingId;
      }

      id = R.id.tension_toggleButton;
      ToggleButton tensionToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (tensionToggleButton == null) {
        break missingId;
      }

      id = R.id.weight_toggleButton;
      ToggleButton weightToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (weightToggleButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a HorizontalScrollView; a root of another type would
      // throw ClassCastException here rather than the missing-view error.
      return new TypeLogBinding((HorizontalScrollView) rootView, a1cToggleButton,
          acetonaToggleButton, activityToggleButton, comidaToggleButton, glucoseToggleButton,
          insulineToggleButton, pillsToggleButton, tensionToggleButton, weightToggleButton);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of
    // printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
