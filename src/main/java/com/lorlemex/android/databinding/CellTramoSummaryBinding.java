/*
 * Wraps one inflated cell_tramo_summary layout, a LinearLayout root with six TextView children, so
 * callers can reach each child through a final field instead of repeated lookups. Both inflate
 * overloads inflate the layout and then call bind, and callers holding an already inflated view
 * call bind directly. bind resolves every child by id and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class CellTramoSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fsiTramo;

  @NonNull
  public final TextView hoursTramo;

  @NonNull
  public final TextView nameTramo;

  @NonNull
  public final TextView ratioTitle;

  @NonNull
  public final TextView ratioTramo;

  @NonNull
  public final TextView targetTramo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CellTramoSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView fsiTramo,
      @NonNull TextView hoursTramo, @NonNull TextView nameTramo, @NonNull TextView ratioTitle,
      @NonNull TextView ratioTramo, @NonNull TextView targetTramo) {
    this.rootView = rootView;
    this.fsiTramo = fsiTramo;
    this.hoursTramo = hoursTramo;
    this.nameTramo = nameTramo;
    this.ratioTitle = ratioTitle;
    this.ratioTramo = ratioTramo;
    this.targetTramo = targetTramo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTramoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTramoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps inflate returning the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.cell_tramo_summary, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTramoSummaryBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.fsi_tramo;
      TextView fsiTramo = ViewBindings.findChildViewById(rootView, id);
      if (fsiTramo == null) {
        break missingId;
      }

      id = R.id.hours_tramo;
      TextView hoursTramo = ViewBindings.findChildViewById(rootView, id);
      if (hoursTramo == null) {
        break missingId;
      }

      id = R.id.name_tramo;
      TextView nameTramo = ViewBindings.findChildViewById(rootView, id);
      if (nameTramo == null) {
        break missingId;
      }

      id = R.id.ratio_title;
      TextView ratioTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratioTitle == null) {
        break missingId;
      }

      id = R.id.ratio_tramo;
      TextView ratioTramo = ViewBindings.findChildViewById(rootView, id);
      if (ratioTramo == null) {
        break missingId;
      }

      id = R.id.target_tramo;
      TextView targetTramo = ViewBindings.findChildViewById(rootView, id);
      if (targetTramo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view with any other root type throws
      // ClassCastException even when all six children were found.
      return new CellTramoSummaryBinding((LinearLayout) rootView, fsiTramo, hoursTramo, nameTramo,
          ratioTitle, ratioTramo, targetTramo);
    }
    // id still holds the last value assigned before the break, which is the lookup that failed. If
    // fsi_tramo is found but hours_tramo is not, the message names hours_tramo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
