/*
 * View binding for a LinearLayout screen with two text views, an image and two nested
 * LinearLayouts. Both inflate overloads inflate the layout detached, attach it only on request,
 * and hand the root to bind. bind looks up the five children by id in a fixed order, stops at the
 * first missing one and reports it. Otherwise it builds the holder through the private
 * constructor.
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

public final class EastereggBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised name of its id, TextView02.
   */
  @NonNull
  public final TextView TextView02;

  @NonNull
  public final ImageView imageView1;

  /**
   * layoutImage and linearLayout1 are both LinearLayouts found inside the root, which is itself a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView tvGlucosa;

  private EastereggBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView02,
      @NonNull ImageView imageView1, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout linearLayout1, @NonNull TextView tvGlucosa) {
    this.rootView = rootView;
    this.TextView02 = TextView02;
    this.imageView1 = imageView1;
    this.layoutImage = layoutImage;
    this.linearLayout1 = linearLayout1;
    this.tvGlucosa = tvGlucosa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EastereggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EastereggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.easteregg, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EastereggBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id first, so leaving the block early keeps the id of the view that was not
    // found.
    missingId: {
      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // tvGlucosa is the last lookup, so it is reported only when the four views before it are all
      // present.
      id = R.id.tvGlucosa;
      TextView tvGlucosa = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucosa == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EastereggBinding((LinearLayout) rootView, TextView02, imageView1, layoutImage,
          linearLayout1, tvGlucosa);
    }
    // For example, a missing layoutImage leaves id at R.id.layoutImage, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
