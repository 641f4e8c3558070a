/*
 * Describes a program with its metadata and tasks.
 */
package com.lorlemex.android.database.model

data class Program(
    var id: String = "",
    val created: String,
    var program_id: String,
    val status: String,
    val target: String,
    val title: String,
    val tasks: List<Task>
) {
    /**
     * Builds a Program without tasks, passing an empty list to the primary constructor.
     */
    constructor(
        id: String = "",
        created: String,
        program_id: String,
        status: String,
        target: String,
        title: String
    ) : this(id, created, program_id, status, target, title, emptyList())
}
