/*
 * Wraps a Config while also extending Config, so it is itself a Config.
 */
package com.lorlemex.android.model.requestparams

import com.lorlemex.android.database.model.Config

data class ConfigParams(
    val config: Config
) : Config()
