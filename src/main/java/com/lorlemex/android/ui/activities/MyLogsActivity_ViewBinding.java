/*
 * Wires a MyLogsActivity's view fields and click handlers to views in a layout, and undoes that
 * wiring on unbind. The constructor looks up each required view by id and casts it to the field's
 * type. For each clickable view it installs a debouncing listener that forwards to a method on the
 * activity, and keeps the view in a private field. unbind clears the target reference first, then
 * nulls every activity field it set and detaches every listener it installed. A second unbind call
 * throws IllegalStateException.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.FilterView;

public final class MyLogsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, which is how a repeated unbind is
   * detected.
   */
  private MyLogsActivity target;

  /**
   * These six fields hold the clickable views only so unbind can remove their listeners. They are
   * set in the constructor and nulled in unbind.
   */
  private View mesAnteriorView;

  private View mesSiguienteView;

  private View newLogView;

  private View closeFiltersView;

  private View closeFilterLayoutView;

  private View activeFiltersView;

  /**
   * Binds against the activity's whole window decor view, so the layout must already be set when
   * this runs or the required lookups below fail.
   */
  public MyLogsActivity_ViewBinding(MyLogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing, findRequiredView throws, and its message
   * includes the quoted description naming the field or method. The layout must therefore contain
   * all of these ids. The local view variable is reused for each clickable view in turn.
   */
  public MyLogsActivity_ViewBinding(final MyLogsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.monthTv, "field 'mMonthTv'", TextView.class);
    target.mMonthLayout = Utils.findRequiredViewAsType(source, R.id.month_layout, "field 'mMonthLayout'", LinearLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CompactCalendarView.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'mFilterView'", FilterView.class);
    target.mActiveFiltersLayout = Utils.findRequiredViewAsType(source, R.id.active_filters_layout, "field 'mActiveFiltersLayout'", ConstraintLayout.class);
    // This view is both a field and a click target. It is found once, cast to ImageView for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.mes_anterior_imageView, "field 'mMesAnterior' and method 'onClickMesAnterior'");
    target.mMesAnterior = Utils.castView(view, R.id.mes_anterior_imageView, "field 'mMesAnterior'", ImageView.class);
    mesAnteriorView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a burst of taps calls onClickMesAnterior once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMesAnterior();
      }
    });
    view = Utils.findRequiredView(source, R.id.mes_siguiente_imageView, "field 'mMesSiguiente' and method 'onClickMesSiguiente'");
    target.mMesSiguiente = Utils.castView(view, R.id.mes_siguiente_imageView, "field 'mMesSiguiente'", ImageView.class);
    mesSiguienteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMesSiguiente();
      }
    });
    target.mArrowImageView = Utils.findRequiredViewAsType(source, R.id.arrow_imageView, "field 'mArrowImageView'", ImageView.class);
    target.mNoLogsGroup = Utils.findRequiredViewAsType(source, R.id.no_logs_group, "field 'mNoLogsGroup'", Group.class);
    target.mArrowsGroup = Utils.findRequiredViewAsType(source, R.id.group_arrows, "field 'mArrowsGroup'", Group.class);
    target.mNoControlsFoundTv = Utils.findRequiredViewAsType(source, R.id.no_controls_found, "field 'mNoControlsFoundTv'", TextView.class);
    target.mMainContentLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContentLayout'", CoordinatorLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar15, "field 'mProgressBar'", ProgressBar.class);
    // The views from here on have no field on the activity. They are kept here only so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.new_log_button, "method 'onClickNewLog'");
    newLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_filters_imageView, "method 'onClearFilters'");
    closeFiltersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_filter_layout_imageView, "method 'closeFiltersLayout'");
    closeFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFiltersLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.active_filters_textView, "method 'showFilters'");
    activeFiltersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilters();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read and cleared before anything else, so a second call reaches the null check and
    // throws.
    MyLogsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mList = null;
    target.mMonthTv = null;
    target.mMonthLayout = null;
    target.mCalendarView = null;
    target.mFilterView = null;
    target.mActiveFiltersLayout = null;
    target.mMesAnterior = null;
    target.mMesSiguiente = null;
    target.mArrowImageView = null;
    target.mNoLogsGroup = null;
    target.mArrowsGroup = null;
    target.mNoControlsFoundTv = null;
    target.mMainContentLayout = null;
    target.mProgressBar = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture through target.
    mesAnteriorView.setOnClickListener(null);
    mesAnteriorView = null;
    mesSiguienteView.setOnClickListener(null);
    mesSiguienteView = null;
    newLogView.setOnClickListener(null);
    newLogView = null;
    closeFiltersView.setOnClickListener(null);
    closeFiltersView = null;
    closeFilterLayoutView.setOnClickListener(null);
    closeFilterLayoutView = null;
    activeFiltersView.setOnClickListener(null);
    activeFiltersView = null;
  }
}
