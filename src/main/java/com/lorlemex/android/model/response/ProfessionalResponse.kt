/*
 * Response record linking a Centro with doctor and name strings; program is the only nullable
 * field and may be absent.
 */
package com.lorlemex.android.model.response

data class ProfessionalResponse(val centro: Centro,
                                val code: String,
                                val doctor: String,
                                val msg: String,
                                val name: String,
                                val program: String?)
