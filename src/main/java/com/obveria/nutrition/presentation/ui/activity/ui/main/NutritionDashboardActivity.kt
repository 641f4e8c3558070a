/*
 * Hosts the nutrition dashboard's navigation container. onCreate applies the theme and night mode
 * before inflating views, then sets up the toolbar. Both the toolbar home button and system back
 * go through onBackPressed, which finishes the activity when NutritionDashboardFragment is the
 * current fragment and otherwise uses default back handling.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.main

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.obveria.nutrition.config.NutritionVisualConfig
import com.obveria.nutrition.databinding.ActivityNutritionDashboardBinding
import com.obveria.nutrition.presentation.utils.configureToolbarUI
import com.obveria.nutrition.presentation.utils.setAppTheme

internal class NutritionDashboardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, with zero for both animations, so no enter transition
        // animation is played.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        // Theme and night mode are applied before inflation so the inflated views use them.
        setAppTheme()
        delegate.localNightMode = NutritionVisualConfig.moduleNightMode

        binding = ActivityNutritionDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureToolbarUI()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, so every menu selection is reported as handled, including
        // ones this method ignores.
        return true
    }

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(binding.navContainer.id)
        if (fragment is NutritionDashboardFragment) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Declared last but assigned in onCreate, before onBackPressed can read it.
     */
    private lateinit var binding: ActivityNutritionDashboardBinding
}
