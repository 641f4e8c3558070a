/*
 * Collects stateless helpers in a singleton: dialogs, snackbars and toasts; validators for emails,
 * phones, passwords, Spanish identity documents, postal codes and names; date and timestamp
 * conversion; file naming, copying and downloading; EAN-13 barcode bitmaps; video embed URLs; and
 * locale switching. The object holds no fields, but setAppLocale changes the process default
 * locale, which convertDate, stringToTimestamp and both isCountryCE checks read afterwards.
 * Several helpers chain inside the object: checkDocument calls getFileName, which calls
 * getCursorContent for content URIs; sha1 calls hashString; getEmbedCode picks the YouTube or
 * Vimeo builder; applyLocaleAndRestart calls setAppLocale before relaunching the activity.
 */
package com.lorlemex.android.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.util.PatternsCompat
import androidx.webkit.WebSettingsCompat

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.FitnessOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Circle

import java.io.File
import java.io.FileOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

@SuppressLint("StaticFieldLeak")
object UtilsNew {

    /**
     * Check if a String is Valid Email
     */
    @JvmStatic
    fun setStatusSnack(view: View, message: String, success: Boolean) {
        // Shows a long snackbar on the given view, with a green background when success is true
        // and red otherwise.
        val snack = com.google.android.material.snackbar.Snackbar.make(view, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
        snack.view.setBackgroundColor(if (success) Color.GREEN else Color.RED)
        snack.show()
    }

    /**
     * Null or empty input returns false before the pattern runs; matches() requires the whole text
     * to be an address, so surrounding spaces fail.
     */
    @JvmStatic fun isValidEmail(target: CharSequence?): Boolean = !target.isNullOrEmpty() && PatternsCompat.EMAIL_ADDRESS.matcher(target).matches()

    /**
     * funcYes has no default, so callers must pass it even if only as null; a button resource id
     * of 0 falls back to the accept or cancel string.
     */
    @JvmStatic
    fun showDialogWithActions(
            context: Context, title: String, icon: Int = R.drawable.ic_launcher, message: String,
            yesButton: Int = R.string.accept, noButton: Int = R.string.cancel, funcYes: (() -> Unit)?, funcNo: (() -> Unit)? = null
    ) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle(title)
        alertDialog.setIcon(icon)
        alertDialog.setMessage(message)
        // The positive button always cancels the dialog, then runs funcYes if one was given.
        alertDialog.setPositiveButton(if (yesButton != 0) yesButton else R.string.accept) { dialogInterface, which ->
            if (null != funcYes) {
                dialogInterface.cancel()
                funcYes()
            } else {
                dialogInterface.cancel()
            }
        }.setNegativeButton(if (noButton != 0) noButton else R.string.cancel) { dialogInterface, _ ->
            if (null != funcNo) {
                // When funcNo is given it runs without the explicit cancel() call; without it the
                // dialog is cancelled.
                funcNo()
            } else {
                dialogInterface.cancel()
            }
        }
        alertDialog.show()
    }

    /**
     * Reads the MAC address from the current Wi-Fi connection info and upper-cases it.
     */
    fun getMac(context: Context): String {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val mWInfo = wifiManager.connectionInfo
        return mWInfo.macAddress.uppercase()
    }

    /**
     * optionClicked receives the index of the tapped entry in options, so options[which] is the
     * chosen label.
     */
    fun showAlertOptions(
            context: Context, title: String, options: Array<String>, optionClicked: (Int) -> Unit
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setItems(options) { _, which ->
            optionClicked.invoke(which)
        }
        builder.show()
    }

    /**
     * Inflates the terms layout, loads the URL in its WebView and shows it in a dialog whose
     * accept button is the only way to close it.
     */
    fun showTerms(url: String, activity: Activity) {
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(activity)
        val inflat = activity.layoutInflater
        val webview = inflat.inflate(R.layout.terminos, null)

        val wView = webview.findViewById<View>(R.id.webView1) as WebView
        val pBar = webview.findViewById<View>(R.id.loading) as ProgressBar
        wView.settings.javaScriptEnabled = true
        // Forces the page to render without the WebView's dark mode, whatever the system theme.
        WebSettingsCompat.setForceDark(wView.settings, WebSettingsCompat.FORCE_DARK_OFF)

        // Oculta el indicador de carga al terminar la página
        wView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                pBar.visibility = View.GONE
            }
        }

        wView.loadUrl(url)

        alertDialog.setTitle(null)
        // With cancelling disabled, back presses and outside taps do nothing, so the accept button
        // below must be made visible.
        alertDialog.setCancelable(false)
        alertDialog.setView(webview)
        // The dialog is created before the listener is attached so the click handler can dismiss
        // that instance.
        val dialog = alertDialog.create()
        val cancel = webview.findViewById<View>(R.id.accept_button) as Button
        cancel.visibility = View.VISIBLE
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Shows a warning dialog with one neutral accept button; message may be null.
     */
    fun showAlertMessage(message: String?, context: Context, acceptClicked: (() -> Unit)? = null) {
        val builder = AlertDialog.Builder(context).create()
        builder.setTitle(context.getString(R.string.warning))
        builder.setIcon(R.drawable.icon)
        builder.setMessage(message)
        // The optional callback runs before the dialog is dismissed.
        builder.setButton(AlertDialog.BUTTON_NEUTRAL, context.getString(R.string.accept)) { dialog, which ->
            acceptClicked?.invoke()
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Returns the SHA-1 digest as 40 lowercase hex characters, two per byte of the 20-byte digest.
     */
    fun String.sha1(): String {
        return hashString(this, "SHA-1")
    }

    /**
     * Hashes the string's UTF-8 bytes and formats each byte with %02x, so a byte of value 10
     * becomes "0a" and negative bytes still give two characters.
     */
    private fun hashString(input: String, algorithm: String): String {
        return MessageDigest
            .getInstance(algorithm)
            .digest(input.toByteArray())
            .fold("", { str, it -> str + "%02x".format(it) })
    }

    /**
     * Returns an empty string both when versionName is null and when the package lookup fails.
     */
    fun getAppVersion(context: Context): String {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            info.versionName ?: ""

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Content URIs get the provider's display name, file URIs the last path segment, and any other
     * scheme returns null.
     */
    fun Context.getFileName(uri: Uri): String? {
        return when (uri.scheme) {
            "content"   -> getCursorContent(uri)
            "file"      -> File(uri.path!!).name
            else        -> null
        }
    }

    /**
     * The range lint is suppressed because getColumnIndex is used directly, without checking for a
     * missing column.
     */
    @SuppressLint("Range")
    private fun Context.getCursorContent(uri: Uri): String? {
        return try {
            // Reads DISPLAY_NAME from the first row only; an empty cursor, a null cursor or any
            // exception during the query gives null.
            contentResolver.query(uri, null, null, null, null)?.use {
                val nameIndex = if (it.moveToFirst()) {
                    it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
                else null
                it.close()
                nameIndex
            }
        }
        catch (ex: Exception) {
            null
        }
    }

    /**
     * Takes the extension from the URL and asks the MIME map for its type; a null URL or an
     * unknown extension gives null.
     */
    fun getMimeType(url: String?): String? {
        var type: String? = null
        val extension = url?.let { MimeTypeMap.getFileExtensionFromUrl(it) }
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }

    /**
     * ZXing writes the EAN-13 symbol to a bit matrix, which is then copied pixel by pixel into an
     * ARGB_8888 bitmap; encoding failures surface as WriterException.
     */
    @Throws(WriterException::class)
    fun generateBarCodeEAN13(message: String, width: Int, height: Int): Bitmap {
        val writer = MultiFormatWriter()
        val bitMatrix: BitMatrix = writer.encode(message, BarcodeFormat.EAN_13, width, height)
        // These shadow the requested size with the matrix's actual dimensions, so the bitmap
        // follows what the encoder produced.
        val width = bitMatrix.width
        val height = bitMatrix.height

        val pixels = IntArray(width * height)

        for (y in 0 until height) {
            for (x in 0 until width) {
                if (bitMatrix.get(x, y)) {
                    // Pixels are stored row by row: with a width of 300, point (2, 1) lands at
                    // index 302.
                    pixels[y * width + x] = Color.BLACK
                } else {
                    pixels[y * width + x] = Color.WHITE
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    fun callcenter(phone: String, context: Context) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        context.startActivity(intent)
    }

    /**
     * Streams the URL body into root/lorlemex/name and returns that file's absolute path, or an
     * empty string if anything throws.
     */
    suspend fun downloadFile(fileUrl: String, root: File, name: String): String {
        return try {
            var directory = File(root.absolutePath + "/lorlemex/")
            // mkdirs also creates missing parents; the log line runs only when the directory was
            // actually created here.
            if (!directory.exists() && directory.mkdirs()) {
                    DebugLog.log("Directorio creado en " + directory.absolutePath)
            }

            DebugLog.log("Descargado en " + directory.absolutePath)

            // From here on, "directory" is the target file root/lorlemex/name, which is
            // overwritten if it already exists.
            directory = File(root.absolutePath + "/lorlemex/" + name)

            val url = URL(fileUrl)
            val urlConnection = url.openConnection() as HttpURLConnection

            try {
                urlConnection.connect()

                urlConnection.inputStream.use { inputStream ->
                    FileOutputStream(directory).use { fileOutputStream ->
                        val totalSize = urlConnection.contentLength
                        // Copies in chunks of up to 1 MiB (1,048,576 bytes) rather than loading
                        // the whole body at once.
                        val buffer = ByteArray(1024 * 1024)
                        var bufferLength = 0

                        // read returns -1 at end of stream, which ends the loop; each pass writes
                        // only the bytes actually read.
                        while (inputStream.read(buffer).also { bufferLength = it } > 0) {
                            fileOutputStream.write(buffer, 0, bufferLength)
                        }
                        fileOutputStream.close()
                    }
                }
            } finally {
                // The connection is released in finally, so it is closed whether the copy succeeds
                // or throws.
                urlConnection.disconnect()
            }
            // On success this path is the result; each catch below prints the trace and returns an
            // empty string, so callers test for "" to detect failure.
            directory.absolutePath
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            ""
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Only the length is checked: any ten-character string returns true.
     */
    fun validarNumeroCelularColombia(numero: String): Boolean {
        return numero.length == 10
    }

    fun validatePhoneNumberArgentina(phoneNumber: String): Boolean {
        // Accepts an optional +54, an optional 9 and then exactly ten digits, so "+5491123456789"
        // and "1123456789" both match.
        val regex = Regex("^(\\+54)?(9)?\\d{2}\\d{8}$")
        return regex.matches(phoneNumber)
    }

    /**
     * Base64.DEFAULT inserts line breaks every 76 characters and ends the output with a newline.
     */
    @JvmStatic
    fun toBase64(text: String) : String = android.util.Base64.encode(text.toByteArray(), android.util.Base64.DEFAULT).toString(charset = StandardCharsets.UTF_8)

    /**
     * Builds sign-in options carrying the fitness extension and revokes the app's access through
     * that client.
     */
    @JvmStatic
    fun disconnect(context: Context, fitnessOptions: FitnessOptions) {
        val options: GoogleSignInOptions = GoogleSignInOptions.Builder()
                .addExtension(fitnessOptions)
                .build()

        val client = GoogleSignIn.getClient(context, options)
        // revokeAccess returns a Task that is not observed here, so success or failure is not
        // reported to the caller.
        client.revokeAccess()
    }

    /**
     * Calendar.add moves back nine months, clamping the day to the end of a shorter month, and the
     * result is formatted as eight digits, year-month-day.
     */
    fun getDate9MonthsAgo(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -9)
        val date = calendar.time
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        return dateFormat.format(date)
    }

    /**
     * Requires at least eight characters, an ASCII capital letter, and either a digit or one of
     * the listed symbols: "Abcdefg1" passes, "abcdefg1" fails for lack of a capital.
     */
    fun isValidPassword(password: String): Boolean {
        // Validar la longitud de la contraseña
        if (password.length <= 7) {
            return false
        }

        // Patrones para letras mayúsculas, números y caracteres especiales
        val pattern1 = Pattern.compile("[A-Z]")
        val pattern2 = Pattern.compile("[0-9]")
        val pattern3 = Pattern.compile("[!@#\$%&*()_+=|<>?{}\\[\\]~-]")

        val matcher1 = pattern1.matcher(password)
        val matcher2 = pattern2.matcher(password)
        val matcher3 = pattern3.matcher(password)

        // Verificar si la contraseña cumple con los criterios
        return matcher1.find() && (matcher2.find() || matcher3.find())
    }

    /**
     * Input is trimmed and upper-cased first, so " 12345678z " is checked as "12345678Z"; anything
     * matching neither pattern is false.
     */
    fun isValidDNI_NIE(documento: String): Boolean {
        val dniRegex = Regex("^[0-9]{8}[A-HJ-NP-TV-Z]$")
        val nieRegex = Regex("^[XYZ][0-9]{7}[A-HJ-NP-TV-Z]$")
        val letrasControl = "TRWAGMYFPDXBNJZSQVHLCKE"

        val docLimpio = documento.trim().uppercase()

        return when {
            dniRegex.matches(docLimpio) -> {
                // Verificar letra del DNI
                val letra = docLimpio[8]
                val numeros = docLimpio.substring(0, 8).toInt()
                // The control letter is indexed by the number modulo 23: 12345678 % 23 = 14, which
                // selects 'Z'.
                letra == letrasControl[numeros % 23]
            }
            nieRegex.matches(docLimpio) -> {
                // Convertir NIE a formato numérico para validar la letra
                val prefijo = when (docLimpio[0]) {
                    'X' -> "0"
                    'Y' -> "1"
                    'Z' -> "2"
                    else -> return false
                }
                val numeroBase = prefijo + docLimpio.substring(1, 8)
                val letra = docLimpio[8]
                // The X, Y or Z prefix becomes 0, 1 or 2 before the modulo, so X1234567 gives
                // 1234567 % 23 = 19 and the letter 'L'.
                letra == letrasControl[numeroBase.toInt() % 23]
            }
            else -> false
        }
    }

    /**
     * The first two digits must lie in 01 to 52, followed by three more digits: "28001" matches,
     * while "00123" and "53000" do not.
     */
    fun isValidSpanishPostalCode(postalCode: String): Boolean {
        val regex = Regex("^(0[1-9]|[1-4]\\d|5[0-2])\\d{3}$")
        return regex.matches(postalCode)
    }

    /**
     * The final part needs at least one character, so an empty name is rejected.
     */
    fun validarNombreApellido(nombre: String): Boolean {
        // Acepta letras de cualquier idioma, números, espacios, acentos, diéresis, apostrofes,
        // puntos y guiones; rechaza textos formados solo por dígitos.
        val pattern = Regex("^(?!^[0-9]+$)[\\p{L}a-zA-Z0-9\\s'.-]*\\.?[\\p{L}a-zA-Z0-9\\s'.-]+$")
        return pattern.matches(nombre)
    }

    /**
     * Allows an optional + or 00, an optional 34, then nine digits starting with 6 to 9, so
     * "0034612345678" and "612345678" both match.
     */
    fun validateSpanishPhone(numero: String): Boolean {
        val regex = Regex("^(\\+|00)?(34)?[6-9][0-9]{8}$")
        return regex.matches(numero)
    }

    /**
     * Picks the builder by substring; "youtu" covers both youtube.com and youtu.be and is tested
     * before Vimeo.
     */
    fun getEmbedCode(url: String): String? {
        val embedCode: String? = when {
            url.contains("youtu") -> getYoutubeEmbedCode(url)
            url.contains("vimeo") -> getVimeoEmbedCode(url)
            else -> null
        }
        return embedCode
    }

    /**
     * The lookbehind skips the known URL prefixes, and the id runs up to the first #, &, ? or
     * newline, so a youtu.be link with path abc123 and query t=5 yields abc123.
     */
    fun getYoutubeEmbedCode(url: String): String? {
        var videoId: String? = null
        val youtubePattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200C2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
        val compiledPattern = Pattern.compile(youtubePattern)
        val matcher = compiledPattern.matcher(url)
        if (matcher.find()) {
            videoId = matcher.group()
        }
        return if (videoId != null) {
            "https://www.youtube.com/embed/$videoId"
        } else {
            null
        }
    }

    /**
     * Patterns are tried from most to least specific, because the plain numeric pattern would also
     * match the other two forms and drop their hash part.
     */
    fun getVimeoEmbedCode(url: String): String? {
        // Para patrones del estilo: "http://vimeo.com/event/XXXXXXXXX/YYYYYYYY"
        var matcher = Pattern.compile("vimeo.com/event/(\\d+)/(\\w+)").matcher(url)
        if (matcher.find())
            return "https://player.vimeo.com/video/" + matcher.group(1) + "?h=" + matcher.group(2)

        // Para patrones del estilo: "https://vimeo.com/XXXXXXXX/YYYYYYYYY"
        matcher = Pattern.compile("vimeo.com/(\\d+)/(\\w+)").matcher(url)
        if (matcher.find())
            return "https://player.vimeo.com/video/" + matcher.group(1) + "?h=" + matcher.group(2)

        // Para patrones del estilo: "https://vimeo.com/XXXXXXXX"
        matcher = Pattern.compile("vimeo.com/(\\d+)").matcher(url)
        return if (matcher.find())
            "https://player.vimeo.com/video/" + matcher.group(1)
        else null
    }

    /**
     * Parses with one pattern and formats with another, both under the default locale; a
     * ParseException reaches the caller.
     */
    @Throws(ParseException::class)
    fun convertDate(fecha: String, formatoOrigen: String, formatoDestino: String): String {
        val formatoInput = SimpleDateFormat(formatoOrigen, Locale.getDefault())
        val fechaOriginal = formatoInput.parse(fecha)

        val formatoOutput = SimpleDateFormat(formatoDestino, Locale.getDefault())
        return formatoOutput.format(fechaOriginal)
    }

    /**
     * Same conversion with US locale rules, but every failure returns the literal "Error" instead
     * of throwing.
     */
    fun convertDate2(fecha: String, formatoOrigen: String, formatoDestino: String): String {
        return try {
            val formatoInput = SimpleDateFormat(formatoOrigen, Locale.US)
            // A null parse result gives "Error" too, so callers check a single sentinel.
            val fechaOriginal = formatoInput.parse(fecha) ?: return "Error"

            val formatoOutput = SimpleDateFormat(formatoDestino, Locale.US)
            formatoOutput.format(fechaOriginal)
        } catch (e: Exception) {
            e.printStackTrace()
            "Error"
        }
    }

    /**
     * Maps an HTTP-style status code to a short toast; 404 shows nothing and unlisted codes show
     * the generic sync error.
     */
    @JvmStatic
    fun showToastErrorHealth(statusCode: Int, context: Context, mCircle: Circle?) {
        when (statusCode) {
            404 -> {
            }
            400 -> Toast.makeText(context, R.string.code400, Toast.LENGTH_SHORT).show()
            401 -> Toast.makeText(context, R.string.code401, Toast.LENGTH_SHORT).show()
            // 226 puts the circle name into the message, using an empty name when no circle is
            // given.
            226 -> {
                val circleName = mCircle?.name ?: ""
                val message = String.format(context.getString(R.string.k_center_full), circleName)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            else -> Toast.makeText(context, R.string.errorsync, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Compares the default locale's country against a set of 27 codes; a locale without a country
     * gives an empty code and false.
     */
    fun isCountryCE(): Boolean {
        val countryCode = Locale.getDefault().country
        return countryCode in setOf(
            "AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE",
            "ES", "FI", "FR", "GR", "HR", "HU", "IE", "IT",
            "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO",
            "SE", "SI", "SK"
        )
    }

    /**
     * Same as isCountryCE with "GB" added, making 28 codes.
     */
    fun isCountryCEWithUK(): Boolean {
        val countryCode = Locale.getDefault().country
        return countryCode in setOf(
            "AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE",
            "ES", "FI", "FR", "GR", "HR", "HU", "IE", "IT",
            "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO",
            "SE", "SI", "SK", "GB"
        )
    }

    /**
     * Takes seconds, not milliseconds: 1 becomes 1000 ms, formatted in the device time zone with
     * the default locale.
     */
    fun formatTimestamp(timestamp: Long, format: String): String {
        val dateFormat = SimpleDateFormat(format)
        val date = Date(timestamp * 1000)
        return dateFormat.format(date)
    }

    /**
     * Returns whole seconds since the epoch, the unit formatTimestamp expects, with sub-second
     * parts truncated by the division.
     */
    @Throws(ParseException::class)
    fun stringToTimestamp(dateString: String, format: String): Long {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        val date = dateFormat.parse(dateString)
        return (date?.time ?: 0L) / 1000
    }

    /**
     * Returns a local path for the document, copying content URIs into the app's files directory,
     * or null when copying fails or the file exceeds 12 MiB.
     */
    fun checkDocument(uri: Uri, context: Context): String? {
        var filePath: String? = null
        val name = context.getFileName(uri)
        DebugLog.log("Name: $name")
        MimeTypeMap.getSingleton()
        val file: File
        val size: Long
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val cr = context.contentResolver
            val inputStream = cr?.openInputStream(uri)
            val dataMemory = inputStream?.use { it.readBytes() }
            DebugLog.log(uri.scheme.toString())

            // File(name).name keeps only the last path segment of the display name, so provider
            // names with directories are flattened.
            file = File(context.filesDir, File(name!!).name)
            // The copy must sit directly inside filesDir; a display name like ".." resolves to
            // filesDir's parent and returns null.
            if (file.canonicalFile.parentFile != context.filesDir.canonicalFile) {
                return null
            }
            DebugLog.log("file created " + file.absolutePath)

            // Any earlier file with the same name is removed before the new copy is written.
            if (file.exists()) {
                file.delete()
            }

            // If the write fails, no path is returned.
            size = try {
                val fos = FileOutputStream(file.path)
                fos.write(dataMemory)
                fos.close()
                file.length()
            } catch (ex: Exception) {
                return null
            }

        } else {
            // For file URIs, the URI path is used as the file path; for other non-content URIs,
            // the URI string itself is used.
            filePath = if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path else uri.toString()
            file = File(filePath)
            size = file.length()
        }

        val extension = File(name!!).extension
        DebugLog.log("Extension: $extension")

        // Tamaño máximo permitido: 12 MB
        if (size > 12 * 1024 * 1024) {
            // The limit is 12 * 1024 * 1024 = 12,582,912 bytes; the alert shows both the actual
            // size and the limit.
            val error = String.format(context.getString(R.string.kfile_too_large), size, 12 * 1024 * 1024)
            Utils.showAlertMessage(error, context)
            return null
        }
        return file.absolutePath
    }

    /**
     * Builds an action string unique to the installed package, e.g. "a.b.ACTION_LOGOUT" for
     * package "a.b".
     */
    fun getLogoutAction(applicationContext: Context) = "${applicationContext.packageName}.ACTION_LOGOUT"

    /**
     * The pattern must include time fields, since LocalDateTime needs them; the parsed value is
     * read in the system zone and returned in milliseconds, unlike stringToTimestamp's seconds.
     */
    fun convertToMillis(dateString: String, pattern: String): Long {
        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.US)
        val localDateTime = LocalDateTime.parse(dateString, formatter)
        return localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /**
     * Masks uiMode down to its night bits, so only an explicit night-yes setting returns true.
     */
    fun isSystemInDarkMode(context: Context): Boolean {
        val configuration = context.resources.configuration
        return (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Spanish, Catalan, Basque and Galician codes get the Spanish page; matching is exact, so
     * "es-ES" falls to English.
     */
    fun getUrlTerms(lang: String) : String {
        return when(lang) {
            "es", "ca", "eu", "gl" -> "https://www.lorlemex.com/es/legal?app-show=true"
            else -> return "https://www.lorlemex.com/en/legal?app-show=true"
        }
    }

    /**
     * Same language rule as getUrlTerms: only the exact codes es, ca, eu and gl select the Spanish
     * guide.
     */
    fun getUserguide(lang: String) : String {
        return when(lang) {
            "es", "ca", "eu", "gl" -> "https://www.lorlemex.com/assets/SD_Userguide_Spanish.pdf"
            else -> "https://www.lorlemex.com/assets/SD_Userguide_English.pdf"
        }
    }

    /**
     * Opens the PDF in an external viewer through a chooser when one can handle application/pdf,
     * otherwise hands the bare URL to any app.
     */
    fun openPdfUrlExternal(activity: Activity, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }

        // Si hay algún visor que sepa mostrar un PDF, lo abrimos
        val resInfo = intent.resolveActivity(activity.packageManager)
        try {
            if (resInfo != null) {
                activity.startActivity(Intent.createChooser(intent, "Abrir con\u2026"))
            } else {
                // Sin visor de PDF: se abre la URL con cualquier aplicación disponible
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } catch (e: ActivityNotFoundException) {
            // Reached only when the system finds no activity for either intent.
            Toast.makeText(activity, "No hay aplicaci\u00f3n para abrir PDFs", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Same exact language-code rule as getUserguide.
     */
    fun getUserguideDali(lang: String) : String {
        return when(lang) {
            "es", "ca", "eu", "gl" -> "https://lorlemex.com/assets/v1/dALi_Manual_App_Spanish.pdf"
            else -> "https://lorlemex.com/assets/v1/dALi_Manual_App_English.pdf"
        }
    }

    /**
     * Treats null, empty and the literal text "null" alike, returning an empty string for each.
     */
    fun safeText(value: String?): String {
        return if (value.isNullOrEmpty() || value == "null") "" else value
    }

    /**
     * Creates the folder tree only when the lorlemex folder is absent; any exception, including a
     * missing external files directory, is swallowed.
     */
    fun createDirectories(context: Context) {
        try {
            val root = context.getExternalFilesDir(null)!!.absolutePath + File.separator + "lorlemex"
            if (!File(root).exists()) {
                Utils.createFolders(context.getExternalFilesDir(null)!!.absolutePath)
            }
        } catch (e: Exception) { }
    }

    /**
     * Maps a postal code to an index by its first two digits; non-numeric input or an unlisted
     * prefix gives null.
     */
    fun getComunidadIndexFromCP(cp: String): Int? {
        // take(2) tolerates short input: "28001" gives 28 and then 11, "07001" gives 7 and then 2.
        val prefix = cp.take(2).toIntOrNull() ?: return null
        return when (prefix) {
            4, 11, 14, 18, 21, 23, 29, 41 -> 0
            7 -> 2
            35, 38 -> 3
            39 -> 4
            22, 44, 50 -> 1
            5, 9, 24, 34, 37, 40, 42, 47, 49 -> 5
            2, 13, 16, 19, 45 -> 6
            8, 17, 25, 43 -> 7
            3, 12, 46 -> 8
            6, 10 -> 9
            15, 27, 32, 36 -> 10
            28 -> 11
            30 -> 12
            1, 20, 48 -> 13
            33 -> 14
            26 -> 15
            31 -> 16
            51 -> 17
            52 -> 18
            else -> null
        }
    }

    /**
     * Returns a new context carrying the requested locale and its layout direction; the context
     * passed in is left unchanged.
     */
    fun setAppLocale(context: Context, languageTag: String): Context {
        val locale = Locale.forLanguageTag(languageTag)
        // This changes the process default, so later Locale.getDefault() calls in this object see
        // the new locale.
        Locale.setDefault(locale)

        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)

        // Callers must use the returned context for resources in the new language.
        return context.createConfigurationContext(config)
    }

    /**
     * Switches the locale, then relaunches the current activity with its own intent so its UI is
     * rebuilt under the new default locale.
     */
    fun applyLocaleAndRestart(activity: Activity, languageTag: String) {
        val newContext = setAppLocale(activity.baseContext, languageTag)

        val intent = activity.intent.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The activity finishes before the relaunch; both transition overrides set to zero
        // suppress the exit and the enter animation.
        activity.finish()
        activity.overridePendingTransition(0, 0) // evita animación
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0) // evita animación
    }

    /**
     * Maps a type code to an array index: 2 to 4 shift down by one, 5 gives 6, 6 gives 4, 7 gives
     * 5, and anything else gives 0.
     */
    fun getDyabetesIndexArrayType(type: Int) : Int {
        return when (type) {
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 6
            6 -> 4
            7 -> 5
            else -> 0
        }
    }

    /**
     * Types 1, 3, 4 and 7 give 0; every other value gives 1.
     */
    fun getDyabetesOnlyType1_2(type: Int) : Int {
        return if (type == 1 || type == 7 || type == 3 || type == 4) 0 else 1
    }
}
