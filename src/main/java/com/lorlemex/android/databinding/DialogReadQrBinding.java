/*
 * View binding for a QR dialog whose root is a ScrollView holding two buttons, read and scan. Both
 * inflate overloads go through bind. bind looks the buttons up by id, in order, and builds the
 * holder only when both are found.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class DialogReadQrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button readButton;

  @NonNull
  public final Button scanButton;

  private DialogReadQrBinding(@NonNull ScrollView rootView, @NonNull Button readButton,
      @NonNull Button scanButton) {
    this.rootView = rootView;
    this.readButton = readButton;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind receives the inflated
    // root itself, not the parent.
    View root = inflater.inflate(R.layout.dialog_read_qr, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadQrBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.read_button;
      Button readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.scan_button;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // The root must really be a ScrollView, or this cast throws ClassCastException.
      return new DialogReadQrBinding((ScrollView) rootView, readButton, scanButton);
    }
    // id still holds the last id tried. For example, if read_button is found but scan_button is
    // not, the message names scan_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
