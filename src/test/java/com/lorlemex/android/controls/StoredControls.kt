package com.lorlemex.android.controls

import android.os.Looper
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.model.NetworkState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar

/** The controls tests' user and data: a registered user, and controls saved as NewLogActivity fills them. */
object StoredControls {
    private val users = java.util.concurrent.atomic.AtomicInteger()

    /** A new user registered through the app (AppFlow.registered), with the medication list Home fetches. */
    fun user(): LorleMexApplication = runBlocking {
        val app = AppFlow.app
        // The new database writes its first user row in the background; registering fills it in.
        settle(5000) { runCatching { app.database.userDao().getUsuario().uuid }.isSuccess }
        val registered = AppFlow.registered("ana${users.incrementAndGet()}@example.org")
        assertEquals(registered.toString(), NetworkState.FINISH, registered.status)
        app.mRepository.getMedications(app.database.userDao().getUsuario())
        app
    }

    /** Runs the main looper for up to [ms], or until [done] holds: the server's answers come on other threads. */
    fun settle(ms: Long = 3000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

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
