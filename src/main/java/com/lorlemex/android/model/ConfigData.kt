/*
 * Holds two string-keyed maps, of RegionalConfig and of Region values.
 */
package com.lorlemex.android.model

data class ConfigData(val regionalMap: Map<String, RegionalConfig>,
                      val regions: Map<String, Region>)
