/*
 * Retrofit callback that only writes a debug log: any HTTP response, error statuses included, logs
 * one message, and a network failure logs another.
 */
package com.lorlemex.android.repository

import com.lorlemex.android.common.utils.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LorleMexRepositoryAckChat internal constructor() : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        DebugLog.log("ok")
    }

    override fun onFailure(
        call: Call<Any?>,
        t: Throwable
    ) {
        DebugLog.log("Not ok")
    }
}
