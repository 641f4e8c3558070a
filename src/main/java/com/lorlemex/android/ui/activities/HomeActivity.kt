/*
 * Drives the home screen on top of BaseHomeActivity by observing view-model LiveData (chatbot
 * name, current circle and its settings, retina risk) and reflecting it in the drawer, theme,
 * exercise icon and a Compose chatbot button. Each circle emission swaps out the inner
 * subscriptions, so only the latest circle's data is observed. The exercise action either revokes
 * an existing fitness grant or waits for health permissions, then starts health updates and binds
 * steps, distance and calories to the views. enableFrailStop, set from the settings, later decides
 * where the exercise button leads.
 */
package com.lorlemex.android.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import butterknife.BindView
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.KonfettiPresets
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.ui.compose.Chatbot

class HomeActivity : BaseHomeActivity() {

    /**
     * Set true when the circle's doctor appears in the settings' enabled_frailstop list;
     * verEjercicio reads it.
     */
    internal var enableFrailStop = false
    internal var nameChatbot: String? = null
    private var healthActivated = false
    /**
     * These hold the last LiveData subscribed to, so its observers can be detached before a
     * replacement is observed.
     */
    private var showMpcData: LiveData<*>? = null
    private var smdSettingsData: LiveData<*>? = null
    private var healthPermissionsData: LiveData<*>? = null


    @BindView(R.id.premiumItaly)
    lateinit var premiumItaly: TextView
    var showChatbot: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle back button press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // finishAffinity closes this activity and every activity below it in the task, so
                // back leaves instead of returning to earlier screens.
                this@HomeActivity.finishAffinity()
            }
        })

        askPermissions()
    }


    override fun initializeViewModelObservers() {
        super.initializeViewModelObservers()
        mHomeViewModel.getChatbotName().observe(this) {
            // A null name hides the chatbot; calling checkChatbot here applies the change at once,
            // since onResume may already have run.
            showChatbot = (it != null)
            nameChatbot = it
            checkChatbot()
        }
        mHomeViewModel.observeCircle().observe(this) { circle ->
            circle?.let {
                // Detach the previous circle's LiveData so repeated circle emissions don't leave
                // stale callbacks updating the drawer.
                showMpcData?.removeObservers(this)
                val mpcData = mHomeViewModel.checkShowMPC(it)
                showMpcData = mpcData
                mpcData.observe(this) { show ->
                    navigationDrawerAdapter.showMCP(show)
                }
                smdSettingsData?.removeObservers(this)
                val settingsData = mHomeViewModel.getSmdSettings()
                smdSettingsData = settingsData
                settingsData.observe(this) { settings ->
                    Log.d("ForceDark", "ForceDark" + ": " + settings?.forced_darkmode)
                    settings?.let {
                        val forceDark = settings.forced_darkmode.contains(circle.doctor)
                        this.enableFrailStop = settings.enabled_frailstop.contains(circle.doctor)
                        if (this.enableFrailStop) {
                            findViewById<ImageButton>(R.id.ejercicio_icon).setBackgroundResource(R.drawable.ic_frailstop)
                        }
                        val prefs = getSharedPreferences("lorlemex", Context.MODE_PRIVATE)
                        // Night mode is forced only when no dark_mode key is stored, so an
                        // explicit user choice takes precedence.
                        if (forceDark && !prefs.contains("dark_mode")) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        }
                    }
                }
            }
        }
        mHomeViewModel.checkRetinaRisk().observe(this) {
            navigationDrawerAdapter.showRetina(it)
        }
    }

    override fun applyConfigUpdates() {
        super.applyConfigUpdates()

        // The Italy premium label appears only for country IT with a paired meter; it is never
        // hidden again here.
        if (mConfig.pais == "IT" && isGlucomenAreoPaired) {
            premiumItaly.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        checkChatbot()
    }

    /**
     * Shows the Compose chatbot button only when a name arrived and the dibi preference (default
     * true) is on, otherwise hides it; the preference is re-read on every onResume and name
     * change, and a tap opens ChatbotActivity with the name under name_key.
     */
    fun checkChatbot() {
        val chatbotButton = findViewById<ComposeView>(R.id.chatbotCompose)
        chatbotView = chatbotButton
        if (showChatbot) {
            val mostrarDibi = Utils.getSharedPreferences(this).getBoolean("dibi", true)

            if (mostrarDibi) {
                chatbotView.visibility = View.VISIBLE
                chatbotView.setContent({
                    Chatbot(nameChatbot ?:"", {
                        startActivity(
                            Intent(this, ChatbotActivity::class.java).apply {
                                putExtra("name_key", nameChatbot)
                            })
                    })
                })
            } else {
                chatbotView.visibility = View.GONE
            }
        } else {
            chatbotView.visibility = View.GONE
        }


    }

    override fun onNavigationItemClick(position: Int) {
        super.onNavigationItemClick(position)
        // The position indexes the drawer string array, and the label is compared to the localized
        // retina string or a fixed Spanish label to choose the activity.
        val texto = resources.getStringArray(R.array.options_navigation_drawer)[position]
        if (texto == getString(R.string.kretinarisk)) {
            startActivity(Intent(this, RetinaRiskActivity::class.java))
        } else if (texto == "Configuración MPC") {
            startActivity(Intent(this, MPCActivity::class.java))
        }

    }

    override fun loadPrivacyUrl(wv: WebView) {
        wv.loadUrl(UtilsNew.getUrlTerms(lang))
    }


    //OAuth permissions

    fun oAuthPermissionsApproved(): Boolean {
        // True when the account for fitnessOptions already holds the requested scopes.
        return GoogleSignIn.hasPermissions(googleAccount, fitnessOptions as GoogleSignInOptionsExtension)
    }

    private val googleAccount: GoogleSignInAccount
        get() = GoogleSignIn.getAccountForExtension(this, fitnessOptions as GoogleSignInOptionsExtension)


    override fun manageExercise() {
        // With fitness access already granted, the button acts as a disconnect: show the message,
        // then revoke.
        if (GoogleSignIn.hasPermissions(googleAccount, fitnessOptions as GoogleSignInOptionsExtension)) {
            val string = getString(R.string.k_googlefit_disconnect)
            UtilsNew.showAlertMessage(string, this)
            UtilsNew.disconnect(this, fitnessOptions)
        } else {
            // Re-subscribe from scratch so repeated taps don't stack observers on permission
            // results.
            healthPermissionsData?.removeObservers(this)
            val permissionsData = mHomeViewModel.hasHealthPermissions()
            healthPermissionsData = permissionsData
            permissionsData.observe(this) {
                healthActivated = it
                if (healthActivated) {
                    mHomeViewModel.startHealthDataUpdates()
                    displayHealth()
                }
            }
        }
    }

    private fun displayHealth() {
        // Removing first keeps a single observer when displayHealth runs again after another
        // permission emission.
        mHomeViewModel.healthData.removeObservers(this)
        mHomeViewModel.healthData.observe(this) { data ->
            val pasos = data.steps
            // A goal of zero or less skips the ring, avoiding division by zero; distance and
            // calories still update.
            if (pasosTotales > 0) {
                val progressSteps: DonutProgress = findViewById(R.id.donut_pasos)

                // Computed in Long so 100 * steps can't overflow Int; 6000 steps against a 5000
                // goal gives 120.
                val progressValue = (100L * pasos.toLong() / pasosTotales.toLong()).toInt()
                // Only strictly above 100 celebrates, and Utils.runOnce("exercise") guards the
                // confetti and toast.
                if (progressValue > 100) {
                    if (Utils.runOnce("exercise")) {
                        viewKonfetti.start(KonfettiPresets.rain())
                        Toast.makeText(this, R.string.kexercise_goal, Toast.LENGTH_LONG)
                            .show()
                    }
                }
                // The ring is clamped to 100, e.g. 120 shows full, while the prefix shows the raw
                // step count.
                progressSteps.setProgress(if(progressValue > 100) 100 else progressValue)
                progressSteps.setPrefixText(java.lang.String.valueOf(pasos))
            }


            distancia.text = Utils.metersTokms(data.distance.toFloat())
            calorias.text = java.lang.String.valueOf(Math.round(data.caloriesBurned))
        }
    }


    override fun verEjercicio(v: View?) {
        // FrailStop-enabled circles hand off to an external app through an ACTION_VIEW intent on a
        // custom-scheme URI.
        if (enableFrailStop) {
            val uri =
                Uri.parse("frailstop://test")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } else {
            // Otherwise a configured exercise opens EjercicioActivity, and an unconfigured one
            // opens EjercicioConfigActivity.
            val intent =
                Intent(if (exerciseAlreadyConfigured) this@HomeActivity else this@HomeActivity,
                    if (exerciseAlreadyConfigured) EjercicioActivity::class.java else EjercicioConfigActivity::class.java
                )
            startActivity(intent)
        }
    }


}
