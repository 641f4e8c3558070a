/*
 * Builds a signed GET request to a report export service and returns the raw OkHttp response.
 * generateReports adds a signature, the device uuid and the user to the caller's params map, then
 * switches to the IO dispatcher to build a URL from the locale language and getReportsId, with
 * every param appended as a query parameter. A failed response is closed and turned into null. The
 * caller owns a returned response and must close it.
 */
package com.lorlemex.android.repository

import android.os.Build
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lorlemex.android.common.ServerUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class ReportsRepository @Inject constructor(
    val sdapi: AppRestInterface,
    var database: LorleMexDatabase
) {

    suspend fun generateReports(
        action: String,
        params: HashMap<String, String>,
        checksum: String
    ): Response? {
        // The user lookup runs on the caller's dispatcher, before the switch to IO.
        val usuario = database.userDao().getUsuario()

        val locale = Locale.getDefault().language

        val clientId = usuario.username
        // The caller's checksum takes the place that a timestamp fills in the other signed calls.
        val sig = clientId + "exportget" + checksum + usuario.apikey

        // These writes change the caller's map, so a reused map carries these keys into later
        // calls.
        params["HTTP_OAUTH"] = Utils.sha1(sig)
        params["device_id"] = usuario.uuid
        params["user"] = usuario.username

        return withContext(Dispatchers.IO) {
            try {
                // For Spanish this gives a path such as es/1/export.
                val builtUrl = ServerUrl.of("https://pdf.service.example/").toHttpUrl().newBuilder()
                    .addPathSegments("${locale}/${getReportsId()}/export")
                params.forEach {
                    builtUrl.addQueryParameter(it.key, it.value)
                }
                val httpUrl = builtUrl.build()

                val request = Request
                    .Builder()
                    .url(httpUrl)
                    .addHeader("User-Agent", "GlucoDiary/4.17.163 (Android " + Build.VERSION.RELEASE + "; GlucoDiary/4.17.163)")
                    .get()
                    .build()

                // A new client is created for every call.
                val client = OkHttpClient()

                val response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    // The successful response is returned unclosed; its body must be read and
                    // closed by the caller.
                    return@withContext response
                } else {
                    response.close()
                    return@withContext null
                }
            } catch (error: Exception) {
                return@withContext null
            }

        }
    }


    fun getReportsId(): String {
        if ("sd" == "dali") {
            return "dali"
        }
        return "1"
    }

}
