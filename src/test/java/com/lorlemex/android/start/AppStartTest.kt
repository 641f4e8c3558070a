/*
 * Runs the app's launcher under Robolectric against a stub server that starts once for the class.
 * Each test follows the activities the app starts in turn, records their class names, prints their
 * visible text and saves a screenshot. Before each test, reflection clears the static preferences
 * and database singletons and the manifest's providers are created, so each test starts like a new
 * install. The returning-user test goes through the launcher once, registers a user through the
 * app's repository, then goes through the launcher again.
 */
package com.lorlemex.android.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabaseSD
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.ui.activities.WowBoardingActivity
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: runs the application and its launcher under Robolectric against the replacement server, follows the
 * screens the app opens, prints each screen's visible text and writes a PNG of each to target/screens/.
 * README: `mvn -B test -Dtest=AppStartTest`.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the app's singletons outlive a test: the new install runs first
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun startServer() {
            // Besides starting the server, AppFlow.startServer installs the in-memory key store
            // provider and sets the lorlemex.server system property, so it must run before the
            // application reads them.
            base = AppFlow.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = Server.stop(base)
    }

    /** A new process for each test: the app's static caches (preferences, database) start empty; the manifest's providers are created. */
    @Before
    fun freshProcess() {
        // The fields are static, so set is given a null receiver; a renamed field makes
        // getDeclaredField throw and fails every test here.
        for ((cls, field) in listOf(Utils::class.java to "sharedPreferences", LorleMexDatabaseSD::class.java to "INSTANCE")) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        AppFlow.createProviders()
    }

    @Test
    fun newInstallGoesFromTheLauncherToOnboarding() {
        val screens = follow(launcherIntent(), "new-install")
        // The last name is the screen where the chain stopped: no further screen, or the limit of
        // five.
        assertEquals(WowBoardingActivity::class.java.name, screens.last())
    }

    @Test
    fun returningUserGoesFromTheLauncherToHome() {
        // The first pass plays the new install; only after it is a user registered, so the second
        // pass sees a returning user.
        follow(launcherIntent(), "first-run")
        val app = RuntimeEnvironment.getApplication() as LorleMexApplication
        // Registration completes before the second launcher pass starts.
        runBlocking {
            app.userRepository.registerUser(app.mRepository.getConfiguration(), "", "ana@example.org", "s3cret-pass", "", "", "Ana", "Returning")
        }
        val screens = follow(launcherIntent(), "returning")
        assertEquals(HomeActivity::class.java.name, screens.last())
    }

    private fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Fails with a NullPointerException if the manifest declares no launcher entry.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // the launcher entry is an activity-alias: start the activity it targets
        val info = app.packageManager.getActivityInfo(intent.component!!, 0)
        // targetActivity is null for a plain activity, which is then started under its own name.
        return intent.setClassName(app, info.targetActivity ?: info.name)
    }

    /** Starts each activity the previous one opened, up to [max]; returns their class names. */
    private fun follow(first: Intent, run: String, max: Int = 5): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val names = mutableListOf<String>()
        var next: Intent? = first
        // Stops on no started intent, on one without a component (an implicit or system request),
        // or after max screens.
        while (next?.component != null && names.size < max) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, next).setup().get()
            settle()
            names += cls.name
            show(activity, "$run-${names.size}-${cls.simpleName}")
            // Takes only the oldest started intent; any others the screen started stay queued.
            next = shadowOf(app).nextStartedActivity
        }
        // Reached only when the limit or a component-less intent ended the loop.
        if (next != null) println("== leaves for $next")
        return names
    }

    private fun settle() {
        // Twenty rounds of 25 ms give about half a second for server answers from other threads to
        // reach the main looper.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("== screen $name")
        texts(root).forEach { println("   $it") }
        // A view not yet laid out has zero size, and Bitmap.createBitmap rejects a zero width or
        // height.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val dir = File("target/screens").apply { mkdirs() }
            File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun texts(view: View): List<String> {
        // An invisible or gone view drops its whole subtree.
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = mutableListOf<String>()
        when {
            // EditText comes before TextView because an EditText is also a TextView; an empty
            // field is shown by its hint, in brackets.
            view is EditText -> (view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
                ?.let { out += "[$it]" }
            view is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let { out += it }
            view is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        // Text is a list of annotated strings, and each one is added; editable text is bracketed,
        // like an EditText's.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += "[${it.text}]" }
        node.children.forEach { collect(it, out) }
    }
}
