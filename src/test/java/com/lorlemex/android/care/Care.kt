package com.lorlemex.android.care

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.ui.activities.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Shared set-up of the care tests: the replacement server, a signed-up user, the portal's side. */
object Care {
    lateinit var base: String

    /** Call from @BeforeClass: the server starts before the application, so its clients use it. */
    fun startServer() {
        base = AppFlow.startServer()
    }

    /** A new process for each test: the app's static caches start empty (FileProvider's roots, of the last test's data dir, too). */
    fun freshProcess() {
        AppFlow.freshProcess()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    val app: LorleMexApplication get() = AppFlow.app

    /** Registers [email] through the app's UserRepository, as the onboarding does; returns the stored user. */
    fun signUp(email: String): User {
        assertEquals(NetworkState.FINISH, AppFlow.registered(email).status)
        return runBlocking { app.database.userDao().getUser() }
    }

    /** Opens Home (as the launcher does for a registered user) and taps the drawer's [label]; returns the screen it asks for. */
    fun fromDrawer(label: String): Intent {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        until(1000) { false }
        while (shadowOf(app).nextStartedActivity != null) { } // what Home itself opened
        val menu = home.findViewById<RecyclerView>(R.id.list_view_menu)
        menu.measure(0, 0); menu.layout(0, 0, 1080, 4000)
        val row = home.resources.getStringArray(R.array.options_navigation_drawer).indexOf(label)
        until { menu.layout(0, 0, 1080, 4000); menu.findViewHolderForAdapterPosition(row)?.itemView?.visibility == View.VISIBLE }
        menu.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return shadowOf(app).nextStartedActivity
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

    /** The texts the Compose screen in [activity] shows. */
    fun texts(activity: Activity): List<String> =
        AppFlow.nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Types [text] into the screen's text field, as the keyboard would. */
    fun type(activity: Activity, text: String) {
        AppFlow.nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the node whose content description is [description]. */
    fun tap(activity: Activity, description: String) {
        AppFlow.nodes(activity).first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the clickable node that shows [text]. */
    fun tapText(activity: Activity, text: String) {
        fun shows(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || n.children.any { shows(it) }
        AppFlow.nodes(activity).first { SemanticsActions.OnClick in it.config && shows(it) }.config[SemanticsActions.OnClick].action!!()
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
