/*
 * Holds the service and event characteristic UUIDs that InsulcheckClientBleManager looks up during
 * discovery.
 */
package com.lorlemex.android.newble

import java.util.UUID

object InsulchekcProfile {
    val INSULCHECK_SERVICE_UUID: UUID = UUID.fromString("1ACE5966-D918-451F-A7BD-B04D8533A219")
    val INSULCHECK_EVENT_UUID: UUID = UUID.fromString("D8BE3FB7-6244-4F13-803D-CE083FD9D89E")
}
