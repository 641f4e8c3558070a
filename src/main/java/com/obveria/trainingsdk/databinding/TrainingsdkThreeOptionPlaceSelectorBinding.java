/*
 * Holds typed references to the views of the trainingsdk_three_option_place_selector layout: a
 * LinearLayout root and three option groups, each made of a LinearLayoutCompat container, an
 * ImageView icon and a MaterialTextView title. Both inflate overloads end in bind, which finds all
 * nine children by ID and only then calls the private constructor. Because of that, every public
 * field is assigned once and is non-null for the life of the instance.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.trainingsdk.R;

public final class TrainingsdkThreeOptionPlaceSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat option1Container;

  @NonNull
  public final ImageView option1Icon;

  @NonNull
  public final MaterialTextView option1Title;

  @NonNull
  public final LinearLayoutCompat option2Container;

  @NonNull
  public final ImageView option2Icon;

  @NonNull
  public final MaterialTextView option2Title;

  @NonNull
  public final LinearLayoutCompat option3Container;

  @NonNull
  public final ImageView option3Icon;

  @NonNull
  public final MaterialTextView option3Title;

  /**
   * Private so that the only way to get an instance is through bind, after each of the nine
   * lookups has succeeded.
   */
  private TrainingsdkThreeOptionPlaceSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat option1Container, @NonNull ImageView option1Icon,
      @NonNull MaterialTextView option1Title, @NonNull LinearLayoutCompat option2Container,
      @NonNull ImageView option2Icon, @NonNull MaterialTextView option2Title,
      @NonNull LinearLayoutCompat option3Container, @NonNull ImageView option3Icon,
      @NonNull MaterialTextView option3Title) {
    this.rootView = rootView;
    this.option1Container = option1Container;
    this.option1Icon = option1Icon;
    this.option1Title = option1Title;
    this.option2Container = option2Container;
    this.option2Icon = option2Icon;
    this.option2Title = option2Title;
    this.option3Container = option3Container;
    this.option3Icon = option3Icon;
    this.option3Title = option3Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkThreeOptionPlaceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no LayoutParams and the view stays
    // detached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkThreeOptionPlaceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
    // parent's type while leaving the root detached; attaching is done by hand below. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.trainingsdk_three_option_place_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkThreeOptionPlaceSelectorBinding bind(@NonNull View rootView) {
    // id always holds the ID tried last, so breaking out of the block lets the message below name
    // the view that failed. Lookups run in field order and stop at the first miss: if option2Icon
    // is absent, option2Title and the option3 views are never searched.
    int id;
    missingId: {
      id = R.id.option1Container;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when no view has the ID; a view with the ID but a different class fails this
      // assignment with a ClassCastException instead.
      LinearLayoutCompat option1Container = ViewBindings.findChildViewById(rootView, id);
      if (option1Container == null) {
        break missingId;
      }

      id = R.id.option1Icon;
      ImageView option1Icon = ViewBindings.findChildViewById(rootView, id);
      if (option1Icon == null) {
        break missingId;
      }

      id = R.id.option1Title;
      MaterialTextView option1Title = ViewBindings.findChildViewById(rootView, id);
      if (option1Title == null) {
        break missingId;
      }

      id = R.id.option2Container;
      LinearLayoutCompat option2Container = ViewBindings.findChildViewById(rootView, id);
      if (option2Container == null) {
        break missingId;
      }

      id = R.id.option2Icon;
      ImageView option2Icon = ViewBindings.findChildViewById(rootView, id);
      if (option2Icon == null) {
        break missingId;
      }

      id = R.id.option2Title;
      MaterialTextView option2Title = ViewBindings.findChildViewById(rootView, id);
      if (option2Title == null) {
        break missingId;
      }

      id = R.id.option3Container;
      LinearLayoutCompat option3Container = ViewBindings.findChildViewById(rootView, id);
      if (option3Container == null) {
        break missingId;
      }

      id = R.id.option3Icon;
      ImageView option3Icon = ViewBindings.findChildViewById(rootView, id);
      if (option3Icon == null) {
        break missingId;
      }

      id = R.id.option3Title;
      MaterialTextView option3Title = ViewBindings.findChildViewById(rootView, id);
      if (option3Title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new TrainingsdkThreeOptionPlaceSelectorBinding((LinearLayout) rootView,
          option1Container, option1Icon, option1Title, option2Container, option2Icon, option2Title,
          option3Container, option3Icon, option3Title);
    }
    // Turns the numeric ID into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
