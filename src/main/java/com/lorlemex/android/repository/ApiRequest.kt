package com.lorlemex.android.repository

import android.content.Context
import com.lorlemex.android.common.Constants
import com.lorlemex.android.common.ServerUrl
import com.lorlemex.android.common.utils.Utils
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A form POST to the backend outside Retrofit, signed the way the app signs its calls:
 * HTTP_OAUTH = SHA-1 of user + path + "post" + checksum + apikey. An empty base URL means the
 * backend's. The answer goes to the OkHttp callback, off the main thread.
 */
class ApiRequest(
    private val baseUrl: String,
    private val user: String,
    private val apikey: String,
    private val headers: Map<String, String>?,
    private val context: Context
) {

    fun post(path: String, params: Map<String, String>, checksum: String, callback: Callback) {
        val body = FormBody.Builder()
        params.forEach { (key, value) -> body.add(key, value) }
        body.add("HTTP_OAUTH", Utils.sha1(user + path + "post" + checksum + apikey))
        val request = Request.Builder()
            .url(ServerUrl.of(baseUrl.ifEmpty { Constants.BASE_URL }) + path)
            .post(body.build())
        headers?.forEach { (key, value) -> request.addHeader(key, value) }
        OkHttpClient().newCall(request.build()).enqueue(callback)
    }
}
