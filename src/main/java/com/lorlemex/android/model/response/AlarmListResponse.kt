/*
 * Pairs a string code with a list of Alarma entities from the database model package.
 */
package com.lorlemex.android.model.response

import com.lorlemex.android.database.model.Alarma

data class AlarmListResponse(val code:String, val data:List<Alarma>)
