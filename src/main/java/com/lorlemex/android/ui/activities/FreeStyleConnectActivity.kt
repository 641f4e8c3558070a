/*
 * Runs a three-step ViewPager2 wizard that ends in a login call and closes with RESULT_OK on
 * success. onCreate attaches an adapter over a fixed list of three fragments and caches the view
 * model's user and config as they arrive through LiveData. When the pager creates page 2, the
 * adapter copies the config's pais into that page. clickNext and onBackPressed move between steps.
 * clickFinish reads email, password and country from the finish page, calls doLogin, and swaps the
 * pager and progress bar as the returned LiveData reports LOADING, ERROR or FINISH.
 */
package com.lorlemex.android.ui.activities

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.ui.fragments.FreeStyleConnectFragment
import com.lorlemex.android.ui.fragments.FreeStyleDataFragment
import com.lorlemex.android.ui.fragments.FreeStyleFinishFragment
import com.lorlemex.android.ui.viewmodel.FreeStyleConnectViewModel

class FreeStyleConnectActivity : GAnalyticsActivity() {
    private lateinit var viewPager: ViewPager2
    private lateinit var progressBar: ProgressBar
    val viewModel: FreeStyleConnectViewModel by viewModels()

    /**
     * Pages of the connection wizard: connect, data and finish steps.
     */
    var fragmentList: ArrayList<Fragment>

    private lateinit var username: User
    private lateinit var mConfig: Config

    init {
        // The list order fixes positions 0 to 2, which createFragment and clickFinish both rely
        // on.
        fragmentList = arrayListOf(
            FreeStyleConnectFragment(),
            FreeStyleDataFragment(),
            FreeStyleFinishFragment()
        )
    }

    /**
     * Slide pager adapter, serves the wizard pages held in the given list.
     */
    private inner class ScreenSlidePagerAdapter(
        fa: FragmentActivity,
        private val fragments: ArrayList<Fragment>
    ) :
        FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            // mConfig is lateinit and is set only by the config observer in onCreate, so config
            // must have arrived before the pager creates page 2, or this read throws.
            if (position == 2) {
                val freeStyleFinishFragment =
                    fragments[position] as FreeStyleFinishFragment
                freeStyleFinishFragment.country = mConfig.pais
            }
            // Returns the instances held in the list. The pager adds each under the tag "f" and
            // its position, and after a recreation shows the pages restored under those tags, so
            // clickFinish reads the typed values from the shown page through getFragment.
            return fragments[position]
        }

        /**
         * The !! throws if no fragment is registered under that tag, that is, if the page at that
         * position has not been added yet.
         */
        fun getFragment(position: Int): Fragment = supportFragmentManager.findFragmentByTag("f$position")!!
    }

    /**
     * First function called upon activity creation
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_freestyle)

        viewPager = findViewById(R.id.pager)
        progressBar = findViewById(R.id.progressBar5)

        val pagerAdapter = ScreenSlidePagerAdapter(this, fragmentList)
        viewPager.adapter = pagerAdapter

        // These observers follow this activity's lifecycle, and the !! turns a null emission into
        // a NullPointerException.
        viewModel.user.observe(this, { it ->
            username = it!!
        })

        viewModel.config.observe(this, {
            mConfig = it!!
        })
    }

    public override fun onBackPressed() {
        // On the first step, back leaves the activity; on any later step it only moves one page
        // back.
        if (viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            // Otherwise, select the previous step.
            viewPager.currentItem = viewPager.currentItem - 1
        }
    }

    /**
     * "Next" button, select the next fragment
     *
     * @param v - the clicked view
     */
    fun clickNext(v: View) {
        // The check passes on the last page too (index 2); ViewPager2 limits the target to its
        // last index, so the page stays put.
        if (viewPager.currentItem < 3) viewPager.currentItem = viewPager.currentItem + 1
    }

    fun clickFinish(v: View) {
        closeKeyboard()

        // This assumes the finish page is showing; on any other page the cast below throws
        // ClassCastException.
        val position = viewPager.currentItem
        val pagerAdapter = viewPager.adapter as ScreenSlidePagerAdapter
        val freeStyleFinishFragment =
            pagerAdapter.getFragment(position) as FreeStyleFinishFragment
        val dexcomPassword = freeStyleFinishFragment.password
        val dexcomEmail = freeStyleFinishFragment.getEmail()
        val country = freeStyleFinishFragment.country

        // Only email and password are required; country is passed on unchecked.
        if (dexcomPassword.isEmpty() || dexcomEmail.isEmpty()) {
            Toast.makeText(this, getString(R.string.requiredfields), Toast.LENGTH_LONG).show()
        } else {

            // Each accepted click calls doLogin again and adds a further observer on the LiveData
            // it returns.
            val loginData = viewModel.doLogin(dexcomEmail, dexcomPassword, country)

            loginData.observe(this, {
                when (it.status) {
                    NetworkState.LOADING -> {
                        // The pager is hidden while loading, so the fields cannot be edited until
                        // ERROR or FINISH shows it again.
                        viewPager.visibility = View.GONE

                        progressBar.visibility = View.VISIBLE
                    }
                    NetworkState.ERROR -> {
                        viewPager.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE

                        Toast.makeText(
                            this,
                            getString(R.string.k_dali_error_email_pass),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    NetworkState.FINISH -> {
                        viewPager.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        // The result code tells the calling activity that login succeeded before
                        // this one closes.
                        setResult(RESULT_OK)
                        finish()
                    }
                    else -> {
                    }
                }
            })
        }
    }

    /**
     * A simple function to close keyboard, if its open
     */
    fun closeKeyboard() {
        val view = getCurrentFocus()
        // Hiding needs the window token of a focused view; if nothing has focus, nothing is done.
        if (view != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
