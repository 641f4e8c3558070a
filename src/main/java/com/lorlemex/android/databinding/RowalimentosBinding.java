/*
 * Binds the rowalimentos layout: a LinearLayout root with four TextViews. inflate reads the
 * layout, optionally attaches it to a parent, and passes it to bind. bind finds rowAlimentoGrams,
 * rowAlimentoHidratos, rowAlimentoTitle and rowEquivalencia among the root's descendants, in that
 * order. If any is absent it throws a NullPointerException whose message names the first missing
 * ID; otherwise it returns a binding holding all four.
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

public final class RowalimentosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four TextView fields is final, set once from bind and never null afterwards.
   */
  @NonNull
  public final TextView rowAlimentoGrams;

  @NonNull
  public final TextView rowAlimentoHidratos;

  @NonNull
  public final TextView rowAlimentoTitle;

  @NonNull
  public final TextView rowEquivalencia;

  /**
   * Private, so instances exist only through bind, after every required view was found.
   */
  private RowalimentosBinding(@NonNull LinearLayout rootView, @NonNull TextView rowAlimentoGrams,
      @NonNull TextView rowAlimentoHidratos, @NonNull TextView rowAlimentoTitle,
      @NonNull TextView rowEquivalencia) {
    this.rootView = rootView;
    this.rowAlimentoGrams = rowAlimentoGrams;
    this.rowAlimentoHidratos = rowAlimentoHidratos;
    this.rowAlimentoTitle = rowAlimentoTitle;
    this.rowEquivalencia = rowEquivalencia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowalimentosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static RowalimentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rowalimentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowalimentosBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to the wanted ID, so a break out of this block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.rowAlimentoGrams;
      // findChildViewById returns null when no descendant has the ID. The generic result is cast
      // to TextView, so another view class under this ID throws ClassCastException.
      TextView rowAlimentoGrams = ViewBindings.findChildViewById(rootView, id);
      if (rowAlimentoGrams == null) {
        break missingId;
      }

      id = R.id.rowAlimentoHidratos;
      TextView rowAlimentoHidratos = ViewBindings.findChildViewById(rootView, id);
      if (rowAlimentoHidratos == null) {
        break missingId;
      }

      id = R.id.rowAlimentoTitle;
      TextView rowAlimentoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowAlimentoTitle == null) {
        break missingId;
      }

      id = R.id.rowEquivalencia;
      TextView rowEquivalencia = ViewBindings.findChildViewById(rootView, id);
      if (rowEquivalencia == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowalimentosBinding((LinearLayout) rootView, rowAlimentoGrams,
          rowAlimentoHidratos, rowAlimentoTitle, rowEquivalencia);
    }
    // For example, with rowEquivalencia absent, the first three lookups pass and the fourth breaks
    // with id equal to R.id.rowEquivalencia. The message then ends with that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
