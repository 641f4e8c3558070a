/*
 * Connects a BaseHomeActivity to the views of its layout and later releases them, using
 * ButterKnife's Unbinder contract. The constructor looks up each required view by resource id
 * under a root view, checks its type and writes it into a field of the activity. It then attaches
 * debounced click listeners that forward taps on three views to activity methods. It keeps the
 * activity and those three views in its own fields so that unbind can clear every activity field,
 * detach the listeners and drop its references, which it allows only once per instance.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.CgmLineChart;
import com.lorlemex.android.ui.views.MyViewFlipper;
import com.lorlemex.android.ui.views.TensionHomeCombinedChart;

import io.getstream.avatarview.AvatarView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * The stored target doubles as a state flag: non-null while bound, null once unbind has run, which
 * is how a second unbind is rejected.
 */
public class BaseHomeActivity_ViewBinding implements Unbinder {
  private BaseHomeActivity target;

  /**
   * The views that carry listeners are held here rather than read back from the activity, because
   * close_tip and terms are bound only to methods and have no activity field; unbind needs all
   * three to detach the listeners.
   */
  private View hba1cImageView;

  private View closeTipView;

  private View termsView;

  /**
   * Searches the window's decor view, so it must be called after the content view is set;
   * otherwise the first required lookup finds nothing and throws.
   */
  public BaseHomeActivity_ViewBinding(BaseHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed. target is final because the anonymous click listeners below
   * capture it.
   */
  public BaseHomeActivity_ViewBinding(final BaseHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class,
    // throwing IllegalStateException if the id is absent or the type differs; the quoted text only
    // names the field in that error. Lookups run top to bottom, so when one fails, the fields
    // assigned above it stay set.
    target.distancia = Utils.findRequiredViewAsType(source, R.id.distancia, "field 'distancia'", TextView.class);
    target.calorias = Utils.findRequiredViewAsType(source, R.id.calorias, "field 'calorias'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.lasControlUnits = Utils.findRequiredViewAsType(source, R.id.last_control_units, "field 'lasControlUnits'", TextView.class);
    target.mediaControlUnits = Utils.findRequiredViewAsType(source, R.id.media_hoy_units, "field 'mediaControlUnits'", TextView.class);
    // Field and id names do not match here (mDonutsInsulina is bound to R.id.llCharts), so
    // renaming either side must keep this pairing and the matching line in unbind.
    target.mDonutsInsulina = Utils.findRequiredViewAsType(source, R.id.llCharts, "field 'mDonutsInsulina'", LinearLayout.class);
    target.mRapidaInsulinLayout = Utils.findRequiredViewAsType(source, R.id.rapida_insulin_layout, "field 'mRapidaInsulinLayout'", LinearLayout.class);
    target.mBasalInsulinLayout = Utils.findRequiredViewAsType(source, R.id.basal_insulin_layout, "field 'mBasalInsulinLayout'", LinearLayout.class);
    // Library view classes such as AvatarView, DonutProgress and KonfettiView are cast the same
    // way, so the layout must declare that class or a subclass at each id.
    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.profilepicture, "field 'mProfilePicture'", AvatarView.class);
    target.mTensionArterial = Utils.findRequiredViewAsType(source, R.id.tension_layout, "field 'mTensionArterial'", ConstraintLayout.class);
    // The chart views must be the app's own TensionHomeCombinedChart and CgmLineChart classes at
    // these ids; a plain chart widget would fail the cast.
    target.grafica = Utils.findRequiredViewAsType(source, R.id.grafica, "field 'grafica'", TensionHomeCombinedChart.class);
    target.tensionFechaTv = Utils.findRequiredViewAsType(source, R.id.tvTensionFecha, "field 'tensionFechaTv'", TextView.class);
    target.pressureLowTv = Utils.findRequiredViewAsType(source, R.id.pressure_low, "field 'pressureLowTv'", TextView.class);
    target.pressureHightTv = Utils.findRequiredViewAsType(source, R.id.pressure_high, "field 'pressureHightTv'", TextView.class);
    target.htaTip = Utils.findRequiredViewAsType(source, R.id.hta_tip, "field 'htaTip'", TextView.class);
    target.mllData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'mllData'", LinearLayout.class);
    // Bound as MyViewFlipper, not the platform ViewFlipper, so the layout element must use that
    // class.
    target.mPaginador = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'mPaginador'", MyViewFlipper.class);
    target.llToday = Utils.findRequiredViewAsType(source, R.id.llToday, "field 'llToday'", LinearLayout.class);
    target.bolitasP1Iv = Utils.findRequiredViewAsType(source, R.id.bolitas_p1, "field 'bolitasP1Iv'", ImageView.class);
    // findRequiredView without a type keeps the result as a plain View, so any widget class is
    // accepted at this id; infoBolo and infoApp below work the same way.
    target.bolitasP1Line = Utils.findRequiredView(source, R.id.bolitas_p1_line, "field 'bolitasP1Line'");
    target.fullNameTv = Utils.findRequiredViewAsType(source, R.id.fullname, "field 'fullNameTv'", TextView.class);
    target.lastNameTv = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameTv'", TextView.class);
    target.diabetesTypeTv = Utils.findRequiredViewAsType(source, R.id.dtype, "field 'diabetesTypeTv'", TextView.class);
    target.editProfile = Utils.findRequiredViewAsType(source, R.id.edit_imageView, "field 'editProfile'", ImageView.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.version_textView, "field 'versionTextView'", TextView.class);
    target.fechaTextView = Utils.findRequiredViewAsType(source, R.id.compilation_date_textView, "field 'fechaTextView'", TextView.class);
    target.hba1cLayout = Utils.findRequiredViewAsType(source, R.id.hba1c_layout, "field 'hba1cLayout'", LinearLayout.class);
    target.hba1cTv = Utils.findRequiredViewAsType(source, R.id.hba1c, "field 'hba1cTv'", TextView.class);
    target.a1cUnits = Utils.findRequiredViewAsType(source, R.id.a1c_units, "field 'a1cUnits'", TextView.class);
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainerLayout'", RelativeLayout.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mLastControlTv = Utils.findRequiredViewAsType(source, R.id.last_control, "field 'mLastControlTv'", TextView.class);
    // A single lookup serves both the imageDrop field and the click handler, and its description
    // names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.hba1c_imageview, "field 'imageDrop' and method 'onClickHba1c'");
    // castView checks the view already found against ImageView without searching again; a mismatch
    // throws IllegalStateException.
    target.imageDrop = Utils.castView(view, R.id.hba1c_imageview, "field 'imageDrop'", ImageView.class);
    // Kept only so unbind can remove the listener; the activity's imageDrop field is cleared
    // separately.
    hba1cImageView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable step, posted to
    // the main thread, has run, so a fast double tap calls onClickHba1c once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity captured by the constructor, not this.target, so the null set in
        // unbind does not stop it; only removing the listener there does.
        target.onClickHba1c();
      }
    });
    // Value and units views are separate required lookups (for example avg_week and
    // avg_week_units), so each id must stay in the layout even when it is hidden.
    target.mMediaHoyTv = Utils.findRequiredViewAsType(source, R.id.media_hoy, "field 'mMediaHoyTv'", TextView.class);
    target.mAvgYesterday = Utils.findRequiredViewAsType(source, R.id.avg_yesterday, "field 'mAvgYesterday'", TextView.class);
    target.mAvgYesterdayUnits = Utils.findRequiredViewAsType(source, R.id.avg_yesterday_units, "field 'mAvgYesterdayUnits'", TextView.class);
    target.mAvgWeek = Utils.findRequiredViewAsType(source, R.id.avg_week, "field 'mAvgWeek'", TextView.class);
    target.mAvgWeekUnits = Utils.findRequiredViewAsType(source, R.id.avg_week_units, "field 'mAvgWeekUnits'", TextView.class);
    target.mDonutRapida = Utils.findRequiredViewAsType(source, R.id.donut_rapida, "field 'mDonutRapida'", DonutProgress.class);
    target.mDonutLenta = Utils.findRequiredViewAsType(source, R.id.donut_lenta, "field 'mDonutLenta'", DonutProgress.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'mTipLayout'", RelativeLayout.class);
    target.mLentaConsumedTv = Utils.findRequiredViewAsType(source, R.id.lenta_consumed, "field 'mLentaConsumedTv'", TextView.class);
    target.mRapidaConsumedTv = Utils.findRequiredViewAsType(source, R.id.rapida_consumed, "field 'mRapidaConsumedTv'", TextView.class);
    target.mIconoEjercicio = Utils.findRequiredViewAsType(source, R.id.icono_ejercicio, "field 'mIconoEjercicio'", ImageView.class);
    target.tipEjercicioTv = Utils.findRequiredViewAsType(source, R.id.tip_ejercicio, "field 'tipEjercicioTv'", TextView.class);
    target.dailyGoalTv = Utils.findRequiredViewAsType(source, R.id.daily_goal, "field 'dailyGoalTv'", TextView.class);
    target.mHeadefreeStyle = Utils.findRequiredViewAsType(source, R.id.header_freestyle, "field 'mHeadefreeStyle'", LinearLayout.class);
    target.mChartBox = Utils.findRequiredViewAsType(source, R.id.chartbox, "field 'mChartBox'", LinearLayout.class);
    target.mLastCGM = Utils.findRequiredViewAsType(source, R.id.last_cgm, "field 'mLastCGM'", TextView.class);
    target.mCGMTrend = Utils.findRequiredViewAsType(source, R.id.cgm_trend, "field 'mCGMTrend'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.cgmchart, "field 'mChart'", CgmLineChart.class);
    target.mCGMDelta = Utils.findRequiredViewAsType(source, R.id.cgm_delta, "field 'mCGMDelta'", TextView.class);
    target.mCGMTime = Utils.findRequiredViewAsType(source, R.id.cgm_time, "field 'mCGMTime'", TextView.class);
    target.mCGMName = Utils.findRequiredViewAsType(source, R.id.cgm_name, "field 'mCGMName'", TextView.class);
    // These take plain View, while info_bolus and info_app2 below must be LinearLayouts.
    target.infoBolo = Utils.findRequiredView(source, R.id.info_bolo, "field 'infoBolo'");
    target.infoApp = Utils.findRequiredView(source, R.id.info_app, "field 'infoApp'");
    target.avgMonthDinner = Utils.findRequiredViewAsType(source, R.id.avg_month_dinner, "field 'avgMonthDinner'", TextView.class);
    target.avgMonthDinnerUnits = Utils.findRequiredViewAsType(source, R.id.avg_month_dinner_units, "field 'avgMonthDinnerUnits'", TextView.class);
    target.avgMonthLunch = Utils.findRequiredViewAsType(source, R.id.avg_month_lunch, "field 'avgMonthLunch'", TextView.class);
    target.avgMonthLunchUnits = Utils.findRequiredViewAsType(source, R.id.avg_month_lunch_units, "field 'avgMonthLunchUnits'", TextView.class);
    target.avgMonth = Utils.findRequiredViewAsType(source, R.id.avg_month, "field 'avgMonth'", TextView.class);
    target.avgMonthUnits = Utils.findRequiredViewAsType(source, R.id.avg_month_units, "field 'avgMonthUnits'", TextView.class);
    target.infoBolusLayout = Utils.findRequiredViewAsType(source, R.id.info_bolus, "field 'infoBolusLayout'", LinearLayout.class);
    target.infoApp2Layout = Utils.findRequiredViewAsType(source, R.id.info_app2, "field 'infoApp2Layout'", LinearLayout.class);
    target.textNoCe = Utils.findRequiredViewAsType(source, R.id.text_not_ce, "field 'textNoCe'", TextView.class);
    target.avgMonthBreakFast = Utils.findRequiredViewAsType(source, R.id.avg_month_breakfast, "field 'avgMonthBreakFast'", TextView.class);
    target.avgMonthBreakfastUnits = Utils.findRequiredViewAsType(source, R.id.avg_month_breakfast_units, "field 'avgMonthBreakfastUnits'", TextView.class);
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.konfettiView, "field 'viewKonfetti'", KonfettiView.class);
    // Required to be a Button, but no click listener is attached to it in this binding.
    target.medications = Utils.findRequiredViewAsType(source, R.id.medications, "field 'medications'", Button.class);
    // The two alarm groups are bound in parallel, layout, time, dose, text and CheckBox for
    // medication, then the same five for insulin; each group's ids must all be present.
    target.alarmMedicationLayout = Utils.findRequiredViewAsType(source, R.id.alarm_medication_layout, "field 'alarmMedicationLayout'", ConstraintLayout.class);
    target.alarmMedicationeTimeTv = Utils.findRequiredViewAsType(source, R.id.alarm_medication_time_tv, "field 'alarmMedicationeTimeTv'", TextView.class);
    target.alarmMedicationDose = Utils.findRequiredViewAsType(source, R.id.alarm_medication_dose_tv, "field 'alarmMedicationDose'", TextView.class);
    target.alarmMedicationTv = Utils.findRequiredViewAsType(source, R.id.alarm_medicatione_tv, "field 'alarmMedicationTv'", TextView.class);
    target.alarmMedicationeCheckbox = Utils.findRequiredViewAsType(source, R.id.alarm_medication_checkBox, "field 'alarmMedicationeCheckbox'", CheckBox.class);
    target.alarmInsulineLayout = Utils.findRequiredViewAsType(source, R.id.alarm_insuline_layout, "field 'alarmInsulineLayout'", ConstraintLayout.class);
    target.alarmInsulineTimeTv = Utils.findRequiredViewAsType(source, R.id.alarm_insulin_time_tv, "field 'alarmInsulineTimeTv'", TextView.class);
    target.alarmInsulinDose = Utils.findRequiredViewAsType(source, R.id.alarm_insulin_dose_tv, "field 'alarmInsulinDose'", TextView.class);
    target.alarmInsulineTv = Utils.findRequiredViewAsType(source, R.id.alarm_insuline_tv, "field 'alarmInsulineTv'", TextView.class);
    target.alarmInsulineCheckbox = Utils.findRequiredViewAsType(source, R.id.alarm_insulin_checkBox, "field 'alarmInsulineCheckbox'", CheckBox.class);
    target.tipPrimerControl = Utils.findRequiredViewAsType(source, R.id.tip_primer_control, "field 'tipPrimerControl'", RelativeLayout.class);
    target.tipBolo = Utils.findRequiredViewAsType(source, R.id.tip_bolo, "field 'tipBolo'", RelativeLayout.class);
    target.tipGlucometro = Utils.findRequiredViewAsType(source, R.id.tip_glucometro, "field 'tipGlucometro'", RelativeLayout.class);
    // These underscore names are the activity's field names as declared; the quoted strings repeat
    // them only for error messages.
    target.home_ejercicio = Utils.findRequiredViewAsType(source, R.id.home_ejercicio, "field 'home_ejercicio'", LinearLayout.class);
    target.siguiente_ejercicio = Utils.findRequiredViewAsType(source, R.id.siguiente_ejercicio, "field 'siguiente_ejercicio'", TextView.class);
    target.siguiente_ejercicio_dia = Utils.findRequiredViewAsType(source, R.id.siguiente_ejercicio_dia, "field 'siguiente_ejercicio_dia'", TextView.class);
    target.siguiente_ejercicio_mes = Utils.findRequiredViewAsType(source, R.id.siguiente_ejercicio_mes, "field 'siguiente_ejercicio_mes'", TextView.class);
    // The local view variable is reused. close_tip gets no activity field, so closeTipView is the
    // only reference the binding keeps to it.
    view = Utils.findRequiredView(source, R.id.close_tip, "method 'onClickCloseTip'");
    closeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseTip();
      }
    });
    // Last lookup in the constructor, so if terms is missing, every field above is already
    // assigned when the exception leaves.
    view = Utils.findRequiredView(source, R.id.terms, "method 'showTerms'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms();
      }
    });
  }

  /**
   * Reverses the constructor by clearing the activity's view fields and detaching the three
   * listeners, so neither side keeps the other reachable through this binding.
   */
  @Override
  public void unbind() {
    BaseHomeActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that any later call trips the guard above.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order; a field added to
    // one list but not the other keeps its view alive after unbind.
    target.distancia = null;
    target.calorias = null;
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.lasControlUnits = null;
    target.mediaControlUnits = null;
    target.mDonutsInsulina = null;
    target.mRapidaInsulinLayout = null;
    target.mBasalInsulinLayout = null;
    target.mProfilePicture = null;
    target.mTensionArterial = null;
    target.grafica = null;
    target.tensionFechaTv = null;
    target.pressureLowTv = null;
    target.pressureHightTv = null;
    target.htaTip = null;
    target.mllData = null;
    target.mPaginador = null;
    target.llToday = null;
    target.bolitasP1Iv = null;
    target.bolitasP1Line = null;
    target.fullNameTv = null;
    target.lastNameTv = null;
    target.diabetesTypeTv = null;
    target.editProfile = null;
    target.versionTextView = null;
    target.fechaTextView = null;
    target.hba1cLayout = null;
    target.hba1cTv = null;
    target.a1cUnits = null;
    target.mContainerLayout = null;
    target.mSwipeContainer = null;
    target.mLastControlTv = null;
    target.imageDrop = null;
    target.mMediaHoyTv = null;
    target.mAvgYesterday = null;
    target.mAvgYesterdayUnits = null;
    target.mAvgWeek = null;
    target.mAvgWeekUnits = null;
    target.mDonutRapida = null;
    target.mDonutLenta = null;
    target.mTipLayout = null;
    target.mLentaConsumedTv = null;
    target.mRapidaConsumedTv = null;
    target.mIconoEjercicio = null;
    target.tipEjercicioTv = null;
    target.dailyGoalTv = null;
    target.mHeadefreeStyle = null;
    target.mChartBox = null;
    target.mLastCGM = null;
    target.mCGMTrend = null;
    target.mChart = null;
    target.mCGMDelta = null;
    target.mCGMTime = null;
    target.mCGMName = null;
    target.infoBolo = null;
    target.infoApp = null;
    target.avgMonthDinner = null;
    target.avgMonthDinnerUnits = null;
    target.avgMonthLunch = null;
    target.avgMonthLunchUnits = null;
    target.avgMonth = null;
    target.avgMonthUnits = null;
    target.infoBolusLayout = null;
    target.infoApp2Layout = null;
    target.textNoCe = null;
    target.avgMonthBreakFast = null;
    target.avgMonthBreakfastUnits = null;
    target.viewKonfetti = null;
    target.medications = null;
    target.alarmMedicationLayout = null;
    target.alarmMedicationeTimeTv = null;
    target.alarmMedicationDose = null;
    target.alarmMedicationTv = null;
    target.alarmMedicationeCheckbox = null;
    target.alarmInsulineLayout = null;
    target.alarmInsulineTimeTv = null;
    target.alarmInsulinDose = null;
    target.alarmInsulineTv = null;
    target.alarmInsulineCheckbox = null;
    target.tipPrimerControl = null;
    target.tipBolo = null;
    target.tipGlucometro = null;
    target.home_ejercicio = null;
    target.siguiente_ejercicio = null;
    target.siguiente_ejercicio_dia = null;
    target.siguiente_ejercicio_mes = null;

    // Passing null removes each anonymous listener, which holds the activity, before the view
    // reference itself is dropped.
    hba1cImageView.setOnClickListener(null);
    hba1cImageView = null;
    closeTipView.setOnClickListener(null);
    closeTipView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
