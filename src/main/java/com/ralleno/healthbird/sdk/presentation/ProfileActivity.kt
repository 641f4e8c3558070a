/*
 * Lets the user view and edit a stored profile. On creation the form is filled from the first
 * value of the preferences flow. On save, the form is compared with a fresh read of that same
 * flow. Only a real change with numeric height and weight is written to the data store, after
 * which MainSdkActivity is notified. Every exit path, including back, returns RESULT_OK. The name
 * and surname fields take their visibility from Configuration.
 */
package com.ralleno.healthbird.sdk.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ralleno.healthbird.sdk.Configuration
import com.ralleno.healthbird.sdk.analytics.SdkAnalyticsModule
import com.ralleno.healthbird.sdk.data.repository.UserProfilingData
import com.ralleno.healthbird.sdk.data.repository.getUserFromPreferences
import com.ralleno.healthbird.sdk.data.repository.saveUserToDataStore
import com.ralleno.healthbird.sdk.databinding.DialogFragmentProfileBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ProfileActivity : AppCompatActivity() {

    private lateinit var binding: DialogFragmentProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFragmentProfileBinding.inflate(layoutInflater)

        // The nudge view is hidden every time this screen opens.
        binding.nudge.visibility = View.GONE

        // Set visibility based on Configuration
        val visibility = Configuration.showNameAndSurname
        // One value is applied to both text fields and both titles, so name and surname always
        // share one visibility.
        binding.outlinedTextField.visibility = visibility
        binding.nameTitle.visibility = visibility
        binding.surnameTitle.visibility = visibility
        binding.outlinedTextField1.visibility = visibility

        // Configura il pulsante Salva
        binding.btnSaveProfile.setOnClickListener {
            SdkAnalyticsModule.notifyEvent("gen_saveprofile")
            saveProfile()
        }


        loadCurrentProfile()
        setContentView(binding.root)
    }

    private fun loadCurrentProfile() {
        lifecycleScope.launch {
            // first() takes a single emission and stops collecting, so later changes to the stored
            // profile do not refresh the form.
            val currentProfile = this@ProfileActivity.getUserFromPreferences().first()
            binding.etName.setText(currentProfile.username)
            binding.etLastname.setText(currentProfile.userLastname)
            // Any stored gender other than "male", including an empty one, checks the female
            // button.
            if (currentProfile.gender == "male") binding.btnRadioMale.isChecked = true else binding.btnRadioFemale.isChecked = true
            binding.etBirthdate.setText(currentProfile.birthYear)
            // Numbers are shown with toString, so height and weight appear exactly as their stored
            // types print them.
            binding.etHeight.setText(currentProfile.height.toString())
            binding.etWeight.setText(currentProfile.weight.toString())
        }
    }

    private fun saveProfile() {
        lifecycleScope.launch {
            // The stored profile is read again rather than reused from loadCurrentProfile, so the
            // comparison is against what is saved at click time.
            val currentProfile = this@ProfileActivity.getUserFromPreferences().first()
            val gender = if (binding.btnRadioMale.isChecked ) "male" else "female"

            // Nothing changed: close without saving
            if(binding.etName.text.toString() == currentProfile.username &&
                binding.etLastname.text.toString() == currentProfile.userLastname &&
                gender == currentProfile.gender &&
                binding.etBirthdate.text.toString() == currentProfile.birthYear &&
                binding.etHeight.text.toString() == currentProfile.height.toString() &&
                binding.etWeight.text.toString() == currentProfile.weight.toString()){
                setResult(RESULT_OK)
                finish()
                return@launch
            }

            // Numbers are compared as text above: a stored weight of 70.0 against a typed "70"
            // counts as a change. Nothing is saved when height or weight is empty or non-numeric.
            val height = binding.etHeight.text.toString().toIntOrNull() ?: return@launch
            val weight = binding.etWeight.text.toString().toFloatOrNull() ?: return@launch
            val updatedProfile = UserProfilingData(
                username = binding.etName.text.toString(),
                userLastname = binding.etLastname.text.toString(),
                gender = gender,
                birthYear = binding.etBirthdate.text.toString(),
                height = height,
                weight = weight
            )

            this@ProfileActivity.saveUserToDataStore(updatedProfile)
            // Runs only after the save call has returned, so the store already holds the new
            // profile when MainSdkActivity.updateProfile is called.
            MainSdkActivity.updateProfile(this@ProfileActivity)

            setResult(RESULT_OK)
            finish()
        }
    }
    /**
     * Back also reports RESULT_OK, so the caller cannot tell a cancelled edit from a saved one by
     * result code alone.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    companion object {
        /**
         * Builds an explicit intent with no extras; the screen loads everything it shows from
         * preferences itself.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }
    }
}
