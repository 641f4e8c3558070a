/*
 * Holds typed, final references to the views of the fragment_treatment layout, so callers reach
 * them without findViewById. The static inflate methods build the view tree from
 * R.layout.fragment_treatment through ViewDataBinding.inflateInternal. The bind methods wrap a
 * tree that already exists. Either way a concrete subclass receives every view in its constructor
 * and stores it here. The methods without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it, so only
 * those two call into the library directly.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.android.R;

import io.apptik.widget.MultiSlider;

/**
 * The constructor is protected, so instances are made by a subclass; the static inflate and bind
 * methods below obtain one through the library.
 */
public abstract class FragmentTreatmentBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so each reference stays tied to the
   * tree this binding was built from; inflating the layout again needs a new binding.
   */
  @NonNull
  public final TextView acetoneTextView;

  @NonNull
  public final RecyclerView alarmsRecyclerView;

  /**
   * Barriers and Groups are ConstraintLayout helpers, not visible widgets; setting a Group's
   * visibility applies it to every view the Group references, so a whole block of rows can be
   * shown or hidden at once.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final TextView bloodPressureTextView;

  /**
   * MultiSlider comes from the io.apptik widget library, so its listeners and thumb methods are
   * that library's and not SeekBar's.
   */
  @NonNull
  public final MultiSlider bloodSugarMultiSlider;

  @NonNull
  public final TextView bombTextView;

  @NonNull
  public final TextView diabetesTypeTextView;

  @NonNull
  public final MultiSlider glucoseAfterMultiSlider;

  @NonNull
  public final Group glucoseGroup;

  @NonNull
  public final Spinner glucoseSpinner;

  @NonNull
  public final TextView glucoseTextView;

  @NonNull
  public final Spinner heightSpinner;

  @NonNull
  public final Spinner hidratosSpinner;

  /**
   * This holds a nested binding for an included layout, not a view; the included views are reached
   * through its own fields. FragmentTreatmentBindingImpl passes null here when the included root
   * is not found in the tree, so callers reading it should expect that case.
   */
  @NonNull
  public final HorariosComidasLayoutBinding horariosComidasLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView3;

  @NonNull
  public final TextView htaTextView;

  @NonNull
  public final InsulinasLayoutBinding insulinasLayout;

  @NonNull
  public final TextView insulineBasalTextView;

  @NonNull
  public final TextView insulineQuickTextView;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final TextView noAlarmsTextView;

  @NonNull
  public final TextView pillsTextView;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final Group racionesGroup;

  @NonNull
  public final TextView racionesTextView;

  @NonNull
  public final Group rangosGlucosa;

  @NonNull
  public final Group round5Group;

  @NonNull
  public final Switch round5InsulineSwitch;

  @NonNull
  public final ImageView settingAlarmsImageView;

  @NonNull
  public final ImageView settingsTreatmentImageView;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout unidadesGlucuosaLayout;

  @NonNull
  public final Switch useDecimalsSwitch;

  @NonNull
  public final Group useInsulineDecimalsGroup;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view2;

  @NonNull
  public final View view20;

  @NonNull
  public final View view22;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewAlarms;

  @NonNull
  public final Spinner weightSpinner;

  @NonNull
  public final TextView weithTextView;

  /**
   * Takes one argument per field, in field order. A subclass must pass the views in exactly this
   * order: views of the same type, such as the many TextViews, would otherwise land in the wrong
   * fields with no compile error.
   */
  protected FragmentTreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acetoneTextView, RecyclerView alarmsRecyclerView, Barrier barrier2, Barrier barrier3,
      TextView bloodPressureTextView, MultiSlider bloodSugarMultiSlider, TextView bombTextView,
      TextView diabetesTypeTextView, MultiSlider glucoseAfterMultiSlider, Group glucoseGroup,
      Spinner glucoseSpinner, TextView glucoseTextView, Spinner heightSpinner, Spinner hidratosSpinner,
      HorariosComidasLayoutBinding horariosComidasLayout, HorizontalScrollView horizontalScrollView,
      HorizontalScrollView horizontalScrollView3, TextView htaTextView,
      InsulinasLayoutBinding insulinasLayout, TextView insulineBasalTextView,
      TextView insulineQuickTextView, Button minusButton, TextView noAlarmsTextView,
      TextView pillsTextView, Button plusButton, Group racionesGroup, TextView racionesTextView,
      Group rangosGlucosa, Group round5Group, Switch round5InsulineSwitch,
      ImageView settingAlarmsImageView, ImageView settingsTreatmentImageView, TextView textView100,
      TextView textView101, TextView textView102, TextView textView103, TextView textView104,
      TextView textView108, TextView textView110, TextView textView113, TextView textView94,
      Toolbar toolbar, LinearLayout unidadesGlucuosaLayout, Switch useDecimalsSwitch,
      Group useInsulineDecimalsGroup, View view16, View view17, View view18, View view19, View view2,
      View view20, View view22, View view3, View view4, View viewAlarms, Spinner weightSpinner,
      TextView weithTextView) {
    // _localFieldCount sizes the base class's table of observed fields;
    // FragmentTreatmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.acetoneTextView = acetoneTextView;
    this.alarmsRecyclerView = alarmsRecyclerView;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.bloodPressureTextView = bloodPressureTextView;
    this.bloodSugarMultiSlider = bloodSugarMultiSlider;
    this.bombTextView = bombTextView;
    this.diabetesTypeTextView = diabetesTypeTextView;
    this.glucoseAfterMultiSlider = glucoseAfterMultiSlider;
    this.glucoseGroup = glucoseGroup;
    this.glucoseSpinner = glucoseSpinner;
    this.glucoseTextView = glucoseTextView;
    this.heightSpinner = heightSpinner;
    this.hidratosSpinner = hidratosSpinner;
    this.horariosComidasLayout = horariosComidasLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.horizontalScrollView3 = horizontalScrollView3;
    this.htaTextView = htaTextView;
    this.insulinasLayout = insulinasLayout;
    this.insulineBasalTextView = insulineBasalTextView;
    this.insulineQuickTextView = insulineQuickTextView;
    this.minusButton = minusButton;
    this.noAlarmsTextView = noAlarmsTextView;
    this.pillsTextView = pillsTextView;
    this.plusButton = plusButton;
    this.racionesGroup = racionesGroup;
    this.racionesTextView = racionesTextView;
    this.rangosGlucosa = rangosGlucosa;
    this.round5Group = round5Group;
    this.round5InsulineSwitch = round5InsulineSwitch;
    this.settingAlarmsImageView = settingAlarmsImageView;
    this.settingsTreatmentImageView = settingsTreatmentImageView;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.textView108 = textView108;
    this.textView110 = textView110;
    this.textView113 = textView113;
    this.textView94 = textView94;
    this.toolbar = toolbar;
    this.unidadesGlucuosaLayout = unidadesGlucuosaLayout;
    this.useDecimalsSwitch = useDecimalsSwitch;
    this.useInsulineDecimalsGroup = useInsulineDecimalsGroup;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view2 = view2;
    this.view20 = view20;
    this.view22 = view22;
    this.view3 = view3;
    this.view4 = view4;
    this.viewAlarms = viewAlarms;
    this.weightSpinner = weightSpinner;
    this.weithTextView = weithTextView;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters, following LayoutInflater's rules, and may be null.
   */
  @NonNull
  public static FragmentTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so the result always matches fragment_treatment; the explicit
    // type argument casts the library's generic result.
    return ViewDataBinding.<FragmentTreatmentBinding>inflateInternal(inflater, R.layout.fragment_treatment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root element's layout parameters are not resolved against
   * any container; use the three-argument form when one exists.
   */
  @NonNull
  public static FragmentTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTreatmentBinding>inflateInternal(inflater, R.layout.fragment_treatment, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_treatment; nothing is inflated here.
   */
  public static FragmentTreatmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTreatmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps R.layout.fragment_treatment to its concrete binding class and builds it
    // over view; the cast narrows the ViewDataBinding it returns.
    return (FragmentTreatmentBinding)bind(component, view, R.layout.fragment_treatment);
  }
}
