/*
 * Holds one immutable record made only of String fields, so values such as a1c or systolic must be
 * parsed by callers; Serializable works because String is itself serializable.
 */
package com.lorlemex.android.model.response

import java.io.Serializable

data class History(
    val a1c: String,
    val created: String,
    val debut: String,
    val diastolic: String,
    val document_id: String,
    val document_url: String,
    val gender: String,
    val has_retino: String,
    val id: String,
    val response: String,
    val risk: String,
    val screening: String,
    val systolic: String,
    val type: String,
    val username: String
) : Serializable
