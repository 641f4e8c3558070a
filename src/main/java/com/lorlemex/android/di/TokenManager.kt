/*
 * Keeps the access token, refresh token and username as string preferences in the context's
 * DataStore and exposes each as a Flow. The Java-style getters block for the first stored value,
 * for callers that cannot suspend.
 */
package com.lorlemex.android.di

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class TokenManager @Inject constructor(
    private val context: Context
) {
    fun getUserName(): Flow<String?> =
        context.dataStore.data.map { it[USERNAME_KEY] }

    // A missing token comes back as the string "null"
    fun getTokenJava(): String =
        runBlocking { getToken().first().toString() }

    /**
     * Blocks the calling thread until the store emits once.
     */
    fun getRefreshTokenJava(): String =
        runBlocking { getRefreshToken().first().toString() }

    fun getToken(): Flow<String?> =
        context.dataStore.data.map { it[ACCES_TOKEN_KEY] }

    fun getRefreshToken(): Flow<String?> =
        context.dataStore.data.map { it[REFRESH_TOKEN_KEY] }

    suspend fun saveTokens(token: String, refreshToken: String, username: String) {
        // A single edit applies all three writes together.
        context.dataStore.edit {
            it[ACCES_TOKEN_KEY] = token
            it[REFRESH_TOKEN_KEY] = refreshToken
            it[USERNAME_KEY] = username
        }
    }

    suspend fun deleteToken() {
        // Only the access token is removed; the refresh token and username stay stored.
        context.dataStore.edit { it.remove(ACCES_TOKEN_KEY) }
    }

    companion object {
        /**
         * These key names are what is persisted, so renaming one leaves earlier saved values
         * unread.
         */
        private val ACCES_TOKEN_KEY = stringPreferencesKey("acces_token")
        private val REFRESH_TOKEN_KEY = stringPreferencesKey("refresh_token")
        private val USERNAME_KEY = stringPreferencesKey("username")
    }
}
