/*
 * Binds the more_info_layout layout, a LinearLayout root holding four required ImageViews, to
 * public fields. inflate builds the tree and passes it to bind, and only bind checks the children
 * and calls the private constructor, so every field of a returned binding is non-null.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class MoreInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentsImageview;

  @NonNull
  public final ImageView emotionsImageview;

  @NonNull
  public final ImageView photoImageview;

  @NonNull
  public final ImageView tagsImageview;

  private MoreInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentsImageview, @NonNull ImageView emotionsImageview,
      @NonNull ImageView photoImageview, @NonNull ImageView tagsImageview) {
    this.rootView = rootView;
    this.commentsImageview = commentsImageview;
    this.emotionsImageview = emotionsImageview;
    this.photoImageview = photoImageview;
    this.tagsImageview = tagsImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching. With a null root, the inflater builds no layout parameters
    // for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached whatever attachToParent says. The addView below attaches it,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.more_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInfoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order and id is set before each one, so after a break id holds the
    // first missing view. With comments_imageview and emotions_imageview present and
    // photo_imageview absent, id is left at R.id.photo_imageview and its resource name goes into
    // the exception.
    missingId: {
      id = R.id.comments_imageview;
      ImageView commentsImageview = ViewBindings.findChildViewById(rootView, id);
      if (commentsImageview == null) {
        break missingId;
      }

      id = R.id.emotions_imageview;
      ImageView emotionsImageview = ViewBindings.findChildViewById(rootView, id);
      if (emotionsImageview == null) {
        break missingId;
      }

      id = R.id.photo_imageview;
      ImageView photoImageview = ViewBindings.findChildViewById(rootView, id);
      if (photoImageview == null) {
        break missingId;
      }

      id = R.id.tags_imageview;
      ImageView tagsImageview = ViewBindings.findChildViewById(rootView, id);
      if (tagsImageview == null) {
        break missingId;
      }

      return new MoreInfoLayoutBinding((LinearLayout) rootView, commentsImageview,
          emotionsImageview, photoImageview, tagsImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
