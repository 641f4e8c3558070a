/*
 * Holds feedback text, an img string and a title; unlike the document types, it is not
 * Serializable.
 */
package com.lorlemex.android.model.response

data class Feedback(
    val feedback: String,
    val img: String,
    val title: String
)
