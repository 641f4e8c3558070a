/*
 * Declares six UUID constants and nothing else: three share the suffix used by the other profiles,
 * and three use a different shared suffix, so both suffixes must match exactly on lookup.
 */
package com.lorlemex.android.newble

import java.util.UUID

object MiScaleProfile {
    val WSS_SERVICE_UUID: UUID = UUID.fromString("0000181D-0000-1000-8000-00805f9b34fb")
    val WSS_MEASUREMENT_CHAR_UUID: UUID = UUID.fromString("00002A9D-0000-1000-8000-00805f9b34fb")
    val BODY_COMPOSITION_SERVICE_UUID: UUID = UUID.fromString("0000181b-0000-1000-8000-00805f9b34fb")
    val MIBFS_WEIGHT_MEASUREMENT_HISTORY_CHARACTERISTIC: UUID = UUID.fromString("00002a2f-0000-3512-2118-0009af100700")
    val MIBFS_WEIGHT_CUSTOM_SERVICE: UUID = UUID.fromString("00001530-0000-3512-2118-0009af100700")
    val MIBFS_WEIGHT_CUSTOM_CONFIG: UUID = UUID.fromString("00001542-0000-3512-2118-0009af100700")
}
