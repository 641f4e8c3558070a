/*
 * Binds HealthProfessionalConnectedActivity's two text views and toolbar from the inflated view,
 * and sends debounced taps on the disconnect button to disconnect(). unbind may run only once: the
 * first call nulls the bound fields and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package com.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import unnamed.DebouncedClickListener;
import butterknife.internal.Utils;

public class HealthProfessionalConnectedActivity_ViewBinding implements Unbinder {
  private HealthProfessionalConnectedActivity target;

  private View disconnectButtonView;

  @UiThread
  public HealthProfessionalConnectedActivity_ViewBinding(HealthProfessionalConnectedActivity target,
      View source) {
    this.target = target;

    // Optional lookups set a field to null instead of throwing when its id is missing from the
    // layout.
    target.mDoctorTextView = Utils.findOptionalViewAsType(source, R.id.doctor_textView, "field 'mDoctorTextView'", TextView.class);
    target.mHospitalTextView = Utils.findOptionalViewAsType(source, R.id.hospital_textView, "field 'mHospitalTextView'", TextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, com.google.android.gms.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The disconnect button is required, because its lookup result is used without a null check.
    disconnectButtonView = source.findViewById(R.id.disconnect_button);
    disconnectButtonView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.disconnect();
      }
    });
  }

  @Override
  public void unbind() {
    HealthProfessionalConnectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorTextView = null;
    target.mHospitalTextView = null;
    target.mToolbar = null;

    disconnectButtonView.setOnClickListener(null);
    disconnectButtonView = null;
  }
}
