/*
 * View binding for one document card: a CardView root holding icons, texts and a picture area.
 * inflate produces the root and bind fills the fields. The root is exposed twice, as getRoot and
 * as the public cardView field. The other eight views are looked up by id in a fixed order, and
 * bind fails on the first one that is missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class DocumentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills it from the root itself rather than a lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView cloud;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView extension;

  @NonNull
  public final ImageView eye;

  /**
   * llPic is the only container among the looked-up children, a LinearLayout.
   */
  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView time;

  private DocumentItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView cloud, @NonNull TextView description, @NonNull TextView extension,
      @NonNull ImageView eye, @NonNull LinearLayout llPic, @NonNull TextView name,
      @NonNull ImageView picture, @NonNull TextView time) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cloud = cloud;
    this.description = description;
    this.extension = extension;
    this.eye = eye;
    this.llPic = llPic;
    this.name = name;
    this.picture = picture;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always gets the CardView root, whatever the attach flag.
    View root = inflater.inflate(R.layout.document_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This cast runs before any lookup. If the root is not a CardView it throws
      // ClassCastException, not the missing-view error, and id is still unset.
      CardView cardView = (CardView) rootView;

      // From here on, id holds the last id searched, so a failed lookup can be reported by name.
      id = R.id.cloud;
      ImageView cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.extension;
      TextView extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.llPic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView, so both fields hold the
      // same view.
      return new DocumentItemBinding((CardView) rootView, cardView, cloud, description, extension,
          eye, llPic, name, picture, time);
    }
    // For example, if cloud through picture are found but time is not, id is R.id.time and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
