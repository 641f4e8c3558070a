package com.lorlemex.android.testing

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabaseSD
import com.lorlemex.android.database.model.Config
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * The replacement server for screen tests, started in-process before the application, a user
 * registered through the app's own repository, and the JSON calls of the side that has no client
 * here (/admin/...).
 */
object ScreenServer {
    lateinit var base: String

    fun start() {
        FakeAndroidKeyStore.install()
        base = Server.start(0)
        System.setProperty("lorlemex.server", base)
    }

    fun stop() = Server.stop(base)

    /** A new process for each test: the app's static caches (preferences, database) start empty. */
    fun freshProcess() {
        for ((cls, field) in listOf(Utils::class.java to "sharedPreferences", LorleMexDatabaseSD::class.java to "INSTANCE")) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    fun app(): LorleMexApplication = ApplicationProvider.getApplicationContext()

    /** The config row the database writes on its first open (in the background). */
    fun config(): Config = runBlocking {
        var config: Config? = app().database.configDao().getconfiguration()
        for (i in 1..50) {
            if (config != null) break
            Thread.sleep(100)
            config = app().database.configDao().getconfiguration()
        }
        config!!
    }

    /** Registers and logs in a new user the way the register screen does. */
    fun register(email: String, card: String? = null) = runBlocking {
        val users = app().userRepository
        users.registerUser(config(), "", email, "s3cret-pass", "", "", "Ana", "Diaz", card = card)
        assertEquals("login", com.lorlemex.android.model.NetworkState.FINISH,
            users.loginUser(email, "s3cret-pass", "", "", "").status)
    }

    /** Runs the main looper until done() holds (network answers arrive on other threads). */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** POSTs a JSON body to the server and returns the HTTP status. */
    fun admin(path: String, json: String): Int {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.responseCode.also { c.disconnect() }
    }
}
