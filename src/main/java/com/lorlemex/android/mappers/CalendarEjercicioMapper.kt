/*
 * Converts each Calendar model into an Ejercicio database model, keeping list order; an empty list
 * gives an empty list.
 */
package com.lorlemex.android.mappers

import com.lorlemex.android.database.model.Ejercicio
import com.lorlemex.android.model.Calendar

object CalendarEjercicioMapper {

    fun mappCalendarToEjercicio(listCalendar: List<Calendar>): List<Ejercicio> =
        listCalendar.map {
            // Arguments are positional, so they must follow the Ejercicio constructor order; user
            // is not copied.
            Ejercicio(it.id, it.fecha, it.hora, it.descripcion,
                it.realizado, it.realizado_aerobico, it.aerobico, it.aerobico_descripcion,
                it.aerobico_duracion, it.ejercicio_aerobico, it.video_aerobico, it.fuerza)
        }
}
