package com.obveria

import android.os.Looper
import com.lorlemex.android.common.ServerUrl
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.stubserver.Server
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The replacement server for the module tests, reached through the lorlemex.server setting. */
object ModuleServer {
    lateinit var base: String

    fun start() {
        AppFlow.createProviders()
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

    /** Runs [block] with the uncaught exceptions of every thread (which would end the app) kept in [crashes], then puts the last handler back. */
    fun catchingCrashes(block: (crashes: Collection<Throwable>) -> Unit) {
        val crashes = java.util.concurrent.ConcurrentLinkedQueue<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            block(crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    fun get(path: String, headers: Map<String, String> = emptyMap()): String {
        val c = URL(base + path).openConnection() as HttpURLConnection
        headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
        return c.inputStream.bufferedReader().readText()
    }
}
