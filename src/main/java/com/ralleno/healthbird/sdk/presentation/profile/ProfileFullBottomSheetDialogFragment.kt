/*
 * Shows a bottom-sheet form for editing the stored user profile: name, surname, gender, birth
 * year, height and weight. Once the view exists it reads the current profile from preferences and
 * fills the fields. Tapping save logs an analytics event, reads the stored profile again, and
 * writes a new one only if some field differs and height and weight parse as numbers. After a
 * write it notifies the host if that host is a MainSdkActivity, and every dismissal is also
 * reported to that host.
 */
package com.ralleno.healthbird.sdk.presentation.profile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralleno.healthbird.sdk.Configuration
import com.ralleno.healthbird.sdk.R
import com.ralleno.healthbird.sdk.analytics.SdkAnalyticsModule
import com.ralleno.healthbird.sdk.data.repository.UserProfilingData
import com.ralleno.healthbird.sdk.data.repository.getUserFromPreferences
import com.ralleno.healthbird.sdk.data.repository.saveUserToDataStore
import com.ralleno.healthbird.sdk.databinding.DialogFragmentProfileBinding
import com.ralleno.healthbird.sdk.presentation.MainSdkActivity
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ProfileFullBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: DialogFragmentProfileBinding
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentProfileBinding.inflate(inflater, container, false)

        // The value is assigned directly to each widget's visibility, so it must be a View
        // visibility constant, and the four name and surname widgets are shown or hidden together.
        val showNameAndSurname = Configuration.showNameAndSurname

        binding.outlinedTextField.visibility = showNameAndSurname
        binding.nameTitle.visibility = showNameAndSurname
        binding.surnameTitle.visibility = showNameAndSurname
        binding.outlinedTextField1.visibility = showNameAndSurname

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSaveProfile.setOnClickListener {
            SdkAnalyticsModule.notifyEvent("gen_saveprofile")
            saveProfile()
        }

        loadCurrentProfile()
    }

    private fun loadCurrentProfile() {
        lifecycleScope.launch {
            val user = requireContext().getUserFromPreferences().first()
            binding.etName.setText(user.username)
            binding.etLastname.setText(user.userLastname)
            // Any gender other than "male", including an empty one, selects the female button.
            if (user.gender == "male") {
                binding.btnRadioMale.isChecked = true
            } else {
                binding.btnRadioFemale.isChecked = true
            }
            // Height and weight are shown through toString, so saveProfile can compare them
            // against the field text as strings.
            binding.etBirthdate.setText(user.birthYear)
            binding.etHeight.setText(user.height.toString())
            binding.etWeight.setText(user.weight.toString())
        }
    }

    private fun saveProfile() {
        lifecycleScope.launch {
            val user = requireContext().getUserFromPreferences().first()

            val gen = if (binding.btnRadioMale.isChecked) "male"
            else "female"

            // The comparison is textual, so a stored weight of 70.0 shows as "70.0" and retyping
            // it as "70" counts as a change and rewrites the record.
            if (
                binding.etName.text.toString() == user.username &&
                binding.etLastname.text.toString() == user.userLastname &&
                gen == user.gender &&
                binding.etBirthdate.text.toString() == user.birthYear &&
                binding.etHeight.text.toString() == user.height.toString() &&
                binding.etWeight.text.toString() == user.weight.toString()
            ) {
                dismiss()
                return@launch
            }

            val height = binding.etHeight.text.toString().toIntOrNull()
            val weight = binding.etWeight.text.toString().toFloatOrNull()
            // If height is not an integer (for example "175.5") or weight is not a number, the
            // coroutine ends silently and the sheet stays open.
            if (height == null || weight == null) return@launch

            val userData = UserProfilingData(
                binding.etName.text.toString(),
                binding.etLastname.text.toString(),
                gen,
                binding.etBirthdate.text.toString(),
                height,
                weight
            )
            // If this write throws, the host is not notified and the sheet is not dismissed.
            requireContext().saveUserToDataStore(userData)
            (activity as? MainSdkActivity)?.notifyUserUpdated()
            dismiss()
        }
    }

    /**
     * Runs on every close, whether after a save, after an unchanged save, or when the user
     * dismisses the sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? MainSdkActivity)?.dismissedDialog()
    }

    companion object {
        fun newInstance(): ProfileFullBottomSheetDialogFragment
        = ProfileFullBottomSheetDialogFragment()
    }
}
