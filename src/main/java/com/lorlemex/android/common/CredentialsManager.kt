package com.lorlemex.android.common

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Every method rebuilds the same master key and encrypted file. The file name and both schemes
 * must stay identical across all three, or saved values become unreadable.
 */
object CredentialsManager {

    /**
     * Guarda el email y password del usuario cifrados con EncryptedSharedPreferences.
     */
    fun saveCredentials(context: Context, email: String, password: String) {
        // 1) Creamos/obtenemos la MasterKey con AES256_GCM
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // 2) Abrimos el fichero de SharedPrefs cifrados
        val securePrefs = EncryptedSharedPreferences.create(
            context,
            ENCRIPTED_PREFS_BIOMETRICS, // nombre del fichero
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // 3) Guardamos credenciales
        securePrefs.edit().apply {
            // These key names must match the ones read in getCredentials.
            putString("email", email)
            putString("password", password)
            // apply() writes to disk asynchronously. Reads in the same process see the new values
            // at once.
            apply()
        }
    }

    /**
     * Recupera el email y la password cifrados.
     * Retorna un Pair con (email, password).
     * Si no existe, los campos vendrán a null.
     */
    fun getCredentials(context: Context): Pair<String?, String?> {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Must open the same file with the same schemes as saveCredentials to decrypt what it
        // stored.
        val securePrefs = EncryptedSharedPreferences.create(
            context,
            ENCRIPTED_PREFS_BIOMETRICS,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // Each value is null until saveCredentials has run, or after clearCredentials.
        val email = securePrefs.getString("email", null)
        val password = securePrefs.getString("password", null)
        return Pair(email, password)
    }

    /**
     * Elimina las credenciales cifradas.
     */
    fun clearCredentials(context: Context) {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        val securePrefs = EncryptedSharedPreferences.create(
            context,
            ENCRIPTED_PREFS_BIOMETRICS,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // clear() removes every entry in this file, not only email and password.
        securePrefs.edit().clear().apply()
    }
}
