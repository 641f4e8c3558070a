/*
 * Base activity for the SDK's screens that installs a custom action bar and applies the SDK's
 * configured language. configureActionBar inflates the bar layout, sets it as the support action
 * bar's custom view, and then shows a logo, a title or neither, based on TrainingSdk.config. The
 * two right-icon setters look up their buttons inside that custom view, so they must be called
 * after configureActionBar. attachBaseContext swaps in a locale-specific context only once the SDK
 * config is initialized.
 */
package com.obveria.trainingsdk.presentation.ui.activity.base

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.databinding.TrainingsdkTrainingActionbarBinding
import java.util.Locale

open class BaseTrainingActivity : AppCompatActivity() {

    fun configureActionBar(title: String) {
        val binding: TrainingsdkTrainingActionbarBinding =
            TrainingsdkTrainingActionbarBinding.inflate(layoutInflater)
        // Custom view display must be enabled, or the view assigned below is not drawn.
        supportActionBar?.setDisplayShowCustomEnabled(true)
        // MATCH_PARENT width lets the inflated bar span the whole action bar instead of wrapping
        // its content.
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = params
        supportActionBar?.customView = binding.root
        supportActionBar?.setBackgroundDrawable(
            ContextCompat.getDrawable(this, R.color.training_primary_color)
        )

        val window: Window = window

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // The logo takes precedence: when headerLogoId is set, the title stays hidden even if
        // showToolbarTitles is true.
        if (TrainingSdk.config.headerLogoId != null) {
            binding.title.visibility = View.GONE
            binding.image.visibility = View.VISIBLE
            binding.image.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    TrainingSdk.config.headerLogoId!!
                )
            )
        } else if (TrainingSdk.config.showToolbarTitles) {
            binding.title.visibility = View.VISIBLE
            binding.image.visibility = View.GONE
            binding.title.text = title
        } else {
            binding.title.visibility = View.GONE
            binding.image.visibility = View.GONE
        }
        // The back button only finishes this activity; it does not go through onBackPressed
        // handling.
        binding.backButton.setOnClickListener { finish() }
    }

    /**
     * Each call overwrites the icon and listener on the same button, so only the last action
     * registered is kept.
     */
    fun setActionBarMainRightIcon(resourceIcon: Int, action: () -> Unit) {
        supportActionBar?.let {
            val logoutIcon: ImageView = it.customView
                .findViewById(R.id.rightMainButton)
            logoutIcon.visibility = View.VISIBLE
            logoutIcon.setImageResource(resourceIcon)
            logoutIcon.setOnClickListener {
                action.invoke()
            }
        }

    }

    fun setActionBarSecondaryRightIcon(resourceIcon: Int, action: () -> Unit) {
        supportActionBar?.let {
            val logoutIcon: ImageView = it.customView
                .findViewById(R.id.rightSecondaryButton)
            logoutIcon.visibility = View.VISIBLE
            logoutIcon.setImageResource(resourceIcon)
            logoutIcon.setOnClickListener {
                action.invoke()
            }
        }

    }

    /**
     * Runs before onCreate; if the SDK config is not yet initialized, the activity keeps the
     * system locale rather than reading config.
     */
    override fun attachBaseContext(newBase: Context) {
        if (TrainingSdk.isAppConfigInitialized()) {
            super.attachBaseContext(
                updateLocale(
                    newBase,
                    TrainingSdk.config.language.locale
                )
            )
        } else super.attachBaseContext(newBase)
    }

    @Suppress("SameParameterValue")
    private fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper {
        var context = c
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        val localList = LocaleList(localeToSwitchTo)
        // LocaleList.setDefault changes the process-wide default locale list, so locale-sensitive
        // formatting elsewhere in the app also follows the SDK language.
        LocaleList.setDefault(localList)
        configuration.setLocales(localList)
        // Resources resolved through the returned context pick strings for the requested locale,
        // for example values-es for a Spanish locale.
        context = context.createConfigurationContext(configuration)
        return ContextWrapper(context)
    }
}
