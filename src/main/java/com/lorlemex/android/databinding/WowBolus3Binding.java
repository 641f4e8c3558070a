/*
 * Wraps the views of the wow_bolus_3 layout so callers reach fourteen widgets through final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by ID, casts the root to RelativeLayout and returns one
 * binding. bind can also be called on a tree inflated elsewhere. All fields are set once in the
 * private constructor, so bind is the only way to get an instance.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBolus3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout barraContainer;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final Button carbohidratesUnitsButton;

  @NonNull
  public final Button glucosaUnitsButton;

  @NonNull
  public final Button horasRapida;

  @NonNull
  public final LinearLayout llRatioCarbohidratos;

  @NonNull
  public final LinearLayout llRoundSwitch;

  @NonNull
  public final Button rapida;

  @NonNull
  public final Switch roundSwitch;

  @NonNull
  public final SeekBar seekBarServings;

  @NonNull
  public final TextView servingch;

  @NonNull
  public final LinearLayout totalDose;

  @NonNull
  public final Button totalInsulina;

  @NonNull
  public final Button useDecimalButton;

  private WowBolus3Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout barraContainer,
      @NonNull LinearLayout barraTitulo, @NonNull Button carbohidratesUnitsButton,
      @NonNull Button glucosaUnitsButton, @NonNull Button horasRapida,
      @NonNull LinearLayout llRatioCarbohidratos, @NonNull LinearLayout llRoundSwitch,
      @NonNull Button rapida, @NonNull Switch roundSwitch, @NonNull SeekBar seekBarServings,
      @NonNull TextView servingch, @NonNull LinearLayout totalDose, @NonNull Button totalInsulina,
      @NonNull Button useDecimalButton) {
    this.rootView = rootView;
    this.barraContainer = barraContainer;
    this.barraTitulo = barraTitulo;
    this.carbohidratesUnitsButton = carbohidratesUnitsButton;
    this.glucosaUnitsButton = glucosaUnitsButton;
    this.horasRapida = horasRapida;
    this.llRatioCarbohidratos = llRatioCarbohidratos;
    this.llRoundSwitch = llRoundSwitch;
    this.rapida = rapida;
    this.roundSwitch = roundSwitch;
    this.seekBarServings = seekBarServings;
    this.servingch = servingch;
    this.totalDose = totalDose;
    this.totalInsulina = totalInsulina;
    this.useDecimalButton = useDecimalButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBolus3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBolus3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can build layout params from
    // parent while attaching stays in this method; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.wow_bolus_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static WowBolus3Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is assigned before each lookup and kept on failure, so after a break it names the
      // missing view; for example, if barra_titulo is absent, id still holds R.id.barra_titulo on
      // the error path.
      id = R.id.barra_container;
      // findChildViewById returns null when no descendant of rootView has this ID; a view of
      // another class under this ID fails with ClassCastException at the assignment instead.
      LinearLayout barraContainer = ViewBindings.findChildViewById(rootView, id);
      if (barraContainer == null) {
        break missingId;
      }

      id = R.id.barra_titulo;
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitulo == null) {
        break missingId;
      }

      id = R.id.carbohidrates_units_button;
      Button carbohidratesUnitsButton = ViewBindings.findChildViewById(rootView, id);
      if (carbohidratesUnitsButton == null) {
        break missingId;
      }

      id = R.id.glucosa_units_button;
      Button glucosaUnitsButton = ViewBindings.findChildViewById(rootView, id);
      if (glucosaUnitsButton == null) {
        break missingId;
      }

      id = R.id.horas_rapida;
      Button horasRapida = ViewBindings.findChildViewById(rootView, id);
      if (horasRapida == null) {
        break missingId;
      }

      id = R.id.llRatioCarbohidratos;
      LinearLayout llRatioCarbohidratos = ViewBindings.findChildViewById(rootView, id);
      if (llRatioCarbohidratos == null) {
        break missingId;
      }

      id = R.id.llRoundSwitch;
      LinearLayout llRoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llRoundSwitch == null) {
        break missingId;
      }

      id = R.id.rapida;
      Button rapida = ViewBindings.findChildViewById(rootView, id);
      if (rapida == null) {
        break missingId;
      }

      id = R.id.roundSwitch;
      // Switch and SeekBar are looked up like every other view; this class neither reads nor sets
      // their state.
      Switch roundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (roundSwitch == null) {
        break missingId;
      }

      id = R.id.seekBarServings;
      SeekBar seekBarServings = ViewBindings.findChildViewById(rootView, id);
      if (seekBarServings == null) {
        break missingId;
      }

      id = R.id.servingch;
      TextView servingch = ViewBindings.findChildViewById(rootView, id);
      if (servingch == null) {
        break missingId;
      }

      id = R.id.total_dose;
      LinearLayout totalDose = ViewBindings.findChildViewById(rootView, id);
      if (totalDose == null) {
        break missingId;
      }

      id = R.id.totalInsulina;
      Button totalInsulina = ViewBindings.findChildViewById(rootView, id);
      if (totalInsulina == null) {
        break missingId;
      }

      id = R.id.use_decimal_button;
      Button useDecimalButton = ViewBindings.findChildViewById(rootView, id);
      if (useDecimalButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new WowBolus3Binding((RelativeLayout) rootView, barraContainer, barraTitulo,
          carbohidratesUnitsButton, glucosaUnitsButton, horasRapida, llRatioCarbohidratos,
          llRoundSwitch, rapida, roundSwitch, seekBarServings, servingch, totalDose, totalInsulina,
          useDecimalButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
