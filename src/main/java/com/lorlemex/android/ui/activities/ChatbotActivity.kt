/*
 * Lets the user chat with a bot through a Compose screen whose messages, input state and error
 * flag come from ChatbotViewModel, and lets them attach a picture. A picture comes from the camera
 * or the gallery, goes through a square UCrop step, is written to a numbered temp PNG no larger
 * than 5 MB, and its path is handed to the view model. The results arrive in onActivityResult
 * under the codes 10001, 10002 and UCrop.REQUEST_CROP. imageCounter and mCameraUri are the shared
 * state, and they are saved across recreation so that a camera result that returns to a new
 * instance still finds its file.
 */
package com.lorlemex.android.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.ui.activities.ui.theme.SDAndroidTheme
import com.lorlemex.android.ui.activities.ui.theme.generalBlue
import com.lorlemex.android.ui.compose.ChatScreen
import com.lorlemex.android.ui.compose.components.ServerErrorDialog
import com.lorlemex.android.ui.viewmodel.ChatbotViewModel
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Hilt entry point that hosts the chat UI and the image capture, crop and send flow.
 */
@AndroidEntryPoint
class ChatbotActivity : Hilt_ChatbotActivity(){

    /**
     * Registered in onCreate, because an activity result launcher has to be registered before the
     * activity is started.
     */
    private lateinit var permCameraReqLuncher: ActivityResultLauncher<String>
    /**
     * Set in showCamera and read when result 10001 arrives. It stays uninitialized until the
     * camera has been used once.
     */
    private lateinit var mCameraUri: Uri
    /**
     * Must match the FileProvider authority declared for the app, or getUriForFile throws.
     */
    private val AUTHORITY = "com.lorlemex.android"
    private var imageCounter = 0

    /**
     * Assigned inside the composition, so it is available only after setContent has composed once.
     */
    lateinit var viewModel : ChatbotViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null; the title then falls back to an empty string.
        val name = intent.getStringExtra("name_key")
        // imageCounter starts at 0 for each new instance, so leftover temp files are cleared before
        // their names are reused; a recreated instance restores its counter and camera Uri instead.
        if (savedInstanceState == null) {
            deleteTempFiles()
        } else {
            savedInstanceState.getParcelable<Uri>("camera_uri")?.let { mCameraUri = it }
            imageCounter = savedInstanceState.getInt("image_counter")
        }
        // A denied permission does nothing; only a grant opens the camera.
        permCameraReqLuncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) {
                    showCamera()
                }
            }
        setContent {
            SDAndroidTheme {
                // viewModel() returns the activity-scoped instance, so recompositions and
                // configuration changes reuse the same view model.
                viewModel = viewModel<ChatbotViewModel>()
                Scaffold(
                    topBar = {
                        ChatTopAppBar(name ?: "") {  finish()}
                    }
                ) { contentPadding ->
                    val messageListState by viewModel.messageList.collectAsStateWithLifecycle()
                    // These states are collected only while the lifecycle is at least STARTED.
                    val enableEditTextState by viewModel.editTextEnabled.collectAsStateWithLifecycle()
                    val showErrorDialog by viewModel.error.collectAsStateWithLifecycle()

                    ChatScreen(
                        messages = messageListState,
                        isEnabled = enableEditTextState,
                        sendMessage = { viewModel.sendMessage(it) },
                        onAttachFile = { openImagePicker() }
                    )

                    // The dialog stays on screen while the flag is true. Clearing the flag on
                    // dismiss removes it at the next recomposition.
                    if (showErrorDialog) {
                        val message = getString(R.string.error_error)
                        ServerErrorDialog(message) {
                            viewModel.error.value = false
                        }
                    }

                }
            }
        }
        // Runs on every onCreate, but the stored preference limits the dialog to its first
        // display.
        showDisclaimerIfNeeded()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without this check, reading the lateinit Uri before any camera use would throw.
        if (::mCameraUri.isInitialized) {
            outState.putParcelable("camera_uri", mCameraUri)
        }
        outState.putInt("image_counter", imageCounter)
    }

    @Composable
    fun ChatTopAppBar(name: String, onBackClick: () -> Unit) {
        TopAppBar(
            title = { Text(text = name, color = generalBlue, fontSize = 20.sp) },
            navigationIcon = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier.clickable { onBackClick() },
                    tint = generalBlue
                )
            }
        )
    }

    private fun showDisclaimerIfNeeded() {
        // The flag is written right after show(), not in the Accept handler, so the dialog appears
        // once even if the user leaves while it is open.
        if (!Utils.getBooleanPreference(this, "BOT_DISCLAIMER")) {
            val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
            dialog.setTitle(R.string.warning)
                .setMessage(R.string.k_disclaimer_copilot)
                .setIcon(R.drawable.icon)
                .setCancelable(false)
                .setPositiveButton(R.string.accept) { dialog, id ->
                    dialog.dismiss()
                }
            dialog.show()
            Utils.saveBooleanPreference(this, "BOT_DISCLAIMER", true)
        }
    }

    fun openImagePicker() {
        val optionsList = arrayOf<CharSequence>(
            getString(R.string.takephoto),
            getString(R.string.fromlibrary),
            getString(R.string.cancel)
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.addphoto))
        // pos follows the order of optionsList: 0 is the camera, 1 is the gallery, 2 is cancel.
        builder.setItems(optionsList) { dialog, pos ->

            when(pos) {
                0 -> askCameraPermissions()
                1 -> choosePhoto()
                2 -> dialog.dismiss()
            }
        }
        builder.show()
    }

    fun askCameraPermissions() {
        // If the permission is missing, the launcher callback continues to showCamera once the
        // permission is granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permCameraReqLuncher.launch(Manifest.permission.CAMERA)
        } else {
            showCamera()
        }
    }

    /**
     * Each call takes a new counter value. For example, a counter of 2 gives temp3.png in the
     * external files dir.
     */
    private fun showCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val tempFileName = getNextTempFileName()
        val tempFile = File(getExternalFilesDir(null), tempFileName)

        // Removes a stale file of the same name left by an earlier run, so the capture starts from
        // an empty file.
        if (tempFile.exists()) {
            tempFile.delete()
        }
        // A content Uri plus the write grant lets the camera app write into this app's private
        // external directory.
        mCameraUri = FileProvider.getUriForFile(this, AUTHORITY, tempFile)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(takePictureIntent, 10001)
    }

    private fun choosePhoto() {
        val pickPhoto: Intent
        // API 33 and later use the system photo picker; older versions pick from MediaStore
        // images.
        if (Build.VERSION.SDK_INT >= 33) {
            pickPhoto = Intent(android.provider.MediaStore.ACTION_PICK_IMAGES)
        } else {
            pickPhoto =
                Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        pickPhoto.type = "image/*"
        val chooser = Intent.createChooser(pickPhoto, "Select picture")
        startActivityForResult(chooser, 10002)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled capture leaves its empty temp file behind until deleteTempFiles runs on a
        // fresh start.
        if (resultCode != Activity.RESULT_OK) {
            return
        } else {
            when (requestCode) {
                // mCameraUri may have been restored from the saved bundle if the activity was
                // recreated while the camera was open.
                10001 -> {
                    //foto tomada con la cámara
                    startCropActivity(mCameraUri)
                }
                10002 -> {
                    //foto escogida de la galería
                    intent?.data?.let { selectedPictureUri ->
                        startCropActivity(selectedPictureUri);
                    }
                }
                // Only the crop result reaches sendImage; camera and gallery results first pass
                // through startCropActivity.
                UCrop.REQUEST_CROP -> {
                    //a la foto recortada determino el nuevo tamaño
                    val croppedFileUri = UCrop.getOutput(intent!!)
                    croppedFileUri?.let {
                        //envio la imagen al chat
                        sendImage(it)
                    }
                }
            }
        }
    }

    /**
     * The crop output is the file Uri built in startCropActivity, so its path is a plain file path
     * that BitmapFactory can decode.
     */
    private fun sendImage(croppedFileUri: Uri) {
        val tempFileName = getNextTempFileName("png")
        val newFile = File(getExternalFilesDir(null), tempFileName)
        if (newFile.exists()) {
            newFile.delete()
        }
        try {
            val originalBitmap = BitmapFactory.decodeFile(croppedFileUri.path)!!
            // 5 * 1024 * 1024 = 5,242,880 bytes.
            val maxImageSize = 5 * 1024 * 1024L // 5 MB
            // This call already writes newFile on each pass, and the lines below write it again
            // from the returned bitmap.
            var resizedBitmap = resizeAndCompressImage(originalBitmap, newFile, Bitmap.CompressFormat.PNG, maxImageSize)
            val outputStream = FileOutputStream(newFile)
            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            val filename = newFile.absolutePath
            // The view model receives an absolute path to the final PNG, not a Uri.
            viewModel.sendImage(filename)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the bitmap to imageFile, checks the file length, and shrinks each side to 90%
     * (truncated) until the file fits. For example, 1000x800 becomes 900x720, then 810x648.
     */
    private fun resizeAndCompressImage(
        originalBitmap: Bitmap,
        imageFile: File,
        format: Bitmap.CompressFormat,
        maxFileSize: Long
    ): Bitmap {
        var resizedBitmap = originalBitmap
        var fileSize = 0L
        do {
            val outputStream = FileOutputStream(imageFile)
            // PNG is lossless, so the quality value of 100 has no effect on size; only scaling
            // lowers it.
            resizedBitmap.compress(format, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            fileSize = imageFile.length()
            // The bitmap is scaled only when the file is too big, so the bitmap that fits is the
            // one returned.
            if (fileSize > maxFileSize) {
                val width = (resizedBitmap.width * 0.9).toInt()
                val height = (resizedBitmap.height * 0.9).toInt()
                resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap, width, height, true)
            }
        } while (fileSize > maxFileSize)
        return resizedBitmap
    }

    /**
     * Shares imageCounter with the no-argument overload, so camera files and sent files never get
     * the same number.
     */
    private fun getNextTempFileName(extension: String): String {
        imageCounter++
        return "temp${imageCounter}.${extension}"
    }

    private fun startCropActivity(uri: Uri) {
        // Each crop reuses one fixed file in cacheDir and overwrites the previous result.
        val destinationUri = Uri.fromFile(File(cacheDir, "tmp.png"))
        // The crop is square and at most 200x200 pixels.
        val uCrop = UCrop.of(uri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(200, 200)
        val options = UCrop.Options().apply {
            setToolbarTitle(getString(R.string.editpicture))
            setToolbarColor(ContextCompat.getColor(this@ChatbotActivity, R.color.barlight))
            setToolbarWidgetColor(ContextCompat.getColor(this@ChatbotActivity, R.color.white))
            setCompressionFormat(Bitmap.CompressFormat.PNG)
        }
        uCrop.withOptions(options)
        uCrop.start(this@ChatbotActivity)
    }

    /**
     * Deletes every file in the external files dir whose name starts with "temp", covering both
     * camera captures and sent images. If the directory is unavailable, nothing is deleted.
     */
    private fun deleteTempFiles() {
        val filesDir = getExternalFilesDir(null)
        filesDir?.listFiles()?.filter { it.name.startsWith("temp") }?.forEach { it.delete() }
    }

    private fun getNextTempFileName(): String {
        imageCounter++
        return "temp${imageCounter}.png"
    }
}
