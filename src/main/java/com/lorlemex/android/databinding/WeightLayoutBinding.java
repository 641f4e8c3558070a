/*
 * Binds the weight_layout tree, rooted at a ConstraintLayout, to five typed fields. inflate
 * produces the view and passes it to bind. bind resolves each child by id in a fixed order, stops
 * at the first missing one and throws with its resource name. When all five are found, the private
 * constructor stores them once.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

public final class WeightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView52;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond the base class.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final SDEditText weightEdittext;

  private WeightLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull ImageView imageView4, @NonNull TextView textView52, @NonNull View view5,
      @NonNull SDEditText weightEdittext) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.imageView4 = imageView4;
    this.textView52 = textView52;
    this.view5 = view5;
    this.weightEdittext = weightEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout attributes on the XML root have no container to apply to
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: with both
      // guideline3 and view5 missing, the error names guideline3.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.weight_edittext;
      // The resource name is weight_edittext, while the field uses the camel-case form
      // weightEdittext.
      SDEditText weightEdittext = ViewBindings.findChildViewById(rootView, id);
      if (weightEdittext == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups have succeeded.
      return new WeightLayoutBinding((ConstraintLayout) rootView, guideline3, imageView4,
          textView52, view5, weightEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
