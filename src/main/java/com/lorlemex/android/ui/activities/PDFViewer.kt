/*
 * Shows a local PDF as a vertical strip of page images, and can share that file through a chooser.
 * onCreate takes a file path from the "pdf" extra. If there is none, it can fetch a named guide
 * into app storage and then relaunch itself with that path. Rendering is posted until the
 * container has a width, so each page bitmap fills it. The renderer and descriptor stay in fields
 * until onDestroy closes them, and compartir reads the same file field.
 */
package com.lorlemex.android.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.lorlemex.android.R
import com.lorlemex.android.common.ServerUrl
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import java.io.File
import java.net.URL

class PDFViewer : AppCompatActivity() {

    private var pfd: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null
    /**
     * Set once in onCreate. compartir reads it and expects it to be non-null.
     */
    var file: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pdf_viewer)

        val container = findViewById<LinearLayout>(R.id.pdfLinear)
        val path = intent.getStringExtra("pdf")
        // A missing or blank "pdf" extra leaves file null, which leads either to the guide
        // download or to the not-found exit.
        file = path?.takeIf { it.isNotBlank() }?.let(::File)

        // The drawer's user guide comes by name ("filename"): fetched once into the app's files, then shown.
        val guide = intent.getStringExtra("filename")
        // This branch is taken only when no usable "pdf" path was given.
        if (file == null && guide != null) {
            val target = File(getExternalFilesDir(null), guide)
            Thread {
                try {
                    // The download is skipped when the target already exists, so a copy fetched
                    // earlier is reused.
                    if (!target.exists()) URL(ServerUrl.of(UtilsNew.getUserguide(Utils.getCodeLanguage(this)))).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                } catch (e: Exception) {
                    // Removes a partial file, so the relaunched viewer fails the exists check and
                    // does not try to render it.
                    target.delete()
                }
                // Runs after both success and failure. The new instance handles the path through
                // the normal "pdf" flow, and this one closes.
                runOnUiThread { startActivity(Intent(this, PDFViewer::class.java).putExtra("pdf", target.path)); finish() }
            }.start()
            // Returning here keeps the not-found check below from firing while the download is
            // still running.
            return
        }

        // A null file also lands here, because a null exists() result is not true.
        if (file == null || file?.exists() != true) {
            Toast.makeText(this, "No se encontró el PDF local", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        // Pintar cuando ya conoce el ancho disponible
        container.post {
            // Before layout the width can be 0, and createBitmap rejects a zero size, so the width
            // is kept at 1 or more.
            val targetWidth = container.width.coerceAtLeast(1)
            try {
                pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                renderer = PdfRenderer(pfd!!)

                for (i in 0 until renderer!!.pageCount) {
                    val page = renderer!!.openPage(i)

                    val aspect = page.height.toFloat() / page.width.toFloat()
                    // Keeps the page's proportions at the container width. A 612x792 page at width
                    // 1080 gives 1080 × 1.294 = 1397 after truncation.
                    val targetHeight = (targetWidth * aspect).toInt().coerceAtLeast(1)

                    val bmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                    page.render(bmp, Rect(0, 0, targetWidth, targetHeight), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the next one is opened.
                    page.close()

                    val img = ImageView(this).apply {
                        adjustViewBounds = true
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setImageBitmap(bmp)
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                    container.addView(img)
                }
            } catch (e: Exception) {
                Toast.makeText(this, "Error abriendo PDF: ${e.message}", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    /**
     * Closes the renderer before the descriptor it reads from. Both can be null if rendering never
     * started.
     */
    override fun onDestroy() {
        super.onDestroy()
        renderer?.close()
        pfd?.close()
    }

    override fun onBackPressed() {
        finish()
    }

    fun cerrar(view: View?) {
        finish()
    }

    /**
     * Shares file through a FileProvider URI with read and write grants. The authority string must
     * match a provider declared for the app.
     */
    fun compartir(view: View?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            type = "application/pdf"
            putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    this@PDFViewer,
                    "com.lorlemex.android",
                    file!!
                )
            )
            putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
            putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.subject)
            )
            putExtra(Intent.EXTRA_TEXT, "")
        }
        try {
            // With no app able to take the share, the toast is shown instead of the activity
            // crashing.
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                getString(R.string.no_pdf_application),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
