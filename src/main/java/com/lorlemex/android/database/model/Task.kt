/*
 * Holds one program task as a serializable record and derives its display state from the stored
 * strings. The colour, icon and bold flag all come from statusColor through StatusColor.fromInt.
 * The type string maps to a TypeTask, and the action string maps either to a control view id or,
 * parsed as JSON, to single-choice options.
 */
package com.lorlemex.android.database.model

import androidx.compose.ui.graphics.Color
import com.google.gson.Gson
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.ui.activities.ui.theme.generalBlue
import com.lorlemex.android.ui.activities.ui.theme.generalGrey
import com.lorlemex.android.ui.activities.ui.theme.green
import java.io.Serializable

data class Task(
    var id: String = "",
    val action: String, //Contenido de la tarea
    var answer: String?,
    var answered: Boolean,
    val created: String,
    val description: String,
    val expired: Boolean,
    val program_id: String,
    val status: String,
    val task_id: String, //Id de la tarea
    val title: String,
    val type: String, // tipo de tarea
    val expiration: String,
    val updated: String?,
    var statusColor: String = "3",
    var eventIdCalendar: Long?,
    var init: String?
): Serializable {

    val color: Color
        get() = when (StatusColor.fromInt(this.statusColor)) {
            StatusColor.GREEN -> green
            StatusColor.BLUE -> generalBlue
            StatusColor.GREY -> generalGrey
            StatusColor.RED -> Color.Red
        }

    val icon: Int
        get() = try {
            // If the status lookup throws, the error and the raw statusColor are logged, and the
            // check-circle icon is returned instead.
            when (StatusColor.fromInt(this.statusColor)) {
                StatusColor.GREEN -> R.drawable.ic_check_circle
                StatusColor.BLUE -> R.drawable.ic_circle_blue
                StatusColor.GREY -> R.drawable.ic_grey
                StatusColor.RED -> R.drawable.ic_circle_red
            }
        } catch (e: Exception) {
            DebugLog.log("${e.message} statusColor:${this.statusColor}")
            R.drawable.ic_check_circle
        }

    val isBold: Boolean
        get() = when (StatusColor.fromInt(this.statusColor)) {
            StatusColor.GREEN -> true
            StatusColor.BLUE -> true
            StatusColor.GREY -> false
            StatusColor.RED -> true
        }

    /**
     * TypeTask.fromInt uses first(), so a type string outside "1" to "8" throws
     * NoSuchElementException.
     */
    val typeTask: TypeTask
        get() = TypeTask.fromInt(this.type)

    fun getTypeControl(): Int {
        // Matches on the exact, case-sensitive action keyword; any other action falls through to
        // bolo_imageView.
        return when (action) {
            "cetona" -> R.id.ketone_imageView
            "weight" -> R.id.weight_imageView
            "a1c" -> R.id.a1c_imageView
            "food" -> R.id.food_imageView
            "pills" -> R.id.pills_imageView
            "glucose" -> R.id.glucose_imageView
            "blood_pressure" -> R.id.tension_imageView
            "insulin" -> R.id.insulin_imageView
            "exercise" -> R.id.activity_imageView
            else -> R.id.bolo_imageView
        }
    }

    // init is a start time in seconds; no start time means the task is always valid
    fun isStartDateValid(): Boolean {
        val today = System.currentTimeMillis()
        // For example, init "60" gives 60000 ms, so the task is valid once the current time
        // reaches 60000. A non-numeric init makes toLong throw NumberFormatException.
        val startDateMillis = init?.toLong()?.times(1000)
        return startDateMillis?.let { today >= it } ?: true
    }

    fun getOptions(): List<String> {
        // Reads action as JSON, so an action that is not a JSON object makes Gson throw.
        val singleChoiceOptions= Gson().fromJson(action, SingleChoiceOptions::class.java)
        return singleChoiceOptions.options
    }
}
