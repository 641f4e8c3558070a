/*
 * Binds the trainingsdk_three_option_selector layout: a LinearLayout root holding three options,
 * each a LinearLayoutCompat container with an ImageView icon and a MaterialTextView title. The two
 * inflate overloads create the view tree and pass its root to bind, which looks up the nine
 * children and throws if any is missing. An instance therefore exists only with every field set,
 * and getRoot hands back the root given to bind.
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

public final class TrainingsdkThreeOptionSelectorBinding implements ViewBinding {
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
   * Reachable only from bind, which supplies views it has already checked for null.
   */
  private TrainingsdkThreeOptionSelectorBinding(@NonNull LinearLayout rootView,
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
  public static TrainingsdkThreeOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no LayoutParams from
    // a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkThreeOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: the parent only shapes the root's
    // LayoutParams here, and the explicit addView below does the attaching. A null parent with
    // attachToParent true throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.trainingsdk_three_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkThreeOptionSelectorBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before searching, so after a break id names the first view not
    // found. Example: a layout without option3Container passes the six option1 and option2
    // lookups, breaks at the seventh, and the exception names option3Container.
    int id;
    missingId: {
      id = R.id.option1Container;
      // Returns null rather than throwing when no descendant of rootView has the ID; rootView
      // itself is not matched.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new TrainingsdkThreeOptionSelectorBinding((LinearLayout) rootView, option1Container,
          option1Icon, option1Title, option2Container, option2Icon, option2Title, option3Container,
          option3Icon, option3Title);
    }
    // getResourceName gives the full package:type/name form of the ID, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
