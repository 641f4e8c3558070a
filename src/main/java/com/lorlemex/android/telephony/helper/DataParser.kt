/*
 * Builds a CallInfo from a string map. A missing key becomes the text "null", because toString is
 * called on a nullable value.
 */
package com.lorlemex.android.telephony.helper

import com.lorlemex.android.telephony.model.CallInfo

fun parseData(data: Map<String, String>): CallInfo {
    return CallInfo(
        sessionId = data["sessionId"].toString(),
        type = data["type"].toString(),
        callerId = data["callerId"].toString()
    )
}
