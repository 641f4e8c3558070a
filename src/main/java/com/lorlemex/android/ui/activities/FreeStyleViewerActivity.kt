/*
 * Asks the view model for the CGM data once and builds the pager only when its config LiveData
 * first yields a non-null value. Tabs and pages come from one adapter that holds that Config, so
 * later config values do not reach the pages already built. The tab strip is linked after the
 * adapter is set, since it reads its titles from the adapter.
 */
package com.lorlemex.android.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.ui.fragments.freestyle.fragments.FSAverageFragment
import com.lorlemex.android.ui.fragments.freestyle.fragments.FSDailyGraphFragment
import com.lorlemex.android.ui.fragments.freestyle.fragments.FSLogbookFragment
import com.lorlemex.android.ui.fragments.freestyle.fragments.FSLowEventsFragment
import com.lorlemex.android.ui.fragments.freestyle.fragments.FSPatternsFragment
import com.lorlemex.android.ui.fragments.freestyle.fragments.FSTargetFragment
import com.lorlemex.android.ui.viewmodel.FreeStyleViewModel

/**
 * The FreeStyle (CGM) report: one tab per view of the readings. The tabs are built once the
 * configuration has arrived, since most of them take it as an argument.
 */
class FreeStyleViewerActivity : GAnalyticsActivity() {

    /**
     * Scoped to the activity, so it survives rotation while the views are rebuilt.
     */
    val viewModel: FreeStyleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.freestyleviewer)
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        val tabs = findViewById<TabLayout>(R.id.tabs)

        // Can fire more than once; the adapter check keeps the first non-null config, and a null
        // value leaves the screen without tabs.
        viewModel.config.observe(this) { config ->
            if (config != null && viewPager.adapter == null) {
                viewPager.adapter = FreeStylePagerAdapter(supportFragmentManager, config)
                tabs.setupWithViewPager(viewPager)
            }
        }
        // Called after observe, although the observer would still get a value posted earlier.
        viewModel.getFreeStyleCgm()
    }

    private inner class FreeStylePagerAdapter(fm: FragmentManager, val config: Config) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Order must match getItem's positions: six titles give six pages.
         */
        private val titles = intArrayOf(R.string.fs_tab_daily_graph, R.string.fs_tab_logbook,
            R.string.fs_tab_patterns, R.string.fs_tab_target, R.string.fs_tab_average,
            R.string.fs_tab_low_events)

        override fun getCount(): Int = titles.size

        /**
         * Position 4 is the only page built without the config; else covers position 5.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> FSDailyGraphFragment.newInstance(config)
            1 -> FSLogbookFragment.newInstance(config)
            2 -> FSPatternsFragment.newInstance(config)
            3 -> FSTargetFragment.newInstance(config)
            4 -> FSAverageFragment()
            else -> FSLowEventsFragment.newInstance(config)
        }

        /**
         * Indexed the same way as getItem, so position 2 shows fs_tab_patterns over
         * FSPatternsFragment.
         */
        override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
    }
}
