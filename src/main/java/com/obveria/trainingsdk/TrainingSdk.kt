package com.obveria.trainingsdk

import android.content.Context
import com.obveria.trainingsdk.core.Either
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.data.RallenoDataSourceImp
import com.obveria.trainingsdk.data.RallenoRepository
import com.obveria.trainingsdk.data.TrainingSDKConfig
import com.obveria.trainingsdk.domain.model.TrainingProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Entry of the training SDK: the host sets [config], then opens TrainingHomeActivity, which
 * signs the app and the member in ([start]) and loads or registers the member's profile.
 */
object TrainingSdk {

    lateinit var config: TrainingSDKConfig

    fun isAppConfigInitialized() = ::config.isInitialized

    private fun repository(context: Context) =
        RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(context.applicationContext))

    /**
     * Signs the app (its OAuth client) and then the member in; [onStarted] runs on the main thread
     * once both are, [onFailed] there instead when either sign-in fails.
     */
    fun start(context: Context, onStarted: () -> Unit, onFailed: () -> Unit) {
        val repository = repository(context)
        GlobalScope.launch(Dispatchers.IO) {
            val app = repository.loginOAuth(config.appUser, config.appSecret)
            val member = if (app is Either.Right) repository.loginUser(config.memberId) else app
            if (member is Either.Right) {
                withContext(Dispatchers.Main) { onStarted() }
            } else {
                println("TrainingSdk: sign-in failed")
                withContext(Dispatchers.Main) { onFailed() }
            }
        }
    }

    /** Creates the member's profile on the server; [ifSuccess] runs on the main thread after it. */
    fun registerProfile(context: Context, trainingProfile: TrainingProfile, ifSuccess: () -> Unit) {
        val repository = repository(context)
        GlobalScope.launch(Dispatchers.IO) {
            val token = repository.applicationAuthToken.getUserToken() ?: ""
            if (repository.createProfile(token, trainingProfile) is Either.Right) {
                withContext(Dispatchers.Main) { ifSuccess() }
            }
        }
    }

    /** Updates the member's profile on the server; [ifSuccess] runs on the main thread after it. */
    fun updateProfile(context: Context, trainingProfile: TrainingProfile, ifSuccess: () -> Unit) {
        val repository = repository(context)
        GlobalScope.launch(Dispatchers.IO) {
            val token = repository.applicationAuthToken.getUserToken() ?: ""
            if (repository.updateProfile(token, trainingProfile) is Either.Right) {
                withContext(Dispatchers.Main) { ifSuccess() }
            }
        }
    }
}
