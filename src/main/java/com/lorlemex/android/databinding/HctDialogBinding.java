/*
 * Holds typed references to the views of the hct_dialog layout: its ConstraintLayout root and the
 * hct_status TextView. Both inflate overloads build the view tree and pass it to bind, which
 * returns a binding only when the required child is found and otherwise throws.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class HctDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hctStatus;

  private HctDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hctStatus) {
    this.rootView = rootView;
    this.hctStatus = hctStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HctDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HctDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns this layout's own root rather
    // than parent; parent is used only to derive layout params, and the separate addView attaches
    // it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hct_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HctDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView hctStatus = ViewBindings.findChildViewById(rootView, R.id.hct_status);
      if (hctStatus == null) {
        id = R.id.hct_status;
        break missingId;
      }
      return new HctDialogBinding((ConstraintLayout) rootView, hctStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
