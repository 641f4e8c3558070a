/*
 * Covers the documents flow across the drawer screen, the share screen and the stub server. A file
 * is picked, handed to ShareActivity, uploaded, listed, downloaded and deleted. Between steps the
 * local documents table is wiped and a new DocumentsActivity is built, so the list that appears
 * next must come from the server rather than the local database. The failure test checks that a
 * share with no stream closes at once. It also checks that an upload to a stopped server shows an
 * error toast and keeps the screen open.
 */
package com.lorlemex.android.care

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.care.Care.app
import com.lorlemex.android.care.Care.until
import com.lorlemex.android.ui.activities.DocumentsActivity
import com.lorlemex.android.ui.activities.ShareActivity
import com.lorlemex.android.ui.adapters.DocumentsAdapter
import com.lorlemex.stubserver.Server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Job: documents (the drawer's DocumentsActivity on DocumentsViewModel/DocumentsRepostiory; ShareActivity takes a file in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class DocumentsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = Care.startServer()
    }

    @Before fun fresh() = Care.freshProcess()

    /**
     * Writes a small PDF-like file to external storage on every call, overwriting any earlier one;
     * its contents are compared after the download.
     */
    private fun pdf(): File = File(android.os.Environment.getExternalStorageDirectory(), "lab-results.pdf").apply { writeBytes("%PDF-1.4 lab results".toByteArray()) }

    /**
     * Builds ShareActivity for an ACTION_SEND with the URI as EXTRA_STREAM, types the description
     * and presses send; the caller waits for the outcome.
     */
    private fun share(uri: Uri, description: String): ShareActivity {
        val share = Robolectric.buildActivity(ShareActivity::class.java,
            Intent(app, ShareActivity::class.java).setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri)).setup().get()
        share.findViewById<EditText>(R.id.descripcion).setText(description)
        share.findViewById<Button>(R.id.sendFiles).performClick()
        return share
    }

    /**
     * Measures and lays out the list at a fixed size on every call, since view holders for
     * positions exist only after layout.
     */
    private fun rows(docs: DocumentsActivity) = docs.findViewById<RecyclerView>(R.id.rv_documents).apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun pickUploadListOpenAndDeleteADocument() {
        Care.signUp("docs@example.org")
        val opened = Care.fromDrawer(app.getString(R.string.kdocuments))
        assertEquals(DocumentsActivity::class.java.name, opened.component!!.className)
        val docs = Robolectric.buildActivity(DocumentsActivity::class.java, opened).setup().get()
        // The condition never holds, so this always waits the full two seconds, letting the first
        // load finish before the list is asserted empty.
        until(2000) { false }
        assertEquals(0, rows(docs).adapter!!.itemCount)

        // The add button picks a file and hands it to ShareActivity.
        docs.findViewById<android.view.View>(R.id.addDocument).performClick()
        val picker = shadowOf(docs).nextStartedActivityForResult
        // Answers the add button's picker request with the PDF's file URI. The activity then
        // starts ShareActivity with that URI, which is read back here from the started intent.
        shadowOf(docs).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf())))
        val toShare = shadowOf(docs).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, toShare.component!!.className)

        val share = share(toShare.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!, "Lab results")
        // ShareActivity finishes itself once the upload succeeds.
        until { share.isFinishing }
        assertTrue(share.isFinishing)

        // Back on the list (its LiveData) and on the server, which a second device reads.
        until { rows(docs).adapter!!.itemCount == 1 }
        // Emptying the local table before building a new list screen means the row that appears
        // next was fetched from the server.
        kotlinx.coroutines.runBlocking { app.database.documentsDao().deleteAll() }
        val again = Robolectric.buildActivity(DocumentsActivity::class.java, Intent(app, DocumentsActivity::class.java)).setup().get()
        until { rows(again).adapter!!.itemCount == 1 }
        val holder = rows(again).findViewHolderForAdapterPosition(0) as DocumentsAdapter.ViewHolder
        // The row shows the file name without its extension, together with the typed description.
        assertEquals("lab-results", holder.name.text.toString())
        assertEquals("Lab results", holder.description.text.toString())

        // Open: the cloud button downloads it to where the eye button opens it from.
        holder.mCloud.performClick()
        val local = File(app.filesDir, "lab-results.pdf")
        // The cloud button's download writes into filesDir under the original file name, so the
        // file is polled until it is non-empty.
        until { local.exists() && local.length() > 0 }
        assertEquals("%PDF-1.4 lab results", local.readText())

        // A left swipe deletes it once the undo snackbar has gone.
        (rows(again).adapter as DocumentsAdapter).removeItem(0, holder)
        // Five seconds of main-looper time let the undo snackbar time out, so the pending delete
        // goes ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        until { app.database.documentsDao().getDocuments().isEmpty() }
        assertTrue(app.database.documentsDao().getDocuments().isEmpty())
        // Wiping the table again and reloading shows that the server no longer returns the
        // document.
        kotlinx.coroutines.runBlocking { app.database.documentsDao().deleteAll() }
        val third = Robolectric.buildActivity(DocumentsActivity::class.java, Intent(app, DocumentsActivity::class.java)).setup().get()
        until(2000) { false }
        assertEquals(0, rows(third).adapter!!.itemCount)
    }

    @Test
    fun aShareWithoutAFileClosesAndAnUploadWithTheServerDownSaysSo() {
        Care.signUp("docs-down@example.org")
        // An ACTION_SEND without EXTRA_STREAM finishes during setup.
        val empty = Robolectric.buildActivity(ShareActivity::class.java, Intent(app, ShareActivity::class.java).setAction(Intent.ACTION_SEND)).setup().get()
        assertTrue(empty.isFinishing)

        Server.stop(Care.base)
        try {
            val share = share(Uri.fromFile(pdf()), "Lab results")
            // With the server stopped, the failed upload shows up only as a toast; the screen
            // stays open and nothing is stored locally.
            until { ShadowToast.getLatestToast() != null }
            assertEquals(app.getString(R.string.kdocument_upload_error), ShadowToast.getTextOfLatestToast())
            assertFalse(share.isFinishing)
            assertTrue(app.database.documentsDao().getDocuments().isEmpty())
        } finally {
            // Restarts the server on the same port even when an assertion fails, keeping Care.base
            // valid for later tests.
            Care.base = Server.start(java.net.URI(Care.base).port)
        }
    }
}
