/*
 * Receives files shared into the app by other apps and uploads a single shared file through
 * DocumentsViewModel. onCreate reads the launching intent and records whether it was a single or
 * multiple send. It then shows the shared file's name and extension and wires the send button; if
 * reading the stream extra fails, the screen closes. For a single file, content URIs are copied
 * into filesDir under their bare file name, while other URIs are read in place. The size is then
 * checked against a fixed limit before a non-cancelable upload dialog opens and the document is
 * sent with the user's username and the typed description.
 */
package com.lorlemex.android.ui.activities

import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.ui.viewmodel.DocumentsViewModel
import java.io.File
import java.io.FileOutputStream

class ShareActivity: GAnalyticsActivity() {
    lateinit var info: TextView
    lateinit var extension: TextView
    lateinit var sendFiles: Button
    lateinit var back: ImageView
    lateinit var descripcion: EditText
    /**
     * Every branch of the when in onCreate stores the launching intent here; only the value of
     * multiple differs between branches.
     */
    lateinit var intentShare: Intent
    /**
     * True only for ACTION_SEND_MULTIPLE. It picks which handler the send button calls.
     */
    var multiple: Boolean = false
    val viewModel: DocumentsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)
        info = findViewById(R.id.info)
        extension = findViewById(R.id.extension)
        sendFiles = findViewById(R.id.sendFiles)
        back = findViewById(R.id.back)
        descripcion = findViewById(R.id.descripcion)
        when {
            intent?.action == Intent.ACTION_SEND -> {
                intentShare = intent
                multiple = false
            }
            intent?.action == Intent.ACTION_SEND_MULTIPLE -> {
                intentShare = intent
                multiple = true
            }
            else -> {
                intentShare = intent
                multiple = false
            }
        }
        back.setOnClickListener {
            finish()
        }
        try {
            // A missing or non-Uri EXTRA_STREAM makes this cast throw, and the catch below closes
            // the screen before the send button gets a listener.
            val uri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri
            var name = with(UtilsNew) { getFileName(uri) }?: ""
            // Both calls split on the last dot: "report.final.pdf" gives extension "pdf" and info
            // "report.final". A name with no dot, such as "notes", shows "notes" in both views.
            extension.text = name.substringAfterLast(".")
            info.text = name.substringBeforeLast(".")

            sendFiles.setOnClickListener {
                if (multiple) {
                    handleSendMultipleFiles(intentShare)
                } else {
                    handleSendFile(intentShare)
                }
            }

        } catch (e: Exception){
            finish()
        }




    }

    /**
     * Reports the screen name to Firebase Analytics on every resume, not just the first one.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "DocumentosShare", null)
    }

    private fun handleSendFile(intent: Intent) {
        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let {
            var name = with(UtilsNew) { getFileName(it) }

            DebugLog.log("Name: " + name)

            var size: Long?
            var file: File
            MimeTypeMap.getSingleton()
            size = if (it.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                val cr = contentResolver
                DebugLog.log(it.scheme.toString())
                // Taking .name keeps only the last path segment, so a reported name of "dir/x.pdf"
                // becomes filesDir/x.pdf.
                file = File(filesDir, File(name ?: "").name);
                DebugLog.log("file created " + file.absolutePath)
                // The copy goes ahead only when the resolved parent is filesDir itself. Otherwise
                // the throw below is caught and the share stops with a warning.
                val insideFilesDir = file.canonicalFile.parentFile == filesDir.canonicalFile
                // Removes an earlier copy with the same name so the new content replaces it.
                if(insideFilesDir && file.exists())
                    file.delete()
                try {
                    if (!insideFilesDir)
                        throw IllegalArgumentException("Invalid file name: " + name)
                    FileOutputStream(file.path).use { fos ->
                        (cr?.openInputStream(it) ?: throw IllegalStateException("No stream: " + it)).use { input ->
                            input.copyTo(fos)
                        }
                    }
                    // For content URIs, the size comes from the length of the copied file, not
                    // from the provider.
                    file.length()
                } catch (e: Exception){
                    DebugLog.log("Copy failed: " + e)
                    simpleDialog(this, getString(R.string.warning), e.localizedMessage ?: "").show()
                    return
                }
            } else {
                file = File(it.path ?: it.toString())
                // A path that resolves inside the app's own data directory ends the share without
                // any dialog.
                if (file.canonicalPath.startsWith(File(applicationInfo.dataDir).canonicalPath + File.separator))
                    return
                file.length()
            }
            File(name).nameWithoutExtension
            val extension = File(name).extension
            DebugLog.log("Extension: " + extension)


            size?.let {
                // Sizes above this byte limit are not sent. For example, a 13,000,000-byte file
                // shows the too-large warning with both numbers and returns.
                if (it > 12582912){
                    var title = getString(R.string.warning)
                    var message = String.format(getString(R.string.kfile_too_large),size, 12582912)
                    simpleDialog(this, title, message).show()
                    return
                }
            }

            // The upload message embeds the description typed by the user.
            var message = String.format(getString(R.string.kuploading), descripcion.text.toString())

            // The dialog cannot be dismissed by the user and is handed to sendDocument along with
            // the copied or original file path.
            val loading = uploadDialog(this, message)
            loading.show()

            DebugLog.log("file " + file.absolutePath)
            DebugLog.log("size " + size)
            DebugLog.log("ext " + extension)
            DebugLog.log("name " + name)

            val user = viewModel.mRepository.getUsuario()
            viewModel.sendDocument(
                loading,
                this,
                user.getUsername(),
                file!!.absolutePath,
                descripcion.text.toString(),
                true
            )

        }
    }

    private fun handleSendMultipleFiles(intent: Intent) {
        intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
    }

    /**
     * Builds an alert whose single accept button dismisses it. Callers must call show()
     * themselves.
     */
    private fun simpleDialog(context: Context, title: String, message: String): Dialog{

        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(context.getString(R.string.accept)) { dialog, _ ->
            dialog.dismiss()
        }
        return builder.create()
    }

    /**
     * Builds a non-cancelable dialog from upload_dialog with the given message. The transparent
     * window background lets only the inflated layout show.
     */
    fun uploadDialog(context: Context, message: String): Dialog {
        val loading = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.upload_dialog, null)
        view.findViewById<TextView>(R.id.message).text = message
        loading.setContentView(view)
        loading.setCancelable(false)
        loading.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return loading
    }

}
