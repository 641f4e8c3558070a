/*
 * Holds three UUIDs for one meter protocol that differ only in their first group, f7a1 to f7a3.
 */
package com.lorlemex.android.newble

import java.util.UUID

object GlucoseProfileOneTouch {
    val VERIO_F7A1_SERVICE = UUID.fromString("af9df7a1-e595-11e3-96b4-0002a5d5c51b")
    val VERIO_F7A2_WRITE = UUID.fromString("af9df7a2-e595-11e3-96b4-0002a5d5c51b")
    val VERIO_F7A3_NOTIFICATION = UUID.fromString("af9df7a3-e595-11e3-96b4-0002a5d5c51b")
}
