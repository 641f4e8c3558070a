/*
 * Fetches Fitbit exercise data and the link status from the backend for the single user stored in
 * the local database. Every method reads username and apikey from userDao and signs the call with
 * a SHA-1 of username, a fixed path literal, a timestamp and the apikey. It then calls
 * AppRestInterface and maps the Retrofit response into a Resource or a Boolean. Failures inside
 * the try are logged and become Resource.error() or false instead of reaching the caller.
 */
package com.lorlemex.android.repository

import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.model.Exercise
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.response.FitbitExercise
import java.text.SimpleDateFormat
import javax.inject.Inject

class FitbitRepository @Inject constructor(
    val appRestInterface: AppRestInterface,
    val database: LorleMexDatabase,
) {
    /**
     * Returns the full exercise history. A successful reply counts as success when either msg or
     * exercise is present, so the success value can be null when only msg is set. A null username
     * or hash throws inside the try and ends as Resource.error().
     */
    suspend fun getHistorial(): Resource<List<FitbitExercise>?> {
        try {
            val usuario = database.userDao().getUsuario()
            val username = usuario.username
            val apikey = usuario.apikey
            val time = System.currentTimeMillis()
            // Request signature expected by the backend
            val hash = Utils.sha1("${username}fitbitget${time}$apikey")
            val response =
                appRestInterface.getFitbit(
                    user = username!!,
                    time = time.toString(),
                    HTTP_OAUTH = hash!!,
                )
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                if (body.msg != null || body.exercise != null) {
                    Resource.success(body.exercise)
                } else {
                    Resource.error()
                }
            } else {
                Resource.error()
            }
        } catch (e: Exception) {
            DebugLog.log("Error" + e.localizedMessage)
            return Resource.error()
        }
    }

    /**
     * Uses the same signing and result rules as the overload above, but forwards from, which may
     * be null, to getFitbitFrom.
     */
    suspend fun getHistorial(from: String?): Resource<List<FitbitExercise>?> {
        try {
            val usuario = database.userDao().getUsuario()
            val username = usuario.username
            val apikey = usuario.apikey
            val time = System.currentTimeMillis()
            val hash = Utils.sha1("${username}fitbitget${time}$apikey")
            val response =
                appRestInterface.getFitbitFrom(
                    user = username!!,
                    time = time.toString(),
                    HTTP_OAUTH = hash!!,
                    from = from,
                )
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                if (body.msg != null || body.exercise != null) {
                    Resource.success(body.exercise)
                } else {
                    Resource.error()
                }
            } else {
                Resource.error()
            }
        } catch (e: Exception) {
            DebugLog.log("Error" + e.localizedMessage)
            return Resource.error()
        }
    }

    /**
     * Builds local Exercise rows tagged Fitbit from the full history. Its timestamp comes from
     * Utils.unixTime() rather than the millisecond clock used by the other methods.
     */
    suspend fun getFitbit(startTime: Long): Resource<List<Exercise>> {
        // startDay is an eight-digit yyyyMMdd string in the device's default time zone. The string
        // comparison below orders days correctly only if exercise.day has the same format.
        val startDay = SimpleDateFormat("yyyyMMdd").format(startTime)
        val time = Utils.unixTime().toString()
        // These reads run before the try, so an exception from userDao reaches the caller instead
        // of becoming Resource.error().
        val username = database.userDao().getUsuario().username
        val hash =
            Utils.sha1("${username}fitbitget$time${database.userDao().getUsuario().apikey}")
        try {
            val response =
                appRestInterface.getFitbit(
                    user = username!!,
                    time = time,
                    HTTP_OAUTH = hash!!,
                )
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!
                val lista: MutableList<Exercise> = mutableListOf()
                // Only exercises after the start day are kept
                body.exercise?.forEach { exercise ->
                    if (exercise.day > startDay) {
                        // The comparison is strictly greater, so exercises dated on startDay
                        // itself are dropped. Start and end times get :00 appended, so 08:30
                        // becomes 08:30:00.
                        lista.add(
                            Exercise(
                                exercise.day,
                                exercise.activity,
                                exercise.startTime + ":00",
                                exercise.endTime + ":00",
                                exercise.duration,
                                exercise.distance,
                                exercise.steps,
                                exercise.calories,
                                "Fitbit",
                            ),
                        )
                    }
                }
                // An empty list is still a success when exercise is null or no day is newer than
                // startDay.
                return Resource.success(lista)
            } else {
                return Resource.error()
            }
        } catch (e: Exception) {
            DebugLog.log("Error" + e.localizedMessage)
            return Resource.error()
        }
    }

    /**
     * True only when the reply is successful and msg equals exactly Connected. Any other text, an
     * HTTP error or an exception gives false.
     */
    suspend fun isConnected(): Boolean {
        try {
            val usuario = database.userDao().getUsuario()
            val username = usuario.username
            val apikey = usuario.apikey
            val time = System.currentTimeMillis()
            // Signed like the other calls, but with the fitbit/check literal in place of fitbit.
            val hash = Utils.sha1("${username}fitbit/checkget${time}$apikey")
            val response =
                appRestInterface.checkFitbit(
                    user = username!!,
                    time = time.toString(),
                    HTTP_OAUTH = hash!!,
                )
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                body.msg == "Connected"
            } else {
                false
            }
        } catch (e: Exception) {
            DebugLog.log("Error" + e.localizedMessage)
            return false
        }
    }
}
