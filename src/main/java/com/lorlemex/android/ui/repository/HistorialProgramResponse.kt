/*
 * Response holding a code and a list of programs typed as the database-model Program.
 */
package com.lorlemex.android.ui.repository

data class HistorialProgramResponse(val code: String, val programs: List<com.lorlemex.android.database.model.Program>)
