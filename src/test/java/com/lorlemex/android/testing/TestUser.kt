package com.lorlemex.android.testing

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabaseSD
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.NetworkState
import com.pelbera.digitalhealth.novopen.sdk.manager.ManagerFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** A user registered on the replacement server through the app's own UserRepository (signed in on this install). */
object TestUser {
    /**
     * A new process: the app's static caches (preferences, database, WorkManager) start empty. The application is
     * injected before @Before runs, so call this from @BeforeClass and @After.
     */
    fun freshProcess() {
        for ((cls, field) in listOf(Utils::class.java to "sharedPreferences", LorleMexDatabaseSD::class.java to "INSTANCE",
                WorkManagerImpl::class.java to "sDefaultInstance", ManagerFactory::class.java to "sManager")) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    fun register(app: LorleMexApplication, email: String): User = runBlocking {
        // Robolectric's process name is not the app's: WorkManager would take this for a secondary process and run nothing.
        app.applicationInfo.processName = android.app.Application.getProcessName()
        // The database's first open writes its default user and config rows in the background.
        val config = waitFor { runBlocking { app.database.configDao().getconfiguration() } }
        val registered = app.userRepository.registerUser(config, "", email, "s3cret-pass", "", "", "Ana", "Diaz")
        assertEquals(NetworkState.FINISH, registered.status)
        app.database.userDao().getUser()
    }

    /** Runs the main looper and waits until [get] answers non-null (at most ~10 s). */
    fun <T> waitFor(get: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("waited in vain")
    }
}
