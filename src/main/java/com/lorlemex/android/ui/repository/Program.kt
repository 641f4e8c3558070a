/*
 * Holds one program's identifiers, status, target, title, version, created and updated values, and
 * its Task list.
 */
package com.lorlemex.android.ui.repository

import com.lorlemex.android.database.model.Task

data class Program(
    val created: Int,
    val id: Int,
    val program_id: String,
    val status: Int,
    val target: String,
    val tasks: List<Task>,
    val title: String,
    val updated: Int,
    val version: String
)
