/*
 * Bundles a response code with one Program and the list of Task records that belong to it.
 */
package com.lorlemex.android.model

import com.lorlemex.android.database.model.Program
import com.lorlemex.android.database.model.Task

data class TaskResponse(
    val code: String,
    val program: Program,
    val task: List<Task>
)
