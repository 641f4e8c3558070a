/*
 * Binds the wow_bolus_7 layout, whose seven required children are all LinearLayout or TextView
 * instances. inflate creates the tree and passes the root to bind. bind finds each child by ID,
 * throws NullPointerException naming the first one missing, and otherwise returns a binding with
 * those views in final fields.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBolus7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout barraContainer;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView insulinName;

  @NonNull
  public final LinearLayout scrollFSI;

  @NonNull
  public final LinearLayout scrollObjetivos;

  @NonNull
  public final LinearLayout scrollRatios;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private WowBolus7Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout barraContainer,
      @NonNull LinearLayout barraTitulo, @NonNull TextView duration, @NonNull TextView insulinName,
      @NonNull LinearLayout scrollFSI, @NonNull LinearLayout scrollObjetivos,
      @NonNull LinearLayout scrollRatios) {
    this.rootView = rootView;
    this.barraContainer = barraContainer;
    this.barraTitulo = barraTitulo;
    this.duration = duration;
    this.insulinName = insulinName;
    this.scrollFSI = scrollFSI;
    this.scrollObjetivos = scrollObjetivos;
    this.scrollRatios = scrollRatios;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call; it is the view to place on screen or hand to a
    // parent.
    return rootView;
  }

  @NonNull
  public static WowBolus7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBolus7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the return value is the layout root itself; with true
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.wow_bolus_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBolus7Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks run in declaration order; with several views absent only the first is reported, for
    // example barra_container ahead of duration.
    missingId: {
      id = R.id.barra_container;
      LinearLayout barraContainer = ViewBindings.findChildViewById(rootView, id);
      if (barraContainer == null) {
        break missingId;
      }

      id = R.id.barra_titulo;
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitulo == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.insulin_name;
      TextView insulinName = ViewBindings.findChildViewById(rootView, id);
      if (insulinName == null) {
        break missingId;
      }

      // scrollFSI, scrollObjetivos and scrollRatios are typed LinearLayout, so the views under
      // those IDs must be LinearLayout or a subclass, or the assignment throws ClassCastException.
      id = R.id.scrollFSI;
      LinearLayout scrollFSI = ViewBindings.findChildViewById(rootView, id);
      if (scrollFSI == null) {
        break missingId;
      }

      id = R.id.scrollObjetivos;
      LinearLayout scrollObjetivos = ViewBindings.findChildViewById(rootView, id);
      if (scrollObjetivos == null) {
        break missingId;
      }

      id = R.id.scrollRatios;
      LinearLayout scrollRatios = ViewBindings.findChildViewById(rootView, id);
      if (scrollRatios == null) {
        break missingId;
      }

      return new WowBolus7Binding((RelativeLayout) rootView, barraContainer, barraTitulo, duration,
          insulinName, scrollFSI, scrollObjetivos, scrollRatios);
    }
    // Reached only by a break, when id still holds the ID of the missing view; the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore either returns a fully populated binding or throws; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
