/*
 * Bundles a response code and message with a database Config and a UserPref record.
 */
package com.lorlemex.android.model.response

import com.lorlemex.android.database.model.Config

data class PreferencesResponse(val code: String,
                               val config: Config,
                               val msg: String,
                               val user: UserPref)
