/*
 * Regenerates the nutrition menu from an editor profile and shows either a success layout or an
 * error snackbar. Callers build the launch intent with getIntent, which serializes the profile to
 * JSON. onCreate parses it back with the same date format and passes it to
 * GenerateMenuVM.updateProfile inside lifecycleScope. On success, menuGenerated is set and saved
 * with the instance state, so a recreated activity shows the success layout without running the
 * update again. RESULT_OK is returned only through the show-menu button; the Back key sets
 * RESULT_CANCELED.
 */
package com.obveria.nutrition.presentation.ui.activity.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.obveria.nutrition.R
import com.obveria.nutrition.config.NutritionVisualConfig
import com.obveria.nutrition.databinding.ActivityGeneratingMenu2Binding
import com.obveria.nutrition.presentation.ui.activity.ui.settings.NutritionSettingsVM
import com.obveria.nutrition.presentation.ui.activity.ui.settings.generate.GenerateMenuVM
import com.obveria.nutrition.presentation.utils.gone
import com.obveria.nutrition.presentation.utils.setAppTheme
import com.obveria.nutrition.presentation.utils.visible

import kotlinx.coroutines.launch

class GeneratingMenuActivity : AppCompatActivity() {

    lateinit var binding: ActivityGeneratingMenu2Binding
    /**
     * Set only by setSuccessView and written to the saved state, so a recreated activity does not
     * regenerate the menu.
     */
    private var menuGenerated = false
    /**
     * Created on first access, which happens in onCreate after setContentView. ViewModelProvider
     * keeps the same instance across configuration changes.
     */
    private val viewModel: GenerateMenuVM by lazy {
        ViewModelProvider(this).get(GenerateMenuVM::class.java)
    }

    companion object {
        const val NUTRITION_PROFILE_KEY = "nutrition_profile"
        private const val MENU_GENERATED_KEY = "menu_generated"

        fun getIntent(
            context: Context,
            editorProfile: NutritionSettingsVM.EditorProfile,
        ): Intent = Intent(context, GeneratingMenuActivity::class.java).apply {
            // This date format must match the one used for parsing in onCreate, or Date fields in
            // the profile will not round-trip.
            val gson = GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create()
            val profileJson = gson.toJson(editorProfile)
            putExtra(NUTRITION_PROFILE_KEY, profileJson)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setAppTheme()
        delegate.localNightMode = NutritionVisualConfig.moduleNightMode

        binding = ActivityGeneratingMenu2Binding.inflate(layoutInflater)
        setContentView(binding.root)


        setStaticContent()
        setListeners()

        // If the extra is missing, nothing is launched and the initial layout stays on screen. A
        // recreation before success finds the flag false and calls updateProfile again.
        if (savedInstanceState?.getBoolean(MENU_GENERATED_KEY) == true) setSuccessView()
        else intent?.getStringExtra(NUTRITION_PROFILE_KEY)?.let { json  ->
            val gson   = GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create()
            val profile = gson.fromJson(json, NutritionSettingsVM.EditorProfile::class.java)

            // The coroutine is tied to the activity's lifecycle and is cancelled when the activity
            // is destroyed.
            lifecycleScope.launch {
                viewModel.updateProfile(profile).also { result ->
                    binding.root.post {
                        // The first lambda shows the error snackbar and the second switches to the
                        // success view.
                        result.fold(
                            { Log.w("KARLs", "ERROR")
                                Snackbar.make(binding.root, R.string.nutrition_generating_menu_error, Snackbar.LENGTH_LONG)
                                    .addCallback(object : Snackbar.Callback() {
                                        // Finishes on any dismissal of the snackbar, including a
                                        // timeout or a swipe. The result is left unset.
                                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) { finish() }
                                    }).show()
                            },
                            { Log.w("KARLs", "success")
                                setSuccessView() }
                        )
                    }
                }
            }
        }

    }

    /**
     * Public, so it can also be called from outside the activity. It records the flag before
     * swapping the layouts so the state survives recreation.
     */
    fun setSuccessView(){
        menuGenerated = true
        binding.layoutFinish.visible()
        binding.layoutInit.gone()
    }

    private fun onShowMenuClick() {
        // The only place RESULT_OK is set, after the user taps the show-menu button.
        setResult(RESULT_OK)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(MENU_GENERATED_KEY, menuGenerated)
    }

    override fun onBackPressed() {
        // Back always reports cancellation, even after a successful generation.
        setResult(RESULT_CANCELED)
        finish()
    }

    // region --- Static Utils ---
    private fun setStaticContent() {
        binding.toolbar.setBackgroundColor(NutritionVisualConfig.toolbarColor)
        binding.toolbarTitle.text = NutritionVisualConfig.toolbarTitle
        binding.toolbar.setTitleTextColor(NutritionVisualConfig.toolbarTitleColor)
        binding.toolbarTitle.setTextColor(NutritionVisualConfig.toolbarTitleColor)

        binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_24)
        binding.toolbar.navigationIcon?.setTint(NutritionVisualConfig.toolbarIconColor)
        // The toolbar arrow finishes without setting a result, which leaves the default
        // RESULT_CANCELED.
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Matches the status bar to the toolbar color.
        window?.statusBarColor = NutritionVisualConfig.toolbarColor
    }
    // endregion

    // region --- Listeners ---
    private fun setListeners() {
        binding.btnShowMenu.setOnClickListener { onShowMenuClick() }
    }
    // endregion
}
