/*
 * Holds a single lslApi string for one regional configuration.
 */
package com.lorlemex.android.model

data class RegionalConfig(
    val lslApi: String
)
