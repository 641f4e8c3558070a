/*
 * Shows a calculator screen: it inflates its binding, sets it as content and titles the toolbar
 * with the calculators string, with no input handling in code.
 */
package com.lorlemex.android.ui.activities

import android.os.Bundle
import com.lorlemex.android.R
import com.lorlemex.android.databinding.ActivityCalculadoraCardioBinding

class CalculadoraCardioActivity : GAnalyticsActivity() {
    lateinit var binding: ActivityCalculadoraCardioBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCalculadoraCardioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(R.string.kcalculators), binding.toolbar)
    }
}
