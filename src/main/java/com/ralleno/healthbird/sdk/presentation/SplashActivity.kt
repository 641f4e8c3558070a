/*
 * Shows a splash layout whose dismiss button sends the "gen_continuetoprofile" analytics event and
 * then closes with RESULT_OK.
 */
package com.ralleno.healthbird.sdk.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralleno.healthbird.sdk.analytics.SdkAnalyticsModule
import com.ralleno.healthbird.sdk.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnDismiss.setOnClickListener{
            // The event is sent before finish on every tap. The back key skips both the event and
            // this explicit result.
            SdkAnalyticsModule.notifyEvent("gen_continuetoprofile")
            setResult(RESULT_OK)
            finish()
        }
    }
}
