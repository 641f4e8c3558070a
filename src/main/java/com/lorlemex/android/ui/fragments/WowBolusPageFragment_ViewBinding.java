/*
 * Connects a WowBolusPageFragment to views in its layout. The constructor looks up each view by
 * id, assigns it to a fragment field and, for five of them, installs a click listener that calls a
 * fragment method. unbind clears those fields and listeners, and throws if called a second time.
 * The clickable views are also kept in this object's own fields, because unbind nulls the
 * fragment's fields first and still needs the views to detach their listeners.
 */
package com.lorlemex.android.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class WowBolusPageFragment_ViewBinding implements Unbinder {
  private WowBolusPageFragment target;

  private View glucosaUnitsView;

  private View carbohidratesUnitsView;

  private View useDecimalView;

  private View roundSwitchView;

  private View rapidaView;

  /**
   * Each lookup tolerates a missing view: castView and findOptionalViewAsType yield null, and the
   * null checks skip the listener. A view of the wrong type makes castView throw
   * IllegalStateException.
   */
  public WowBolusPageFragment_ViewBinding(final WowBolusPageFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.glucosa_units_button);
    target.glucosaUnitsButton = Utils.castView(view, R.id.glucosa_units_button, "field 'glucosaUnitsButton'", Button.class);
    if (view != null) {
      glucosaUnitsView = view;
      // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
      // handled, so a rapid double tap runs onClickGlucosaUnits once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickGlucosaUnits(p0);
        }
      });
    }
    view = source.findViewById(R.id.carbohidrates_units_button);
    target.carbohidratesUnitsButton = Utils.castView(view, R.id.carbohidrates_units_button, "field 'carbohidratesUnitsButton'", Button.class);
    if (view != null) {
      carbohidratesUnitsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickCarbohidratesUnits(p0);
        }
      });
    }
    view = source.findViewById(R.id.use_decimal_button);
    target.useDecimalButton = Utils.castView(view, R.id.use_decimal_button, "field 'useDecimalButton'", Button.class);
    if (view != null) {
      useDecimalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickUseDecimal(p0);
        }
      });
    }
    // roundSwitch is a Switch, but it gets a click listener rather than a checked-change listener,
    // so onClickRound runs on every tap.
    view = source.findViewById(R.id.roundSwitch);
    target.roundSwitch = Utils.castView(view, R.id.roundSwitch, "field 'roundSwitch'", Switch.class);
    if (view != null) {
      roundSwitchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickRound(p0);
        }
      });
    }
    // These four views are optional and get no listener, so no field is kept for unbind.
    target.linearLayoutRoundSwitch = Utils.findOptionalViewAsType(source, R.id.llRoundSwitch, "field 'linearLayoutRoundSwitch'", LinearLayout.class);
    target.linearLayoutRatioCarbohidratos = Utils.findOptionalViewAsType(source, R.id.llRatioCarbohidratos, "field 'linearLayoutRatioCarbohidratos'", LinearLayout.class);
    target.seekBarServings = Utils.findOptionalViewAsType(source, R.id.seekBarServings, "field 'seekBarServings'", SeekBar.class);
    target.servingch = Utils.findOptionalViewAsType(source, R.id.servingch, "field 'servingch'", TextView.class);
    // Unlike the other listeners, this one discards the clicked view and calls showInsulinasLentas
    // with no arguments.
    view = source.findViewById(R.id.rapida);
    target.mButtonIRapida = Utils.castView(view, R.id.rapida, "field 'mButtonIRapida'", Button.class);
    if (view != null) {
      rapidaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showInsulinasLentas();
        }
      });
    }
    target.mHorasRapidaButton = Utils.findOptionalViewAsType(source, R.id.horas_rapida, "field 'mHorasRapidaButton'", Button.class);
  }

  /**
   * Clears this.target first, so a repeated call hits the IllegalStateException. It then nulls the
   * fragment's view fields and finally removes the listeners, whose anonymous classes capture
   * target and would otherwise keep referring to it.
   */
  @Override
  public void unbind() {
    WowBolusPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glucosaUnitsButton = null;
    target.carbohidratesUnitsButton = null;
    target.useDecimalButton = null;
    target.roundSwitch = null;
    target.linearLayoutRoundSwitch = null;
    target.linearLayoutRatioCarbohidratos = null;
    target.seekBarServings = null;
    target.servingch = null;
    target.mButtonIRapida = null;
    target.mHorasRapidaButton = null;

    if (glucosaUnitsView != null) {
      glucosaUnitsView.setOnClickListener(null);
      glucosaUnitsView = null;
    }
    if (carbohidratesUnitsView != null) {
      carbohidratesUnitsView.setOnClickListener(null);
      carbohidratesUnitsView = null;
    }
    if (useDecimalView != null) {
      useDecimalView.setOnClickListener(null);
      useDecimalView = null;
    }
    if (roundSwitchView != null) {
      roundSwitchView.setOnClickListener(null);
      roundSwitchView = null;
    }
    if (rapidaView != null) {
      rapidaView.setOnClickListener(null);
      rapidaView = null;
    }
  }
}
