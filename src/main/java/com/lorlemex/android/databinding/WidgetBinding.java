/*
 * Maps the widget layout onto eleven typed fields: ten resolved below the root, plus
 * LinearLayout01, which is the root itself. inflate creates the tree and calls bind. bind walks
 * the ids in a fixed order and breaks out of the labeled block on the first null result. It then
 * turns the id left in id into a NullPointerException whose message names that view. A successful
 * bind calls the private constructor once, so the fields never change afterward.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WidgetBinding implements ViewBinding {
  /**
   * Holds the same instance as LinearLayout01.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not searched by id; bind casts rootView into this field, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout05;

  @NonNull
  public final LinearLayout LinearLayout10;

  @NonNull
  public final LinearLayout linearLayout02;

  @NonNull
  public final LinearLayout linearLayout03;

  @NonNull
  public final LinearLayout linearLayout04;

  @NonNull
  public final TextView mediaHoy;

  @NonNull
  public final ImageView newControl;

  @NonNull
  public final TextView proximoControl;

  @NonNull
  public final LinearLayout showApp;

  @NonNull
  public final TextView ultimoControl;

  private WidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout01,
      @NonNull LinearLayout LinearLayout05, @NonNull LinearLayout LinearLayout10,
      @NonNull LinearLayout linearLayout02, @NonNull LinearLayout linearLayout03,
      @NonNull LinearLayout linearLayout04, @NonNull TextView mediaHoy, @NonNull ImageView newControl,
      @NonNull TextView proximoControl, @NonNull LinearLayout showApp,
      @NonNull TextView ultimoControl) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout05 = LinearLayout05;
    this.LinearLayout10 = LinearLayout10;
    this.linearLayout02 = linearLayout02;
    this.linearLayout03 = linearLayout03;
    this.linearLayout04 = linearLayout04;
    this.mediaHoy = mediaHoy;
    this.newControl = newControl;
    this.proximoControl = proximoControl;
    this.showApp = showApp;
    this.ultimoControl = ultimoControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. Otherwise inflate would return the
    // parent, not the layout root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup and before id is assigned. A root of another type
      // therefore throws ClassCastException at once, not the missing-view exception.
      LinearLayout LinearLayout01 = (LinearLayout) rootView;

      id = R.id.LinearLayout05;
      LinearLayout LinearLayout05 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout05 == null) {
        break missingId;
      }

      id = R.id.LinearLayout10;
      LinearLayout LinearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout02;
      LinearLayout linearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout02 == null) {
        break missingId;
      }

      id = R.id.linearLayout03;
      LinearLayout linearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout03 == null) {
        break missingId;
      }

      id = R.id.linearLayout04;
      LinearLayout linearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout04 == null) {
        break missingId;
      }

      // Resource names with underscores, such as media_hoy, map to camel-case fields like
      // mediaHoy.
      id = R.id.media_hoy;
      TextView mediaHoy = ViewBindings.findChildViewById(rootView, id);
      if (mediaHoy == null) {
        break missingId;
      }

      id = R.id.newControl;
      ImageView newControl = ViewBindings.findChildViewById(rootView, id);
      if (newControl == null) {
        break missingId;
      }

      id = R.id.proximo_control;
      TextView proximoControl = ViewBindings.findChildViewById(rootView, id);
      if (proximoControl == null) {
        break missingId;
      }

      id = R.id.showApp;
      LinearLayout showApp = ViewBindings.findChildViewById(rootView, id);
      if (showApp == null) {
        break missingId;
      }

      // Last lookup: if every earlier one succeeded but this one fails, the message names
      // ultimo_control.
      id = R.id.ultimo_control;
      TextView ultimoControl = ViewBindings.findChildViewById(rootView, id);
      if (ultimoControl == null) {
        break missingId;
      }

      // The root appears twice in the constructor call, once as rootView and once as
      // LinearLayout01.
      return new WidgetBinding((LinearLayout) rootView, LinearLayout01, LinearLayout05,
          LinearLayout10, linearLayout02, linearLayout03, linearLayout04, mediaHoy, newControl,
          proximoControl, showApp, ultimoControl);
    }
    // getResourceName gives the full package:type/entry form, so a missing showApp yields a
    // message ending in id/showApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
