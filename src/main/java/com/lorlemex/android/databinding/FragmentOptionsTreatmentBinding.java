/*
 * View binding for fragment_options_treatment, a ConstraintLayout root that holds an ImageView and
 * a RecyclerView. inflate builds the tree and hands it to bind, which looks up both children by id
 * and only then creates the immutable holder. If either child is absent, bind throws a
 * NullPointerException naming the missing id.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class FragmentOptionsTreatmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossImageView;

  @NonNull
  public final RecyclerView optionsTreatmentRecyclerview;

  private FragmentOptionsTreatmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossImageView, @NonNull RecyclerView optionsTreatmentRecyclerview) {
    this.rootView = rootView;
    this.crossImageView = crossImageView;
    this.optionsTreatmentRecyclerview = optionsTreatmentRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value. Attaching happens below if
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_options_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsTreatmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // id is set before each lookup. If cross_imageView is missing, the break leaves id as
    // R.id.cross_imageView; if only the RecyclerView is missing, id is
    // R.id.optionsTreatment_recyclerview.
    missingId: {
      id = R.id.cross_imageView;
      ImageView crossImageView = ViewBindings.findChildViewById(rootView, id);
      if (crossImageView == null) {
        break missingId;
      }

      id = R.id.optionsTreatment_recyclerview;
      RecyclerView optionsTreatmentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (optionsTreatmentRecyclerview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view with a different root type throws
      // ClassCastException.
      return new FragmentOptionsTreatmentBinding((ConstraintLayout) rootView, crossImageView,
          optionsTreatmentRecyclerview);
    }
    // Reached only through a break, with id still naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
