/*
 * Binds the nav_header_main layout, a LinearLayout root with four TextViews, an ImageView and an
 * AvatarView from the Stream avatarview library, to typed public fields. Both inflate methods
 * delegate to bind. bind checks the six children in field order and builds the binding only when
 * all are present, so no field of a returned instance is null.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

import io.getstream.avatarview.AvatarView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dtype;

  @NonNull
  public final ImageView editImageView;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView premiumItaly;

  /**
   * The lookup in bind is generic, so a view with this id that is not an AvatarView throws
   * ClassCastException at the assignment rather than the missing-view exception.
   */
  @NonNull
  public final AvatarView profilepicture;

  /**
   * Only bind calls this, so all six arguments have already been checked to be non-null.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView dtype,
      @NonNull ImageView editImageView, @NonNull TextView fullname, @NonNull TextView lastName,
      @NonNull TextView premiumItaly, @NonNull AvatarView profilepicture) {
    this.rootView = rootView;
    this.dtype = dtype;
    this.editImageView = editImageView;
    this.fullname = fullname;
    this.lastName = lastName;
    this.premiumItaly = premiumItaly;
    this.profilepicture = profilepicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false in every case. When attachToParent is true,
    // the root is added through parent.addView, so parent must be non-null then.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first view not found. If
    // dtype, edit_imageView and fullname are found but last_name is not, the fourth break fires
    // and the message names last_name.
    missingId: {
      id = R.id.dtype;
      TextView dtype = ViewBindings.findChildViewById(rootView, id);
      if (dtype == null) {
        break missingId;
      }

      id = R.id.edit_imageView;
      ImageView editImageView = ViewBindings.findChildViewById(rootView, id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.premiumItaly;
      TextView premiumItaly = ViewBindings.findChildViewById(rootView, id);
      if (premiumItaly == null) {
        break missingId;
      }

      id = R.id.profilepicture;
      AvatarView profilepicture = ViewBindings.findChildViewById(rootView, id);
      if (profilepicture == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, dtype, editImageView, fullname,
          lastName, premiumItaly, profilepicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
