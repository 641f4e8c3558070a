/*
 * Holds typed references to the views of the recordatorio layout: one TextView, three Buttons and
 * the root LinearLayout. inflate reads the layout, optionally attaches it to a parent, then hands
 * it to bind. bind looks up each required child by ID and builds the instance only when every one
 * is found. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class RecordatorioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comida;

  @NonNull
  public final Button hacerahora;

  @NonNull
  public final Button omitircontrol;

  @NonNull
  public final Button posponer;

  /**
   * The root view itself, cast to LinearLayout in bind, not a child found by lookup.
   */
  @NonNull
  public final LinearLayout widget28;

  private RecordatorioBinding(@NonNull LinearLayout rootView, @NonNull TextView comida,
      @NonNull Button hacerahora, @NonNull Button omitircontrol, @NonNull Button posponer,
      @NonNull LinearLayout widget28) {
    this.rootView = rootView;
    this.comida = comida;
    this.hacerahora = hacerahora;
    this.omitircontrol = omitircontrol;
    this.posponer = posponer;
    this.widget28 = widget28;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordatorioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordatorioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.recordatorio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordatorioBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break id still holds the ID that
    // failed. The order comida, hacerahora, omitircontrol, posponer decides which one is reported
    // when several are missing.
    missingId: {
      id = R.id.comida;
      TextView comida = ViewBindings.findChildViewById(rootView, id);
      if (comida == null) {
        break missingId;
      }

      id = R.id.hacerahora;
      Button hacerahora = ViewBindings.findChildViewById(rootView, id);
      if (hacerahora == null) {
        break missingId;
      }

      id = R.id.omitircontrol;
      Button omitircontrol = ViewBindings.findChildViewById(rootView, id);
      if (omitircontrol == null) {
        break missingId;
      }

      id = R.id.posponer;
      Button posponer = ViewBindings.findChildViewById(rootView, id);
      if (posponer == null) {
        break missingId;
      }

      LinearLayout widget28 = (LinearLayout) rootView;

      return new RecordatorioBinding((LinearLayout) rootView, comida, hacerahora, omitircontrol,
          posponer, widget28);
    }
    // For example, if posponer is absent, the first three lookups pass. The message then ends with
    // the full resource name of R.id.posponer as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
