/*
 * Copies views from an inflated layout into HomeActivity's fields and clears them again later. The
 * constructor looks up each of the seventeen ids in source and assigns the result to the matching
 * field on the target. If an id is absent, the lookup tolerates it and the field is left null
 * instead of failing. unbind() must come after construction and may run only once: it drops the
 * target reference and then nulls every field it set.
 */
package com.ui.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.lorlemex.android.R;
import com.ui.views.MyViewFlipper;

import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind() runs. After that it is null, which is how a second
     * unbind() is detected.
     */
    private HomeActivity target;

    /**
     * Runs on the UI thread after the activity's layout exists. Every lookup uses the optional
     * form, so layouts that lack some of these ids, such as a screen without a chart, still bind;
     * those fields stay null.
     */
    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // The toolbar id is taken from the Google Play services R class, not from the app's own R
        // like the other ids.
        target.mToolbar = Utils.findOptionalViewAsType(source, com.google.android.gms.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mPaginador = Utils.findOptionalViewAsType(source, R.id.flipper, "field 'mPaginador'", MyViewFlipper.class);
        target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mPremiumButton = Utils.findOptionalViewAsType(source, R.id.btnPremium, "field 'mPremiumButton'", Button.class);
        target.mPremiumLayout = Utils.findOptionalViewAsType(source, R.id.premiumLayout, "field 'mPremiumLayout'", LinearLayout.class);
        target.mChart = Utils.findOptionalViewAsType(source, R.id.cgmchart, "field 'mChart'", LineChart.class);
        target.mHeadefreeStyle = Utils.findOptionalViewAsType(source, R.id.header_freestyle, "field 'mHeadefreeStyle'", LinearLayout.class);
        target.mChartBox = Utils.findOptionalViewAsType(source, R.id.chartbox, "field 'mChartBox'", LinearLayout.class);
        target.mLastControlTv = Utils.findOptionalViewAsType(source, R.id.last_control, "field 'mLastControlTv'", TextView.class);
        target.mMediaHoyTv = Utils.findOptionalViewAsType(source, R.id.media_hoy, "field 'mMediaHoyTv'", TextView.class);
        target.mFullNameTv = Utils.findOptionalViewAsType(source, R.id.fullname, "field 'mFullNameTv'", TextView.class);
        target.mLentaConsumedTv = Utils.findOptionalViewAsType(source, R.id.lenta_consumed, "field 'mLentaConsumedTv'", TextView.class);
        target.mRapidaConsumedTv = Utils.findOptionalViewAsType(source, R.id.rapida_consumed, "field 'mRapidaConsumedTv'", TextView.class);
        target.mAvgYesterday = Utils.findOptionalViewAsType(source, R.id.avg_yesterday, "field 'mAvgYesterday'", TextView.class);
        target.mAvgYesterdayUnits = Utils.findOptionalViewAsType(source, R.id.avg_yesterday_units, "field 'mAvgYesterdayUnits'", TextView.class);
        target.mAvgWeek = Utils.findOptionalViewAsType(source, R.id.avg_week, "field 'mAvgWeek'", TextView.class);
        target.mAvgWeekUnits = Utils.findOptionalViewAsType(source, R.id.avg_week_units, "field 'mAvgWeekUnits'", TextView.class);
    }

    /**
     * Releases the activity's view references so they do not outlive the activity.
     */
    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so the binding no longer points at the
        // activity, even though the local copy is still used below.
        this.target = null;

        target.mToolbar = null;
        target.mPaginador = null;
        target.mDrawerLayout = null;
        target.mPremiumButton = null;
        target.mPremiumLayout = null;
        target.mChart = null;
        target.mHeadefreeStyle = null;
        target.mChartBox = null;
        target.mLastControlTv = null;
        target.mMediaHoyTv = null;
        target.mFullNameTv = null;
        target.mLentaConsumedTv = null;
        target.mRapidaConsumedTv = null;
        target.mAvgYesterday = null;
        target.mAvgYesterdayUnits = null;
        target.mAvgWeek = null;
        target.mAvgWeekUnits = null;
    }
}
