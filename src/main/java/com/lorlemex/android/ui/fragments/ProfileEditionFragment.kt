/*
 * Adds three things to the base profile editor: a community picker, a button that opens
 * SaludComunidadActivity with the stored community, and a dark-mode switch kept in the "lorlemex"
 * preferences. setComunidadAutonoma shows the community row only when the selected country is
 * "ES".
 */
package com.lorlemex.android.ui.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.ui.activities.SaludComunidadActivity

class ProfileEditionFragment : BaseProfileEditionFragment() {

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        binding.includeProfile.comunidadTv.setOnClickListener { setComunidadTv() }
        binding.includeProfile.saludNavarraButton.setOnClickListener {
            val intent = Intent(activity, SaludComunidadActivity::class.java)
            intent.putExtra("extra_comunidad_key", mConfig.comunidad)
            startActivity(intent)
        }
        // With no stored "dark_mode" value, the switch follows the system's dark mode.
        val sharedPref =
            requireContext().getSharedPreferences("lorlemex", Context.MODE_PRIVATE)
        val isSystemDarkmode = UtilsNew.isSystemInDarkMode(requireContext())
        val active = sharedPref.getBoolean("dark_mode", isSystemDarkmode)
        // The switch state is set before the listener is attached, so this initial state neither
        // writes the preference nor changes the theme.
        binding.includeProfile.switchDark.isChecked = active

        binding
            .includeProfile
            .switchDark
            .setOnCheckedChangeListener { _, isDarkMode ->
                onDarkModeChanged(sharedPref, this, isDarkMode)
            }
    }

    private fun onDarkModeChanged(
        sharedPref: SharedPreferences,
        fragment: ProfileEditionFragment,
        isDarkMode: Boolean
    ) {
        // apply writes asynchronously. The night mode is then set for the whole app, not just this
        // fragment.
        val editor = sharedPref.edit()
        editor.putBoolean("dark_mode", isDarkMode)
        editor.apply()

        fragment.setAppTheme(isDarkMode)
    }

    private fun setAppTheme(darkMode: Boolean) {
        if (darkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    override fun setComunidadAutonoma(selectedCountry: String) {
        mComunidades = resources.getStringArray(R.array.comunidades)

        if (selectedCountry == "ES") {
            binding.includeProfile.llComunidad.visibility = View.VISIBLE

            // A negative comunidad means none is chosen. Otherwise it indexes the array, so 3
            // shows the fourth entry.
            if (mConfig.comunidad > -1) {
                binding.includeProfile.comunidadTv.text =
                    mComunidades[mConfig.comunidad]
                setSaludComunidad(mConfig.comunidad)
            } else {
                binding.includeProfile.comunidadTv.text = getString(R.string.k_select_comunidad)
            }
        } else {
            // Outside Spain, four profile rows are hidden: community, CIP, the mconnecta icon and
            // centro.
            binding.includeProfile.llComunidad.visibility = View.GONE
            binding.includeProfile.llCIP.visibility = View.GONE
            binding.includeProfile.mconnectaIv.visibility = View.GONE
            binding.includeProfile.llCENTRO.visibility = View.GONE
        }
    }


}
