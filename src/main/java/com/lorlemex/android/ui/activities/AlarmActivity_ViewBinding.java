/*
 * Connects an AlarmActivity to its views. The constructor fills three optional fields (toolbar,
 * empty-state layout and alarm list), any of which may be missing from the layout. It then looks
 * up four required clickable views and gives each a debounced click listener that forwards to a
 * handler on the activity. Each view7f… field keeps one clicked view so unbind can detach its
 * listener later. unbind undoes all of this and may run only once.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public final class AlarmActivity_ViewBinding implements Unbinder {
  private AlarmActivity target;

  private View view7f090616;

  private View view7f090618;

  private View view7f0901e5;

  private View view7f0905f8;

  /**
   * Uses the window's decor view as the root for every lookup, so the views must already be in the
   * activity's content.
   */
  public AlarmActivity_ViewBinding(AlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNoAlarmsLayout = Utils.findOptionalViewAsType(source, R.id.no_alarms_layout, "field 'mNoAlarmsLayout'", LinearLayout.class);
    target.mAlarmsRecyclerView = Utils.findOptionalViewAsType(source, R.id.alarms_recyclerView, "field 'mAlarmsRecyclerView'", RecyclerView.class);
    // search_insuline_button is both stored on the activity and given a listener. It shares
    // onClickSeachFarmacos with search_medication_button, so the handler gets the clicked view to
    // tell the two apart.
    view = Utils.findRequiredView(source, R.id.search_insuline_button, "method 'onClickSeachFarmacos'");
    target.searchInsulineButton = Utils.castView(view, R.id.search_insuline_button, "field 'searchInsulineButton'", Button.class);
    view7f090616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeachFarmacos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_medication_button, "method 'onClickSeachFarmacos'");
    view7f090618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeachFarmacos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_alarm, "method 'onClickCustomAlarm'");
    view7f0901e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomAlarm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveButton'");
    view7f0905f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButton();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmActivity target = this.target;
    // target doubles as the bound flag. Clearing it before anything else makes a second unbind
    // throw instead of touching views whose listeners were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNoAlarmsLayout = null;
    target.mAlarmsRecyclerView = null;
    target.searchInsulineButton = null;

    view7f090616.setOnClickListener(null);
    view7f090616 = null;
    view7f090618.setOnClickListener(null);
    view7f090618 = null;
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
    view7f0905f8.setOnClickListener(null);
    view7f0905f8 = null;
  }
}
