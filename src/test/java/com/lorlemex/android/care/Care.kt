package com.lorlemex.android.care

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabaseSD
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.testing.FakeAndroidKeyStore
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Shared set-up of the care tests: the replacement server, a signed-up user, the portal's side. */
object Care {
    lateinit var base: String

    /** Call from @BeforeClass: the server starts before the application, so its clients use it. */
    fun startServer() {
        FakeAndroidKeyStore.install()
        base = Server.start(0)
        System.setProperty("lorlemex.server", base)
    }

    /** A new process for each test: the app's static caches start empty. */
    fun freshProcess() {
        for ((cls, field) in listOf(Utils::class.java to "sharedPreferences", LorleMexDatabaseSD::class.java to "INSTANCE")) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    val app: LorleMexApplication get() = ApplicationProvider.getApplicationContext()

    /** Registers [email] through the app's UserRepository, as the onboarding does; returns the stored user. */
    fun signUp(email: String): User = runBlocking {
        var config = app.database.configDao().getconfiguration()
        for (i in 1..50) {
            if (config != null) break
            Thread.sleep(100)
            config = app.database.configDao().getconfiguration()
        }
        val registered = app.userRepository.registerUser(config, "", email, "s3cret-pass", "", "", "Ana", "Diaz")
        assertEquals(NetworkState.FINISH, registered.status)
        app.database.userDao().getUser()
    }

    /** The professionals' portal side (stubserver Admin): POST /admin/[what] with a JSON body. */
    fun admin(what: String, json: String): String {
        val c = URL("$base/admin/$what").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /** A professional with code [invite] and one team [team] named "Team [team]". */
    fun professional(invite: String, team: String) = admin("professional",
        """{"invite":"$invite","doctor":"$invite","name":"Dr $invite","centro":{"nombre":"Clinic"},"teams":[{"equipo_id":"$team","nombre":"Team $team"}]}""")

    /** The semantics nodes of the Compose screen in [activity]. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = when {
            v is ViewRootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The texts the Compose screen in [activity] shows. */
    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Types [text] into the screen's text field, as the keyboard would. */
    fun type(activity: Activity, text: String) {
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the node whose content description is [description]. */
    fun tap(activity: Activity, description: String) {
        nodes(activity).first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the clickable node that shows [text]. */
    fun tapText(activity: Activity, text: String) {
        fun shows(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || n.children.any { shows(it) }
        nodes(activity).first { SemanticsActions.OnClick in it.config && shows(it) }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds (the app's work runs on IO threads and posts back). */
    fun until(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
