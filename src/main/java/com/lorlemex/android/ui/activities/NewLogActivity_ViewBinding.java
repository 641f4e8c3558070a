/*
 * Connects a NewLogActivity to the views of its layout. The constructor looks up each view by
 * resource id, checks its type, stores it in a field of the activity, and attaches listeners that
 * forward toggle, item-selection and click events to the activity's handler methods. Every lookup
 * is required, so a missing id or a view of the wrong type stops binding with an
 * IllegalStateException whose message quotes the field or method description. Views that carry a
 * listener are also kept in fields here, so that unbind can later null the activity's view fields
 * and detach every listener. Binding has to happen once the activity's layout is in place, and
 * unbind can succeed only once per binding.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hootsuite.nachos.NachoTextView;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

/**
 * Implements the Unbinder contract: one instance owns one binding of one activity, created by a
 * constructor and released by unbind.
 */
public class NewLogActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value is how unbind detects that it already
   * ran.
   */
  private NewLogActivity target;

  /**
   * Each of the 28 View fields from here down keeps a view whose listener was attached in the
   * constructor, only so unbind can remove that listener. Several of these views, such as the
   * smart bolus button, have no field on the activity and are reachable only here.
   */
  private View glucoseToggleView;

  private View comidaToggleView;

  private View insulinToggleView;

  private View pillsToggleView;

  private View exerciseToggleView;

  private View weightToggleView;

  private View a1cToggleView;

  private View tensionToggleView;

  private View ketoneToggleView;

  /**
   * Kept as a plain View although it holds a Spinner; unbind casts it back to AdapterView to clear
   * its selection listener.
   */
  private View ingestaSpinnerView;

  private View beforeRadioView;

  private View afterRadioView;

  private View fechaButtonView;

  private View horaButtonView;

  private View reminderSpinnerView;

  /**
   * Holds the same view object that is also stored in the activity's infoImageView field.
   */
  private View infoImageClickView;

  private View calculationImageClickView;

  private View smartBolusButtonView;

  private View lightRadioView;

  private View moderateRadioView;

  private View intenseRadioView;

  private View alarmInsulinaView;

  private View alarmPillsView;

  private View addMenuView;

  private View similarControlsView;

  private View pillsButtonView;

  private View rapidaNameView;

  private View lentaNameView;

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window.
   * The content layout must already be set, or the first required lookup throws.
   */
  public NewLogActivity_ViewBinding(NewLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views under source, which must contain every id used below. target is final because
   * each anonymous listener captures it and calls back into it.
   */
  public NewLogActivity_ViewBinding(final NewLogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is absent or the view is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Scratch variable: each listener-bearing lookup assigns the raw view here inside the call, so
    // the same view can be saved in a field and given a listener without a second search.
    View view;
    // The description names both the field and the handler, so a failed lookup reports which
    // binding broke. castView then checks the type separately, with a message that names only the
    // field.
    target.mToggleGlucose = Utils.castView(view = Utils.findRequiredView(source, R.id.glucose_toggleButton, "field 'mToggleGlucose' and method 'onChangeSwitch'"), R.id.glucose_toggleButton, "field 'mToggleGlucose'", ToggleButton.class);
    glucoseToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All nine toggles share onChangeSwitch, which receives the button itself to tell them
        // apart. The platform calls this whenever the checked state changes, including changes
        // made from code with setChecked, not only taps.
        target.onChangeSwitch(buttonView, isChecked);
      }
    });
    target.mToggleComida = Utils.castView(view = Utils.findRequiredView(source, R.id.comida_toggleButton, "field 'mToggleComida' and method 'onChangeSwitch'"), R.id.comida_toggleButton, "field 'mToggleComida'", ToggleButton.class);
    comidaToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeSwitch(buttonView, isChecked);
      }
    });
    target.mToggleInsulin = Utils.castView(view = Utils.findRequiredView(source, R.id.insuline_toggleButton, "field 'mToggleInsulin' and method 'onChangeSwitch'"), R.id.insuline_toggleButton, "field 'mToggleInsulin'", ToggleButton.class);
    insulinToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeSwitch(buttonView, isChecked);
      }
    });
    target.mTogglePills = Utils.castView(view = Utils.findRequiredView(source, R.id.pills_toggleButton, "field 'mTogglePills' and method 'onChangeSwitch'"), R.id.pills_toggleButton, "field 'mTogglePills'", ToggleButton.class);
    pillsToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeSwitch(buttonView, isChecked);
      }
    });
    // The exercise toggle is found by the id activity_toggleButton.
    target.mToggleExercise = Utils.castView(view = Utils.findRequiredView(source, R.id.activity_toggleButton, "field 'mToggleExercise' and method 'onChangeSwitch'"), R.id.activity_toggleButton, "field 'mToggleExercise'", ToggleButton.class);
    exerciseToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeSwitch(buttonView, isChecked);
      }
    });
    target.mToggleWeight = Utils.castView(view = Utils.findRequiredView(source, R.id.weight_toggleButton, "field 'mToggleWeight' and method 'onChangeSwitch'"), R.id.weight_toggleButton, "field 'mToggleWeight'", ToggleButton.class);
    weightToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeSwitch(buttonView, isChecked);
      }
    });
    target.mToggleA1c = Utils.castView(view = Utils.findRequiredView(source, R.id.a1c_toggleButton, "field 'mToggleA1c' and method 'onChangeSwitch'"), R.id.a1c_toggleButton, "field 'mToggleA1c'", ToggleButton.class);
    a1cToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeSwitch(buttonView, isChecked);
      }
    });
    target.mToggleTension = Utils.castView(view = Utils.findRequiredView(source, R.id.tension_toggleButton, "field 'mToggleTension' and method 'onChangeSwitch'"), R.id.tension_toggleButton, "field 'mToggleTension'", ToggleButton.class);
    tensionToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeSwitch(buttonView, isChecked);
      }
    });
    // The ketone toggle is found by acetona_toggleButton. Ids and field names do not always match,
    // so trace a view by its R.id value.
    target.mToggleKetone = Utils.castView(view = Utils.findRequiredView(source, R.id.acetona_toggleButton, "field 'mToggleKetone' and method 'onChangeSwitch'"), R.id.acetona_toggleButton, "field 'mToggleKetone'", ToggleButton.class);
    ketoneToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeSwitch(buttonView, isChecked);
      }
    });
    // The section layouts from here on are found with no listener attached, so unbind only has to
    // null their activity fields.
    target.mGlucoseLayout = Utils.findRequiredViewAsType(source, R.id.glucose_layout, "field 'mGlucoseLayout'", ConstraintLayout.class);
    target.mComidaLayout = Utils.findRequiredViewAsType(source, R.id.comida_layout, "field 'mComidaLayout'", ConstraintLayout.class);
    target.mPicturesLayout = Utils.findRequiredViewAsType(source, R.id.pictures_layout, "field 'mPicturesLayout'", ConstraintLayout.class);
    target.mEmotionsLayout = Utils.findRequiredViewAsType(source, R.id.emotions_layout, "field 'mEmotionsLayout'", ConstraintLayout.class);
    target.mReminderLayout = Utils.findRequiredViewAsType(source, R.id.reminderLayout, "field 'mReminderLayout'", LinearLayout.class);
    target.mInsulinaLayout = Utils.findRequiredViewAsType(source, R.id.insulina_layout, "field 'mInsulinaLayout'", ConstraintLayout.class);
    target.mPillsLayout = Utils.findRequiredViewAsType(source, R.id.pills_layout, "field 'mPillsLayout'", ConstraintLayout.class);
    target.mExerciseLayout = Utils.findRequiredViewAsType(source, R.id.exercise_layout, "field 'mExerciseLayout'", ConstraintLayout.class);
    target.mA1cLayout = Utils.findRequiredViewAsType(source, R.id.a1c_layout, "field 'mA1cLayout'", ConstraintLayout.class);
    target.mWeightLayout = Utils.findRequiredViewAsType(source, R.id.weight_layout, "field 'mWeightLayout'", ConstraintLayout.class);
    target.mBloodPressureLayout = Utils.findRequiredViewAsType(source, R.id.tension_layout, "field 'mBloodPressureLayout'", ConstraintLayout.class);
    target.mKetoneLayout = Utils.findRequiredViewAsType(source, R.id.ketone_layout, "field 'mKetoneLayout'", ConstraintLayout.class);
    target.mSimilarControlesLayout = Utils.findRequiredViewAsType(source, R.id.similar_controles_layout, "field 'mSimilarControlesLayout'", ConstraintLayout.class);
    target.mCommentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout, "field 'mCommentsLayout'", ConstraintLayout.class);
    // The before/after group is stored as a field only; its two buttons get their own listeners
    // further down.
    target.mRadioGroupBeforeAfter = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'mRadioGroupBeforeAfter'", RadioGroup.class);
    // SDEditText is a project view type; the type check fails if the layout declares a different
    // view type under this id.
    target.mEditTextGlucosa = Utils.findRequiredViewAsType(source, R.id.Glucosa, "field 'mEditTextGlucosa'", SDEditText.class);
    target.mEditTextHidratos = Utils.findRequiredViewAsType(source, R.id.Hidratos, "field 'mEditTextHidratos'", SDEditText.class);
    // The spinner takes a selection listener instead of a click listener, since AdapterView
    // refuses click listeners.
    target.mSpinnerIngesta = Utils.castView(view = Utils.findRequiredView(source, R.id.spnCategoria, "field 'mSpinnerIngesta' and method 'spinnerItemSelected'"), R.id.spnCategoria, "field 'mSpinnerIngesta'", Spinner.class);
    ingestaSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // castParam casts the AdapterView argument back to Spinner to fit the handler's signature.
        // Only the position p2 is passed on, so the row view p1 and the row id p3 are dropped.
        target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      // Left empty: when the selection is cleared, the activity is not notified.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The before and after radio buttons report clicks, not group check changes. The handler
    // therefore runs on user clicks, but not when code changes the checked state with check or
    // setChecked.
    target.mRadioButtonBefore = Utils.castView(view = Utils.findRequiredView(source, R.id.beforeRadioButton, "field 'mRadioButtonBefore' and method 'onRadioButtonClicked'"), R.id.beforeRadioButton, "field 'mRadioButtonBefore'", RadioButton.class);
    beforeRadioView = view;
    // DebouncingOnClickListener ignores any click, on this or any other such listener, until a
    // runnable it posts to the view's queue re-enables clicks. A fast double tap therefore reaches
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both radio buttons share onRadioButtonClicked. castParam hands over the clicked view as
        // a RadioButton, so the handler can tell which one was pressed.
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    target.mRadioButtonAfter = Utils.castView(view = Utils.findRequiredView(source, R.id.radioButtonAfter, "field 'mRadioButtonAfter' and method 'onRadioButtonClicked'"), R.id.radioButtonAfter, "field 'mRadioButtonAfter'", RadioButton.class);
    afterRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    // The RecyclerView is only looked up; no adapter or layout manager is set in this binding.
    target.mEmotionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.emotions_recyclerView, "field 'mEmotionsRecyclerView'", RecyclerView.class);
    target.mInsulinaEditText = Utils.findRequiredViewAsType(source, R.id.insulina_rapida, "field 'mInsulinaEditText'", SDEditText.class);
    target.mInsulinaLentaEditText = Utils.findRequiredViewAsType(source, R.id.insulina_lenta, "field 'mInsulinaLentaEditText'", SDEditText.class);
    target.mPastillasEditText = Utils.findRequiredViewAsType(source, R.id.pills, "field 'mPastillasEditText'", SDEditText.class);
    // onClickFecha and onClickHora take no view argument; each is bound to exactly one button
    // here.
    target.mFechaButton = Utils.castView(view = Utils.findRequiredView(source, R.id.btnFecha, "field 'mFechaButton' and method 'onClickFecha'"), R.id.btnFecha, "field 'mFechaButton'", Button.class);
    fechaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFecha();
      }
    });
    // Same shape as the date button; horaButtonView keeps the view so unbind can detach it.
    target.mHoraButton = Utils.castView(view = Utils.findRequiredView(source, R.id.btnHora, "field 'mHoraButton' and method 'onClickHora'"), R.id.btnHora, "field 'mHoraButton'", Button.class);
    horaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHora();
      }
    });
    // The exercise radio group is stored without a listener; its three buttons are wired by click
    // further down.
    target.mExerciseRadioGroup = Utils.findRequiredViewAsType(source, R.id.exercise_radioGroup, "field 'mExerciseRadioGroup'", RadioGroup.class);
    // The id duracion_textView is bound as an SDEditText. The type check, not the id, decides what
    // the layout must contain.
    target.mDuracionEditText = Utils.findRequiredViewAsType(source, R.id.duracion_textView, "field 'mDuracionEditText'", SDEditText.class);
    target.mHba1cEditText = Utils.findRequiredViewAsType(source, R.id.a1c_edittext, "field 'mHba1cEditText'", SDEditText.class);
    target.mPesoEditText = Utils.findRequiredViewAsType(source, R.id.weight_edittext, "field 'mPesoEditText'", SDEditText.class);
    target.mTensionAltaEditText = Utils.findRequiredViewAsType(source, R.id.pressure_high_edittext, "field 'mTensionAltaEditText'", SDEditText.class);
    target.mTensionBajaEditText = Utils.findRequiredViewAsType(source, R.id.pressure_low_edittext, "field 'mTensionBajaEditText'", SDEditText.class);
    target.mAcetonaEditText = Utils.findRequiredViewAsType(source, R.id.ketone_edittext, "field 'mAcetonaEditText'", SDEditText.class);
    target.mComentariosEditText = Utils.findRequiredViewAsType(source, R.id.comentarios, "field 'mComentariosEditText'", EditText.class);
    target.mTituloComentarios = Utils.findRequiredViewAsType(source, R.id.titulo_comentarios, "field 'mTituloComentarios'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mSeparadorComentarios = Utils.findRequiredView(source, R.id.separador_comentarios, "field 'mSeparadorComentarios'");
    target.mLockImageView = Utils.findRequiredViewAsType(source, R.id.lock_imageView, "field 'mLockImageView'", ImageView.class);
    // The second spinner is wired like the first: onReminderSelected receives the Spinner and the
    // selected position.
    target.mSpinnerReminder = Utils.castView(view = Utils.findRequiredView(source, R.id.spinnerReminder, "field 'mSpinnerReminder' and method 'onReminderSelected'"), R.id.spinnerReminder, "field 'mSpinnerReminder'", Spinner.class);
    reminderSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onReminderSelected(Utils.castParam(p0, "onItemSelected", 0, "onReminderSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.mNachoTextView = Utils.findRequiredViewAsType(source, R.id.tags_autocomplete, "field 'mNachoTextView'", NachoTextView.class);
    // The save button gets a field but no listener in this binding.
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'mSaveButton'", Button.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // The four picture images and the five trend images that follow are independent fields; this
    // binding neither groups them nor attaches listeners.
    target.mImagen0 = Utils.findRequiredViewAsType(source, R.id.imagen0, "field 'mImagen0'", ImageView.class);
    target.mImagen1 = Utils.findRequiredViewAsType(source, R.id.imagen1, "field 'mImagen1'", ImageView.class);
    target.mImagen2 = Utils.findRequiredViewAsType(source, R.id.imagen2, "field 'mImagen2'", ImageView.class);
    target.mImagen3 = Utils.findRequiredViewAsType(source, R.id.imagen3, "field 'mImagen3'", ImageView.class);
    target.trendup = Utils.findRequiredViewAsType(source, R.id.trendup, "field 'trendup'", ImageView.class);
    target.trendrising = Utils.findRequiredViewAsType(source, R.id.trendrising, "field 'trendrising'", ImageView.class);
    target.trendflat = Utils.findRequiredViewAsType(source, R.id.trendflat, "field 'trendflat'", ImageView.class);
    target.trendfalling = Utils.findRequiredViewAsType(source, R.id.trendfalling, "field 'trendfalling'", ImageView.class);
    target.trenddown = Utils.findRequiredViewAsType(source, R.id.trenddown, "field 'trenddown'", ImageView.class);
    // onClickInfo receives the clicked view itself, unlike the date and time handlers.
    target.infoImageView = Utils.castView(view = Utils.findRequiredView(source, R.id.info_imageview, "field 'infoImageView' and method 'onClickInfo'"), R.id.info_imageview, "field 'infoImageView'", ImageView.class);
    infoImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    // The two priming switches and the two lock images get no listeners, so this binding does not
    // react to changes on them.
    target.primingRapidswitch = Utils.findRequiredViewAsType(source, R.id.priming_rapid_switch, "field 'primingRapidswitch'", Switch.class);
    target.primingBasalswitch = Utils.findRequiredViewAsType(source, R.id.priming_basal_switch, "field 'primingBasalswitch'", Switch.class);
    target.lockBasalIv = Utils.findRequiredViewAsType(source, R.id.basal_lock_imageView, "field 'lockBasalIv'", ImageView.class);
    target.lockRapidIv = Utils.findRequiredViewAsType(source, R.id.insuline_lock_imageView, "field 'lockRapidIv'", ImageView.class);
    target.mBmpEditText = Utils.findRequiredViewAsType(source, R.id.bmp_edittext, "field 'mBmpEditText'", SDEditText.class);
    // The calculation image and the smart bolus button below both call calculationInsulin with the
    // clicked view. That handler is reached from two views and can tell them apart only by its
    // argument.
    target.calculationInsuline = Utils.castView(view = Utils.findRequiredView(source, R.id.calculation_imageView, "field 'calculationInsuline' and method 'calculationInsulin'"), R.id.calculation_imageView, "field 'calculationInsuline'", ImageView.class);
    calculationImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculationInsulin(p0);
      }
    });
    // Method-only binding: the view must exist but is not stored on the activity, so
    // findRequiredView is used without castView, and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.smart_bolus_calculator_button, "method 'calculationInsulin'");
    smartBolusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculationInsulin(p0);
      }
    });
    // The light, moderate and intense radio buttons forward clicks to onExerciseCheckChange as
    // RadioButton. Because clicks are used, changing their checked state from code does not call
    // it.
    view = Utils.findRequiredView(source, R.id.light_radioButton, "method 'onExerciseCheckChange'");
    lightRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExerciseCheckChange(Utils.castParam(p0, "doClick", 0, "onExerciseCheckChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.moderate_radioButton, "method 'onExerciseCheckChange'");
    moderateRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExerciseCheckChange(Utils.castParam(p0, "doClick", 0, "onExerciseCheckChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.intense_radioButton, "method 'onExerciseCheckChange'");
    intenseRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExerciseCheckChange(Utils.castParam(p0, "doClick", 0, "onExerciseCheckChange", 0, RadioButton.class));
      }
    });
    // Both alarm images call onClickAlarma with no argument, so the handler cannot tell which one
    // was pressed.
    view = Utils.findRequiredView(source, R.id.alarm_imageview, "method 'onClickAlarma'");
    alarmInsulinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlarma();
      }
    });
    view = Utils.findRequiredView(source, R.id.bolus_alarm_imageview, "method 'onClickAlarma'");
    alarmPillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlarma();
      }
    });
    // Like the remaining views, this one is bound only for its click. addMenu, showSimilarContols
    // and onClickPills have no matching view fields on the activity.
    view = Utils.findRequiredView(source, R.id.add_menu_button, "method 'addMenu'");
    addMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMenu();
      }
    });
    // last_results_button forwards to showSimilarContols, which is spelled as the activity
    // declares it.
    view = Utils.findRequiredView(source, R.id.last_results_button, "method 'showSimilarContols'");
    similarControlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSimilarContols();
      }
    });
    // The three views pills_button, rapidaname and lentaname share onClickPills and pass the
    // clicked view, which is the handler's only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.pills_button, "method 'onClickPills'");
    pillsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPills(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rapidaname, "method 'onClickPills'");
    rapidaNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPills(p0);
      }
    });
    // Last binding: any view added to the layout with a listener needs its own field here and a
    // matching detach step in unbind.
    view = Utils.findRequiredView(source, R.id.lentaname, "method 'onClickPills'");
    lentaNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPills(p0);
      }
    });
  }

  /**
   * Releases the binding: it clears the activity's view fields, then removes every listener set in
   * the constructor. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    NewLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other work. Even if a later step fails, a repeated call then
    // reports the bindings as cleared instead of running again.
    this.target = null;

    // Only fields set by the constructor are nulled; views bound just for a listener have no
    // activity field to clear.
    target.mToolbar = null;
    target.mToggleGlucose = null;
    target.mToggleComida = null;
    target.mToggleInsulin = null;
    target.mTogglePills = null;
    target.mToggleExercise = null;
    target.mToggleWeight = null;
    target.mToggleA1c = null;
    target.mToggleTension = null;
    target.mToggleKetone = null;
    target.mGlucoseLayout = null;
    target.mComidaLayout = null;
    target.mPicturesLayout = null;
    target.mEmotionsLayout = null;
    target.mReminderLayout = null;
    target.mInsulinaLayout = null;
    target.mPillsLayout = null;
    target.mExerciseLayout = null;
    target.mA1cLayout = null;
    target.mWeightLayout = null;
    target.mBloodPressureLayout = null;
    target.mKetoneLayout = null;
    target.mSimilarControlesLayout = null;
    target.mCommentsLayout = null;
    target.mRadioGroupBeforeAfter = null;
    target.mEditTextGlucosa = null;
    target.mEditTextHidratos = null;
    target.mSpinnerIngesta = null;
    target.mRadioButtonBefore = null;
    target.mRadioButtonAfter = null;
    target.mEmotionsRecyclerView = null;
    target.mInsulinaEditText = null;
    target.mInsulinaLentaEditText = null;
    target.mPastillasEditText = null;
    target.mFechaButton = null;
    target.mHoraButton = null;
    target.mExerciseRadioGroup = null;
    target.mDuracionEditText = null;
    target.mHba1cEditText = null;
    target.mPesoEditText = null;
    target.mTensionAltaEditText = null;
    target.mTensionBajaEditText = null;
    target.mAcetonaEditText = null;
    target.mComentariosEditText = null;
    target.mTituloComentarios = null;
    target.mSeparadorComentarios = null;
    target.mLockImageView = null;
    target.mSpinnerReminder = null;
    target.mNachoTextView = null;
    target.mSaveButton = null;
    target.mScrollView = null;
    target.mImagen0 = null;
    target.mImagen1 = null;
    target.mImagen2 = null;
    target.mImagen3 = null;
    target.trendup = null;
    target.trendrising = null;
    target.trendflat = null;
    target.trendfalling = null;
    target.trenddown = null;
    target.infoImageView = null;
    target.primingRapidswitch = null;
    target.primingBasalswitch = null;
    target.lockBasalIv = null;
    target.lockRapidIv = null;
    target.mBmpEditText = null;
    // After this line the activity holds no views from this binding. Removing the listeners is
    // still needed, because each listener captured the activity through the constructor's final
    // parameter, not through this.target.
    target.calculationInsuline = null;

    ((CompoundButton) glucoseToggleView).setOnCheckedChangeListener(null);
    // Each stored view is detached first and dropped afterwards; the reverse order would leave
    // nothing to detach. The CompoundButton cast restores the type lost by storing the view as
    // View.
    glucoseToggleView = null;
    ((CompoundButton) comidaToggleView).setOnCheckedChangeListener(null);
    comidaToggleView = null;
    ((CompoundButton) insulinToggleView).setOnCheckedChangeListener(null);
    insulinToggleView = null;
    ((CompoundButton) pillsToggleView).setOnCheckedChangeListener(null);
    pillsToggleView = null;
    ((CompoundButton) exerciseToggleView).setOnCheckedChangeListener(null);
    exerciseToggleView = null;
    ((CompoundButton) weightToggleView).setOnCheckedChangeListener(null);
    weightToggleView = null;
    ((CompoundButton) a1cToggleView).setOnCheckedChangeListener(null);
    a1cToggleView = null;
    ((CompoundButton) tensionToggleView).setOnCheckedChangeListener(null);
    tensionToggleView = null;
    ((CompoundButton) ketoneToggleView).setOnCheckedChangeListener(null);
    ketoneToggleView = null;
    ((AdapterView<?>) ingestaSpinnerView).setOnItemSelectedListener(null);
    // The spinner's selection listener is cleared, matching how it was bound, since it never had a
    // click listener.
    ingestaSpinnerView = null;
    // Plain click listeners are removed by passing null to setOnClickListener.
    beforeRadioView.setOnClickListener(null);
    beforeRadioView = null;
    afterRadioView.setOnClickListener(null);
    afterRadioView = null;
    fechaButtonView.setOnClickListener(null);
    fechaButtonView = null;
    horaButtonView.setOnClickListener(null);
    horaButtonView = null;
    ((AdapterView<?>) reminderSpinnerView).setOnItemSelectedListener(null);
    reminderSpinnerView = null;
    infoImageClickView.setOnClickListener(null);
    infoImageClickView = null;
    calculationImageClickView.setOnClickListener(null);
    calculationImageClickView = null;
    // From the smart bolus button on, these views have no activity field and are released only
    // through these fields.
    smartBolusButtonView.setOnClickListener(null);
    smartBolusButtonView = null;
    lightRadioView.setOnClickListener(null);
    lightRadioView = null;
    moderateRadioView.setOnClickListener(null);
    moderateRadioView = null;
    intenseRadioView.setOnClickListener(null);
    intenseRadioView = null;
    alarmInsulinaView.setOnClickListener(null);
    alarmInsulinaView = null;
    alarmPillsView.setOnClickListener(null);
    alarmPillsView = null;
    addMenuView.setOnClickListener(null);
    addMenuView = null;
    similarControlsView.setOnClickListener(null);
    similarControlsView = null;
    pillsButtonView.setOnClickListener(null);
    pillsButtonView = null;
    rapidaNameView.setOnClickListener(null);
    rapidaNameView = null;
    // With this pair done, every listener set in the constructor has been removed and all 28 View
    // fields here are null.
    lentaNameView.setOnClickListener(null);
    lentaNameView = null;
  }
}
