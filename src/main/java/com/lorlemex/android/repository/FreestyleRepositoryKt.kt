/*
 * Hash helpers for FreestyleRepository. Each digest becomes lowercase hex with two characters per
 * byte, so SHA-256 gives 64 characters and MD5 gives 32.
 */
package com.lorlemex.android.repository

import android.os.Build
import androidx.annotation.RequiresApi
import java.security.MessageDigest
import java.time.Instant

fun getAccountIdHash(patient: String): String {
    val digest = MessageDigest.getInstance("SHA-256")
    val hashBytes = digest.digest(patient.toByteArray())
    return hashBytes.joinToString("") { "%02x".format(it) }
}

@RequiresApi(Build.VERSION_CODES.O)
fun generateGuid(username: String): String {
    // Epoch milliseconds times 1000, so the last three digits are always zero.
    val timeStamp = Instant.now().toEpochMilli() * 1000
    return "$timeStamp${md5("$username$timeStamp")}"
}

fun md5(input: String): String {
    val md = MessageDigest.getInstance("MD5")
    return md.digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
}
