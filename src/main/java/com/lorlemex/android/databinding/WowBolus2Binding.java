/*
 * Gives typed access to the wow_bolus_2 layout's root RelativeLayout and its five required
 * children: four buttons and a LinearLayout. inflate creates the tree and calls bind. bind checks
 * the children in a fixed order and fails on the first missing one, naming its id. A binding
 * therefore exists only when the layout still has every view these fields expect.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBolus2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field points to a view inside the root and is final, so callers can attach
   * listeners but cannot swap the reference.
   */
  @NonNull
  public final Button b01Next;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final Button no;

  @NonNull
  public final Button notsure;

  @NonNull
  public final Button yes;

  private WowBolus2Binding(@NonNull RelativeLayout rootView, @NonNull Button b01Next,
      @NonNull LinearLayout barraTitulo, @NonNull Button no, @NonNull Button notsure,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.b01Next = b01Next;
    this.barraTitulo = barraTitulo;
    this.no = no;
    this.notsure = notsure;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBolus2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBolus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.wow_bolus_2, parent, false);
    // With attachToParent true the root is added here, and parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBolus2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so the failure path can name the view that was missing;
      // later lookups are skipped after a break.
      id = R.id.b01Next;
      Button b01Next = ViewBindings.findChildViewById(rootView, id);
      if (b01Next == null) {
        break missingId;
      }

      id = R.id.barra_titulo;
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitulo == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.notsure;
      Button notsure = ViewBindings.findChildViewById(rootView, id);
      if (notsure == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the root cast requires a RelativeLayout at
      // the top of the layout.
      return new WowBolus2Binding((RelativeLayout) rootView, b01Next, barraTitulo, no, notsure,
          yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so code using the fields can rely on
    // them being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
