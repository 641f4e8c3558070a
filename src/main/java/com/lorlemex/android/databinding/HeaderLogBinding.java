/*
 * Binds the header_log view tree: a ConstraintLayout root with the avg_tv and date_textView
 * TextViews. inflate creates the tree, optionally adds it to a parent, and hands it to bind, which
 * either returns a fully populated binding or throws.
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

public final class HeaderLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avgTv;

  @NonNull
  public final TextView dateTextView;

  private HeaderLogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView avgTv,
      @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.avgTv = avgTv;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup record its id and jump straight to the exception
    // code; the only normal way out is the return inside it.
    missingId: {
      TextView avgTv = ViewBindings.findChildViewById(rootView, R.id.avg_tv);
      if (avgTv == null) {
        id = R.id.avg_tv;
        break missingId;
      }
      // Checked after avg_tv, so if both views are missing the exception names avg_tv only.
      TextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.date_textView);
      if (dateTextView == null) {
        id = R.id.date_textView;
        break missingId;
      }
      return new HeaderLogBinding((ConstraintLayout) rootView, avgTv, dateTextView);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.lorlemex.android:id/date_textView, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
