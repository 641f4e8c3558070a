/*
 * Attaches a ScheduleAlarmActivity's medication labels, dose and alarm-name inputs, separators,
 * toolbar, progress bar and buttons to its fields. It routes clicks on the time, save and
 * insulin-type buttons to onClickTimeButton, onClickSave and selectTypeInsuline. Each clickable
 * view is also kept in a field of this binding, because unbind removes those listeners only after
 * it has nulled the activity's fields. unbind works once, and a second call throws.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

public final class ScheduleAlarmActivity_ViewBinding implements Unbinder {
  private ScheduleAlarmActivity target;

  /**
   * Held only so that unbind can detach the listener from this view.
   */
  private View timeButtonView;

  private View saveButtonView;

  private View typeInsulineButtonView;

  public ScheduleAlarmActivity_ViewBinding(ScheduleAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleAlarmActivity_ViewBinding(final ScheduleAlarmActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first as a plain View, then cast for the
    // activity field, then given its listener.
    View view;
    target.mTypeMedicationTv = Utils.findRequiredViewAsType(source, R.id.type_medications_tv, "field 'mTypeMedicationTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'mNameTv'", TextView.class);
    target.mDosisTv = Utils.findRequiredViewAsType(source, R.id.textView83, "field 'mDosisTv'", TextView.class);
    target.mTipoInsulinaTv = Utils.findRequiredViewAsType(source, R.id.textView81, "field 'mTipoInsulinaTv'", TextView.class);
    // The quoted text names both the field and the method, so the error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.time_button, "field 'mTimeButton' and method 'onClickTimeButton'");
    target.mTimeButton = Utils.castView(view, R.id.time_button, "field 'mTimeButton'", Button.class);
    timeButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onClickTimeButton once. target is final so that the listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeButton();
      }
    });
    target.mDoseEditText = Utils.findRequiredViewAsType(source, R.id.dose_textView, "field 'mDoseEditText'", SDEditText.class);
    // Separators are bound as plain View with no type check, so a view of any class under these
    // ids is accepted.
    target.mSep1 = Utils.findRequiredView(source, R.id.view12, "field 'mSep1'");
    target.mSep2 = Utils.findRequiredView(source, R.id.view13, "field 'mSep2'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onClickSave'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    target.mInsulineTypeGroup = Utils.findRequiredViewAsType(source, R.id.type_insuline_group, "field 'mInsulineTypeGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.type_insuline_button, "field 'mTypeInsulineButton' and method 'selectTypeInsuline'");
    target.mTypeInsulineButton = Utils.castView(view, R.id.type_insuline_button, "field 'mTypeInsulineButton'", Button.class);
    typeInsulineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTypeInsuline();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar12, "field 'mProgressBar'", ProgressBar.class);
    target.mNombreAlarma = Utils.findRequiredViewAsType(source, R.id.nombre_alarma, "field 'mNombreAlarma'", EditText.class);
  }

  @Override
  public void unbind() {
    ScheduleAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeMedicationTv = null;
    target.mNameTv = null;
    target.mDosisTv = null;
    target.mTipoInsulinaTv = null;
    target.mTimeButton = null;
    target.mDoseEditText = null;
    target.mSep1 = null;
    target.mSep2 = null;
    target.mToolbar = null;
    target.mSaveButton = null;
    target.mInsulineTypeGroup = null;
    target.mTypeInsulineButton = null;
    target.mProgressBar = null;
    target.mNombreAlarma = null;

    // Removes listeners that still reference the activity. This runs after the activity's fields
    // are nulled, which is why the views are read from this binding's own fields.
    timeButtonView.setOnClickListener(null);
    timeButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    typeInsulineButtonView.setOnClickListener(null);
    typeInsulineButtonView = null;
  }
}
