/*
 * Shows a full-screen layout whose only wired action is a dismiss button. Pressing it closes the
 * screen with RESULT_OK, so a caller waiting for a result always sees success.
 */
package com.ralleno.healthbird.sdk.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralleno.healthbird.sdk.databinding.ActivityNutritionSplashBinding

class NutritionSplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNutritionSplashBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNutritionSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnDismiss.setOnClickListener{
            setResult(RESULT_OK)
            finish()
        }
    }
}
