/*
 * Wires a BolusStep1Fragment to its layout. The constructor finds the two spinners and three
 * buttons under source and assigns them to the fragment's fields. It also sends clicks on the
 * rapid-duration, slow-duration and next buttons to onClickHorasRapida, onClickHorasLenta and
 * onClickNext. unbind undoes all of this once, clearing the fields and the click listeners, and
 * throws if it is called again.
 */
package com.ui.fragments;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BolusStep1Fragment_ViewBinding implements Unbinder {
  private BolusStep1Fragment target;

  /**
   * This field and the two below are kept only so that unbind can remove the click listeners set
   * in the constructor.
   */
  private View viewHorasRapida;

  private View viewHorasLenta;

  private View viewNextButton;

  @UiThread
  public BolusStep1Fragment_ViewBinding(final BolusStep1Fragment target, View source) {
    this.target = target;

    View view;
    // The spinners get no listeners, so only their fields are set. findRequiredViewAsType throws
    // if the id is missing or the view is not a Spinner.
    target.mSpinnerIRapida = Utils.findRequiredViewAsType(source, R.id.rapida, "field 'mSpinnerIRapida'", Spinner.class);
    target.mSpinnerILenta = Utils.findRequiredViewAsType(source, R.id.lenta, "field 'mSpinnerILenta'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.horas_rapida, "field 'mHorasRapidaButton' and method 'onClickHorasRapida'");
    target.mHorasRapidaButton = Utils.castView(view, R.id.horas_rapida, "field 'mHorasRapidaButton'", Button.class);
    viewHorasRapida = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one. A fast double tap therefore opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHorasRapida();
      }
    });
    view = Utils.findRequiredView(source, R.id.horas_lenta, "field 'mHorasLentaButton' and method 'onClickHorasLenta'");
    target.mHorasLentaButton = Utils.castView(view, R.id.horas_lenta, "field 'mHorasLentaButton'", Button.class);
    viewHorasLenta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHorasLenta();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'mNextButton' and method 'onClickNext'");
    target.mNextButton = Utils.castView(view, R.id.next_button, "field 'mNextButton'", Button.class);
    viewNextButton = view;
    // The same debouncing keeps a double tap from calling onClickNext twice, so the selections are
    // saved once and the page moves forward only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    BolusStep1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    target.mSpinnerIRapida = null;
    target.mSpinnerILenta = null;
    target.mHorasRapidaButton = null;
    target.mHorasLentaButton = null;
    target.mNextButton = null;

    viewHorasRapida.setOnClickListener(null);
    viewHorasRapida = null;
    viewHorasLenta.setOnClickListener(null);
    viewHorasLenta = null;
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
  }
}
