/*
 * Acts as the calculators menu: each click handler starts one calculator screen with an explicit
 * Intent, and the activity keeps no state of its own.
 */
package com.lorlemex.android.ui.activities

import android.content.Intent
import android.os.Bundle
import com.lorlemex.android.databinding.ActivityCalculadorasBinding

class CalculadorasActivity : GAnalyticsActivity() {
    lateinit var binding: ActivityCalculadorasBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCalculadorasBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var title = "Calculadoras"

        setTitle(title, binding.toolbar)
    }

    /**
     * The handlers take a View so they fit the signature Android requires for onClick methods
     * named in layout XML.
     */
    public fun click_calc1(v: android.view.View) {
        val intent = Intent(this, CalculadoraGlumecularActivity::class.java)
        startActivity(intent)
    }

    public fun click_calc2(v: android.view.View) {
        val intent = Intent(this, CalculadoraCardioActivity::class.java)
        startActivity(intent)
    }

    public fun click_calc3(v: android.view.View) {
        val intent = Intent(this, CalculadoraIMCActivity::class.java)
        startActivity(intent)
    }

}
