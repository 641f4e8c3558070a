package com.lorlemex.android.testing

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabaseSD
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.NetworkState
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A user signed up on the replacement server through the app's own repository, as the register screen does, and
 * the screens started the way the app starts them. Call [server] from @BeforeClass and [forgetProcess] from @After.
 */
object SignedIn {
    val app: LorleMexApplication get() = ApplicationProvider.getApplicationContext()
    private var count = 0

    private var crash: Throwable? = null

    /** Starts the replacement server and points the app at it; returns its address. */
    fun server(): String {
        FakeAndroidKeyStore.install()
        // what would end the app's process (an exception in a callback or coroutine) fails the test at the next settle
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        return Server.start(0).also { System.setProperty("lorlemex.server", it) }
    }

    /** The next test starts as a new process: the app's static caches (preferences, database) empty. */
    fun forgetProcess() {
        for ((cls, field) in listOf(Utils::class.java to "sharedPreferences", LorleMexDatabaseSD::class.java to "INSTANCE")) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    fun user(email: String = "user${++count}@example.org", password: String = "s3cret-pass"): User = runBlocking {
        // The database's first open writes its default user and config rows in the background.
        var config = app.database.configDao().getconfiguration()
        for (i in 1..50) {
            if (config != null) break
            Thread.sleep(100)
            config = app.database.configDao().getconfiguration()
        }
        val registered = app.userRepository.registerUser(config, "", email, password, "", "", "Ana", "Diaz")
        check(registered.status == NetworkState.FINISH) { "register: ${registered.status}" }
        app.database.userDao().getUser()
    }

    /** Lets the main looper and the app's background work (Room, Retrofit) run for a while. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        crash?.let { crash = null; throw AssertionError("the app crashed", it) }
    }

    /** Starts [intent]'s activity through its whole start, then lets its work settle. */
    fun <T : Activity> start(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        settle()
        return controller
    }

    fun <T : Activity> start(cls: Class<T>): ActivityController<T> = start(Intent(app, cls))

    /** The activity the app started last, started in turn. */
    fun <T : Activity> next(): ActivityController<T> =
        start(shadowOf(app).nextStartedActivity ?: error("no activity was started"))

    /** The value [data] holds once observed. */
    fun <T> now(data: androidx.lifecycle.LiveData<T>): T {
        val observer = androidx.lifecycle.Observer<T> { }
        data.observeForever(observer)
        settle(4)
        data.removeObserver(observer)
        return data.value as T
    }

    /** Presses [which] (DialogInterface.BUTTON_*) on the dialog shown last. */
    fun press(which: Int = DialogInterface.BUTTON_POSITIVE) {
        when (val d: Dialog? = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> d.getButton(which).performClick()
            is android.app.AlertDialog -> d.getButton(which).performClick()
            else -> error("no alert dialog: $d")
        }
        settle()
    }
}
