/*
 * Plain immutable record of outcome figures; some values are kept as String rather than numbers,
 * so callers must parse them before doing arithmetic.
 */
package com.lorlemex.android.model.response

data class Outcomes(val a1c: String,
                    val created: Int,
                    val extremes: Int,
                    val gmi: String,
                    val hyper: Int,
                    val hypo: Int,
                    val id: Int,
                    val sensor_adherence: String,
                    val tir: Int,
                    val username: String,
                    val variability: Int)
