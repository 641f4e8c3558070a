/*
 * Binds R.layout.fsl_listado_cgm, whose root is a CoordinatorLayout holding two TextViews and a
 * RecyclerView, to typed final fields. inflate builds the tree and passes it to bind. bind
 * resolves the children by id and constructs the instance, or throws with the name of the first id
 * it could not find.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class FslListadoCgmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView fecha;

  @NonNull
  public final RecyclerView glucosascgm;

  /**
   * Refers to the same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView nodata;

  private FslListadoCgmBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView fecha,
      @NonNull RecyclerView glucosascgm, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView nodata) {
    this.rootView = rootView;
    this.fecha = fecha;
    this.glucosascgm = glucosascgm;
    this.mainContent = mainContent;
    this.nodata = nodata;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FslListadoCgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FslListadoCgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent is needed only when attachToParent is true, for
    // the addView below.
    View root = inflater.inflate(R.layout.fsl_listado_cgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FslListadoCgmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fecha;
      TextView fecha = ViewBindings.findChildViewById(rootView, id);
      if (fecha == null) {
        break missingId;
      }

      id = R.id.glucosascgm;
      RecyclerView glucosascgm = ViewBindings.findChildViewById(rootView, id);
      if (glucosascgm == null) {
        break missingId;
      }

      // There is no lookup here, because ViewBindings.findChildViewById searches the root's
      // children and would not return the root itself. This step can therefore never trigger the
      // break.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      return new FslListadoCgmBinding((CoordinatorLayout) rootView, fecha, glucosascgm, mainContent,
          nodata);
    }
    // id holds whichever of fecha, glucosascgm or nodata was missing, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
