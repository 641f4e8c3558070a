/*
 * Turns the dose logs of registered NovoPen devices into insulin Control records in the local
 * database. onNewSdkModel pairs each Device with the pen whose system id sits at the same index
 * and hands each match to manageDoses. manageDoses runs only when the pen's last log
 * synchronization time differs from the one cached for that device name. It then matches every
 * positive dose against stored controls, inserting new ones or negating small doses. Progress is
 * reported through broadcasts to NFCBroadCastReceiver, sent on the main looper by sendMessage.
 */
package com.lorlemex.android.novopen

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Vibrator
import android.util.Log
import com.pelbera.digitalhealth.novopen.sdk.NovoPen
import com.pelbera.digitalhealth.novopen.sdk.SdkModel
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.ble.Device
import com.lorlemex.android.ble.DeviceType
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.menarini.NFCBroadCastReceiver
import com.lorlemex.android.repository.LorleMexRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class NovoPenManager @Inject constructor(
    val mRepository: LorleMexRepository,
    val application: LorleMexApplication
) {

    /**
     * Set while manageDoses is processing a log, so a call that arrives while an earlier one is
     * suspended skips processing. It is reset in the finally block, so an exception cannot leave
     * it stuck at true.
     */
    private var recoveringLogs = false


    suspend fun onNewSdkModel(
        sdkModel: SdkModel,
        novoPenList: List<Device>,
        systemId: List<Long>
    ) {

        // The device at position index is matched to systemId[index]. A shorter systemId list, or
        // a failure for one pen, is caught and logged so that the remaining devices are still
        // processed.
        novoPenList.forEachIndexed { index, device ->
            try {
                sdkModel.getRegisteredNovoPenBySystemId(
                    systemId[index]
                )?.let {
                    manageDoses(it, device)
                }
            } catch (e: Exception) {
                Log.e("NovoPenManager", "Error onNewSdkModel", e)
            }
        }


    }

    suspend fun manageDoses(novoPen: NovoPen, device: Device) {
        val lastDoseTime = novoPen.doseLog.lastDoseLogSynchronization.time
        // The preference key joins the device name and "lastDoseTime", so each pen keeps its own
        // cached synchronization time.
        val cachedLastDoseTime = Utils.getLongPreference(
            application,
            "${device.deviceName}|lastDoseTime"
        )
        val doses = novoPen.doseLog.doses


        Log.d("NovoPenManager", "Num doses:${doses.size}")
        // If the cached time equals the pen's time, the log has already been handled and nothing
        // runs, not even the broadcasts.
        if (lastDoseTime != cachedLastDoseTime && !recoveringLogs) {
            recoveringLogs = true
            try {
            sendMessage("com.lorlemex.nfc.devices.ACTION_CONECTANDO", null)
            sendMessage("com.lorlemex.nfc.devices.ACTION_INICIO_MEDICIONES", null)
            // Doses of zero or fewer units are skipped by returning from the lambda, which acts as
            // a continue.
            doses.forEachIndexed { index, dose ->

                if(dose.units <= 0) return@forEachIndexed

                // Both strings are built with the default locale and time zone, and they must
                // match the format of the stored cfecha and chora used by the lookups below.
                val chora = Utils.getFormatedDate(
                    dose.doseTime.time,
                    SimpleDateFormat("HH:mm", Locale.getDefault())
                )
                val cfecha = Utils.getFormatedDate(
                    dose.doseTime.time,
                    SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                )
                Log.d(
                    "NovoPenManager",
                    "Index:$index|Dose:${dose.units}|fecha:$cfecha|chora:$chora"
                )
                var existingControl: Control? = null
                // Bolus pens match on the rapid insulin field and basal pens on the slow one. Any
                // other device type finds no existing control.
                when (device.type) {
                    DeviceType.PenCapBolus -> {
                        existingControl = mRepository.mControlDao.getControlByDateInsulineRapida(
                            cfecha, chora,
                            dose.units.toFloat()
                        )
                    }

                    DeviceType.PenCapBasal -> {
                        existingControl = mRepository.mControlDao.getControlByDateInsulineLenta(
                            cfecha, chora,
                            dose.units.toFloat()
                        )
                    }
                    else -> {}
                }

                var wasTriedediting = false
                //Si la dosis es de 2 unidades o menos, se busca también un control con la dosis en negativo
                if(dose.units <= 2 && existingControl==null){
                    wasTriedediting = true
                    when (device.type) {
                        DeviceType.PenCapBolus -> {
                            existingControl = mRepository.mControlDao.getControlByDateInsulineRapida(
                                cfecha, chora,
                                (-dose.units.toFloat())
                            )
                        }

                        DeviceType.PenCapBasal -> {
                            existingControl = mRepository.mControlDao.getControlByDateInsulineLenta(
                                cfecha, chora,
                                (-dose.units.toFloat())
                            )
                        }
                        else -> {}
                    }
                }


                if (existingControl == null) {


                    val newControl = Control()
                    newControl.glucometro = device.deviceName
                    // Both insulin types come from the configuration's breakfast settings,
                    // whatever the dose time.
                    newControl.insulina_lenta_tipo =
                        mRepository.getConfiguration()!!.desayuno_lenta_tipo
                    newControl.insulina_rapida_tipo =
                        mRepository.getConfiguration()!!.desayuno_rapida_tipo
                    newControl.cfecha = cfecha
                    newControl.chora = chora
                    setControlParameters(newControl, dose.doseTime.time, mRepository.getConfiguration())
                    var units = dose.units.toFloat()
                    // A dose of 2 units or less is stored as negative when another control from
                    // the same device exists in the window up to ten minutes later. For example, 2
                    // units at 08:00 followed by a control at 08:05 is inserted as -2.
                    if(units <= 2.0f) {
                        val thereIsLater10min = get10minuteslaterTime(dose.doseTime.time)
                        Log.d("NovoPenManager", "No Existe Control Miramos si hay controles más recientes entre:Hora$thereIsLater10min y hora:$chora")
                        val existingControl10minLater =
                            mRepository.mControlDao.getControl10minAfter(
                                device.deviceName,
                                cfecha,
                                thereIsLater10min,
                                chora
                            )

                        if (existingControl10minLater != null) {
                            units = -units
                        }
                    }

                    when (device.type) {
                        DeviceType.PenCapBolus -> {
                            newControl.auto = "R"
                            newControl.rapida = units
                        }

                        DeviceType.PenCapBasal -> {
                            newControl.auto = "L"
                            newControl.lenta = units
                        }
                        else -> {}
                    }
                    Log.d(
                        "NovoPenManager",
                        "INSERTING: Index:$index|Dose:$units|fecha:$cfecha|chora:$chora"
                    )
                    newControl.sync_pending = "Y"
                    val user = mRepository.mUserDao.getUser()
                    newControl.user = user.username
                    // The id returned by the insert is copied back onto the object.
                    newControl._id = mRepository.mControlDao.insertSuspend(newControl)

                } else {

                    // This branch only runs when the positive lookup found the control. In that
                    // case the control has not been negated yet.
                    if(dose.units <= 2.0f &&!wasTriedediting){
                            //mirar si hay algún control más reciente a los 10 minutos y editar la anterior poniéndola en negativo
                            val thereIsLater10min = get10minuteslaterTime(dose.doseTime.time)
                            Log.d("NovoPenManager", "Existe Control Miramos si hay controles más recientes entre:Hora$thereIsLater10min y hora:$chora")
                            val existingControl10minLater =
                                mRepository.mControlDao.getControl10minAfter(
                                    device.deviceName,
                                    cfecha,
                                    thereIsLater10min,
                                    chora
                                )

                            // The later control must also have a larger hora than the matched one,
                            // so the matched control cannot count as its own follower.
                            if (existingControl10minLater != null && existingControl10minLater.hora > existingControl.hora) {
                                Log.d("NovoPenManager", "Si que hay: El control-->cfecha:${existingControl10minLater.cfecha}|chora:$chora")
                                when (device.type) {
                                    DeviceType.PenCapBolus -> {
                                        existingControl.rapida = -dose.units.toFloat()
                                    }

                                    DeviceType.PenCapBasal -> {
                                        existingControl.lenta = -dose.units.toFloat()
                                    }

                                    else -> {}
                                }

                                Log.d(
                                    "NovoPenManager",
                                    "Update Index:$index|Dose:-${dose.units}|fecha:$cfecha|chora:$chora"
                                )
                                // Marking the control as pending sync means the negated value will
                                // be sent again.
                                existingControl.sync_pending = "Y"
                                mRepository.mControlDao.suspendUpdate(existingControl)

                        }
                    }
                }
            }



            sendMessage("com.lorlemex.nfc.devices.ACTION_SHOW_END_MESSAGE", null)

            val vibrator = application.getSystemService(
                Context.VIBRATOR_SERVICE
            ) as Vibrator
            // Vibrates for 600 ms to signal the end of the transfer.
            vibrator.vibrate(60 * 10L)

            sendMessage("com.lorlemex.nfc.devices.ACTION_FIN_MEDICIONES", null)
            // The time is saved only after every dose has been processed. If an exception is
            // thrown, the cached value stays unchanged, and the next call with the same log
            // processes it again. The existence lookups then keep doses from being inserted twice.
            Utils.saveLongPreference(
                application,
                "${device.deviceName}|lastDoseTime",
                lastDoseTime
            )
            } finally {
            recoveringLogs = false
            }
        }


    }

    /**
     * Adds 600,000 ms and formats the result as HH:mm. For example, a dose at 08:52 gives "09:02".
     * Only the clock time is returned.
     */
    private fun get10minuteslaterTime(timeInMilis: Long): String {
        return Utils.getFormatedDate(timeInMilis + 10 * 60 * 1000, SimpleDateFormat("HH:mm", Locale.getDefault()))
    }

    /**
     * Fills in the date fields derived from the dose timestamp. It also sets the meal slot that
     * config assigns to the HH:mm time, and the creation and update stamps.
     */
    private fun setControlParameters(control: Control, timeInMillis: Long, config: Config?) {
        val chora = Utils.getFormatedDate(
            timeInMillis,
            SimpleDateFormat("HH:mm", Locale.getDefault())
        )

        control.fecha = Utils.getTimeStampFromBeginingDay(timeInMillis)
        // hora is the offset in milliseconds from the value Utils returns for the start of the
        // day. For example, 08:30 gives 30,600,000.
        control.hora = Math.round((timeInMillis - Utils.getTimeStampFromBeginingDay(timeInMillis)).toFloat()).toLong()
        val c = Calendar.getInstance()
        c.timeInMillis = timeInMillis
        // Calendar.MONTH is zero-based, so January becomes 1.
        control.mes = c[Calendar.MONTH] + 1
        control.year = c[Calendar.YEAR]
        control.semana = c[Calendar.WEEK_OF_YEAR]
        control.ingesta = Utils.getComidaIdFromHour(config, chora)
        // created and updated share one value, taken from the current time rather than the dose
        // time.
        val millis = Utils.unixTime() * 1000
        control.created = millis
        control.updated = millis
        control.sync_pending = "Y"
    }

    /**
     * A null params is replaced with an empty Intent. The action and an explicit target class are
     * always set, so the broadcast goes only to NFCBroadCastReceiver.
     */
    fun sendMessage(action: String?, params: Intent?) {
        var params = params
        val c: Context = application
        if (params == null) {
            params = Intent()
        }
        params.action = action
        params.setClass(c, NFCBroadCastReceiver::class.java)
        val mainLooper = c.mainLooper
        // Each broadcast is posted to the main looper rather than sent directly. Messages posted
        // from one thread are therefore delivered in the order they were sent, after the current
        // main-thread work finishes.
        val handler: Handler? = mainLooper?.let { Handler(it) }
        handler?.post { c.sendBroadcast(params) }
    }
}
