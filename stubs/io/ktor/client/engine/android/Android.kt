// Stand-in for io.ktor.client.engine.android.Android (ktor-client-android, not served).
// Hands on to the served OkHttp engine (ktor-client-okhttp-jvm).
package io.ktor.client.engine.android

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig

object Android : HttpClientEngineFactory<OkHttpConfig> {
    override fun create(block: OkHttpConfig.() -> Unit): HttpClientEngine = OkHttp.create(block)
}
