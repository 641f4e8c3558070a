/*
 * Binds layout wow_boarding_1, whose root must be a ConstraintLayout, to six typed view fields,
 * one of them an OtpTextView from the in.aabhasjindal.otptextview library. inflate builds the tree
 * and forwards it to bind. bind looks each ID up inside the given root and calls the private
 * constructor only when none is missing, so no field is ever null on a returned instance.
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

public final class WowBoarding1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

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

  private WowBoarding1Binding(@NonNull ConstraintLayout rootView,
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
  public static WowBoarding1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only supplies layout params, and the attach
    // step below runs separately.
    View root = inflater.inflate(R.layout.wow_boarding_1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: with attachToParent true and parent null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      // The ID codigo_axa fills the field codigoAxa, and tengo_cuenta below fills tengoCuenta; a
      // failure message shows the ID spelling, not the field name.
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

      // The cast to ConstraintLayout throws ClassCastException when the layout root has another
      // type.
      return new WowBoarding1Binding((ConstraintLayout) rootView, InnerRelativeLayout, codigoAxa,
          empezar, imageView9, tengoCuenta, textView37);
    }
    // Reached only through a break, with id still set to the lookup that failed, for example
    // R.id.tengo_cuenta giving "com.lorlemex.android:id/tengo_cuenta".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
