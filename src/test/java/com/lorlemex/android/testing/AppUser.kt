package com.lorlemex.android.testing

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabaseSD
import com.lorlemex.android.model.NetworkState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/**
 * Shared test setup: a new process for each test (the app's static caches empty) and a user registered
 * through the app's own repositories against the replacement server, as the onboarding leaves it.
 */
object AppUser {
    private val users = java.util.concurrent.atomic.AtomicInteger()

    /**
     * Empties the static caches a real process would start without (preferences, database). The application is
     * created before a test's @Before, so this runs before a class's first test and after each test.
     */
    fun freshProcess() {
        for ((cls, field) in listOf(Utils::class.java to "sharedPreferences", LorleMexDatabaseSD::class.java to "INSTANCE")) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Registers [email] through UserRepository (as WowBoardingActivity does) and fetches the medication list (as Home does). */
    fun register(email: String = "ana${users.incrementAndGet()}@example.org"): LorleMexApplication = runBlocking {
        val app = ApplicationProvider.getApplicationContext<LorleMexApplication>()
        // The database's first open writes its default user and config rows in the background.
        var config = app.database.configDao().getconfiguration()
        for (i in 1..50) {
            if (config != null) break
            Thread.sleep(100)
            config = app.database.configDao().getconfiguration()
        }
        val registered = app.userRepository.registerUser(config, "", email, "s3cret-pass", "", "", "Ana", "Diaz")
        assertEquals(NetworkState.FINISH, registered.status)
        Utils.saveBooleanPreference(app, "boarding_complete", true)
        app.mRepository.getMedications(app.database.userDao().getUser())
        app
    }

    /** Runs the main looper and lets background work finish, until [done] holds or [ms] pass. */
    fun settle(ms: Long = 3000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }
}
