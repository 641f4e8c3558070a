package com.lorlemex.android.repository

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.sqlite.db.SimpleSQLiteQuery
import com.lorlemex.android.common.utils.AlarmReceiver
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.dao.ChatMessageDao
import com.lorlemex.android.database.dao.ControlDao
import com.lorlemex.android.database.dao.UserDao
import com.lorlemex.android.database.model.Alarma
import com.lorlemex.android.database.model.ChatMessage
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.ui.adapters.HeaderItem
import com.lorlemex.android.ui.adapters.ListItem
import java.util.Collections

class LorleMexRepository(
    private val application: Application,
    private val mDatabase: LorleMexDatabase,
    private val sdApi: AppRestInterface
) {

    /**
     * This must be assigned before any method that reads the user is called, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mUserDao: UserDao

    // ********************************************************************************************
    // ************************************* A L A R M A S ****************************************

    suspend fun deleteAlarma(alarma: Alarma) {
        // The server call and the local cleanup are separate: an error here is only logged, and
        // the finally block still cancels and deletes the alarm.
        try {
            val usuario = mUserDao.getUser()
            val map = HashMap<String, String>()
            map["username"] = usuario.username
            map["guid"] = alarma.guid
            map["HTTP_OAUTH"] = Utils.sha1(usuario.username + "alarmdelete" + alarma.guid + usuario.apikey)
            val response = sdApi.deleteAlarma(map)
            DebugLog.log("deleteAlarma: " + response.isSuccessful)
        } catch (e: Exception) {
            DebugLog.log("deleteAlarma: " + e.localizedMessage)
        } finally {
            // la alarma programada se cancela y se borra de la db aunque falle la llamada
            if (alarma != null) {
                DebugLog.log("Alarmita CANCELANDO --ALARMA ID:" + alarma._id.toInt() + " HORA:" + alarma.chora)
                val manager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(application, AlarmReceiver::class.java)
                // A PendingIntent matches on action and request code, so both must equal the
                // values used when this alarm was scheduled, or cancel finds nothing.
                intent.action = "com.lorlemex.android.USER_ALARM_" + alarma._id
                val broadcast = PendingIntent.getBroadcast(
                    application,
                    alarma._id.toInt(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                // This stops the scheduled alarm, and the next line also invalidates the
                // PendingIntent itself.
                manager.cancel(broadcast)
                broadcast.cancel()
            }
            mDatabase.alarmaDao().delete(alarma)
        }
    }

    suspend fun callAndSaveAlarms() {
        val usuario = mUserDao.getUser()
        val map: MutableMap<String, String> = HashMap()
        map["username"] = usuario.username
        try {
            val response = sdApi.getAlarms(
                usuario.username,
                Utils.sha1(usuario.username + "alarmget" + usuario.apikey)
            )
            // Alarms are inserted only on a successful response with a body; on failure the local
            // table is left unchanged.
            if (response.isSuccessful && response.body() != null) {
                val alarmas = response.body()!!.data
                mDatabase.alarmaDao().insertAll(alarmas)
            } else {
                DebugLog.log("No alarms inserted")
            }
        } catch (e: Exception) {
            DebugLog.log("Error inserting Alarms:" + e.message)
        }
    }

    // ********************************************************************************************
    // ************************************* C o n t r o l   D A O ********************************

    lateinit var mControlDao: ControlDao

    private var mHeaderItems: MutableList<HeaderItem> = ArrayList()

    /**
     * Each read of this property builds a new mapped LiveData over the same query.
     */
    val listItemsControles: LiveData<List<ListItem>>
        get() = Transformations.map(mControlDao.getTodosControles())
        { input ->
            getControlesWithDate(input)
        }

    /**
     * Filtrando
     */
    fun getListItemsControlesCondition(filter: String): LiveData<List<ListItem>> {
        val query =
            "SELECT * FROM controles WHERE status = 'O' $filter order by cfecha desc, chora desc"
        val sql = SimpleSQLiteQuery(query)
        return Transformations.map(mControlDao.getTodosControlesFilter(sql))
        { input ->
            getControlesWithDate(input)
        }
    }

    /**
     * Transforma la lista de controles obtenida de la db (de Room) a una lista con controles más header para mostrar en el
     * recyclerview del listadocontroles. También calcula promedio de glucosa del día correspondiente.
     */
    private fun getControlesWithDate(input: List<Control>): MutableList<ListItem> {
        // inicializo el array con header
        mHeaderItems = ArrayList()

        // Headers are placed by comparing each control with the one before it, so input must come
        // grouped by cfecha. For example, dates A,A,B give [header A, a1, a2, header B, b1].
        val controles = mutableListOf<ListItem>()
        val cantidadTotal = input.size
        if (cantidadTotal > 0) {
            var headerAgregado = HeaderItem()
            headerAgregado.day = input[0].cfecha
            var control = input[0]
            controles.add(headerAgregado)
            // headerItems exposes this list, so it reflects only the most recent mapping and stays
            // empty until a control list has been mapped.
            mHeaderItems.add(headerAgregado)

            val controlsSameDay = mutableListOf<Control>()
            controlsSameDay.add(control)
            for (i in 1 until cantidadTotal) {
                val controlNew = input[i]
                if (control.cfecha != controlNew.cfecha) {
                    headerAgregado.avgGlucose = getAvgGlucose(controlsSameDay)
                    // The day's controls are sorted in place by chora, ascending.
                    controles.addAll(sortListControls(controlsSameDay))
                    // addAll has already copied the elements, so the shared buffer can be reused
                    // for the next day.
                    controlsSameDay.clear()

                    headerAgregado = HeaderItem()
                    headerAgregado.day = controlNew.cfecha
                    controles.add(headerAgregado)
                    mHeaderItems.add(headerAgregado)
                }
                control = controlNew
                controlsSameDay.add(control)
            }
            controles.addAll(sortListControls(controlsSameDay))

            if (input.size > 2 && input[input.size - 1].cfecha.equals(input[input.size - 2].cfecha)) {
                headerAgregado.avgGlucose = getAvgGlucose(controlsSameDay)
            } else {
                headerAgregado.avgGlucose = input[input.size - 1].glucosa
            }
        }
        return controles
    }

    private fun sortListControls(controlsSameDay: MutableList<Control>): MutableList<Control> {
        Collections.sort(controlsSameDay) { obj, anotherControl ->
            obj.chora.compareTo(anotherControl.chora)
        }

        return controlsSameDay
    }

    val headerItems: LiveData<List<HeaderItem>>
        get() {
            // This returns a one-off snapshot that later mappings do not update.
            val liveData = MutableLiveData<List<HeaderItem>>()
            liveData.value = mHeaderItems
            return liveData
        }

    /**
     * Solo toma el glucosa > 0 para calcular
     */
    private fun getAvgGlucose(controles: List<Control>): Float {
        var totalGlucose = 0f
        var cuenta = 0

        for (element in controles) {
            if (element.glucosa > 0) {
                totalGlucose += element.glucosa
                cuenta++
            }
        }
        // Readings of zero or below are ignored, so the result is NaN when no reading is above
        // zero.
        return totalGlucose / cuenta
    }

    suspend fun deleteControl(control: Control) {
        val usuario = mUserDao.getUser()
        val map = mutableMapOf(
            "guid" to control.guid,
            "updated" to control.updated.toString(),
            "user" to usuario.username,
            "device_id" to usuario.uuid,
            "HTTP_OAUTH" to Utils.sha1("${usuario.username}control/deleteput${control.guid}${control.updated}${usuario.apikey}")
        )
        try {
            val response = sdApi.deleteControl(map)
            // The local row is removed only after the server accepts the delete; on failure or
            // exception it stays.
            if (response.isSuccessful) {
                mControlDao.delete(control)
            }

        } catch (err: Exception) {
            DebugLog.log("Error deleting control:${err.message}")

        }
    }

    // ********************************************************************************************
    // ************************************* C H A T M E S S A G E   D A O ************************
    private lateinit var mChatMessageDao: ChatMessageDao

    fun getChatMessages(team: String): LiveData<List<ChatMessage>> {
        return mChatMessageDao.getChatMessages(team)
    }

    fun getAllChatMessages(team: String): List<ChatMessage> {
       return mChatMessageDao.getAllChatMessages(team)
    }
}
