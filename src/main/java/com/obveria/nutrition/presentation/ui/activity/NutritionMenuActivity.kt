/*
 * Sets up the nutrition menu screen. It runs setAppTheme, applies the module's night mode,
 * inflates the menu layout and configures the toolbar. The toolbar's home arrow closes the screen.
 */
package com.obveria.nutrition.presentation.ui.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.obveria.nutrition.config.NutritionVisualConfig
import com.obveria.nutrition.databinding.ActivityNutritionMenuBinding
import com.obveria.nutrition.presentation.utils.configureToolbarUI
import com.obveria.nutrition.presentation.utils.setAppTheme

/** Hosts NutritionMenuFragment (the layout's navHostFragment). */
class NutritionMenuActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNutritionMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppTheme()
        // localNightMode on the activity's delegate overrides night mode for this activity only.
        // It leaves the app-wide default night mode untouched.
        delegate.localNightMode = NutritionVisualConfig.moduleNightMode
        binding = ActivityNutritionMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureToolbarUI()
    }

    /**
     * Returns true for every item, so any menu selection is reported as handled, but only the home
     * arrow finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }
}
