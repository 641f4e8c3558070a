/*
 * Hosts the SDKs for one user. onCreate reads the user and the requested SDK from the intent
 * extras, stores the last username, and either shows the general splash once or goes straight to
 * openMainFragment. openMainFragment then opens nutrition (after a one-time nutrition splash),
 * opens training, starts chat, shows the profile sheet, or finishes. The splash launchers record
 * that their splash was seen when it returns and then carry on along the same path. Both SDK
 * profiles are built from the user stored in the data store, and the training screens run through
 * sdkLauncherHandler, which closes this host when they return.
 */
package com.ralleno.healthbird.sdk.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obveria.nutrition.config.NutritionApi
import com.obveria.nutrition.data.dto.getDefaultNutritionProfileToCreate
import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.data.ActivityLevel
import com.obveria.trainingsdk.data.Gender
import com.obveria.trainingsdk.data.Section
import com.obveria.trainingsdk.data.TrainingSDKConfig
import com.obveria.trainingsdk.data.TrainingSDKProfileConfig
import com.obveria.trainingsdk.domain.model.CurrentTrainingProfile
import com.obveria.trainingsdk.presentation.ui.activity.TrainingHomeActivity
import com.ralleno.healthbird.sdk.Configuration
import com.ralleno.healthbird.sdk.analytics.SdkAnalyticsModule
import com.ralleno.healthbird.sdk.chat.data.BeldeTroDataSource
import com.ralleno.healthbird.sdk.chat.domain.CreateBeldeTroNewUser
import com.ralleno.healthbird.sdk.data.repository.UserProfilingData
import com.ralleno.healthbird.sdk.data.repository.getShowProfileAtEnter
import com.ralleno.healthbird.sdk.data.repository.getUserFromPreferences
import com.ralleno.healthbird.sdk.data.repository.hasSeenNutritionSplash
import com.ralleno.healthbird.sdk.data.repository.hasSeenSplash
import com.ralleno.healthbird.sdk.data.repository.setLastUsername
import com.ralleno.healthbird.sdk.data.repository.setSeenNutritionSplash
import com.ralleno.healthbird.sdk.data.repository.setSeenSplash
import com.ralleno.healthbird.sdk.presentation.profile.ProfileFullBottomSheetDialogFragment
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Host of the SDKs: [com.ralleno.healthbird.sdk.Navigation] opens it with the user and the SDK
 * to show ("sdk_invoked": nutrition, training, chat, profile; none opens the profile).
 */
class MainSdkActivity : AppCompatActivity() {

    private var userId: String = ""
    private var userName: String = ""
    private var userLastName: String = ""
    /**
     * Null when the extra is absent; openMainFragment then shows the profile only if the stored
     * show-at-enter flag is set.
     */
    private var sdkInvoked: String? = null

    /** The SDK screens are opened through it; when they close, so does this host. */
    val sdkLauncherHandler: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

    private val splashLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored: the splash counts as seen however it was closed.
            lifecycleScope.launch {
                setSeenSplash(true)
                openMainFragment()
            }
        }

    private val nutritionSplashLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch {
                setSeenNutritionSplash(true)
                openNutrition()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getStringExtra("userId") ?: ""
        userName = intent.getStringExtra("user_name") ?: ""
        userLastName = intent.getStringExtra("user_last_name") ?: ""
        sdkInvoked = intent.getStringExtra("sdk_invoked")
        // Set before the restore check, so analytics has the user after a recreation too.
        SdkAnalyticsModule.username = userId
        // On recreation the flow already ran: a shown sheet is restored by the fragment manager,
        // and a launched screen still returns its result to the registered launcher.
        if (savedInstanceState != null) return
        lifecycleScope.launch {
            setLastUsername(userId)
            // first() reads the stored flag once, at this moment.
            if (Configuration.showSdkScreen && !hasSeenSplash().first()) {
                splashLauncher.launch(Intent(this@MainSdkActivity, SplashActivity::class.java))
            } else {
                openMainFragment()
            }
        }
    }

    fun openMainFragment() {
        when (sdkInvoked) {
            "nutrition" -> lifecycleScope.launch {
                if (Configuration.showSdkScreen && !hasSeenNutritionSplash().first()) {
                    nutritionSplashLauncher.launch(Intent(this@MainSdkActivity, NutritionSplashActivity::class.java))
                } else openNutrition()
            }
            "training" -> openTraining()
            "chat" -> {
                // Cleared so that a later openMainFragment call takes the profile-or-finish branch
                // instead of starting chat again.
                sdkInvoked = null
                showChatCoroutine()
                tryCreateBeldeTroNewUser(userId, userName, "")
            }
            else -> lifecycleScope.launch {
                // The sheet opens when it was asked for explicitly or when the stored flag is set;
                // otherwise there is nothing to show and the host closes.
                if (sdkInvoked == "profile" || getShowProfileAtEnter().first()) {
                    showProfileCoroutine()
                    ProfileFullBottomSheetDialogFragment.newInstance()
                        .show(supportFragmentManager, "profile")
                } else finish()
            }
        }
    }

    private suspend fun openNutrition() {
        val user = getUserFromPreferences().first()
        // Calendar months start at 0, so for "1980" the date becomes 1 January 1980 at the current
        // time of day; text that is not a number falls back to 1993.
        val birth = Calendar.getInstance().apply { set(user.birthYear.toIntOrNull() ?: 1993, 0, 1) }.time
        val profile = getDefaultNutritionProfileToCreate(
            this, userId, birth, user.height, user.weight.toInt(), gender = user.gender
        )
        // Both callbacks are posted to the UI thread before they show anything.
        NutritionApi.initSdk(this, profile, { menu ->
            runOnUiThread { ShowNutritionMenuCallback(this).invoke(menu) }
        }, { error ->
            runOnUiThread { ShowNutritionErrorCallback(this).invoke(error) }
        })
    }

    private fun openTraining() {
        showTrainingCoroutine()
        lifecycleScope.launch {
            // The config is set before the launch so that TrainingHomeActivity finds it when it
            // starts.
            TrainingSdk.config = trainingConfig(getUserFromPreferences().first())
            sdkLauncherHandler.launch(TrainingHomeActivity.getIntent(this@MainSdkActivity))
        }
    }

    private fun trainingConfig(user: UserProfilingData) = TrainingSDKConfig(
        memberId = userId,
        appUser = Configuration.trainingUser,
        appSecret = Configuration.trainingPass,
        profile = TrainingSDKProfileConfig(
            gender = if (user.gender == "male") Gender.Male else Gender.Female,
            birthDate = "${user.birthYear}-01-01",
            height = user.height,
            weight = user.weight.toInt(),
            activityLevel = ActivityLevel.Normal,
            pathologies = Configuration.pathologyList.map { it.training }
        ),
        sectionToBeLaunched = Section.Home,
        language = Configuration.language,
        showToolbarTitles = Configuration.trainingToolbarTitles
    )

    fun tryCreateBeldeTroNewUser(chatUid: String, chatName: String, apiKey: String, blockOnLogin: () -> Unit = InitBeldeTroCallback) {
        lifecycleScope.launch {
            // Runs on this activity's scope, so the attempt is cancelled if the activity is
            // destroyed.
            tryCreateBeldeTroNewUser(CreateBeldeTroNewUser(BeldeTroDataSource()), chatUid, chatName, apiKey, blockOnLogin, this@MainSdkActivity)
        }
    }

    /** The profile sheet saved a changed user: the training profile follows it. */
    fun notifyUserUpdated() {
        // Delegates to the companion, which needs only a Context.
        updateProfile(this)
    }

    fun dismissedDialog() {
        finish()
    }

    companion object {
        /** The stored user changed: the member's training profile takes their height and weight. */
        fun updateProfile(context: Context) {
            // Returns without doing anything when there is no current training profile.
            val profile = CurrentTrainingProfile.instance.geValue() ?: return
            // GlobalScope is not tied to any screen, so the update is not cancelled when the
            // caller goes away.
            GlobalScope.launch {
                val user = context.getUserFromPreferences().first()
                // Only height and weight change, and the weight drops its fraction as in
                // openNutrition.
                updateProfileCoroutine(context, profile.copy(height = user.height, weight = user.weight.toInt()))
            }
        }
    }
}
