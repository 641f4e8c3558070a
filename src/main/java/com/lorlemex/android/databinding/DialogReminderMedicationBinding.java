/*
 * Abstract data binding base for a medication reminder dialog. It exposes five views (accept
 * button, description, group, progress bar, days field) as final fields set once by the
 * constructor. Its static inflate and bind methods pass the layout id and a binding component to
 * ViewDataBinding's helpers. Overloads without a component use DataBindingUtil's default
 * component, and overloads taking one are deprecated.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public abstract class DialogReminderMedicationBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final Group groupScreen;

  @NonNull
  public final ProgressBar progressBar7;

  @NonNull
  public final EditText reminderDaysEt;

  /**
   * Being abstract, this class is only built by a subclass, which passes views it has already
   * found. The field count goes straight to ViewDataBinding.
   */
  protected DialogReminderMedicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton, TextView descTextView, Group groupScreen,
      ProgressBar progressBar7, EditText reminderDaysEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.descTextView = descTextView;
    this.groupScreen = groupScreen;
    this.progressBar7 = progressBar7;
    this.reminderDaysEt = reminderDaysEt;
  }

  @NonNull
  public static DialogReminderMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only picks the default component; the deprecated one does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReminderMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id and the attach flag go straight to the library helper, which returns the
    // binding typed by this call.
    return ViewDataBinding.<DialogReminderMedicationBinding>inflateInternal(inflater, R.layout.dialog_reminder_medication, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReminderMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReminderMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached, which matches passing a null root and false.
    return ViewDataBinding.<DialogReminderMedicationBinding>inflateInternal(inflater, R.layout.dialog_reminder_medication, null, false, component);
  }

  @NonNull
  public static DialogReminderMedicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReminderMedicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id: the library binds the view for dialog_reminder_medication
    // and returns it as a ViewDataBinding.
    return (DialogReminderMedicationBinding)bind(component, view, R.layout.dialog_reminder_medication);
  }
}
