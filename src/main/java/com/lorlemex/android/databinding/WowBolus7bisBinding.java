/*
 * Binds the views of the wow_bolus_7bis layout to typed fields, so callers can reach them without
 * their own findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called on a tree that was inflated elsewhere. bind looks up eleven
 * required child views in a fixed order and builds the binding only when every one is found;
 * otherwise it throws, naming the first missing id. The fields are final, so a binding stays tied
 * to the one tree it was made from.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBolus7bisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout automatico;

  @NonNull
  public final LinearLayout barraContainer;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout gestionado;

  @NonNull
  public final TextView insulinName;

  @NonNull
  public final ImageView ruedaConfig;

  @NonNull
  public final LinearLayout scrollFSI;

  @NonNull
  public final LinearLayout scrollObjetivos;

  @NonNull
  public final LinearLayout scrollRatios;

  @NonNull
  public final Switch switchBolus;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found in the tree.
   */
  private WowBolus7bisBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout automatico,
      @NonNull LinearLayout barraContainer, @NonNull LinearLayout barraTitulo,
      @NonNull TextView duration, @NonNull LinearLayout gestionado, @NonNull TextView insulinName,
      @NonNull ImageView ruedaConfig, @NonNull LinearLayout scrollFSI,
      @NonNull LinearLayout scrollObjetivos, @NonNull LinearLayout scrollRatios,
      @NonNull Switch switchBolus) {
    this.rootView = rootView;
    this.automatico = automatico;
    this.barraContainer = barraContainer;
    this.barraTitulo = barraTitulo;
    this.duration = duration;
    this.gestionado = gestionado;
    this.insulinName = insulinName;
    this.ruedaConfig = ruedaConfig;
    this.scrollFSI = scrollFSI;
    this.scrollObjetivos = scrollObjetivos;
    this.scrollRatios = scrollRatios;
    this.switchBolus = switchBolus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBolus7bisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached from any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBolus7bisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the inflated root. The parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.wow_bolus_7bis, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the layout's own top view, which is the view bind
      // expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBolus7bisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block. That skips the return and falls through to the
    // throw below, with id still holding the view that was not found.
    missingId: {
      id = R.id.automatico;
      // Lookups run in this order, so when several views are missing, the first one in this order
      // is the one reported.
      LinearLayout automatico = ViewBindings.findChildViewById(rootView, R.id.automatico);
      if (automatico == null) {
        break missingId;
      }

      id = R.id.barra_container;
      LinearLayout barraContainer = ViewBindings.findChildViewById(rootView, R.id.barra_container);
      if (barraContainer == null) {
        break missingId;
      }

      id = R.id.barra_titulo;
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, R.id.barra_titulo);
      if (barraTitulo == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, R.id.duration);
      if (duration == null) {
        break missingId;
      }

      id = R.id.gestionado;
      LinearLayout gestionado = ViewBindings.findChildViewById(rootView, R.id.gestionado);
      if (gestionado == null) {
        break missingId;
      }

      id = R.id.insulin_name;
      TextView insulinName = ViewBindings.findChildViewById(rootView, R.id.insulin_name);
      if (insulinName == null) {
        break missingId;
      }

      id = R.id.rueda_config;
      ImageView ruedaConfig = ViewBindings.findChildViewById(rootView, R.id.rueda_config);
      if (ruedaConfig == null) {
        break missingId;
      }

      id = R.id.scrollFSI;
      LinearLayout scrollFSI = ViewBindings.findChildViewById(rootView, R.id.scrollFSI);
      if (scrollFSI == null) {
        break missingId;
      }

      id = R.id.scrollObjetivos;
      LinearLayout scrollObjetivos = ViewBindings.findChildViewById(rootView, R.id.scrollObjetivos);
      if (scrollObjetivos == null) {
        break missingId;
      }

      id = R.id.scrollRatios;
      LinearLayout scrollRatios = ViewBindings.findChildViewById(rootView, R.id.scrollRatios);
      if (scrollRatios == null) {
        break missingId;
      }

      id = R.id.switchBolus;
      Switch switchBolus = ViewBindings.findChildViewById(rootView, R.id.switchBolus);
      if (switchBolus == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. It runs only once all eleven children have
      // been found.
      return new WowBolus7bisBinding((RelativeLayout) rootView, automatico, barraContainer,
          barraTitulo, duration, gestionado, insulinName, ruedaConfig, scrollFSI, scrollObjetivos,
          scrollRatios, switchBolus);
    }
    // Example: if barra_container is absent, id was last set to R.id.barra_container.
    // getResourceName then yields a name of the form package:id/barra_container, and the message
    // ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
