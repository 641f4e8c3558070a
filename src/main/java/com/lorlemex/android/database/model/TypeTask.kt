/*
 * Maps the string codes stored in Task.type to task kinds; fromInt throws NoSuchElementException
 * for unknown codes.
 */
package com.lorlemex.android.database.model

enum class TypeTask(val type: String) {
    VIDEO("1"),
    DOCUMENT("2"),
    FORMULARY("3"),
    RATING("4"),
    CONTROL("5"),
    CITA("6"),
    INPUT("7"),
    SINGLE_CHOICE("8");

    companion object {
        fun fromInt(value: String) = values().first { it.type == value }
    }
}
