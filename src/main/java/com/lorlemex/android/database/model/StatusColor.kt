/*
 * Maps the string codes "1" to "4" to colours. fromInt takes a String and throws when no code
 * matches.
 */
package com.lorlemex.android.database.model

enum class StatusColor(val color: String) {

    GREEN("1"),
    BLUE("2"),
    GREY("3"),
    RED("4");

    companion object {
        fun fromInt(value: String) = StatusColor.values().first { it.color == value }
    }

}
