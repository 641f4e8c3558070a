/*
 * Shows the toggles for Android Wear, Dibi, FitBit and Health Connect. Each change is persisted
 * either in the User saved through ProfileEditionViewModel or in shared preferences. Views are
 * bound with ButterKnife, and the view model comes from the host activity; each user it emits runs
 * setData, which sets the switches with listeners detached and then attaches onCheckedChanged.
 * Turning Health Connect on goes through checkHealth and the permission launcher, whose result
 * writes the exercise source into the User. In the User, ejercicio is 1 for Health Connect, 2 for
 * FitBit and 0 for neither.
 */
package com.lorlemex.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.User
import com.lorlemex.android.repository.HealthHelper
import com.lorlemex.android.repository.HelthConnectHelper
import com.lorlemex.android.repository.PERMISSIONS
import com.lorlemex.android.ui.activities.FitBitActivity
import com.lorlemex.android.ui.activities.ForgotPasswordActivity
import com.lorlemex.android.ui.viewmodel.ProfileEditionViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Lets Hilt inject healthHelper.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), CompoundButton.OnCheckedChangeListener {



    /**
     * Registered in onCreateView, before the fragment starts, as the activity-result API requires,
     * and launched from checkHealth.
     */
    private lateinit var requestPermissionsLauncher: ActivityResultLauncher<Set<String>>

    /**
     * Set by the user observer; the handlers dereference it with !!, so they assume a user has
     * arrived.
     */
    private var mUser: User? = null
    @BindView(R.id.android_wear_switch)
    lateinit var mAndroidWearSwitch: Switch

    @BindView(R.id.fitbit_switch)
    lateinit var mFitbitSwitch: Switch

    @BindView(R.id.healthconnect_switch)
    lateinit var mHealthConnectSwitch: Switch

    @BindView(R.id.dibi_switch)
    lateinit var mDibiSwitch: Switch

    @Inject
    lateinit var healthHelper: HealthHelper

    var viewModel: ProfileEditionViewModel? = null

    @BindView(R.id.change_password_button)
    lateinit var changePassButton: Button

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Scoped to the activity, so any fragment of that activity asking for
        // ProfileEditionViewModel gets this same instance.
        viewModel = ViewModelProvider(requireActivity()).get(ProfileEditionViewModel::class.java)
        ButterKnife.bind(this, view)
        val biometricsSwitch = view.findViewById<Switch>(R.id.biometrics)
        biometricsSwitch.visibility = View.GONE

        requestPermissionsLauncher = registerForActivityResult(
            PermissionController.createRequestPermissionResultContract()
        ) { granted ->
            if (granted.containsAll(PERMISSIONS)) {
                mUser!!.ejercicio = 1
                viewModel!!.saveUser(mUser!!)
            } else {
                // Lanzar diálogo que sugiera habilitar manualmente
                mHealthConnectSwitch.isChecked= false
                 if(shouldShowRequestPermissionRationale(PERMISSIONS.first())) {
                    Toast.makeText(requireContext(), "Permisos denegados",
                        Toast.LENGTH_SHORT).show()
                }else{
                     HelthConnectHelper.showSettingsDialog(requireActivity() as ComponentActivity)

                 }
            }
        }

        return view
    }

    @OnClick(R.id.change_password_button)
    fun onClickChangePassword() {
        val intent = Intent(activity, ForgotPasswordActivity::class.java)
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each user emission reapplies all switches.
        viewModel!!.user.observe(viewLifecycleOwner) { user: User? ->
            mUser = user
            setData()
        }
    }

    private fun setData() {
        val wear = mUser!!.wear
        // A missing wear value counts as on; only 0 turns it off.
        mAndroidWearSwitch.isChecked = wear == null || wear != 0
        // Listeners are detached so that setting isChecked below does not call onCheckedChanged
        // and save the User again.
        mFitbitSwitch.setOnCheckedChangeListener(null)
        mHealthConnectSwitch.setOnCheckedChangeListener(null)

        // Leer preferencia de FitBit
        val bool= Utils.getBooleanPreference(context, "fitbit")
        // Only ever turns FitBit on; a false preference leaves the switch as it is. The !! throws
        // if the helper returns null.
        if (bool!!) {
            mFitbitSwitch.isChecked = true
        }


        // The permission check suspends, so the Health Connect switch is set inside a coroutine
        // tied to the view lifecycle, with its listener again detached while it is set.
        viewLifecycleOwner.lifecycleScope.launch {

            val granted = healthHelper.hasHealthPermissions()
            mHealthConnectSwitch.setOnCheckedChangeListener(null)
            if (granted) {
            // Estrategia: mirar el campo ejercicio del User
            val exercise = mUser!!.ejercicio
            // Checked only when permissions are granted and ejercicio is 1; a FitBit value of 2,
            // or 0, leaves it off.
            if (exercise != null && exercise == 1) {
                mHealthConnectSwitch.isChecked = true
            } else {
                mHealthConnectSwitch.isChecked = false
            }
        } else {
            // Sin permisos de Health Connect, desactiva el switch
            mHealthConnectSwitch.isChecked = false
        }
        mHealthConnectSwitch.setOnCheckedChangeListener(this@SettingsFragment)

        }


        // Dibi's listener is attached before its stored value is applied, so restoring the
        // preference can call onCheckedChanged, which writes the same value back.
        mDibiSwitch.setOnCheckedChangeListener(this)
        mFitbitSwitch.setOnCheckedChangeListener(this)
        mHealthConnectSwitch.setOnCheckedChangeListener(this)
        val pref = Utils.getSharedPreferences(context)
        mDibiSwitch.isChecked = pref.getBoolean("dibi", true)
        mAndroidWearSwitch.setOnCheckedChangeListener(this)
    }

    /**
     * Routes by view id; b is the switch's new checked state.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        when (compoundButton.id) {
            R.id.android_wear_switch -> {
                mUser!!.wear= if (b) 1 else 0
                viewModel!!.saveUser(mUser!!)
            }
            R.id.dibi_switch -> {
                Utils.saveBooleanPreference(activity, "dibi", b)
            }
            // Turning FitBit on opens FitBitActivity and saves 2 at once. The fitbit preference is
            // cleared here only when FitBit is turned off.
            R.id.fitbit_switch -> if (b) {
                val fitBitIntent = Intent(activity, FitBitActivity::class.java)
                startActivity(fitBitIntent)
                mUser!!.ejercicio = 2
                viewModel!!.saveUser(mUser!!)
            } else {
                Utils.saveBooleanPreference(activity, "fitbit", false)
                // Clears the source only when FitBit owned it, so turning FitBit off leaves Health
                // Connect's 1 intact.
                if (mUser!!.ejercicio == 2) mUser!!.ejercicio = 0
                viewModel!!.saveUser(mUser!!)
            }
            R.id.healthconnect_switch -> {

                if (b){
                    checkHealth()

                }else{
                    // Revocation runs in the fragment's lifecycleScope, while ejercicio 0 is saved
                    // without waiting for it.
                    lifecycleScope.launch {

                        healthHelper.revokeAllPermissions()

                        }
                    mUser!!.ejercicio= 0
                    viewModel!!.saveUser(mUser!!)
                }



            }

        }
    }

    /**
     * Requests permissions only when HelthConnectHelper reports Health Connect available.
     * Otherwise it unchecks the switch, which with the listener attached runs the off branch of
     * onCheckedChanged.
     */
    fun checkHealth() {

        if (HelthConnectHelper.isHealthAvailable(requireActivity() as ComponentActivity)) {
            requestPermissionsLauncher.launch(PERMISSIONS)
        } else {
            mHealthConnectSwitch.isChecked = false
        }
    }




}
