/*
 * Wraps a single count of unresolved items.
 */
package com.lorlemex.android.model.response

data class Notifications(
        val unresolved: Int
)
