/*
 * Holds direct references to the views of the fragment_retinarisk_formulary layout. It also offers
 * static factories that create the binding either by inflating that layout or by wrapping an
 * already inflated view. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The concrete subclass returned there fills the
 * fields through the protected constructor. The class is abstract, so callers get instances only
 * through inflate or bind, never through new.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public abstract class FragmentRetinariskFormularyBinding extends ViewDataBinding {
  /**
   * Each public view field is final and set exactly once in the constructor, so the references
   * never change for the life of the binding.
   */
  @NonNull
  public final Button debutButton;

  @NonNull
  public final Button diabetesTypeButton;

  @NonNull
  public final TextView diagnosticTextView;

  @NonNull
  public final Button genderButton;

  @NonNull
  public final TextView genderLabelTextView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final EditText lastA1cEt;

  @NonNull
  public final TextView pressureHighTextView;

  @NonNull
  public final EditText pressureHightEt;

  @NonNull
  public final TextView pressureLogTextView;

  @NonNull
  public final EditText pressureLowEt;

  @NonNull
  public final ProgressBar progressBar11;

  @NonNull
  public final Switch retynopatySwitch;

  @NonNull
  public final Group screenGroup;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final View view21;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  @NonNull
  public final View view27;

  @NonNull
  public final View view28;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * remaining arguments are stored unchanged, one per field, in the same order as the fields are
   * declared.
   */
  protected FragmentRetinariskFormularyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button debutButton, Button diabetesTypeButton,
      TextView diagnosticTextView, Button genderButton, TextView genderLabelTextView,
      Guideline guideline7, EditText lastA1cEt, TextView pressureHighTextView,
      EditText pressureHightEt, TextView pressureLogTextView, EditText pressureLowEt,
      ProgressBar progressBar11, Switch retynopatySwitch, Group screenGroup, Button sendButton,
      TextView textView115, TextView textView116, TextView textView47, TextView textView49,
      TextView textView50, TextView textView57, TextView textView90, TextView textView96,
      TextView textView98, View view21, View view24, View view25, View view26, View view27,
      View view28) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debutButton = debutButton;
    this.diabetesTypeButton = diabetesTypeButton;
    this.diagnosticTextView = diagnosticTextView;
    this.genderButton = genderButton;
    this.genderLabelTextView = genderLabelTextView;
    this.guideline7 = guideline7;
    this.lastA1cEt = lastA1cEt;
    this.pressureHighTextView = pressureHighTextView;
    this.pressureHightEt = pressureHightEt;
    this.pressureLogTextView = pressureLogTextView;
    this.pressureLowEt = pressureLowEt;
    this.progressBar11 = progressBar11;
    this.retynopatySwitch = retynopatySwitch;
    this.screenGroup = screenGroup;
    this.sendButton = sendButton;
    this.textView115 = textView115;
    this.textView116 = textView116;
    this.textView47 = textView47;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView57 = textView57;
    this.textView90 = textView90;
    this.textView96 = textView96;
    this.textView98 = textView98;
    this.view21 = view21;
    this.view24 = view24;
    this.view25 = view25;
    this.view26 = view26;
    this.view27 = view27;
    this.view28 = view28;
  }

  @NonNull
  public static FragmentRetinariskFormularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRetinariskFormularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaching it only when attachToRoot is
    // true, and returns the binding built for that view tree.
    return ViewDataBinding.<FragmentRetinariskFormularyBinding>inflateInternal(inflater, R.layout.fragment_retinarisk_formulary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetinariskFormularyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attachment, so the root view gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRetinariskFormularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRetinariskFormularyBinding>inflateInternal(inflater, R.layout.fragment_retinarisk_formulary, null, false, component);
  }

  public static FragmentRetinariskFormularyBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetinariskFormularyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id. The cast holds only when
    // view is the root of fragment_retinarisk_formulary.
    return (FragmentRetinariskFormularyBinding)bind(component, view, R.layout.fragment_retinarisk_formulary);
  }
}
