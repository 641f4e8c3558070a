/*
 * Runs a recurring Hilt-injected broadcast receiver. Each time it fires, it loads the stored user
 * and configuration and starts glucose downloads and uploads. It then re-arms itself and switches
 * the launcher between the Normal and Nadal activities depending on the date. onReceive holds a
 * partial wake lock while it reads the repository, runs the Nightscout and FreeStyle fetches in a
 * goAsync block, and enqueues WorkManager jobs based on the "cgms" preference. The private helpers
 * read the ctx, mUser and mConfig fields, which are set at the start of onReceive, so the helpers
 * only work after that step. The companion object starts or cancels the cycle through the
 * application context.
 */
package com.lorlemex.android.common.utils

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.util.Log

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorlemex.android.R
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.repository.CgmRepository
import com.lorlemex.android.repository.FreestyleRepository
import com.lorlemex.android.repository.HealthHelper
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.workers.DexcomWorker
import com.lorlemex.android.workers.GlucoLogWorker
import com.lorlemex.android.workers.NSUploaderWorker
import com.lorlemex.android.workers.NewUploadPendingWorker

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class Alarm : Hilt_Alarm() {

    @Inject
    lateinit var cgmRepository: CgmRepository
    @Inject
    lateinit var mRepository: LorleMexRepository
    @Inject
    lateinit var healthHelper: HealthHelper
    @Inject
    lateinit var freestyleRepository: FreestyleRepository
    /**
     * Inside instance methods, this field hides the companion's ctx. It is assigned at the start
     * of onReceive, so helpers must not run before that.
     */
    lateinit var ctx: Context

    /**
     * Stays null until onReceive loads it; buildFitnessClient dereferences it with !!.
     */
    private var mUser: User? = null
    private var mConfig: Config? = null

    override fun onReceive(context: Context, intent: Intent) {
        // The generated Hilt_Alarm injects the @Inject fields in its onReceive, so no repository
        // may be touched before this call.
        super.onReceive(context, intent)
        // The application context outlives this broadcast, which matters for the WorkManager jobs
        // and coroutines started below.
        ctx = context.applicationContext
        val c = Calendar.getInstance()
        DebugLog.log("ENTRAMOS EN ALARMA-->" + c[Calendar.HOUR] + ":" + c[Calendar.MINUTE])
        Utils.initChannels(context)
        initChannels(context)
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The partial wake lock keeps the CPU awake and has no timeout. Every exit path must
        // release it: the catch return here and the release after the jobs are enqueued.
        val wl = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "lorlemex:wakelock")
        wl.acquire()
        try {
            if(mRepository!=null) {
                mUser = mRepository.getUsuario()
                mConfig = mRepository.getConfiguration()
            }
        } catch (ex: Exception) {
            // If loading the user or config throws, the method returns before SetAlarm. No new
            // alarm is armed, so the cycle stops until setAlarm is called again.
            wl.release()
            return
        }

        // Nightscout is fetched only when this preference equals the nightscout string resource.
        val other_pls = Utils.getPreference(ctx, "other_sources", "")
        try {
            // The block runs suspending calls in order: the Nightscout fetch first, then the
            // FreeStyle download.
            goAsync{
            if (other_pls == ctx.getString(R.string.nightscout)) {
                cgmRepository.getGeneralCgm()
            } else {
                DebugLog.log("Nightscout no configurado")
            }
            download_cgm()
        }

        }catch (e:Exception){
            DebugLog.log("Error en onReceive: "+ e.message)
        }


        // These helpers only enqueue WorkManager jobs and return at once, without waiting for the
        // downloads or uploads.
        download_glucolog()
        download_dexcom()
        upload_ns()
        // Arms the next run two minutes ahead, then lets AlarmHelper schedule its own alarms from
        // the repository.
        SetAlarm(ctx)
        AlarmHelper.scheduleAlarms(ctx, mRepository)

        buildFitnessClient()
        upload_controls_pending()

        wl.release()

        DebugLog.log("SD")
        DebugLog.log("MES " + Calendar.getInstance().get(Calendar.MONTH))
        DebugLog.log("DIA " + Calendar.getInstance().get(Calendar.DAY_OF_MONTH))

        val p: PackageManager = context.getPackageManager()

        // Calendar.MONTH counts from zero, so 11 is December. For example, December 20 gives 11
        // and 20 and enters this branch, while January 5 goes to the else branch.
        if (Calendar.getInstance().get(Calendar.MONTH) == 11 && Calendar.getInstance()
                .get(Calendar.DAY_OF_MONTH) >= 20
        ) { //Estamos en diciembre.
            //Comprobamos si hay que ponerlo en misa de gallo
            val component1 = ComponentName(context.packageName, "com.lorlemex.android.ui.activities.Nadal")
            DebugLog.log("getComponentEnabledSetting: " + p.getComponentEnabledSetting(component1).toString())
            // The switch happens only while Nadal is explicitly disabled. A component still in its
            // manifest default state does not equal DISABLED and is left alone.
            if (p.getComponentEnabledSetting(component1) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                DebugLog.log("CAMBIO A NAVIDAD")
                //Navidad, activamos Nadal y desactivamos lo demás
                p.setComponentEnabledSetting(
                    ComponentName(
                        context,
                        "com.lorlemex.android.ui.activities.Normal"
                    ), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                // Normal is disabled first and Nadal enabled second. DONT_KILL_APP keeps the
                // running process alive through the change.
                p.setComponentEnabledSetting(
                    ComponentName(
                        context,
                        "com.lorlemex.android.ui.activities.Nadal"
                    ), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        } else {

            // On every date outside December 20 to 31, Normal is restored, but only if it is
            // explicitly disabled.
            if (p.getComponentEnabledSetting(
                    ComponentName(
                        context.packageName,
                        "com.lorlemex.android.ui.activities.Normal"
                    )
                ) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            ) {
                DebugLog.log("CAMBIO A NORMAL")
                p.setComponentEnabledSetting(
                    ComponentName(
                        context,
                        "com.lorlemex.android.ui.activities.Normal"
                    ), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                p.setComponentEnabledSetting(
                    ComponentName(
                        context,
                        "com.lorlemex.android.ui.activities.Nadal"
                    ), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }

    /**
     * Uses the fixed id "default". Creating a channel whose id already exists updates it instead
     * of adding another, so calling this on every alarm is harmless.
     */
    fun initChannels(context: Context) {
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = "Channel description"
        mNotificationManager.createNotificationChannel(channel)
    }

    fun SetAlarm(context: Context?) {
        val am = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val i = Intent(context, Alarm::class.java)
        i.action = CUSTOM_INTENT
        val pi: PendingIntent
        // Request code 0 and the same action match the intent built in getPendingIntent, so
        // cancelAlarm cancels this alarm as well.
        pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_IMMUTABLE)
        // 1000 * 60 * 2 = 120000 ms, two minutes. With RTC_WAKEUP this set call is inexact, so the
        // system may deliver it later.
        am[AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 60 * 2] = pi
    }

    /**
     * Enqueues GlucoLogWorker only when some "cgms" entry has GlucoMenDayCGM as its first field.
     */
    private fun download_glucolog() {
        val other = Utils.getPreferenceSet(ctx, "cgms") as Set<String?>
        // Pattern.quote is needed because a bare "|" is regex alternation, which matches the empty
        // string and would split the entry between every character.
        val delimiter = Pattern.quote("|")
        var glucolog = false
        val it = other.iterator()
        while (it.hasNext()) {
            // For example, "GlucoMenDayCGM|x" splits to ["GlucoMenDayCGM","x"] and matches. An
            // entry without a pipe keeps the whole string in p[0].
            val p = it.next()!!.split(delimiter!!.toRegex()).toTypedArray()
            DebugLog.log(p[0])
            if (p[0] == "GlucoMenDayCGM") {
                glucolog = true
            }
        }
        if (glucolog) { //GlucoLog Configurado
            DebugLog.log("GlucoLog configurado, enviar peticion")
            val wm = WorkManager.getInstance(ctx!!)
            val mWorkRequest = OneTimeWorkRequest.Builder(GlucoLogWorker::class.java)
                .build()
            wm.enqueue(mWorkRequest)
        } else {
            DebugLog.log("GlucoLog no configurado")
        }
    }

    /**
     * Same scan as download_glucolog, but it looks for a first field equal to "Dexcom" and
     * enqueues DexcomWorker.
     */
    private fun download_dexcom() {
        val other = Utils.getPreferenceSet(ctx, "cgms") as Set<String?>
        val delimiter = Pattern.quote("|")
        var glucolog = false
        val it = other.iterator()
        while (it.hasNext()) {
            val p = it.next()!!.split(delimiter!!.toRegex()).toTypedArray()
            DebugLog.log(p[0])
            if (p[0] == "Dexcom") {
                glucolog = true
            }
        }
        if (glucolog) { //Dexcom Configurado
            DebugLog.log("Dexcom configurado, enviar peticion")
            val wm = WorkManager.getInstance(ctx)
            val mWorkRequest = OneTimeWorkRequest.Builder(DexcomWorker::class.java)
                .build()
            wm.enqueue(mWorkRequest)
        } else {
            DebugLog.log("GlucoLog no configurado")
        }
    }

    /**
     * Suspending because the FreeStyle download runs inline. It is called only from the goAsync
     * block, after the Nightscout fetch.
     */
    private suspend fun download_cgm() {
        val other = Utils.getPreferenceSet(ctx, "cgms") as Set<String?>
        val delimiter = Pattern.quote("|")

        var glucolog = false
        val it = other.iterator()
        while (it.hasNext()) {
            val p = it.next()!!.split(delimiter!!.toRegex()).toTypedArray()
            DebugLog.log(p[0])
            if (p[0] == "FreeStyle") {
                glucolog = true
            }
        }
        if (glucolog) { //FreeStyle Configurado
            freestyleRepository.getDownloadData()
        } else {
            DebugLog.log("GlucoLog no configurado")
        }
    }

    /**
     * Any failure is recorded as a Crashlytics custom key rather than rethrown, so onReceive still
     * goes on to reschedule.
     */
    private fun upload_ns() {
        try {
            val wm = WorkManager.getInstance(ctx!!)
            val mWorkRequest = OneTimeWorkRequest.Builder(NSUploaderWorker::class.java).build()
            wm.enqueue(mWorkRequest)
        }catch(e:Exception){
            val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("error in upload_ns", e.localizedMessage)
        }
    }

    /**
     * Handled the same way as upload_ns. It runs after the alarm has already been re-armed.
     */
    private fun upload_controls_pending() {  //Worker para volver a subir controles pendientes
        try {
            val wm = WorkManager.getInstance(ctx!!)
            val mWorkRequest =
                OneTimeWorkRequest.Builder(NewUploadPendingWorker::class.java).build()
            wm.enqueue(mWorkRequest)
        } catch (e: Exception) {
            val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("error in upload_controls_pending", e.localizedMessage)
        }
    }

    private fun buildFitnessClient() {
        // Exercise sessions are read only when ejercicio equals 1, and only if health permissions
        // are granted.
        val ejercicio = mUser!!.ejercicio
        if (ejercicio == 1) {
            // This scope is not tied to the receiver, so the work can continue after onReceive
            // returns and after the wake lock is released.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    if (healthHelper.hasHealthPermissions()) { 
                        val exerciseSessions = healthHelper.readExerciseSessions()
                        // An empty result skips the call to sendExercises entirely.
                        if (!exerciseSessions.isEmpty()) {
                            mRepository.sendExercises(exerciseSessions)
                        }
                    }
                }catch (e: Exception){
                    Log.e("Alarm", "Error en onReceive: "+ e.message)
                }
            }
        }
    }

    companion object {
        /**
         * Evaluated on each access, so it always reads the current BaseApplication.appContext.
         */
        val ctx: Context get() = BaseApplication.appContext

        val CUSTOM_INTENT: String = "com.lorlemex.intent.action.ALARM"

        //Eliminamos la alarma
        fun cancelAlarm() {

                val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                am.cancel(getPendingIntent())

        }

        //Metodo público para añadir la alarma
        fun setAlarm() {

            // Cancelling first leaves at most one pending broadcast for this intent.
            cancelAlarm()
                val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // The trigger time is now, so the receiver fires almost at once, even in Doze.
                // Later runs are chained through SetAlarm.
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), getPendingIntent())

        }

        private fun getPendingIntent(): PendingIntent {
            val intent = Intent(ctx, Alarm::class.java)
            intent.action = CUSTOM_INTENT
            // FLAG_CANCEL_CURRENT discards any existing matching PendingIntent before creating a
            // new one, so an old one never stays in use.
            return PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        const val NOTIFICATION_INSULINA_LENTA_ID: Int = 1556
    }
}
