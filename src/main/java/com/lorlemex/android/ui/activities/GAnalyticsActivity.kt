/*
 * A base screen for the app's activities. In onCreate it tags Firebase Analytics with the screen
 * name, user and centre, sets up the back-to-exit counter, starts the NFC pen scan and registers a
 * logout receiver. onResume and onPause update the shared isForeground flag and start or stop the
 * scan, and onDestroy unregisters the receiver. Back presses and the toolbar Up button both go
 * through manageBackPressed, which uses a Handler-timed counter on HomeActivity.
 */
package com.lorlemex.android.ui.activities

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.pelbera.digitalhealth.novopen.sdk.Manager
import com.pelbera.digitalhealth.novopen.sdk.ScanFilter
import com.pelbera.digitalhealth.novopen.sdk.manager.ManagerFactory
import com.lorlemex.android.R
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.repository.LorleMexRepository

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint
open class GAnalyticsActivity : Hilt_GAnalyticsActivity() {

    @Inject
    lateinit var repository: LorleMexRepository

    @Inject
    lateinit var database: LorleMexDatabase

    /**
     * Created on first use. That happens in onCreate through startScanNovoNFC, but only when the
     * application has registered system IDs.
     */
    protected val manager: Manager by lazy {
        ManagerFactory.getManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log("-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*")
        DebugLog.log("-*-*-*-*-*-*-*-*-*-*-     GAnalyticsActivity onCreate     -*-*-*-*-*-*-*-*-*-*-*-*-*")
        DebugLog.log("-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*")
        // This must be assigned before the try block below, because every analytics call there
        // dereferences it with !!.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        DebugLog.log("SetCurrentScreen: ${this::class.java.getSimpleName()}")
        val username: String? = Utils.getPreference(this, "username")
        // Any exception from analytics or the database is printed and swallowed. The back counter,
        // NFC scan and receiver setup below still run.
        try {
            mFirebaseAnalytics!!.setCurrentScreen(this, this::class.java.getSimpleName(), this::class.java.getSimpleName())
            mFirebaseAnalytics!!.setUserId(username)

            // A synchronous query made during onCreate. When it returns null, the centro_id
            // property is left unset.
            val circleSync = database.circleDao().getCircleSync()
            circleSync?.let {
                DebugLog.log("Si tiene centro lo enviamos: ${circleSync.doctor}")
                mFirebaseAnalytics!!.setUserProperty("centro_id", circleSync.doctor)
            }
            mFirebaseAnalytics!!.setUserProperty("flavor", "sd")
        }
        catch(e : Exception){
            e.printStackTrace()
        }

        // The default starts at 0 for each new instance, so this test always sets it to
        // DEFAULT_NUM_COUNT_BACK. The live counter then starts from that value.
        if (defaultCountBackToExit == 0)
            defaultCountBackToExit = DEFAULT_NUM_COUNT_BACK
        countBackToExit = defaultCountBackToExit

        // The scan is started here and again in onResume, so it also runs when the screen returns
        // from the background.
        startScanNovoNFC()

        val filter = IntentFilter()
        filter.addAction(UtilsNew.getLogoutAction(applicationContext))
        // Not exported, so only broadcasts from this app reach it. Every instance registers its
        // own receiver, so each open screen logs out and finishes itself; onDestroy unregisters it.
        logoutReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The coroutine is tied to this activity's lifecycle. The clear-task flags make
                // HomeActivity the only activity left after logout.
                lifecycleScope.launch {
                    repository.logout()
                    val mainIntent = Intent(this@GAnalyticsActivity, HomeActivity::class.java)
                    mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(mainIntent)
                    finish()
                }
            }
        }
        registerReceiver(logoutReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(logoutReceiver)
    }

    /**
     * All back presses are routed through the counter logic in manageBackPressed.
     */
    override fun onBackPressed() {
        manageBackPressed()
    }

    /**
     * This runs before onCreate. The stored language defaults to the device locale's tag, and "en"
     * is used if the preference lookup yields null.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = Utils.getPreference(newBase,
                                     "language",
                                     Locale.getDefault().toLanguageTag()).let {
            it ?: "en"
        }
        super.attachBaseContext(UtilsNew.setAppLocale(newBase, language))
    }

    protected fun manageBackPressed() {
        // This checks the framework fragmentManager back stack, not a support one.
        if (fragmentManager.backStackEntryCount > 0) {
            // closes fragments on backstack
            super.onBackPressed()
        } else {
            // shows exit toast for HOME screen
            if (this is HomeActivity) {
                // The toast is built lazily once and then reused on later presses.
                if (exitToast == null) {
                    exitToast = Toast.makeText(this, getString(R.string.count_back_exit_message), Toast.LENGTH_SHORT)
                }
                // With the default of 1, the first press shows the toast and drops the count to 0.
                // Another press within 2 s cancels the toast and closes the screen.
                if (countBackToExit > 0) {
                    countBackToExit--
                    // remove callbacks and restart countBackExit
                    removeCallbacks()
                    // Any pending restore is removed first, so only one runnable is queued. The 2
                    // s window is measured from the latest press.
                    handler.postDelayed(restartCountBackToExit, 2000)
                    exitToast!!.show()
                    // pop the back stack
                    fragmentManager.popBackStack()
                } else {
                    // close exitToast
                    exitToast!!.cancel()
                    finish()
                }
            }
            // other activities
            else {
                finish()
            }
        }
    }

    /**
     * This Handler is bound to the looper of the thread that constructs the activity.
     */
    private val handler = Handler()
    private val restartCountBackToExit = Runnable {
        // restore countBackExit
        countBackToExit = defaultCountBackToExit
    }
    private var exitToast: Toast? = null
    /**
     * Assigned in onCreate and unregistered in onDestroy.
     */
    private lateinit var logoutReceiver: BroadcastReceiver

    private fun removeCallbacks() {
        handler.removeCallbacks(restartCountBackToExit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow behaves exactly like a back press.
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The id must refer to a TextView, or the cast throws a ClassCastException.
     */
    protected fun setTextView(id: Int, value: String) {
        val tv: TextView = findViewById(id) as TextView
        tv.setText(value)
    }

    /**
     * Hiding uses GONE, so the view also gives up its layout space.
     */
    protected fun setVisibility(id: Int, visible: Boolean) {
        val tv: TextView = findViewById(id) as TextView
        if (visible) {
            tv.setVisibility(View.VISIBLE)
        } else {
            tv.setVisibility(View.GONE)
        }
    }

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * If the action bar cannot be set, the exception is swallowed and the title is simply not
     * shown.
     */
    fun setTitle(title: String, toolbar: Toolbar) {
        try {
            setSupportActionBar(toolbar)
            supportActionBar!!.setTitle(title)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        catch (ex: Exception) {}
    }

    private var countBackToExit: Int = 0
    private var defaultCountBackToExit: Int = 0

    override fun onResume() {
        super.onResume()
        // The flag lives in the companion object and is shared by all instances. When one screen
        // opens another, the old screen's onPause runs before the new screen's onResume, so the
        // flag ends up true.
        isForeground = true

        // NFC Reader
        startScanNovoNFC()
    }

    fun startScanNovoNFC() {
        val systemIds = (applicationContext as BaseApplication).systemIdList
        if(systemIds.isNotEmpty()) {
            // The scan filter limits reads to the registered pens whose IDs are in the
            // application's list.
            manager.startNfcScan(this, ScanFilter.withRegisteredNovoPensAndDoseLog(systemIds))
        }
    }

    fun stopScanNovoNFC() {
        // The ID list is read again here rather than remembered from the start call.
        val systemIds = (applicationContext as BaseApplication).systemIdList
        if(systemIds.isNotEmpty()) {
            manager.stopNfcScan(this);
        }
    }

    override fun onPause() {
        super.onPause()
        isForeground = false

        // NFC Reader
        stopScanNovoNFC()
    }

    //region UTILS
    fun foregrounded(): Boolean {
        // Reports whether the whole process is foreground or visible, independent of the
        // isForeground flag.
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        return (
                appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
    }

    //endregion

    companion object {
        private const val DEFAULT_NUM_COUNT_BACK = 1

        // Google Analytics tracking ID
        const val PROPERTY_ID = "UA-00000000-0"

        // Whether an activity of this type is currently in the foreground
        var isForeground : Boolean = false
            /**
             * Only this class's onResume and onPause can change it.
             */
            private set
    }
}
