/*
 * Room row for one quiz question, linked to its quiz by quiz_id. The same JSON in components is
 * parsed by Gson into Range, Options or OptionsMultiple, and which one applies is chosen by type
 * through TypeQuestion. The nullable answer string is also read back as a separate date and time.
 */
package com.lorlemex.android.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.lorlemex.android.common.utils.Utils

@Entity(tableName = "questions")
data class Question(
        @ColumnInfo(name = "active") val active: Int,
        @ColumnInfo(name = "components") val components: String,
        @ColumnInfo(name = "created") val created: Int,
        @ColumnInfo(name = "question") val question: String,
        @ColumnInfo(name = "question_id") val question_id: String,
        @ColumnInfo(name = "quiz_id") val quiz_id: String,
        @ColumnInfo(name = "required") val required: Int,
        @ColumnInfo(name = "sort") val sort: Int,
        @ColumnInfo(name = "type") val type: Int,
        var answer: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    /**
     * fromInt uses first with a predicate, so a stored type outside 1–9 throws
     * NoSuchElementException.
     */
    fun getTypeQuestion() = TypeQuestion.fromInt(type)
    /**
     * Each getter builds a new Gson and parses components again, and nothing is cached.
     */
    fun getRange(): Range = Gson().fromJson(components, Range::class.java)
    fun getOptions(): Options = Gson().fromJson(components, Options::class.java)
    fun getOptionsMultiple(): OptionsMultiple = Gson().fromJson(components, OptionsMultiple::class.java)
    /**
     * Both date and time parse answer with the same input pattern and change only the output
     * pattern. An answer like "05-03-2021 14:30" feeds both.
     */
    val date: String
        get() {
            return Utils.formatDateToOtherFormat(answer, "dd-MM-yyyy HH:mm", "dd-MM-yyyy")
        }

    val time: String
        get() {
            return Utils.formatDateToOtherFormat(answer, "dd-MM-yyyy HH:mm", "HH:mm")
        }
    enum class TypeQuestion(val type: Int) {
        SHORT(1),
        LONG(2),
        SINGLE_CHOICE(3),
        MULTI_CHOICE(4),
        DROPDOWN(5),
        RANGE(6),
        HOUR(7),
        DATE(8),
        DATE_TIME(9);

        companion object {
            fun fromInt(value: Int) = TypeQuestion.values().first { it.type == value }
        }
    }

    data class Options(val options: List<String>)

    data class OptionsMultiple(val limit: String, val options: List<String>)

    data class Range(val from: String, val from_label: String, val to: String, val to_label: String) {

        /**
         * Both ends are included. For from "1" and to "5" the result is "1" to "5". If from is
         * greater than to, the list is empty. A value that is not numeric throws
         * NumberFormatException.
         */
        fun getListRange(): List<String> {
            val list = mutableListOf<String>()
            for (i in from.toInt() until (to.toInt() + 1)) {
                list.add(i.toString())
            }
            return list
        }

    }
}
