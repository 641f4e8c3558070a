/*
 * Binds the reports_ayuda layout: a RelativeLayout root holding two TextViews and an ImageView.
 * inflate reads the layout and calls bind. bind finds mensaje, report_image and report_name among
 * the root's descendants, in that order. It constructs the binding only if all three exist, and
 * otherwise throws with the name of the first missing ID.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ReportsAyudaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mensaje;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final TextView reportName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ReportsAyudaBinding(@NonNull RelativeLayout rootView, @NonNull TextView mensaje,
      @NonNull ImageView reportImage, @NonNull TextView reportName) {
    this.rootView = rootView;
    this.mensaje = mensaje;
    this.reportImage = reportImage;
    this.reportName = reportName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsAyudaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsAyudaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reports_ayuda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsAyudaBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break on the first null lookup. Normal completion returns from
    // inside it, so the code after the block runs only when a view was missing.
    missingId: {
      id = R.id.mensaje;
      TextView mensaje = ViewBindings.findChildViewById(rootView, id);
      if (mensaje == null) {
        break missingId;
      }

      id = R.id.report_image;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.report_name;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new ReportsAyudaBinding((RelativeLayout) rootView, mensaje, reportImage, reportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
