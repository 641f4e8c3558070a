package com.obveria

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.Picasso
import com.lorlemex.android.common.ServerUrl
import com.lorlemex.stubserver.Server
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The replacement server for the module tests, reached through the lorlemex.server setting. */
object ModuleServer {
    lateinit var base: String

    fun start() {
        // Picasso finds its context through its library's content provider, which Robolectric
        // does not create: the tests give it the application's.
        runCatching {
            Picasso.setSingletonInstance(Picasso.Builder(ApplicationProvider.getApplicationContext<Context>()).build())
        }
        // The default ViewModel factory keeps the first test's Application in a static; each test
        // has its own, whose preferences hold the tokens the SDKs sign in with.
        runCatching {
            androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
        base = Server.start(0)
        System.setProperty(ServerUrl.PROPERTY, base)
    }

    fun stop() {
        Server.stop(base)
        System.clearProperty(ServerUrl.PROPERTY)
    }

    /** Runs the main looper until [done] holds (the modules call the server on IO threads). */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun get(path: String, headers: Map<String, String> = emptyMap()): String {
        val c = URL(base + path).openConnection() as HttpURLConnection
        headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
        return c.inputStream.bufferedReader().readText()
    }
}
