package com.lorlemex.android.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.lorlemex.android.R
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.ui.activities.HomeActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * On top of [AppFlow]: a signed-up user at home, the drawer's entries, screens followed in turn, and whatever would
 * end the app's process (an exception in a callback or coroutine) failing the test.
 */
object SignedIn {
    val app get() = AppFlow.app
    private var count = 0
    private var crash: Throwable? = null

    /** Starts the replacement server (call from @BeforeClass); returns its address. */
    fun server(): String {
        crash = null
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> crash = e; before?.uncaughtException(t, e) ?: e.printStackTrace() }
        return AppFlow.startServer()
    }

    /** A user signed up through the app's own repository, as the register screen does. */
    fun user(email: String = "user${++count}@example.org"): User {
        check(AppFlow.registered(email).status == NetworkState.FINISH) { "register $email" }
        return app.database.userDao().getUsuario()
    }

    /** A signed-up user from the launcher to the home screen. */
    fun home(): HomeActivity {
        user()
        AppFlow.open<Activity>(AppFlow.launcherIntent())
        return next<HomeActivity>().get()
    }

    /** The screen the home drawer's entry [text] opens. */
    fun <T : Activity> drawer(home: HomeActivity, text: Int): ActivityController<T> {
        home.onNavigationItemClick(home.resources.getStringArray(R.array.options_navigation_drawer).indexOf(home.getString(text)))
        return next()
    }

    /** Runs the main looper [rounds] times, letting the app's background work (Room, Retrofit) go on in between. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        crash?.let { crash = null; throw AssertionError("the app crashed", it) }
    }

    fun <T : Activity> start(intent: Intent): ActivityController<T> = AppFlow.open<T>(intent).also { settle() }

    fun <T : Activity> start(cls: Class<T>): ActivityController<T> = start(Intent(app, cls))

    /** The screen the app asked for last, started in turn. */
    fun <T : Activity> next(): ActivityController<T> = start(AppFlow.nextScreen() ?: error("no screen was started"))

    /** The value [data] holds once observed. */
    fun <T> now(data: LiveData<T>): T {
        val observer = Observer<T> { }
        data.observeForever(observer)
        settle(4)
        data.removeObserver(observer)
        @Suppress("UNCHECKED_CAST")
        return data.value as T
    }

    fun press(which: Int = android.content.DialogInterface.BUTTON_POSITIVE) {
        AppFlow.answer(which)
        settle()
    }
}
