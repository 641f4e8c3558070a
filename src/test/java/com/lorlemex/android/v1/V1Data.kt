package com.lorlemex.android.v1

import android.content.Context
import com.android.dataframework.a_2
import com.android.dataframework.b
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.stubserver.Server

/**
 * Stored data the oldest version's screens read, in the app's own database (insulina.db): the app makes its tables
 * and first user and config rows, then the records are kept in them as the oldest version keeps them.
 */
object V1Data {
    private var base: String? = null

    /** The replacement server in-process, set before the application starts (and a new process for the first test). */
    fun startServer() {
        reset()
        base = AppFlow.startServer()
    }

    fun stopServer() {
        base?.let { Server.stop(it) }
    }

    /** Closes the records' database and ends the process, so the next test starts as a new one. */
    fun reset() {
        while (a_2.a != null) a_2.b().a()
        AppFlow.freshProcess()
    }

    /** The app's database with its first rows, then the records opened on it as the screens open them. */
    fun open(context: Context) {
        val database = (context.applicationContext as LorleMexApplication).database.openHelper.writableDatabase
        for (i in 1..50) {
            if (database.query("SELECT COUNT(*) FROM config").use { it.moveToFirst() && it.getInt(0) > 0 }) break
            Thread.sleep(100)
        }
        a_2.b().a(context, "com.lorlemex.android")
    }

    fun config(context: Context) {
        open(context)
        val config = a_2.b().b("config", "", "")
        config.a("glucosa", 0)
        config.a("gl_baja", 70f)
        config.a("gl_alta", 180f)
        config.h()
    }

    /** A control on the day [daysAgo] days back, at noon. */
    fun control(context: Context, daysAgo: Int, glucosa: Float) {
        open(context)
        val day = java.util.Calendar.getInstance()
        day.add(java.util.Calendar.DATE, -daysAgo)
        day.set(java.util.Calendar.HOUR_OF_DAY, 12)
        val control = b("controles")
        control.a("fecha", day.timeInMillis / 86400000L * 86400000L)
        control.a("hora", day.timeInMillis)
        control.a("glucosa", glucosa)
        control.a("ingesta", 0)
        control.a("cuando", 0)
        control.a("status", "O")
        for (column in listOf("rapida", "lenta", "hidratos", "hba1c", "insulina_rapida_time", "insulina_lenta_time")) {
            control.a(column, 0f)
        }
        control.a("sync_pending", "N")
        control.a("cfecha", "")
        control.a("chora", "")
        control.h()
    }

    /** A signed-in user. */
    fun user(context: Context) {
        open(context)
        val user = a_2.b().b("user", "", "")
        user.a("username", "ana")
        user.a("apikey", "key")
        user.a("email", "ana@example.org")
        user.a("gps", 1)
        user.a("dropbox", 0)
        user.h()
    }

    fun food(context: Context, title: String, hidratos: Float) {
        open(context)
        val food = b("alimentos")
        food.a("title", title)
        food.a("hidratos", hidratos)
        food.h()
    }

    /** The calendar keeps start as "yyyy-MM-dd HH:mm:ss". */
    fun appointment(context: Context, start: String, title: String) {
        open(context)
        val event = b("agenda")
        event.a("guid", title)
        event.a("doctor", "Dr. Ruiz")
        event.a("title", title)
        event.a("start", start)
        event.a("end", start)
        event.h()
    }
}
