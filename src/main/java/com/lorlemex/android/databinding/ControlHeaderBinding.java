/*
 * Holds the views of one inflated control_header layout: a LinearLayout root with a TextView and
 * two ImageViews. bind looks up those three children by id and throws on the first one missing.
 * The separador field needs no lookup because it is the root itself, so separador and getRoot()
 * return the same object.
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

public final class ControlHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTitle;

  @NonNull
  public final ImageView iconExpand;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final LinearLayout separador;

  /**
   * Private, so instances come only from bind, with separador and rootView always the same view.
   */
  private ControlHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView dayTitle,
      @NonNull ImageView iconExpand, @NonNull ImageView imageView25,
      @NonNull LinearLayout separador) {
    this.rootView = rootView;
    this.dayTitle = dayTitle;
    this.iconExpand = iconExpand;
    this.imageView25 = imageView25;
    this.separador = separador;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.control_header, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.dayTitle;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.icon_expand;
      ImageView iconExpand = ViewBindings.findChildViewById(rootView, id);
      if (iconExpand == null) {
        break missingId;
      }

      // Only three ids are checked, so the reported missing child can only be dayTitle,
      // icon_expand or imageView25.
      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      // The "separador" view is the root layout itself.
      LinearLayout separador = (LinearLayout) rootView;

      // The root and separador are the same cast object. A root that is not a LinearLayout already
      // fails at the separador cast above.
      return new ControlHeaderBinding((LinearLayout) rootView, dayTitle, iconExpand, imageView25,
          separador);
    }
    // Example: if dayTitle is found but icon_expand is not, id still equals R.id.icon_expand and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
