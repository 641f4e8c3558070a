/*
 * Holds the ConstraintLayout root of fragment_favorites together with its icon image, RecyclerView
 * list and ProgressBar. Inflation creates the tree and passes its root to bind. Bind resolves the
 * three children by id in declaration order and builds the binding only when all are present;
 * otherwise it throws with the first missing id. The same view objects stay referenced for the
 * binding's lifetime.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.nutrition.R;

/**
 * A viewbinding for the {@link ConstraintLayout} {@link R.layout#fragment_favorites} layout file.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final RecyclerView favoritesList;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView favoriteIcon, @NonNull RecyclerView favoritesList,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.favoriteIcon = favoriteIcon;
    this.favoritesList = favoritesList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break out of this labelled block skips the constructor and falls through to the error
    // path.
    missingId: {
      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favoritesList;
      RecyclerView favoritesList = ViewBindings.findChildViewById(rootView, id);
      if (favoritesList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, favoriteIcon, favoritesList,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
