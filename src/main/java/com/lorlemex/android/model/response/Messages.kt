/*
 * Holds a single unread count, an Int, in a data class.
 */
package com.lorlemex.android.model.response

data class Messages(
        val unread: Int
)
