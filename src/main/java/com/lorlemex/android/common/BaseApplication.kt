package com.lorlemex.android.common

import android.content.Context
import android.content.SharedPreferences

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import com.pelbera.digitalhealth.novopen.sdk.SdkError
import com.pelbera.digitalhealth.novopen.sdk.SdkModel
import com.pelbera.digitalhealth.novopen.sdk.SdkModelConsumer
import com.pelbera.digitalhealth.novopen.sdk.manager.ManagerFactory
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.novopen.NovoPenManager
import com.lorlemex.android.repository.ControlesRepository
import com.lorlemex.android.repository.DevicesRepository
import com.lorlemex.android.repository.FreestyleRepository
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.repository.RemoteConfigRepository
import com.lorlemex.android.repository.UserRepository

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Hilt root of the app. Holds the application-wide repositories, gives WorkManager the Hilt worker
 * factory and keeps the NovoPen SDK subscription of the linked pens.
 */
@HiltAndroidApp
open class BaseApplication : Hilt_BaseApplication(), Configuration.Provider {

    @Inject
    lateinit var mRepository: LorleMexRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var deviceRepository: DevicesRepository

    @Inject
    lateinit var database: LorleMexDatabase

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var controlesRepository: ControlesRepository

    @Inject
    lateinit var freestyleRepository: FreestyleRepository

    @Inject
    lateinit var novopenManager: NovoPenManager

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * Work started here outlives the screen or view model that started it.
     */
    val applicationScope = CoroutineScope(SupervisorJob())

    /**
     * System ids of the linked NovoPens, index-aligned with the pens checkNovoPen found. Empty when
     * none is linked, so no NFC scan is started.
     */
    var systemIdList: List<Long> = emptyList()
        private set

    private var novoConsumer: SdkModelConsumer? = null

    override fun onCreate() {
        appContext = this
        // Hilt injects the fields here.
        super.onCreate()
        checkNovoPen()
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * Subscribes to the NovoPen SDK for the linked pens, so the doses it reads are saved as
     * controls. Called again after a pen is linked.
     */
    fun checkNovoPen() {
        unsubscribeNovo()
        val novoPens = deviceRepository.getListOfSmartPens().filter {
            it.isConnected && deviceRepository.isNovoPen(it.deviceName)
        }
        val systemIds = novoPens.map { deviceRepository.getSystemIdNovoPen(it) }
        systemIdList = systemIds
        if (novoPens.isEmpty()) return

        val consumer = object : SdkModelConsumer {
            override fun accept(sdkModel: SdkModel?) {
                if (sdkModel != null) {
                    applicationScope.launch(Dispatchers.IO) {
                        novopenManager.onNewSdkModel(sdkModel, novoPens, systemIds)
                    }
                }
            }

            override fun onError(error: SdkError?) {
                if (error != null) {
                    DebugLog.log(error.message)
                }
            }
        }
        novoConsumer = consumer
        ManagerFactory.getManager(this).subscribe(consumer)
    }

    fun unsubscribeNovo() {
        novoConsumer?.let {
            ManagerFactory.getManager(this).unsubscribe(it)
        }
        novoConsumer = null
        systemIdList = emptyList()
    }

    companion object {
        const val CHANNEL_ID = "calls"
        const val CHANNEL_NAME = "Calls"
        const val NOTIFICATION_ID_CALL = 120
        const val CALL_RESPONSE_ACTION_KEY = "CALL_RESPONSE_ACTION_KEY"
        const val CALL_RECEIVE_ACTION = "CALL_RECEIVE_ACTION"
        const val CALL_CANCEL_ACTION = "CALL_CANCEL_ACTION"

        /**
         * The application itself, set first thing in onCreate.
         */
        @JvmStatic
        lateinit var appContext: Context
            private set
    }
}
