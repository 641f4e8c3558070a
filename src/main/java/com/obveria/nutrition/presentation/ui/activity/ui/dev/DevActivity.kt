/*
 * Shows a read-only screen of labelled text rows. onCreate inflates the layout, then fills one
 * container with values read from NutritionConfig and a second with the fields of the profile held
 * by CurrentNutritionProfile. Every row is built by generateTextView. Rows are only ever appended,
 * so the screen shows the values as they were when it was created and nothing here updates them
 * later.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.dev

import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.databinding.ActivityDevBinding
import com.obveria.nutrition.domain.model.CurrentNutritionProfile

internal class DevActivity : AppCompatActivity() {
    /**
     * Set in onCreate before either fill method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDevBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both calls need binding to be set first; each fills its own container, so their relative
        // order only decides which section is populated first.
        setSettingsOptions()
        setProfileSettings()
    }

    private fun setSettingsOptions() {
        with(binding.settingsLayout) {
            addView(generateTextView("Countries: ${NutritionConfig.countriesIds}"))
            addView(generateTextView("SdkUser: ${NutritionConfig.sdkUser}"))
            addView(generateTextView("SdkPassword: ${NutritionConfig.sdkPassword}"))
            addView(generateTextView("URL: ${NutritionConfig.BASE_URL}"))
        }
    }

    private fun setProfileSettings() {
        with(binding.profileSettingsLayout){
            // Read once; when it is null, the profile section gets the single placeholder row
            // instead of the field rows.
            val profile = CurrentNutritionProfile.getInstance(this@DevActivity).currentNutritionProfile
            if (profile != null){
                addView(generateTextView("UserId: ${profile.userId}"))
                addView(generateTextView("clientId: ${profile.clientId}"))
                addView(generateTextView("difficulty: ${profile.difficulty}"))
                addView(generateTextView("countryIds: ${profile.countryIds}"))
                addView(generateTextView("createdAt: ${profile.createdAt}"))
                addView(generateTextView("changedAt: ${profile.changedAt}"))
                addView(generateTextView("weight: ${profile.weight}"))
                addView(generateTextView("targetWeight: ${profile.targetWeight}"))
                addView(generateTextView("height: ${profile.height}"))
                addView(generateTextView("gender: ${profile.gender}"))
                addView(generateTextView("userName: ${profile.userName}"))
                addView(generateTextView("userSurnames: ${profile.userSurnames}"))
                addView(generateTextView("dietId: ${profile.dietId}"))
                addView(generateTextView("selectedIntakes: ${profile.selectedIntakes}"))
            } else {
                addView(generateTextView("No user generated"))
            }
        }

    }


    /**
     * Makes a new TextView on each call, using the activity as context; the size is in sp, so it
     * follows the user's font scale, e.g. 14 sp at a scaled density of 2.0 renders as 28 px.
     */
    private fun generateTextView(text: String) : TextView {
        val textView = TextView(this).apply {
            setText(text)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        return textView
    }

}
