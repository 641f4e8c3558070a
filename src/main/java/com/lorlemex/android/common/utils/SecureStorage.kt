/*
 * Keeps a token and a password in an encrypted SharedPreferences file named "secure_prefs"; Hilt
 * supplies one instance for the whole app.
 */
package com.lorlemex.android.common.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SecureStorage @Inject constructor(@ApplicationContext context: Context) {
    /**
     * The master key uses the AES256_GCM scheme and protects the keys that encrypt the
     * preferences.
     */
    private val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    /**
     * Preference names use deterministic AES256_SIV so a name can still be looked up, while values
     * use AES256_GCM.
     */
    private val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "secure_prefs",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * apply() writes in the background, so the value can be read back at once but may not yet be
     * on disk.
     */
    fun saveToken(token: String) = sharedPreferences.edit().putString(KEY_TOKEN, token).apply()

    /**
     * Returns null when no token has been saved or after clearData.
     */
    fun getToken() = sharedPreferences.getString(KEY_TOKEN, null)

    fun savePassword(password: String) =
        sharedPreferences.edit().putString(KEY_PASSWORD, password).apply()

    fun getPassword() = sharedPreferences.getString(KEY_PASSWORD, null)

    /**
     * Removes every entry in the file, both the token and the password.
     */
    fun clearData() = sharedPreferences.edit().clear().apply()

    companion object {
        private const val KEY_TOKEN = "key_token"
        private const val KEY_PASSWORD = "key_password"
    }
}
