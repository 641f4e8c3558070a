package com.lorlemex.android.v1

import android.content.Context
import com.android.dataframework.a_2
import com.android.dataframework.b

/** Stored data the oldest version's screens read: a config record and glucose controls. */
object V1Data {
    fun config(context: Context) {
        a_2.b().a(context, "com.lorlemex.android")
        val config = b("config")
        config.a("glucosa", 0)
        config.a("gl_baja", 70f)
        config.a("gl_alta", 180f)
        config.h()
    }

    /** A control on the day [daysAgo] days back, at noon. */
    fun control(context: Context, daysAgo: Int, glucosa: Float) {
        a_2.b().a(context, "com.lorlemex.android")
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
        control.h()
    }
}
