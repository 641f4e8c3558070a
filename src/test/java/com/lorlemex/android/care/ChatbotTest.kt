/*
 * Runs the chatbot screen against the stub server. A signed-up user opens ChatbotActivity, types
 * and sends through Care's Compose semantics helpers, and the test waits on both the texts the
 * screen shows and the messages stored in the local database. An image reply is driven by handing
 * the activity a UCrop result directly. The second test stops the server partway through and
 * restarts it on the same port afterwards, so later tests still find it at Care.base.
 */
package com.lorlemex.android.care

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.care.Care.app
import com.lorlemex.android.care.Care.texts
import com.lorlemex.android.care.Care.until
import com.lorlemex.android.ui.activities.ChatbotActivity
import com.lorlemex.stubserver.Server
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Job: the chatbot (ChatbotActivity's ChatScreen on ChatbotViewModel and ChatbotRepository, the chatbot server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class ChatbotTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = Care.startServer()
    }

    @Before fun fresh() = Care.freshProcess()

    /**
     * The name_key extra is the assistant name the screen is expected to show alongside its
     * greeting.
     */
    private fun open() = Robolectric.buildActivity(ChatbotActivity::class.java,
        Intent(app, ChatbotActivity::class.java).putExtra("name_key", "Dibi")).setup().get()

    @Test
    fun theAssistantGreetsAnswersTextAndImagesAndKeepsTheConversation() {
        Care.signUp("bot@example.org")
        val bot = open()
        // Waits for a text starting with Hello before asserting the name or typing anything.
        until { texts(bot).any { it.startsWith("Hello") } }
        assertTrue(texts(bot).contains("Dibi"))

        Care.type(bot, "What was my last glucose?")
        Care.tap(bot, "Send")
        until { texts(bot).contains("You have no glucose readings saved yet.") }
        assertTrue(texts(bot).contains("What was my last glucose?"))

        // A photo comes back from the crop screen as UCrop hands it over.
        val crop = File(bot.cacheDir, "crop.png")
        crop.outputStream().use { Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers a crop result straight to onActivityResult with REQUEST_CROP and the output URI
        // extra, skipping the crop screen. A real PNG is written first, and the stored message's
        // image URL is later expected to point at the server.
        shadowOf(bot).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(crop)))
        until { texts(bot).any { it.startsWith("Image saved") } }

        val stored = runBlocking { app.database.messageChatBotDao().getAllMessages() }
        assertTrue(stored.any { it.isOwnMessage && it.text == "What was my last glucose?" })
        assertTrue(stored.any { it.isOwnMessage && it.imageUrl?.startsWith(Care.base) == true })
        assertTrue(stored.any { !it.isOwnMessage && it.text!!.startsWith("Image saved") })
    }

    @Test
    fun anEmptyMessageIsNotSentAndAServerDownShowsTheErrorDialog() {
        Care.signUp("bot-down@example.org")
        val bot = open()
        until { texts(bot).any { it.startsWith("Hello") } }
        Care.tap(bot, "Send") // nothing typed
        // Counting only own messages allows for assistant messages already stored, such as the
        // greeting.
        assertEquals(0, runBlocking { app.database.messageChatBotDao().getAllMessages() }.count { it.isOwnMessage })

        Server.stop(Care.base)
        try {
            Care.type(bot, "Any hypos?")
            Care.tap(bot, "Send")
            // Polls the view model's error flag, which must turn true once the request to the
            // stopped server fails.
            until { bot.viewModel.error.value }
            assertTrue(bot.viewModel.error.value)
            assertTrue(bot.viewModel.editTextEnabled.value) // typing again is possible
        } finally {
            // Runs even if an assertion fails. It restarts the server on the port from the old
            // address and stores the returned address back in Care.base.
            Care.base = Server.start(java.net.URI(Care.base).port)
        }
    }
}
