/*
 * Loads the user's RetinaRisk plan through the view model. Based on its network state, it shows
 * either the plan home or the purchase screen in frame_content. A spinner covers loading. The
 * toolbar gets the RetinaRisk title and an up button.
 */
package com.lorlemex.android.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.lorlemex.android.databinding.ActivityRetinaRiskBinding
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.R
import com.lorlemex.android.ui.fragments.BuyRetinaRiskPlanFragment
import com.lorlemex.android.ui.fragments.HomeRetinaRiskFragment
import com.lorlemex.android.ui.viewmodel.RetinaRiskViewModel

class RetinaRiskActivity : GAnalyticsActivity() {
    /**
     * Scoped to the activity, so it survives configuration changes.
     */
    val viewModel : RetinaRiskViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // View binding gives typed access to the toolbar and progressBar9 in the layout.
        val binding = ActivityRetinaRiskBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val toolbar = binding.toolbar
        setToolbar(toolbar)

        // LOADING shows the spinner. FINISH with data shows the plan home. FINISH without data
        // only shows an error toast. ERROR is taken as having no plan and opens the purchase
        // screen. Each FINISH or ERROR emission replaces the fragment in the content frame.
        viewModel.getRetinaRiskPlan().observe(this) {
            when(it.status){
                NetworkState.LOADING ->{
                    binding.progressBar9.visibility = View.VISIBLE
                }
                NetworkState.FINISH ->{
                    it.data?.let { data ->
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.frame_content, HomeRetinaRiskFragment.newInstance(data)).commit()
                        // The spinner is hidden only after the plan fragment has been swapped in.
                        binding.progressBar9.visibility = View.GONE
                    } ?: run{
                        binding.progressBar9.visibility = View.GONE
                        Toast.makeText(applicationContext,getString(R.string.error_error),Toast.LENGTH_LONG).show()
                    }
                }
                NetworkState.ERROR ->{
                    binding.progressBar9.visibility = View.GONE
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.frame_content, BuyRetinaRiskPlanFragment()).commit()
                }
                else -> {}
            }
        }
    }

    private fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        // Without an action bar the title and up button are not set.
        val actionBar = supportActionBar ?: return
        actionBar.title = getString(R.string.kretinarisk)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
    }
}
