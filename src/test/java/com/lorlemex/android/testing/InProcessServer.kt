package com.lorlemex.android.testing

import com.lorlemex.stubserver.Server

/** The replacement server, started in-process before the application starts, and the test AndroidKeyStore. */
object InProcessServer {
    private var base: String? = null

    fun start() {
        FakeAndroidKeyStore.install()
        base = Server.start(0).also { System.setProperty("lorlemex.server", it) }
    }

    fun stop() {
        base?.let { Server.stop(it) }
    }
}
