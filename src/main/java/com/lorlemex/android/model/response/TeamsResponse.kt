/*
 * Pairs a response code with a non-null list of Team entries.
 */
package com.lorlemex.android.model.response

data class TeamsResponse(
    val code: String,
    val teams: List<Team>
)
