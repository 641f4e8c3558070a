package com.lorlemex.android.testing

import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabaseSD
import com.lorlemex.android.database.model.Config
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.getOrNull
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

    /**
     * For Compose screens. Frames run only as the looper's clock advances, so an endless Compose
     * animation lets idle() end. Compose keeps its main-thread dispatchers in statics bound to the
     * Choreographer of the first test, which Robolectric replaces for each test: they are pointed
     * at this test's one.
     */
    fun composeFrames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val cls = AndroidUiDispatcher::class.java
        fun field(name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
        (field("currentThread").get(null) as ThreadLocal<*>).remove()
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        field("choreographer").set(main, Choreographer.getInstance())
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
    }

    /** Undoes composeFrames() for the tests that run after (the setting outlives a test). */
    fun normalFrames() = org.robolectric.shadows.ShadowChoreographer.setPaused(false)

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

    /**
     * Runs the main looper, 50 ms of its clock at a time, until done() holds (network answers
     * arrive on other threads). With Compose's endless progress animation, call composeFrames() first.
     */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The visible text of a screen, views and Compose alike. */
    fun texts(activity: android.app.Activity): List<String> = texts(activity.window.decorView)

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun texts(view: android.view.View): List<String> {
        if (view.visibility != android.view.View.VISIBLE) return emptyList()
        val out = mutableListOf<String>()
        when (view) {
            is android.widget.TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let { out += it }
            // Compose measures and places new content when it draws, which Robolectric does not do.
            is androidx.compose.ui.platform.ViewRootForTest -> {
                view.measureAndLayoutForTest()
                collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
            }
        }
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: androidx.compose.ui.semantics.SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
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
