package com.lorlemex.android.repository

import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.testing.AppFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's repositories, as its Hilt component joins them, against the replacement server:
 * register, log in (a wrong password fails), save a control and read it back from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class ServerRoundTripTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Set before the application starts, so the component's Retrofit clients use it.
            AppFlow.startServer()
        }
    }

    @Test
    fun registerLogInSaveAndReadBackAControl() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<LorleMexApplication>()
        val users = app.userRepository
        val controles = app.controlesRepository
        // The database's first open writes its default user and config rows in the background.
        var config = app.database.configDao().getconfiguration()
        for (i in 1..50) {
            if (config != null) break
            Thread.sleep(100)
            config = app.database.configDao().getconfiguration()
        }

        val registered = users.registerUser(config, "", "ana@example.org", "s3cret-pass", "", "", "Ana", "Diaz")
        assertEquals(NetworkState.FINISH, registered.status)

        assertEquals(NetworkState.ERROR, users.loginUser("ana@example.org", "wrong-pass", "", "", "").status)
        assertEquals(NetworkState.FINISH, users.loginUser("ana@example.org", "s3cret-pass", "", "", "").status)

        val control = Control()
        control.user = app.database.userDao().getUser().username
        control.glucosa = 123f
        control.ingesta = 1
        control.fecha = 1_765_843_200_000L
        control.hora = 30_600_000L
        control.cfecha = "20251216"
        control.chora = "08:30"
        control.status = "O"
        control.guid = ""
        val saved = controles.saveAndSendControl(control)
        assertEquals(NetworkState.FINISH, saved.status)
        val guid = saved.data!!

        // Only the server still has it once the local row is gone.
        app.database.controlDao().delete(controles.getControlbyGuid(guid)!!)
        assertNull(controles.getControlbyGuid(guid))
        controles.getControl(guid, false)
        val readBack = controles.getControlbyGuid(guid)
        assertNotNull(readBack)
        assertEquals(123f, readBack!!.glucosa!!, 0.001f)
        assertEquals("20251216", readBack.cfecha)
    }
}
