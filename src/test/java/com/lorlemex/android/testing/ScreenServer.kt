package com.lorlemex.android.testing

import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.getOrNull
import com.lorlemex.stubserver.Server
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.ContinuationInterceptor

/**
 * Beside AppFlow, for the screens started by their intents: the server's side that has no client
 * here (/admin/...), the visible text of a screen (Compose too), and Compose screens' frames.
 */
object ScreenServer {
    lateinit var base: String

    fun start() {
        base = AppFlow.startServer()
    }

    fun stop() = Server.stop(base)

    /** POSTs a JSON body to the server and returns the HTTP status. */
    fun admin(path: String, json: String): Int {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.responseCode.also { c.disconnect() }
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

    /**
     * Runs the main looper, 50 ms of its clock at a time (so paused frames run), until done()
     * holds: network answers arrive on other threads.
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
}
