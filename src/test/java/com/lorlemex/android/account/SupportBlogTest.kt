/*
 * Drives two screens reached from Home through the real app under Robolectric: the support form,
 * checked field by field until it accepts a ticket, and the blog's WebView. Each test starts from
 * home(), which registers a user, launches the splash screen and follows the screen it asks for.
 * AppFlow.nextScreen hands over each intent the app started, so every step opens the screen the
 * previous step requested. The stub server runs once for the whole class, while each test gets a
 * fresh process.
 */
package com.lorlemex.android.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import com.lorlemex.android.R
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.AppFlow.app
import com.lorlemex.android.testing.AppFlow.click
import com.lorlemex.android.testing.AppFlow.settle
import com.lorlemex.android.ui.activities.BlogActivity
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.ui.activities.SplashActivity
import com.lorlemex.android.ui.activities.SupportActivity
import com.lorlemex.android.ui.activities.SupportActivity2
import com.lorlemex.stubserver.Server
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Contact support (from Home's drawer) and the blog (from Home's dashboard). */
@RunWith(RobolectricTestRunner::class)
class SupportBlogTest {
    companion object {
        /**
         * Address returned by AppFlow.startServer, kept so stopServer stops that same server.
         */
        private lateinit var base: String

        /**
         * Runs once, before any test's fresh process, so the server is already up when the
         * application is built.
         */
        @BeforeClass @JvmStatic
        fun startServer() { base = AppFlow.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = Server.stop(base)
    }

    @Before
    fun freshProcess() = AppFlow.freshProcess()

    /**
     * Registers the user, lets SplashActivity route the launch and opens the screen it requests as
     * HomeActivity. The trailing loop pops every further queued screen, so the next nextScreen()
     * call returns only what the test's own taps start.
     */
    private fun home(email: String): HomeActivity {
        AppFlow.registered(email)
        AppFlow.open<SplashActivity>(AppFlow.launcherIntent())
        return AppFlow.open<HomeActivity>(AppFlow.nextScreen()!!).get().also { while (AppFlow.nextScreen() != null) Unit }
    }

    @Test
    fun supportTicketNeedsItsFieldsAndAnAttachmentForAnInquiryThenIsSent() {
        val home = home("ayuda@example.org")
        // The drawer callback takes a row index, found by looking up the contact label in the same
        // string array the drawer is built from.
        home.onNavigationItemClick(app.resources.getStringArray(R.array.options_navigation_drawer).indexOf(app.getString(R.string.opt_contact_us)))
        val support = AppFlow.open<SupportActivity>(AppFlow.nextScreen()!!).get()
        click(support.findViewById(R.id.inform_bug)) // the button its view binding joins to informBug
        val form = AppFlow.open<SupportActivity2>(AppFlow.nextScreen()!!).get()
        val title = form.findViewById<EditText>(R.id.title_editText)
        val description = form.findViewById<EditText>(R.id.description_editText)
        val send = form.findViewById<View>(R.id.send_button)
        // An empty form reports the description first; the title's error appears only after the
        // description is filled.
        click(send)
        assertEquals(app.getString(R.string.mandatoryfield), description.error)
        description.setText("The chart stays empty"); click(send)
        assertEquals(app.getString(R.string.mandatoryfield), title.error)
        title.setText("Chart"); form.findViewById<Spinner>(R.id.spinner2).setSelection(2) // an inquiry
        click(send)
        // With both fields filled and an inquiry chosen, sending without an attachment only raises
        // this toast and does not submit.
        assertEquals(app.getString(R.string.ksupport_atleast_one_attachment), ShadowToast.getTextOfLatestToast())

        click(form.findViewById(R.id.attachmentButton)) // the document picker answers with a picture
        // A real 8 by 8 PNG is written to the cache, so the picked URI points at a readable image.
        val picked = File(form.cacheDir, "screen.png")
        picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the picker request that the attachment button started, reusing its intent, with
        // RESULT_OK and the file URI as data.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        click(send)
        // The sent state is awaited through settle, with the success group becoming visible as its
        // condition, rather than checked straight after the click.
        assertTrue(settle { form.findViewById<View>(R.id.sendok_group).visibility == View.VISIBLE })
    }

    @Test
    fun blogOpensInItsWebView() {
        val home = home("blog@example.org")
        // verBlog is called directly with a null view. The test then expects BlogActivity's
        // WebView to have loaded the English blog address.
        home.verBlog(null)
        val blog = AppFlow.open<BlogActivity>(AppFlow.nextScreen()!!).get()
        assertEquals("https://blog.app-vendor.example/en", shadowOf(blog.findViewById<WebView>(R.id.webview1)).lastLoadedUrl)
    }
}
