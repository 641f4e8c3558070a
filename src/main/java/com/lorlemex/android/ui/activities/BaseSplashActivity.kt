/*
 * Decides where the app starts, first handling a view intent whose data carries a uuid query
 * parameter by trying a login with that uuid. onCreate reads that link and sets mUUidNeedsLogin so
 * that onResume holds back navigation. The flag is cleared when checkUUID accepts the uuid, when
 * the user declines switching accounts, or when the login's observer fires. onResume reloads the
 * stored user and configuration, makes sure the external app folder exists and calls
 * checkUserAndNavigate, which subclasses may override.
 */
package com.lorlemex.android.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.repository.RemoteConfigRepository
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.ui.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * The SplashActivity acts as the initiation page for the app.
 *
 * If boarding is complete and a valid user is saved in the database we send the user
 * directly to {@link HomeActivity} - otherwise we send them to the {@link WowBoardingActivity}.
 */
@AndroidEntryPoint
open class BaseSplashActivity : Hilt_BaseSplashActivity() {

    val splashViewModel by viewModels<SplashViewModel>()

    @Inject
    lateinit var mRepository: LorleMexRepository

    @Inject
    lateinit var mConfigRepository: RemoteConfigRepository

    var mUser: User? = null
    var mConfig: Config? = null

    /**
     * True while a uuid login or its confirmation dialog is unresolved. Because onResume skips
     * navigation then, the code that resolves it has to call checkUserAndNavigate itself.
     */
    var mUUidNeedsLogin: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            val action: String? = intent.action
            if (Intent.ACTION_VIEW == action) {
                val data: Uri? = intent.data
                if (data != null) {
                    val uuid = data.getQueryParameter("uuid")
                    if (!uuid.isNullOrEmpty()) {
                        mUUidNeedsLogin = true
                        mUser = mRepository.getUsuario()
                        mConfig = mRepository.getConfiguration()
                        // On acceptance the flag is cleared before onResume runs (it follows
                        // onCreate), so onResume performs the normal navigation.
                        if (splashViewModel.checkUUID(uuid)) {
                            mUUidNeedsLogin = false
                            // Navigation happens in onResume
                        } else {
                            // A stored non-empty username means an account is already signed in,
                            // so the user must confirm before the login runs with logout set to
                            // true. Declining keeps the stored account and navigates directly.
                            if (mUser != null && !mUser!!.username.equals("")) {
                                UtilsNew.showDialogWithActions(this,
                                    getString(R.string.warning),
                                    message = "Se va a realizar el login con otra cuenta",
                                    funcYes = {
                                        doLoginWithUUID(uuid, true)
                                    },
                                    funcNo = {
                                        mUUidNeedsLogin = false
                                        checkUserAndNavigate()
                                    })
                            } else {
                                // With no signed-in username there is nothing to log out, so
                                // logout is false.
                                doLoginWithUUID(uuid, false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Observes the view model's result tied to this activity's lifecycle. Success needs status
     * FINISH with data true. Success reloads user and configuration, since the login may have
     * replaced them. Any other result shows a toast and still clears the flag, so navigation is
     * not left blocked and uses whatever user is stored.
     */
    fun doLoginWithUUID(uuid: String, logout: Boolean) {
        splashViewModel.doLoginWithUUID(uuid, logout).observe(this) { resource ->
            if (resource.status == NetworkState.FINISH && resource.data == true) {
                mUUidNeedsLogin = false
                mUser = mRepository.getUsuario()
                mConfig = mRepository.getConfiguration()
                checkUserAndNavigate()
            } else {
                Toast.makeText(
                    this,
                    "No se ha podido hacer login",
                    Toast.LENGTH_LONG
                ).show()
                mUUidNeedsLogin = false
                checkUserAndNavigate()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!mUUidNeedsLogin) // Navigation waits while a login with uuid is pending
        {
            mUser = mRepository.getUsuario()
            mConfig = mRepository.getConfiguration()
            try {
                // If getExternalFilesDir returns null, the path is null and the File constructor
                // throws. The empty catch swallows that, so navigation below still runs.
                if (!File(this.getExternalFilesDir(null)?.absolutePath?.let {
                        it + File.separator + "lorlemex"
                    }).exists()
                ) {
                    // Create the app folder if it doesn't exist.
                    Utils.createFolders(this.getExternalFilesDir(null)!!.absolutePath)
                }
            } catch (e: Exception) {

            }

            checkUserAndNavigate()
        }
    }

    /**
     * HomeActivity requires the boarding_complete preference plus a non-empty username and apikey,
     * with an apikey other than "unregistered". A completed boarding with apikey "unregistered"
     * therefore still goes to WowBoardingActivity.
     */
    open fun checkUserAndNavigate() {
        if (Utils.getBooleanPreference(this, "boarding_complete")) {
            // Check if valid user exists
            if (mUser != null && mUser!!.username != "" && mUser!!.apikey != "" && mUser!!.apikey != "unregistered") {
                // Continue to HomeActivity
                val intent = Intent(this, HomeActivity::class.java)
                // NEW_TASK with CLEAR_TASK leaves HomeActivity alone in a fresh task, so back
                // cannot return here. The boarding intent below has no flags and keeps this
                // activity on the stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                return
            }
        }
        // Continue to boardingActivity to start the flavor
        val intent = Intent(this, WowBoardingActivity::class.java)
        startActivity(intent)
    }
}
