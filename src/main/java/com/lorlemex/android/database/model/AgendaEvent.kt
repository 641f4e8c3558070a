/*
 * Models one agenda entry and builds its display text on each read: date labels from the start and
 * end epoch-millisecond timestamps, a host line from the linked doctor, team and centre, and an
 * avatar path. Dates use SimpleDateFormat with the device's default locale and time zone.
 */
package com.lorlemex.android.database.model

import android.text.format.DateUtils
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.lorlemex.android.R
import java.text.SimpleDateFormat

data class AgendaEvent(
    val event_id: String,
    val username: String,
    val title: String,
    val description: String?,
    val start: Long,
    val end: Long? = null,
    val type: String,
    val color: String,
    val txt_color: String,
    val payload: String? = null,
    val action: String? = null,
    val footer: String? = null,
    val all_day: Boolean = false,
    val doctor: Doctor? = null,
    val equipo: Equipo? = null,
    val centro: CentroAgenda? = null,
    val banner: String? = null,
    val ico: String? = null,
    var imported : Boolean = false

) {
    /**
     * Because it is declared in the class body, it is left out of the data class's equals,
     * hashCode and copy, and Room does not store it.
     */
    @Ignore
    var showDay: Boolean = false

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    val month: String
        get() = SimpleDateFormat("MMMM yyyy").format(start)

    val dayMonthYear: String
        get() = SimpleDateFormat("dd.MM.yyyy").format(start)

    val hour: String
        get() {
            val sf = SimpleDateFormat("HH:mm")
            // With no end, a 30-minute slot is assumed, so a start of 10:00 gives "10:00-10:30".
            val e = if (end != null) {
                "-${sf.format(end)}"
            } else {
                "-${sf.format(start + (60 * 30 * 1000))}"
            }
            return "${sf.format(start)}$e"
        }

    val hosters: String?
        get() {
            if (doctor != null || equipo != null || centro != null) {
                val dr = doctor?.name ?: ""
                val eq = if (equipo != null) {
                    " - ${equipo.name}"
                } else {
                    ""
                }
                val center = if (centro != null) {
                    " - ${centro.name}"
                } else {
                    ""
                }
                // Each piece keeps its separator, so doctor D with team E and no centre gives "D
                // - E ".
                return "$dr $eq $center"
            } else {
                return null
            }
        }

    val day: String
        get() = SimpleDateFormat("EEEE").format(start).substring(0, 3)

    val numberDay: String
        get() = SimpleDateFormat("dd").format(start)

    /**
     * Maps the footer code to a string resource id. Any other value, including null, yields null.
     */
    fun getFooterText(): Int? {
        return when (footer) {
            "in_app" -> R.string.k_inapp_action
            "out_app" -> R.string.k_external_link
            "promo" -> R.string.k_promotional_content
            else -> null
        }
    }

    val roundImage : String?
        get() {
            // The doctor's image is used before the centre's, and either one is skipped when it is
            // the default avatar path.
            return if (doctor != null && !doctor!!.img.equals("/img/avatar.svg" )){
                return doctor!!.img
            } else if (centro != null && !centro!!.img.equals("/img/avatar.svg" )) {
                centro!!.img
            } else {
                null
            }
        }

    val isToday: Boolean
        get() = DateUtils.isToday(start)
}
