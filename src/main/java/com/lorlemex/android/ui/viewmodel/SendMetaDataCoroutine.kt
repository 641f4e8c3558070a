/*
 * Posts the user's device metadata to the backend, signed by a SHA-1 hash of username, a fixed
 * tag, uuid and apikey sent as HTTP_OAUTH. The outcome is only logged, so callers never learn
 * whether it succeeded.
 */
package com.lorlemex.android.ui.viewmodel

import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.User
import kotlin.coroutines.cancellation.CancellationException

suspend fun HomeViewModel.sendMetaDataCoroutine(mUser: User) {
        val response = try {
            val data= mutableMapOf<String, String>()
            data["username"]    = mUser.username
            data["device_id"]= mUser.uuid
            val hash = Utils.sha1(mUser.username+"metapost"+mUser.uuid+mUser.apikey)
            data["HTTP_OAUTH"]= hash

            mRepository.sdApi.sendMeta(data)
        }catch (e:Exception){
            // Cancellation is rethrown so the surrounding coroutine can stop; any other error just
            // logs.
            if (e is CancellationException) throw e
            DebugLog.log("Meta send not ok")
            return
        }
        try {
            if (response.isSuccessful) {
                DebugLog.log("Meta send ok")
            }else{
                DebugLog.log("Meta send not ok")
            }
        }catch (e:Exception){
            DebugLog.log("Meta send not ok")
        }
    }
