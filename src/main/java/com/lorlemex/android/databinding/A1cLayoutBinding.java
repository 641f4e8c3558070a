/*
 * Wraps the view tree of the a1c_layout resource: an SDEditText, a Guideline, an ImageView, a
 * TextView and a plain View, held as final fields beside a ConstraintLayout root. Both inflate
 * overloads end in bind. bind finds each required child by id and builds the object through the
 * private constructor, or throws naming the first id it could not find.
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

public final class A1cLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SDEditText a1cEdittext;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final View view5;

  private A1cLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SDEditText a1cEdittext,
      @NonNull Guideline guideline3, @NonNull ImageView imageView4, @NonNull TextView textView52,
      @NonNull View view5) {
    this.rootView = rootView;
    this.a1cEdittext = a1cEdittext;
    this.guideline3 = guideline3;
    this.imageView4 = imageView4;
    this.textView52 = textView52;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A1cLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A1cLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root itself, which bind
    // needs, while parent still supplies layout params; attaching is then done by hand. Passing
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.a1c_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A1cLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the missing view.
    // Checks run in field order, so if guideline3 and view5 are both absent the message names
    // guideline3.
    missingId: {
      id = R.id.a1c_edittext;
      SDEditText a1cEdittext = ViewBindings.findChildViewById(rootView, id);
      if (a1cEdittext == null) {
        break missingId;
      }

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

      // The cast assumes the layout's top view is a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new A1cLayoutBinding((ConstraintLayout) rootView, a1cEdittext, guideline3, imageView4,
          textView52, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
