package com.lorlemex.android.controls

import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.model.NetworkState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import java.text.SimpleDateFormat
import java.util.Calendar

/** Saves controls through ControlesRepository.saveAndSendControl, filled as NewLogActivity fills them. */
object StoredControls {

    fun save(app: LorleMexApplication, daysAgo: Int, glucosa: Float, ingesta: Int = 0, cuando: Int = 0,
             fill: Control.() -> Unit = {}): Control = runBlocking {
        val control = local(app, daysAgo, glucosa, ingesta, cuando)
        control.fill()
        assertEquals(NetworkState.FINISH, app.controlesRepository.saveAndSendControl(control).status)
        control
    }

    /** The same control, not yet stored or sent. */
    fun local(app: LorleMexApplication, daysAgo: Int, glucosa: Float, ingesta: Int = 0, cuando: Int = 0): Control {
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, -daysAgo)
        val control = Control()
        control.user = app.database.userDao().getUsuario().username
        control.glucosa = glucosa
        control.ingesta = ingesta
        control.cuando = cuando
        val start = c.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0); start.set(Calendar.MINUTE, 0); start.set(Calendar.SECOND, 0); start.set(Calendar.MILLISECOND, 0)
        control.fecha = start.timeInMillis
        control.hora = c.timeInMillis - start.timeInMillis
        control.cfecha = SimpleDateFormat("yyyyMMdd").format(c.time)
        control.chora = SimpleDateFormat("HH:mm").format(c.time)
        control.mes = c.get(Calendar.MONTH) + 1
        control.year = c.get(Calendar.YEAR)
        control.semana = c.get(Calendar.WEEK_OF_YEAR)
        control.created = c.timeInMillis
        control.updated = c.timeInMillis
        control.guid = ""
        return control
    }
}
