package com.lorlemex.android.ui.activities

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import butterknife.OnClick
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DateUtils
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.interfaces.OnNavigationClickListener
import com.lorlemex.android.telephony.CallHandler
import com.lorlemex.android.telephony.CallNotificationService
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

abstract class BaseHomeActivity : GAnalyticsActivity(), OnNavigationClickListener {

    private var callHandler: CallHandler? = null
    private val UPDATE_INTERVAL = 1000 * 60 * 10 // 10 minutes

    private fun initiateCallService(action: String) {
        DebugLog.log("initiateCallService:")

        // The call notification is removed and system dialogs are closed before the call is
        // answered.
        stopService(Intent(applicationContext, CallNotificationService::class.java))

        sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        try {
            if ("RECEIVE_CALL" == action) {
                callHandler?.startIncomingCall()
            }
        } catch (ex: Exception) {
            DebugLog.log("initiateCallError: " + ex.message)
            Toast.makeText(applicationContext, "Unable to receive call due to " + ex.message, Toast.LENGTH_LONG).show()
        }

    }

    private fun showPhoneAccount() {
        UtilsNew.showAlertMessage(
                "Please grant the Call Deflect permission", this
        ) {
            val intent = Intent()
            intent.component = ComponentName("com.android.server.telecom",
                    "com.android.server.telecom.settings.EnableAccountPreferenceActivity")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    private var a1cUser: Float = 0f
    private var mHba1cShown: Boolean = false
    private var mTotalMedidas: Int = 0

    fun observeHBA1C() {
        val hba1c = mHomeViewModel.lastestHBA1C
        hba1c.observe(this, Observer<Control?> {
                control: Control? ->
                    if(control != null) {
                        try
                        {
                            val dataFecha = DateUtils.parseDate(control.cfecha);
                            // Today is formatted and parsed back so it goes through the same
                            // DateUtils parsing as cfecha before the two are subtracted.
                            val hoy = DateUtils.parseDate(DateUtils.formatDate(Calendar.getInstance().time))
                            // Whole days between the reading and today: the millisecond gap
                            // divided by 86,400,000, so a reading 200 days old gives 200.
                            val diff: Long = (hoy!!.time - dataFecha!!.time) / (86400 * 1000)
                            // A reading older than 180 days triggers the reminder; mHba1cShown
                            // keeps it to one check per activity instance.
                            if (diff > 180 && !mHba1cShown) {
                                showHba1cAlert()
                            }
                            // Only a reading under 21 days old counts as current; otherwise
                            // a1cUser stays 0 and checkHba1c estimates a value.
                            if(diff<21)
                                this.a1cUser = control.hba1c
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                    checkHba1c()
        })
    }

    fun showHba1cAlert() {
        mHba1cShown = true

        // Ask user about hba1c at most once a week
        var lastHba1cAlert: Long? = Utils.getLongPreference(this, "last_a1c_alert")
        // A stored value of zero or less becomes null, and the fallback below then uses the
        // current time, which makes the week test false.
        lastHba1cAlert = if (lastHba1cAlert!! <= 0) null else lastHba1cAlert

        // 24*60*60*1000*7 = 604,800,000 ms, one week; the dialog only appears when the last one is
        // older than that.
        if ((lastHba1cAlert ?: Date().time) + (24 * 60 * 60 * 1000 * 7) < Date().time) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.last_hba1c_msg)
                    .setNegativeButton(R.string.no) { dialog, which -> dialog.dismiss() }
                    .setPositiveButton(R.string.dlgYes) { _, _ ->
                        val i = Intent(baseContext, NewLogActivity::class.java)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        i.putExtra("ARRIVING_FROM", "hba1c")
                        startActivity(i)
                    }.show()
            // The time is saved when the dialog is shown, whatever the user answers.
            Utils.saveLongPreference(this, "last_a1c_alert", Date().time)
        }

    }

    fun checkHba1c() {

        // An estimate is only computed while no recent measured HbA1c is known.
        if (a1cUser == 0.0f) {
            val edad = DateUtils.getDateDaysAgo(60)
            val controles = mHomeViewModel!!.getTotalGlucoseControls(DateUtils.formatDate(edad))
            mTotalMedidas = controles
            // More than 161 glucose controls in the last 60 days are needed before the 120-day
            // average is fetched.
            if (mTotalMedidas > 161) {
                val edad120 = DateUtils.getDateDaysAgo(120)
                val avg = mHomeViewModel!!.getAvgGlucoseCount(DateUtils.formatDate(edad120))
                avg.observe(
                        this, Observer {
                    avg ->
                        val mediaGlucosa = Math.round(avg!!.avgGlucosa).toFloat()
                        mTotalMedidas = avg.count
                        var hba1cEst = 0.0
                        // The threshold is checked again against the 120-day count returned with
                        // the average.
                        if (mTotalMedidas > 161) {
                            // Example: an average of 154 gives (154*1.11 + 77.3) / 35.6 ≈ 6.97.
                            hba1cEst = ((mediaGlucosa * 1.11 + 77.3) / 35.6)
                        }
                        DebugLog.log("HbA1c_est: $hba1cEst")
                        // An estimate of 4 or less, including 0 when there were too few controls,
                        // falls back to the progress drop with the 60-day count.
                        if (hba1cEst > 4) {
                            updateHba1cDisplay(hba1cEst)
                            sendHba1cData(hba1cEst)
                        } else {
                            showDrop(controles)
                        }
                        // Storing the estimate makes later checkHba1c calls skip the estimate
                        // while it is non-zero.
                        a1cUser = hba1cEst.toFloat()
                })
            } else {
                showDrop(mTotalMedidas)
            }
        }
    }


    private fun updateHba1cDisplay(hba1c: Double) {
        hba1cLayout!!.visibility = View.VISIBLE
        // The value is shown as a percentage unless the country is GB or glucosa is 1, in which
        // case it is converted with a1c2mmol.
        val value: CharSequence = if (mConfig!!.pais != "GB" && (mConfig!!.glucosa == null || mConfig!!.glucosa != 1)) {
            String.format("%.1f", hba1c)

        } else {
            Utils.roundOffTo1DecPlaces(Utils.a1c2mmol(hba1c))
        }

        // HbA1c format depends on country:
        hba1cTv!!.text = value

    }

    private fun sendHba1cData(hba1c: Double) {
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val d: String? = Utils.getPreference(this, "glicada_data_seq")

        // The preference holds the date joined with the value, so each value is sent at most once
        // per day.
        if (d != today + hba1c) {
            val data = mHomeViewModel!!.sendGlicada(hba1c.toString(), mUser)
            data.observe(this, Observer { successful ->
                if (successful == true) {
                    // It is saved only on success, so a failed send is tried again on the next
                    // check.
                    Utils.savePreference(this, "glicada_data_seq", today + hba1c)
                }
            })
        }
    }

    fun refreshBuble() {
        val filter = IntentFilter()
        // The action is prefixed with the package name, so senders must build the same string.
        filter.addAction(applicationContext.packageName + "REFRESH_BUBLE")
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                navigationDrawerAdapter.notifyDataSetChanged()
                refreshHamburguerIcon()
            }
        }, filter, Context.RECEIVER_EXPORTED)
    }

    fun refreshHamburguerIcon() {
        // Show the notification icon on the drawer toggle while there are unread chat messages
        if (Utils.getIntPreference(this, "bubble_chat", 0) > 0) {
            mDrawerToggle.isDrawerIndicatorEnabled = false
            mDrawerToggle.setHomeAsUpIndicator(R.drawable.hamburguer_noti)
            mDrawerToggle.setToolbarNavigationClickListener { mDrawerLayout.openDrawer(GravityCompat.START) }
            mDrawerToggle.syncState()
        } else {
            mDrawerToggle.isDrawerIndicatorEnabled = true
            mDrawerToggle.syncState()
        }
    }


    @OnClick(R.id.close_tip)
    fun onClickCloseTip() {
        mTipLayout!!.visibility = View.GONE
    }

    fun showDrop(controles: Int) {
        hba1cLayout!!.visibility = View.GONE
        imageDrop!!.visibility = View.VISIBLE
        val porcentaje = Utils.getPercentageHba1c(controles)
        // Only 0, 25, 50 and 75 change the image; any other value leaves the previous drawable.
        when (porcentaje) {
            0 -> imageDrop!!.setImageResource(R.drawable.percentage_small0)
            25 -> imageDrop!!.setImageResource(R.drawable.percentage_small25)
            50 -> imageDrop!!.setImageResource(R.drawable.percentage_small50)
            75 -> imageDrop!!.setImageResource(R.drawable.percentage_small75)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Syncs the drawer indicator after any saved drawer state has been restored.
        mDrawerToggle!!.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mDrawerToggle!!.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle gets the home button click first; other items go to the superclass.
        return if (mDrawerToggle!!.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)

    }

    private var source: String? = null
    private var freestyle: String? = null

    private fun statsData(config: Config) {
        //Unidades
        var units: String
        if (config.glucosa == 0) {
            units = resources.getString(R.string.boarding_mgdl)
        } else {
            units = resources.getString(R.string.boarding_mmol)
        }
        lasControlUnits!!.text = units
        mediaControlUnits!!.text = units

        /*
         * Fuentes de donde se copia la info
         */
        this.source = Utils.getPreference(this, "other_sources", "")
        this.freestyle = Utils.getPreference(this, "glucometer_free_style", "")

        loadData()

        /*
         * Actualización de Fuentes
         */
        mSwipeContainer!!.setOnRefreshListener {


            // Data is reloaded only if a source preference changed since the last load.
            if (this@BaseHomeActivity.freestyle != Utils.getPreference(this@BaseHomeActivity, "glucometer_free_style", "") || this@BaseHomeActivity.source != Utils.getPreference(
                    this@BaseHomeActivity,
                    "other_sources",
                    ""
                )
            ) {
                this@BaseHomeActivity.freestyle = Utils.getPreference(this@BaseHomeActivity, "glucometer_free_style", "")
                this@BaseHomeActivity.source = Utils.getPreference(this@BaseHomeActivity, "other_sources", "")
                loadData()
            }

            updateCarrousel()

            // SYNCHRONIZE ALL AND REFRESH
            this@BaseHomeActivity.mHomeViewModel.refreshSyncAll().observe(this, Observer { successful ->
                if (!successful) {
                    UtilsNew.setStatusSnack(mSwipeContainer, mHomeViewModel.error, false)
                }
            })

            this@BaseHomeActivity.mHomeViewModel.refreshPreferences().observe(this, Observer { successful ->
                if (!successful) {
                    UtilsNew.setStatusSnack(mSwipeContainer, mHomeViewModel.error, false)
                }
            })


            calcularInsulinasResidual()
            mHomeViewModel.sendPendingControles()
        }

        // Sincronizacion de controles pendientes
        if (Utils.isOnline(this)) {
            sincronizacionLocalPendiente()
        }
        calcularInsulinasResidual()

        /*
         * Las alarmas se vuelven a cargar pasado UPDATE_INTERVAL.
         */

        mHomeViewModel!!.callAndSaveAlarms()
        // One-shot reload after 600,000 ms; TimerTask runs off the main thread, so loadAlarms is
        // posted to the UI thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                this@BaseHomeActivity.runOnUiThread { this@BaseHomeActivity.loadAlarms() }
            }
        }, UPDATE_INTERVAL.toLong())

        loadAlarms()
    }

}
