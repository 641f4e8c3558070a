/*
 * Stores user profile fields and one-off UI flags in one Preferences DataStore file through
 * Context extension functions. Each getter maps the store's data Flow to a single value and
 * substitutes a fixed default when the key is absent, so collectors get a value even before
 * anything is written. Each setter runs an edit transaction and returns the Preferences snapshot
 * it produced. All functions share the same store, so every getter's Flow re-emits whenever any
 * key in the file changes.
 */
package com.ralleno.healthbird.sdk.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The preferencesDataStore delegate keeps one DataStore instance per process for this file name,
 * and DataStore does not allow two active instances on the same file, so all access goes through
 * this property.
 */
private val Context.userPreferencesDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "user_profiling"
)

/**
 * The key name strings are what is saved on disk, so renaming one makes values saved under the old
 * name read as absent.
 */
private val USER_NAME = stringPreferencesKey("username")
private val USER_LAST_NAME = stringPreferencesKey("lastname")
private val USER_GENDER = stringPreferencesKey("gender")
private val USER_BIRTH_YEAR = stringPreferencesKey("birthYear")
private val USER_HEIGHT = intPreferencesKey("height")
private val USER_WEIGHT = floatPreferencesKey("weight")
private val userHasSeenSplash = booleanPreferencesKey("userHasSeenSplash")
private val userHasSeenNutritionSplash = booleanPreferencesKey("userHasSeenNutritionSplash")
private val lastUserLogin = stringPreferencesKey("lastUsername")
private val showProfileAtEnter = booleanPreferencesKey("NotShowProfileAtEnter")

/**
 * Emits false until setSeenSplash(true) has been stored.
 */
fun Context.hasSeenSplash(): Flow<Boolean> {
    return this.userPreferencesDataStore.data.map { preferences ->
        preferences[userHasSeenSplash] ?: false
    }
}

suspend fun Context.setSeenSplash(value: Boolean): Preferences {
    return this.userPreferencesDataStore.edit { preferences ->
        preferences[userHasSeenSplash] = value
    }
}

fun Context.hasSeenNutritionSplash(): Flow<Boolean> {
    return this.userPreferencesDataStore.data.map { preferences ->
        preferences[userHasSeenNutritionSplash] ?: false
    }
}

suspend fun Context.setSeenNutritionSplash(value: Boolean): Preferences {
    return this.userPreferencesDataStore.edit { preferences ->
        preferences[userHasSeenNutritionSplash] = value
    }
}

fun Context.getLastUserName(): Flow<String> {
    return this.userPreferencesDataStore.data.map { preferences ->
        preferences[lastUserLogin] ?: ""
    }
}

suspend fun Context.setLastUsername(value: String): Preferences {
    return this.userPreferencesDataStore.edit { preferences ->
        preferences[lastUserLogin] = value
    }
}

/**
 * An absent key reads as true, so this emits true until showProfileAtEnter(false) has been stored.
 */
fun Context.getShowProfileAtEnter(): Flow<Boolean> {
    return this.userPreferencesDataStore.data.map { preferences ->
        preferences[showProfileAtEnter] ?: true
    }
}

suspend fun Context.showProfileAtEnter(value: Boolean): Preferences {
    return this.userPreferencesDataStore.edit { preferences ->
        preferences[showProfileAtEnter] = value
    }
}

/**
 * Writes all six fields in one atomic edit. A null user or a null field stores a fallback value
 * instead; for example, a null height stores 175.
 */
suspend fun Context.saveUserToDataStore(user: UserProfilingData?) {
    this.userPreferencesDataStore.edit { preferences ->
        preferences[USER_NAME] = user?.username ?: "prueba@test.com"
        preferences[USER_LAST_NAME] = user?.userLastname ?: ""
        preferences[USER_GENDER] = user?.gender ?: "male"
        preferences[USER_BIRTH_YEAR] = user?.birthYear ?: "1993"
        preferences[USER_HEIGHT] = user?.height ?: 175
        preferences[USER_WEIGHT] = user?.weight ?: 73.4f
    }
}

/**
 * Missing keys fall back to the same values saveUserToDataStore writes, except username, which
 * reads as an empty string here.
 */
fun Context.getUserFromPreferences(): Flow<UserProfilingData> {
    return this.userPreferencesDataStore.data.map { preferences ->
        UserProfilingData(
            username = preferences[USER_NAME] ?: "",
            userLastname = preferences[USER_LAST_NAME] ?: "",
            gender = preferences[USER_GENDER] ?: "male",
            birthYear = preferences[USER_BIRTH_YEAR] ?: "1993",
            height = preferences[USER_HEIGHT] ?: 175,
            weight = preferences[USER_WEIGHT] ?: 73.4f
        )
    }
}
