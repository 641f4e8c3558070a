/*
 * Gives typed access to the views of the wow_boarding_ layout. Unlike the RelativeLayout-rooted
 * bindings, its root is a ConstraintLayout. Its six children include an OtpTextView from an
 * external library. inflate creates the tree and calls bind, which finds each child by id, stops
 * at the first one missing, and otherwise builds the binding through the private constructor.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class WowBoardingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type directly and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  /**
   * Declared with the library's OtpTextView type, so the view with id codigo_axa must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final OtpTextView codigoAxa;

  @NonNull
  public final Button empezar;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final Button tengoCuenta;

  @NonNull
  public final TextView textView37;

  private WowBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull OtpTextView codigoAxa,
      @NonNull Button empezar, @NonNull ImageView imageView9, @NonNull Button tengoCuenta,
      @NonNull TextView textView37) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.codigoAxa = codigoAxa;
    this.empezar = empezar;
    this.imageView9 = imageView9;
    this.tengoCuenta = tengoCuenta;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name ends in an underscore, and this resource id must match it exactly; attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.wow_boarding_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      // A view found under this id that is not an OtpTextView fails at this assignment with
      // ClassCastException, not at the null check.
      id = R.id.codigo_axa;
      OtpTextView codigoAxa = ViewBindings.findChildViewById(rootView, id);
      if (codigoAxa == null) {
        break missingId;
      }

      id = R.id.empezar;
      Button empezar = ViewBindings.findChildViewById(rootView, id);
      if (empezar == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.tengo_cuenta;
      Button tengoCuenta = ViewBindings.findChildViewById(rootView, id);
      if (tengoCuenta == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so wow_boarding_ must keep that type at its top or
      // binding fails after all children were found.
      return new WowBoardingBinding((ConstraintLayout) rootView, InnerRelativeLayout, codigoAxa,
          empezar, imageView9, tengoCuenta, textView37);
    }
    // id holds the lookup that returned null, and its resource name tells the maintainer which
    // view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
