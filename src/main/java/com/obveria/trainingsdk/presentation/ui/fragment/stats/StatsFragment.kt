/*
 * Builds its whole view in code: a TabLayout above a ViewPager, stacked in a vertical
 * LinearLayout. The pager holds three child fragments, for the day, the week and the month, each
 * titled from a string resource. setupWithViewPager then creates one tab per page and keeps the
 * selected tab and the current page in step.
 */
package com.obveria.trainingsdk.presentation.ui.fragment.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.presentation.ui.adapter.ViewPagerAdapter

/** The statistics: a tab each for the last day, the week and the month. */
class StatsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val tabs = TabLayout(context)
        // A ViewPager built in code has no id, and the pager saves its state under its view id;
        // generateViewId gives it a unique one.
        val pager = ViewPager(context).apply { id = View.generateViewId() }
        // Uses the child fragment manager, so the page fragments live and are restored inside this
        // fragment's lifecycle.
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFrag(StatsByDayFragment(), getString(R.string.training_stats_day_tab))
        adapter.addFrag(StatsByWeekFragment(0f, 0L, 0f), getString(R.string.training_stats_week_tab))
        adapter.addFrag(StatsByMonthFragment(0f, 0L, 0f), getString(R.string.training_stats_month_tab))
        pager.adapter = adapter
        // The tabs take their labels from the adapter, that is, the titles passed to addFrag, in
        // the order the pages were added.
        tabs.setupWithViewPager(pager)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}
