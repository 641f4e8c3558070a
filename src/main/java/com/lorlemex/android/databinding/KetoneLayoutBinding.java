/*
 * View binding for ketone_layout that finds its guideline, image, SDEditText, label and plain view
 * children by id and keeps them in final fields beside the ConstraintLayout root. inflate builds
 * the view tree and always routes through bind, so the same id checks guard both paths. A missing
 * child makes bind throw rather than return a partly filled binding.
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

public final class KetoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final SDEditText ketoneEdittext;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final View view5;

  private KetoneLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull ImageView imageView4, @NonNull SDEditText ketoneEdittext,
      @NonNull TextView textView52, @NonNull View view5) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.imageView4 = imageView4;
    this.ketoneEdittext = ketoneEdittext;
    this.textView52 = textView52;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KetoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KetoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind expects; passing
    // true would return parent instead. The root is then added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ketone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KetoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the first child not
    // found. For example, a layout without ketone_edittext stops there, and the message reports
    // that resource's name.
    missingId: {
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

      id = R.id.ketone_edittext;
      SDEditText ketoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ketoneEdittext == null) {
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new KetoneLayoutBinding((ConstraintLayout) rootView, guideline3, imageView4,
          ketoneEdittext, textView52, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
