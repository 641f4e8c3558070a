/*
 * Looks up eleven required child views of the dialog_more layout, whose root must be a
 * ConstraintLayout, and keeps them as final fields for direct access. Both inflate overloads
 * funnel into bind, which performs every lookup in a fixed order. It either returns a fully
 * populated binding or throws naming the first view id it could not find, so no partially filled
 * binding can exist.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class DialogMoreBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; callers reach it only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView a1cImageView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final Group group4;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ketoneImageView;

  @NonNull
  public final ImageView tensionImageView;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final ImageView weightImageView;

  private DialogMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView a1cImageView,
      @NonNull ImageView closeImageview, @NonNull Group group4, @NonNull Guideline guideline4,
      @NonNull ImageView ketoneImageView, @NonNull ImageView tensionImageView,
      @NonNull TextView textView65, @NonNull TextView textView66, @NonNull TextView textView67,
      @NonNull TextView textView68, @NonNull ImageView weightImageView) {
    this.rootView = rootView;
    this.a1cImageView = a1cImageView;
    this.closeImageview = closeImageview;
    this.group4 = group4;
    this.guideline4 = guideline4;
    this.ketoneImageView = ketoneImageView;
    this.tensionImageView = tensionImageView;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.weightImageView = weightImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so XML layout parameters on the root are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the dialog root rather
    // than parent, which is what bind needs. When a parent is given it still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation. If attachToParent is true and parent is null, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below instead
    // of repeating the throw eleven times.
    missingId: {
      id = R.id.a1c_imageView;
      ImageView a1cImageView = ViewBindings.findChildViewById(rootView, id);
      if (a1cImageView == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.group4;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ketone_imageView;
      ImageView ketoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (ketoneImageView == null) {
        break missingId;
      }

      id = R.id.tension_imageView;
      ImageView tensionImageView = ViewBindings.findChildViewById(rootView, id);
      if (tensionImageView == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.weight_imageView;
      ImageView weightImageView = ViewBindings.findChildViewById(rootView, id);
      if (weightImageView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new DialogMoreBinding((ConstraintLayout) rootView, a1cImageView, closeImageview,
          group4, guideline4, ketoneImageView, tensionImageView, textView65, textView66, textView67,
          textView68, weightImageView);
    }
    // getResourceName gives the full resource name, for example package:id/guideline4 if the
    // guideline was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
