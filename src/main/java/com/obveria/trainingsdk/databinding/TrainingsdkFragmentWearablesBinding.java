/*
 * Gives typed access to the views of the trainingsdk_fragment_wearables layout: its RelativeLayout
 * root, a ProgressBar and a RecyclerView. Both inflate overloads end in bind, which finds each
 * required child by id and either builds the holder or throws an exception naming the first view
 * it could not find. The root also serves as mainContainer, so that field and getRoot return the
 * same object.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.trainingsdk.R;

/**
 * It is used to access the views of the trainingsdk_fragment_wearables layout.
 */

public final class TrainingsdkFragmentWearablesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvWearables;

  private TrainingsdkFragmentWearablesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvWearables) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.rvWearables = rvWearables;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkFragmentWearablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkFragmentWearablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. The inflater is never allowed to attach,
    // so bind receives this layout's root rather than the parent. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.trainingsdk_fragment_wearables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout fails with ClassCastException at the first cast, before
   * any child lookup runs.
   */
  @NonNull
  public static TrainingsdkFragmentWearablesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    RelativeLayout mainContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The lookups run as progressBar then rvWearables. If progressBar is absent, rvWearables is
      // never searched and the message names progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvWearables;
      RecyclerView rvWearables = ViewBindings.findChildViewById(rootView, id);
      if (rvWearables == null) {
        break missingId;
      }

      return new TrainingsdkFragmentWearablesBinding((RelativeLayout) rootView, mainContainer,
          progressBar, rvWearables);
    }
    // Turns the numeric id left in id back into its full resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
