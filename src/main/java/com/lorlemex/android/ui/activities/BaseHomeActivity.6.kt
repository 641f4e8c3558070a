package com.lorlemex.android.ui.activities

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DateUtils
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.interfaces.OnNavigationClickListener
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Base for home screens. It chains the runtime permission prompts (notifications, then alarms,
 * then lock screen and overlay), checks for in-app updates and pushes a one-month glucose summary
 * to a paired watch.
 */
abstract class BaseHomeActivity : GAnalyticsActivity(), OnNavigationClickListener {

    /**
     * Permission for POST_NOTIFICATIONS(android 13)
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * While false, the permission chain stops after the notification and alarm steps. The
     * lock-screen and overlay prompts are skipped.
     */
    private var askVideoPermission = false
    /**
     * registerForActivityResult must run before the activity reaches STARTED. The askFor* methods
     * use these lateinit launchers and throw if this has not run.
     */
    fun registerPermissionsLaunchers() {
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                askNextPermissions()
            }

        resultNotificationsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                askNextPermissions()
            }

        resultAlarmsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Returning from the alarm screen only continues to the video permissions.
                // Notifications were already handled earlier in the chain.
                if (askVideoPermission) askVideoPermissions()
            }
    }

    //ANDROID 13  PERMISSIONS
    open fun askPermissions() {
        // Both the app's target and the device must be API 33+. Below that, POST_NOTIFICATIONS is
        // granted at install, so the chain moves straight on.
        if (applicationContext.applicationInfo.targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33) {
            when (PackageManager.PERMISSION_GRANTED) {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) -> {
                    askNextPermissions()
                }

                else -> if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    showNotificationPermissionExplanation()
                } else {
                    askForNotifications()
                }
            }
        } else {
            askNextPermissions()
        }
    }

    private fun showNotificationPermissionExplanation() {
        UtilsNew.showAlertMessage(
            getString(R.string.k_push_error_permission),
            this
        ) {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", packageName, null)
            }
            // Started directly, not through a launcher, so returning from settings does not resume
            // the permission chain.
            startActivity(intent)
        }
    }


    private fun sendDataToWear() {
        if (mUser.wear != null && mUser.wear == 1) {
            val mCalendar = Calendar.getInstance()
            // The window is one calendar month back from now, for example 15 March to 15 February.
            mCalendar.add(Calendar.MONTH, -1)
            val from = mCalendar.time
            val fromDate = DateUtils.formatDate(from)
            DebugLog.log("from: $fromDate")
            val cgmList = mHomeViewModel.cgmRepository.getCgmFromDate(fromDate)
            //Si hay muchas lecturas, enviamos los datos al reloj
            if (cgmList.size > 8000) {
                val avgGlucose = mHomeViewModel.mRepository.getAvgCgmDate(fromDate)
                DebugLog.log("media glucosa: $avgGlucose")
                val a1c = Utils.getA1cDCCT(avgGlucose)
                DebugLog.log("a1c: $a1c")

                var contLow = 0
                var contHigh = 0
                var contInRange = 0
                for (cgm in cgmList) {
                    // A reading equal to gl_baja counts as low, and one equal to gl_alta counts as
                    // high. The three counts add up to cgmList.size only while gl_baja < gl_alta.
                    if (cgm.glucose <= mConfig.gl_baja) {
                        contLow++
                    }
                    if (cgm.glucose > mConfig.gl_baja && cgm.glucose < mConfig.gl_alta) {
                        contInRange++
                    }
                    if (cgm.glucose >= mConfig.gl_alta) {
                        contHigh++
                    }
                }

                // Tasks.await blocks and throws on the main thread, so the upload runs on the IO
                // dispatcher.
                GlobalScope.launch(Dispatchers.IO) {
                    val dataClient = Wearable.getDataClient(applicationContext)
                    val request = PutDataMapRequest.create("/information_sd")
                    request.dataMap.putLong("timestamp", System.currentTimeMillis())
                    // The A1c string may use a comma as its decimal separator, and toFloat only
                    // accepts a dot. For example, "6,5" becomes 6.5f.
                    request.dataMap.putFloat("a1c", a1c.replace(",", ".").toFloat())
                    request.dataMap.putFloat("avg", avgGlucose.toFloat())
                    // Each value is a percentage of all readings. For example, 2000 low readings
                    // out of 10000 gives 20.0.
                    request.dataMap.putFloat("low", (contLow * 100f) / cgmList.size)
                    request.dataMap.putFloat("high", (contHigh * 100f) / cgmList.size)
                    request.dataMap.putFloat("inrange", (contInRange * 100f) / cgmList.size)
                    // Urgent items are sent to the watch right away instead of being batched.
                    val putDataReq = request.setUrgent()
                    val dataItemTask = dataClient.putDataItem(putDataReq.asPutDataRequest())
                    Tasks.await(dataItemTask)
                }
            }

        }



    }

    private fun checkCElayout() {
        if (!UtilsNew.isCountryCEWithUK()) {
            infoApp2Layout.visibility = View.GONE
            infoBolusLayout.visibility = View.GONE
            textNoCe.visibility = View.VISIBLE
        }
    }
    /**
     * Video permissions are asked here only when settingAlarm() returns false and
     * askVideoPermission is set.
     */
    fun askNextPermissions() {
        if (!settingAlarm()) {
            if (askVideoPermission) {
                askVideoPermissions()
            }
        }
    }
    private fun askVideoPermissions() {
        askForLockScreenPermission()
        askForOverlayPermission() // Asking for draw over apps
    }
    private fun askForNotifications() {
        UtilsNew.showAlertMessage(
            getString(R.string.k_push_permission),
            this
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    open fun initAplication() {
        startActivity(Intent(this, WowBoardingActivity::class.java))
    }

    private fun checkForAppUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                try {
                    // Estas son las actualizaciones que podemos usar
                    // IMMEDIATE: flujo de pantalla completa que requiere que el usuario actualice en la aplicación para poder usarla.
                    var updateType: Int? = null
                    // Only IMMEDIATE is ever chosen. If the store does not allow it, updateType
                    // stays null and no flow starts.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        updateType = AppUpdateType.IMMEDIATE
                    }

                    if (updateType != null && updateType == AppUpdateType.FLEXIBLE) {
                        appUpdateManager.registerListener(appUpdatedListener)
                    }
                    updateType?.let {
                        // 1991 is the request code the update flow's result comes back under.
                        appUpdateManager.startUpdateFlowForResult(
                            // The info returned by 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            // Update type
                            it,
                            this,  // Request code
                            1991
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun askForNotificationsSettings() {
        UtilsNew.showAlertMessage(
            getString(R.string.k_push_error_permission),
            this
        ) {
            val intent = Intent().apply {
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri: Uri = Uri.fromParts("package", packageName, null)
                data = uri
            }
            // Launched for a result so that coming back from settings continues with
            // askNextPermissions.
            resultNotificationsLauncher.launch(intent)
        }
    }


    private lateinit var resultAlarmsLauncher: ActivityResultLauncher<Intent>
    private lateinit var resultNotificationsLauncher: ActivityResultLauncher<Intent>

    private fun askForLockScreenPermission() {
        if (Build.MANUFACTURER.equals("Xiaomi", true)
            && !this.isShowOnLockScreenPermissionEnable()
        ) {
            UtilsNew.showAlertMessage(
                getString(R.string.permission_lock_screen),
                this
            ) {
                // The first activity class is tried first. If starting it throws, the other class
                // name is tried. A failure there propagates out of the dialog callback.
                try {
                    Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                        )
                        putExtra("extra_pkgname", packageName)
                        startActivity(this)
                    }
                } catch (e: Exception) {
                    Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                        putExtra("extra_pkgname", packageName)
                        startActivity(this)
                    }
                }
            }
        }
    }

    /**
     * checkOpNoThrow is not public API, so it is called by reflection. Any failure reports false,
     * which shows the prompt.
     */
    private fun isShowOnLockScreenPermissionEnable(): Boolean = try {
        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val method = AppOpsManager::class.java.getDeclaredMethod(
            "checkOpNoThrow",
            Int::class.java,
            Int::class.java,
            String::class.java
        )
        val result = method.invoke(
            appOpsManager,
            10020,
            Binder.getCallingUid(),
            packageName
        ) as Int
        result == AppOpsManager.MODE_ALLOWED
    } catch (e: Exception) {
        false
    }

    open fun askForOverlayPermission() {
        // The overlay prompt only runs on API 30 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(this)) {
                val strMsg =
                    if (Build.MANUFACTURER.equals(
                            "Xiaomi",
                            true
                        )
                    ) getString(R.string.permission_overlay_xiaomi) else getString(R.string.permission_overlay)

                UtilsNew.showAlertMessage(
                    strMsg,
                    this
                ) {
                    if (Build.MANUFACTURER.equals("Xiaomi", true)) {
                        try {
                            Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                                setClassName(
                                    "com.miui.securitycenter",
                                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                                )
                                putExtra("extra_pkgname", packageName)
                                startActivity(this)
                            }
                        } catch (e: Exception) {
                            Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                                setClassName(
                                    "com.miui.securitycenter",
                                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                                )
                                putExtra("extra_pkgname", packageName)
                                startActivity(this)
                            }
                        }
                    } else {
                        // The package: URI opens the overlay toggle for this app instead of the
                        // full list.
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:${applicationContext.packageName}")
                        ).apply {
                            startActivity(this)
                        }
                    }
                }

            }
        }
    }


    internal fun popupSnackbarForCompleteUpdate() {
        // The snackbar stays up until the user acts. completeUpdate restarts the app to install
        // the downloaded update.
        Snackbar.make(
            findViewById(R.id.drawer_layout),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        ).setAction("RESTART") { appUpdateManager.completeUpdate() }
            .apply {
                setActionTextColor(
                    ContextCompat.getColor(
                        this@BaseHomeActivity, R.color.red
                    )
                )
                show()
            }

    }

    private fun requestPermission() {
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    showPhoneAccount()
                }
            }.launch(Manifest.permission.CALL_PHONE)
        }
    }

}
