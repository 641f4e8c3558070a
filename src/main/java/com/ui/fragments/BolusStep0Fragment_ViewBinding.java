/*
 * Connects a BolusStep0Fragment to the views under a source view. The constructor finds the
 * activate switch and the configure button, puts them in the fragment's fields and sends the
 * switch's checked changes to onChangeSwitch. unbind later clears those fields and the listener,
 * and it can run only once for each binding.
 */
package com.ui.fragments;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.Utils;

public class BolusStep0Fragment_ViewBinding implements Unbinder {
  private BolusStep0Fragment target;

  private View viewActivate;

  @UiThread
  public BolusStep0Fragment_ViewBinding(final BolusStep0Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // method that need the view. The view is also kept in viewActivate so that unbind can take the
    // listener off.
    view = Utils.findRequiredView(source, R.id.activate, "field 'activateSwitch' and method 'onChangeSwitch'");
    target.activateSwitch = Utils.castView(view, R.id.activate, "field 'activateSwitch'", Switch.class);
    viewActivate = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeSwitch(buttonView, isChecked);
      }
    });
    target.mConfigureButton = Utils.findRequiredViewAsType(source, R.id.configure_button, "field 'mConfigureButton'", Button.class);
  }

  @Override
  public void unbind() {
    BolusStep0Fragment target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activateSwitch = null;
    target.mConfigureButton = null;

    ((CompoundButton) viewActivate).setOnCheckedChangeListener(null);
    viewActivate = null;
  }
}
