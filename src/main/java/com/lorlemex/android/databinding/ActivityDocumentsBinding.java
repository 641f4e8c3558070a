/*
 * Turns the activity_documents layout into an object that holds typed references to its root
 * ConstraintLayout and seven child views, so callers reach them without repeated lookups. Both
 * inflate overloads create the view tree and pass its root to bind. bind looks up every child by
 * id and builds the holder only when all seven are found. Fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was bound to.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlemex.android.R;

public final class ActivityDocumentsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private, so callers reach it through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addDocument;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView emptyDocuments;

  @NonNull
  public final ImageView noRecordsImg;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addDocument, @NonNull LottieAnimationView animationView,
      @NonNull TextView emptyDocuments, @NonNull ImageView noRecordsImg,
      @NonNull RecyclerView rvDocuments, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addDocument = addDocument;
    this.animationView = animationView;
    this.emptyDocuments = emptyDocuments;
    this.noRecordsImg = noRecordsImg;
    this.rvDocuments = rvDocuments;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so no parent layout parameters are applied and the root stays detached.
   */
  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root; with true, LayoutInflater
    // returns the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in a fixed order and stops at the first one that is absent; the
   * root itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this block with id still holding the failing lookup's id, so
    // only a run where every view is found reaches the return.
    missingId: {
      id = R.id.addDocument;
      FloatingActionButton addDocument = ViewBindings.findChildViewById(rootView, id);
      if (addDocument == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.empty_documents;
      TextView emptyDocuments = ViewBindings.findChildViewById(rootView, id);
      if (emptyDocuments == null) {
        break missingId;
      }

      id = R.id.no_records_img;
      ImageView noRecordsImg = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsImg == null) {
        break missingId;
      }

      id = R.id.rv_documents;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // the root of another layout is passed in.
      return new ActivityDocumentsBinding((ConstraintLayout) rootView, addDocument, animationView,
          emptyDocuments, noRecordsImg, rvDocuments, swipeRefreshLayout, toolbar);
    }
    // Reached only after a break; it turns the numeric id into its package:type/entry resource
    // name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
