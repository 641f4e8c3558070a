/*
 * Collects small extension helpers used across the app: unwrapping a Context to its activity,
 * running a receiver's work in a coroutine, text cleanup and Base64, turning model objects into
 * flat string maps, rounding, one-shot LiveData observation and parsing a JSON list of answers.
 * The helpers are independent of each other. The three map builders share one pattern: serialize
 * with Gson, reparse with JSONObject, then copy each top-level key with its value as a string.
 */
package com.lorlemex.android.common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.util.Base64

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorlemex.android.common.utils.DebugLog.log
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.requestparams.UserToSend

import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Matches runs of Unicode combining marks, which NFD decomposition splits off their base letters.
 */
private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()

/**
 * Walks down the ContextWrapper chain until it reaches an AppCompatActivity, and returns null at
 * the first context that is neither.
 */
fun Context.getActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

fun BroadcastReceiver.goAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    // goAsync() keeps the broadcast alive past onReceive, so this helper must be called from
    // within onReceive.
    val pendingResult = goAsync()
    @OptIn(DelicateCoroutinesApi::class)
    GlobalScope.launch(context) {
        try {
            block()
        } finally {
            // Running finish() in finally releases the pending result even if block throws or the
            // coroutine is cancelled.
            pendingResult.finish()
        }
    }
}

/**
 * For example, in "canción" the ó decomposes into o plus a combining accent, which the regex
 * strips, giving "cancion".
 */
fun CharSequence.unaccent(): String {
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return REGEX_UNACCENT.replace(temp, "")
}

fun String.toBase64(): String {
    // Base64.DEFAULT wraps long output and ends it with a newline, so the result carries line
    // breaks.
    return Base64.encode(this.toByteArray(), Base64.DEFAULT)
        .toString(StandardCharsets.UTF_8)
}


val gson = Gson()

/**
 * Every value is stored as the text from optString, so numbers become strings and nested objects
 * or arrays become their JSON text. Fields that Gson omits, such as nulls by default, get no key.
 */
fun Any.serializeToMap(): Map<String, Any> {
    val map: MutableMap<String, Any> = LinkedHashMap()
    val gson = GsonBuilder()
        .setLenient()
        .setExclusionStrategies(AnnotationExclusionStrategy())
        .create()
    val jsonString = gson.toJson(this)
    // A parse failure is logged, and the map is returned with whatever keys were copied so far,
    // possibly none.
    try {
        val jsonObject = JSONObject(jsonString)
        val keysItr: Iterator<String> = jsonObject.keys()
        while (keysItr.hasNext()) {
            try {
                val key = keysItr.next()
                val value = jsonObject.optString(key, "")
                map[key] = value
            } catch (e: Exception) {
                log(e.message)
            }
        }
    } catch (e: Throwable) {
        log(e.message)
    }
    return map
}

fun Any.serializeToMapWithNoId(): Map<String, Any> {
    val map: MutableMap<String, Any> = LinkedHashMap()
    val gson = GsonBuilder()
        .setLenient()
        .setExclusionStrategies(AnnotationExclusionStrategy())
        .create()
    val jsonString = gson.toJson(this)
    try {
        val jsonObject = JSONObject(jsonString)
        val keysItr: Iterator<String> = jsonObject.keys()
        while (keysItr.hasNext()) {
            try {
                val key = keysItr.next()
                // Apart from skipping these two keys, this works the same as serializeToMap.
                if (key != "_id" && key != "alarma_formatted") {
                    val value = jsonObject.optString(key, "")
                    map[key] = value
                }
            } catch (e: Exception) {
                log(e.message)
            }
        }
    } catch (e: Throwable) {
        log(e.message)
    }
    return map
}

/**
 * Serializes the config argument, then adds the user's fields, reduced to UserToSend, as a single
 * JSON string under "user".
 */
fun Config.serializeToMapAddingUser(config: Config, user: User): Map<String, Any> {
    val map: MutableMap<String, Any> = LinkedHashMap()
    val gson = GsonBuilder()
        .setExclusionStrategies(AnnotationExclusionStrategy())
        .create()
    val jsonString = gson.toJson(config)
    try {
        val jsonObject = JSONObject(jsonString)
        val keysItr: Iterator<String> = jsonObject.keys()
        while (keysItr.hasNext()) {
            try {
                val key = keysItr.next()
                val value = jsonObject.optString(key, "")
                map[key] = value
            } catch (e: Exception) {
                log(e.message)
            }
        }
        val user =
            UserToSend(
                first_name = user.firstname, last_name = user.lastname, second_last_name = user.lastname2,
                phone = user.phone, cp = user.cp, identity_card = user.identity_card
            )
        map["user"] = Gson().toJson(user)
        log(map.toString())
    } catch (e: Throwable) {
        log(e.message)
    }
    return map
}

fun Float.round1Decimal(): Float {
    // Fixed symbols so the formatted text always parses back with a '.' separator
    val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT))
    // CEILING rounds toward positive infinity at one decimal: 2.31 becomes "2.4" and -2.31 becomes
    // "-2.3". The text is then parsed back to a Float.
    df.roundingMode = RoundingMode.CEILING
    return (df.format(this)).toFloat()
}

/**
 * Forwards only the first value delivered, then unregisters the wrapper. If the LiveData already
 * holds a value, that value is the one delivered once the owner is active.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    })
}

/**
 * Parses a JSON string array such as ["a","b"] into a list. Null, empty or unparsable input gives
 * an empty list.
 */
fun String?.getArrayAnswers(): List<String> {
    return try {
        if (this.isNullOrEmpty()) {
            ArrayList()
        } else {
            val typeToken = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(this, typeToken)
        }
    } catch (e: Exception) {
        ArrayList()
    }
}
