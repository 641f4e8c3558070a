package com.lorlemex.android.testing

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabaseSD
import com.lorlemex.android.database.model.Config
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The app as a test drives it: the replacement server started in-process, a fresh process for each test,
 * the launcher, the screens the app opens and the main looper run until the server's answers are in.
 */
object AppFlow {

    /** Starts the replacement server and points the app at it (before the application starts). */
    fun startServer(): String {
        FakeAndroidKeyStore.install()
        return Server.start(0).also { System.setProperty("lorlemex.server", it) }
    }

    private val crashes = java.util.concurrent.ConcurrentLinkedQueue<Throwable>()

    /** A new process: the app's static caches (preferences, database) start empty; its uncaught exceptions are kept for [settle]. */
    fun freshProcess() {
        crashes.clear()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (generateSequence(e) { it.cause }.none { it is Exit }) crashes += e }
        for ((cls, field) in listOf(Utils::class.java to "sharedPreferences", LorleMexDatabaseSD::class.java to "INSTANCE")) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // the token DataStore (di/AppModule.kt) keeps its instance, and with it the last process's file
        val delegate = Class.forName("com.lorlemex.android.di.AppModuleKt").getDeclaredField("dataStore\$delegate")
            .apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        // nor the screens of the last process: AppCompat would redraw them all on a theme change
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        createProviders()
    }

    /**
     * What Android does at a process's start (before the application's onCreate, which Robolectric has run already) and
     * Robolectric does not: creates each content provider the manifest declares (Picasso's gets its context so).
     * Between two tests (@BeforeClass) no process runs: no application, or the last one's with its package gone.
     */
    @Suppress("UNCHECKED_CAST")
    fun createProviders() {
        val app = RuntimeEnvironment.getApplication() ?: return
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        val pkg = try { app.packageManager.getPackageInfo(app.packageName, flags) } catch (e: PackageManager.NameNotFoundException) { return }
        for (info in pkg.providers.orEmpty()) {
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }

    val app: LorleMexApplication get() = RuntimeEnvironment.getApplication() as LorleMexApplication

    /** What the launcher starts: the activity its alias targets. */
    fun launcherIntent(): Intent {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val info = app.packageManager.getActivityInfo(intent.component!!, 0)
        return intent.setClassName(app, info.targetActivity ?: info.name)
    }

    /** Creates, starts and resumes the screen [intent] names, then lets it settle. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): ActivityController<T> {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().also { settle() }
    }

    /** The next screen of its own the app asked for (null when none); system requests (permissions) are passed over. */
    fun nextScreen(): Intent? {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.component != null) return next
        }
    }

    /**
     * Runs the main looper a little, or until [done] holds (at most about ten seconds): server calls run on other threads.
     * An exception the app left uncaught (which would end it) fails the test here.
     */
    fun settle(done: (() -> Boolean)? = null): Boolean {
        repeat(if (done == null) 8 else 400) {
            shadowOf(Looper.getMainLooper()).idle()
            crashes.poll()?.let { throw AssertionError("the app crashed", it) }
            if (done?.invoke() == true) return true
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done?.invoke() ?: true
    }

    fun click(view: View) {
        view.performClick()
        settle()
    }

    /** The semantics nodes of [activity]'s Compose content ([merged]: as a user sees them, buttons with their text). */
    fun nodes(activity: Activity, merged: Boolean = false): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(activity.window.decorView).flatMap {
            all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    /** The Compose text fields of [activity], in order. */
    fun fields(activity: Activity) = nodes(activity).filter { SemanticsActions.SetText in it.config }

    fun type(field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** The Compose button showing [text]. */
    fun button(activity: Activity, text: String) = nodes(activity, merged = true).first {
        SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
    }

    fun press(button: SemanticsNode) {
        button.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Presses [which] (DialogInterface.BUTTON_*) on the dialog shown last. */
    fun answer(which: Int) {
        val dialog = latestDialog()
        click((dialog as? androidx.appcompat.app.AlertDialog)?.getButton(which) ?: (dialog as android.app.AlertDialog).getButton(which))
    }

    private class Exit(val status: Int) : SecurityException()

    /**
     * Runs [block] (given a check of whether the exit came), stopping the app where it ends its process with System.exit (the exception may be
     * reported as uncaught by the coroutine that called it); returns the status (null: no exit).
     */
    fun exitStatus(block: (exited: () -> Boolean) -> Unit): Int? {
        val before = System.getSecurityManager()
        var status: Int? = null
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkPermission(perm: java.security.Permission, context: Any?) {}
            override fun checkExit(code: Int) {
                status = code
                throw Exit(code)
            }
        })
        try {
            block { status != null }
        } catch (e: Throwable) {
            if (generateSequence(e) { it.cause }.none { it is Exit }) throw e
        } finally {
            System.setSecurityManager(before)
        }
        return status
    }

    /** A user registered through the app's own repository (it sets boarding_complete), as a returning user has. */
    fun registered(email: String, pass: String = "s3cret-pass", card: String? = null) = runBlocking {
        settle { runBlocking { app.database.configDao().getconfiguration() } != null }
        app.userRepository.registerUser(app.mRepository.getConfiguration(), "", email, pass, "", "", "Ana", "Returning", card = card)
    }

    /** The user's config, changed and saved as the profile saves it: in the database and on the server, whose copy Home's start reloads. */
    fun saveConfig(change: Config.() -> Unit): Config = app.mRepository.getConfiguration().apply(change).also {
        app.database.configDao().upDate(it)
        runBlocking { app.mRepository.sendConfig(it) }
    }
}
