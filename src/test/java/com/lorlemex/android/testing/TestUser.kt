package com.lorlemex.android.testing

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.NetworkState
import com.pelbera.digitalhealth.novopen.sdk.manager.ManagerFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** What the device tests add to [AppFlow]: a signed-in user, WorkManager and the pen SDK in the fresh process, waiting for a value. */
object TestUser {
    /**
     * [AppFlow.freshProcess], and WorkManager and the NovoPen SDK's manager anew too. The application is injected before
     * @Before runs, so call this from @BeforeClass and @After.
     */
    fun freshProcess() {
        AppFlow.freshProcess()
        forget(ManagerFactory::class.java, "sManager")
        freshWorkManager()
    }

    private fun freshWorkManager() = listOf("sDefaultInstance", "sDelegatedInstance").forEach { forget(WorkManagerImpl::class.java, it) }

    private fun forget(cls: Class<*>, field: String) = cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)

    fun register(app: LorleMexApplication, email: String): User {
        // Robolectric's process name is not the app's: WorkManager would take this for a secondary process and run nothing.
        app.applicationInfo.processName = android.app.Application.getProcessName()
        // Work the last test left running may have started the last process's WorkManager again.
        freshWorkManager()
        assertEquals(NetworkState.FINISH, AppFlow.registered(email).status)
        return runBlocking { app.database.userDao().getUser() }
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
