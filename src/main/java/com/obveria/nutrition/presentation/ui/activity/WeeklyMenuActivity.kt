/*
 * Hosts the weekly menu screen around a navigation host fragment and decides whether Back closes
 * the activity or stays inside it. Before inflating the layout, onCreate applies the app theme and
 * the module's night mode. The toolbar's home button goes through the same back handling as the
 * system Back key.
 */
package com.obveria.nutrition.presentation.ui.activity

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.obveria.nutrition.config.NutritionVisualConfig
import com.obveria.nutrition.databinding.ActivityWeeklyMenuBinding
import com.obveria.nutrition.presentation.ui.fragment.NutritionMenuFragment
import com.obveria.nutrition.presentation.utils.configureToolbarUI
import com.obveria.nutrition.presentation.utils.setAppTheme

class WeeklyMenuActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWeeklyMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Theme
        setAppTheme()
        // Set before setContentView so the inflated views pick up the module's night mode.
        delegate.localNightMode = NutritionVisualConfig.moduleNightMode

        
        binding = ActivityWeeklyMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureToolbarUI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, so any menu item counts as handled, not only home.
        return true
    }

    override fun onBackPressed() {
        with(supportFragmentManager) {
            // The activity finishes only when the fragment found under the nav host's id is a
            // NutritionMenuFragment. Any other fragment gets the default back handling.
            if (findFragmentById(binding.navHostFragment.id) is NutritionMenuFragment) {
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }
}
