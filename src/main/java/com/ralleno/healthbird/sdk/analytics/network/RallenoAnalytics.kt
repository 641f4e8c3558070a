/*
 * Sends analytics events to a server in the background. One Ktor client per RallenoAnalytics
 * instance keeps cookies, serializes bodies to JSON with Gson and logs traffic. postAnalytics
 * launches a coroutine on the IO dispatcher that posts a body built by generateBody.
 */
package com.ralleno.healthbird.sdk.analytics.network

import com.lorlemex.android.common.ServerUrl
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.gson.gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RallenoAnalytics {
    private val client = HttpClient(Android) {
        install(HttpCookies) {
            storage = AcceptAllCookiesStorage()
        }
        install(ContentNegotiation) {
            gson {
                setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            }
        }
        install(Logging) {
            logger = Logger.DEFAULT
            // ALL logs request and response headers and bodies.
            level = LogLevel.ALL
        }
    }

    fun postAnalytics(eventName: String, username: String): Result<Job> {
        return try {
            // Each call makes a new scope. The empty handler swallows any error from the post, so
            // network failures never reach the caller.
            val job = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
                client.post(ServerUrl.of(PUT_ANALYTICS, "analytics")) {
                    header(HttpHeaders.ContentType, ContentType.Application.Json)
                    setBody(
                        generateBody(eventName, username)
                    )
                }
            }
            // Success only means the coroutine was launched, not that the server accepted the
            // event.
            Result.success(job)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    private companion object {
        @Deprecated("Use PostAnalytics")
        const val PUT_ANALYTICS = "https://api.example/analytics"
    }
}

/**
 * The username is sent as the appUserId field.
 */
private fun generateBody(eventName: String, username: String): AnalyticsBody {
    return AnalyticsBody(
        eventName = eventName,
        appUserId = username,
    )
}
