/*
 * Wraps a list of agenda events as a single value.
 */
package com.lorlemex.android.model

import com.lorlemex.android.database.model.AgendaEvent

data class Events(
    val events: List<AgendaEvent>
)
