package com.lorlemex.android.ui.activities

import android.os.Bundle
import com.lorlemex.android.R
import i7.CalculadoraCardioBinding

/**
 * Holds no logic of its own: it inflates the layout and sets the calculators title.
 */
class CalculadoraCardioActivity : GAnalyticsActivity() {
    lateinit var binding: CalculadoraCardioBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CalculadoraCardioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(getString(R.string.kcalculators), binding.toolbar)
    }
}
