/*
 * Pairs a task with an optional document title and URL.
 */
package com.lorlemex.android.database.model

data class TaskWithDocument(
    val task: Task,
    val documentTitle: String?,
    val documentUrl: String?
)
