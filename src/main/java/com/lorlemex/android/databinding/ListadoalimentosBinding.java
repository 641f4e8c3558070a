/*
 * View binding for listadoalimentos: a LinearLayout root with a SwipeRefreshLayout, a RecyclerView
 * and two text views found by id. inflate always delegates to bind, which checks the four ids in a
 * fixed order. bind throws a NullPointerException naming the first id that is missing, so a
 * returned binding has every field non-null.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ListadoalimentosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout contentView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView rowAlimentoHidratos;

  @NonNull
  public final TextView rowEquivalencia;

  private ListadoalimentosBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout contentView, @NonNull RecyclerView list,
      @NonNull TextView rowAlimentoHidratos, @NonNull TextView rowEquivalencia) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.list = list;
    this.rowAlimentoHidratos = rowAlimentoHidratos;
    this.rowEquivalencia = rowEquivalencia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListadoalimentosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListadoalimentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's own root; the view is added to
    // parent only afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.listadoalimentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListadoalimentosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      // Lookups search the descendants of rootView, not rootView itself.
      SwipeRefreshLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rowAlimentoHidratos;
      TextView rowAlimentoHidratos = ViewBindings.findChildViewById(rootView, id);
      if (rowAlimentoHidratos == null) {
        break missingId;
      }

      id = R.id.rowEquivalencia;
      TextView rowEquivalencia = ViewBindings.findChildViewById(rootView, id);
      if (rowEquivalencia == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, and the binding is built only
      // after all four views are found.
      return new ListadoalimentosBinding((LinearLayout) rootView, contentView, list,
          rowAlimentoHidratos, rowEquivalencia);
    }
    // Example: if rowEquivalencia is absent but the others exist, id still holds
    // R.id.rowEquivalencia here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
