/*
 * Turns each RallenoDataSource call into an Either<Error, T>: every method forwards its arguments,
 * checks for Either.Right, and either passes the success value through or returns a new Error. The
 * two login methods also write tokens into the shared ApplicationAuthToken. loginOAuth stores the
 * application token, and loginUser reads that token before it sends anything, so loginOAuth (or
 * some other setter of that token) must run first. getSportWorkout is the only method that
 * reshapes data. It filters the fetched workouts to one calendar day and maps them to the domain
 * model.
 */
package com.obveria.trainingsdk.data

import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Either
import com.obveria.trainingsdk.core.Success
import com.obveria.trainingsdk.data.dto.VirtualPtResponse
import com.obveria.trainingsdk.data.dto.Wearable
import com.obveria.trainingsdk.data.dto.WexerVideoFileDto
import com.obveria.trainingsdk.domain.ApplicationAuthToken
import com.obveria.trainingsdk.domain.model.ClassCategory
import com.obveria.trainingsdk.domain.model.GetWexerVideoRequest
import com.obveria.trainingsdk.domain.model.GetWorkoutRequest
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.domain.model.SportWorkouts
import com.obveria.trainingsdk.domain.model.SwitchClassRequest
import com.obveria.trainingsdk.domain.model.TrainingClass
import com.obveria.trainingsdk.domain.model.TrainingConfigurationGoal
import com.obveria.trainingsdk.domain.model.TrainingConfigurationHealthProblem
import com.obveria.trainingsdk.domain.model.TrainingProfile
import com.obveria.trainingsdk.domain.model.VideoClass
import com.obveria.trainingsdk.domain.model.WeeklyTrainingDay
import com.obveria.trainingsdk.legacy.api.model.ProfileResponse
import com.obveria.trainingsdk.legacy.api.model.StatsAccumulativeResponse
import com.obveria.trainingsdk.legacy.api.model.StatsResponse
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Wraps RallenoDataSource so callers only ever see Either<Error, T>. On failure the data source's
 * error detail is dropped and a new, message-less Error is returned, so callers can tell that a
 * call failed but not why.
 */
class RallenoRepository(
    private val dataSource: RallenoDataSource,
    internal val applicationAuthToken: ApplicationAuthToken
) {

    /**
     * Precondition: applicationAuthToken must already hold an application token. getAuthToken()!!
     * throws a NullPointerException when it returns null, before the data source is called, so
     * this surfaces as an exception rather than as Either.Left.
     */
    suspend fun loginUser(memberId: String): Either<Error, Success> {
        val response = dataSource.loginUser(
            authToken = applicationAuthToken.getAuthToken()!!,
            memberId = memberId
        )
        return if (response is Either.Right) {
            // Token storage happens only on Right, so a failed login leaves whatever tokens were
            // stored before untouched.
            applicationAuthToken.setUserToken(response.success.access_token)
            applicationAuthToken.setUserRefreshToken(response.success.access_token)
            Either.Right(Success)
        } else {
            Either.Left(Error())
        }
    }

    /**
     * The credentials go straight to the data source; nothing is read from or required in
     * applicationAuthToken beforehand.
     */
    suspend fun loginOAuth(
        appUser: String, appSecret: String
    ): Either<Error, Success> {
        val response = dataSource.loginOAuth(
            appUser, appSecret
        )
        return if (response is Either.Right) {
            // This is the token that loginUser later reads through getAuthToken(), which is what
            // creates the required call order between the two logins.
            applicationAuthToken.setAuthToken(response.success.access_token)
            Either.Right(Success)
        } else {
            Either.Left(Error())
        }
    }

    /**
     * Unlike loginUser, this and the methods below take the token as an argument rather than
     * reading applicationAuthToken, so the caller decides which stored token to send.
     */
    suspend fun getProfile(token: String): Either<Error, ProfileResponse> {
        val response = dataSource.getProfile(token)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    suspend fun createProfile(token: String, trainingProfile: TrainingProfile): Either<Error, Success> {
        val response = dataSource.createProfile(token, trainingProfile)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    suspend fun updateProfile(token: String, trainingProfile: TrainingProfile): Either<Error, Success> {
        val response = dataSource.updateProfile(token, trainingProfile)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    /**
     * filter is forwarded unchanged and is not validated here; an unaccepted value only shows up
     * as a Left from the data source.
     */
    suspend fun getStatsByTimeRange(
        token: String,
        filter: String
    ): Either<Error, StatsResponse> {
        val response = dataSource.getStatsByTimeRange(token, filter)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    suspend fun getStats(token: String, filter: String): Either<Error, StatsAccumulativeResponse> {
        val response = dataSource.getStats(token, filter)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    /**
     * An empty list from the data source is still a Right; only a data-source failure produces
     * Left.
     */
    suspend fun getWearables(token: String): Either<Error, List<Wearable>> {
        val response = dataSource.getWearables(token)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    suspend fun deleteWearable(token: String, connectionSlug: String): Either<Error, Success> {
        val response = dataSource.deleteWearable(token, connectionSlug)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    suspend fun getWeeklyPlan(
        token: String,
        language: String
    ): Either<Error, List<WeeklyTrainingDay>> {
        val response = dataSource.getWeeklyPlan(token, language)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    suspend fun getWorkout(
        token: String,
        language: String,
        getWorkoutRequest: GetWorkoutRequest
    ): Either<Error, VirtualPtResponse> {
        val response = dataSource.getWorkout(token, language, getWorkoutRequest)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    /**
     * The url is passed through verbatim, so the caller must supply a complete address that the
     * data source accepts.
     */
    suspend fun getSportWorkoutExerciseWorkout(url: String, token: String): Either<Error, VirtualPtResponse> {
        val response = dataSource.getSportWorkoutExerciseWorkout(url, token)

        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    /**
     * trainingDate is never sent to the data source. The full workout list for the language is
     * fetched and then narrowed locally, so each call downloads every workout regardless of the
     * day asked for.
     */
    suspend fun getSportWorkout(
        token: String, language: String, trainingDate: Date
    ): Either<Error, SportWorkouts> {
        val response = dataSource.getSportWorkout(token, language)
        return if (response is Either.Right) {

            // The pattern yields zero-padded year-month-day text that must match dateStr exactly.
            // For example, the fifth day of the third month formats with "-03-05" at the end, and
            // any workout whose dateStr is written differently is dropped. SimpleDateFormat
            // formats in the JVM default time zone, so a Date close to midnight may format as a
            // neighbouring day.
            val formatter = SimpleDateFormat(
                "yyyy-MM-dd", TrainingSdk.config.language.locale
            )

            // The formatter is created inside the call, so no SimpleDateFormat instance is shared
            // between concurrent coroutines.
            val parsedTrainingDate = formatter.format(trainingDate)

            // Keep only the workouts scheduled for the requested day
            response.success.copy(
                workouts = response.success.workouts.filter { it.dateStr == parsedTrainingDate }
            ).toDomain().let { Either.Right(it) }

        } else {
            // If no workout matches the day, the success branch still returns Right with an empty
            // workouts list; Left comes only from a data-source failure.
            Either.Left(Error())
        }
    }

    /**
     * The Boolean from the data source is returned as is. Right(false) means the call succeeded
     * but reported false, which is distinct from Left.
     */
    suspend fun setSportWorkoutAsCompleted(
        token: String, language: String, workoutId: Int
    ): Either<Error, Boolean> {
        val response = dataSource.setSportWorkoutAsCompleted(token, language, workoutId)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    /**
     * Here the date arrives as a String and is forwarded without formatting, unlike
     * getSportWorkout, so the caller is responsible for its format.
     */
    suspend fun getVideoClass(token: String, date: String): Either<Error, VideoClass> {
        val response = dataSource.getVideoClass(token, date)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    suspend fun getAllClasses(token: String): Either<Error, List<TrainingClass>> {
        val response = dataSource.getAllClasses(token)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    /**
     * This reads dataSource.getMaterials, which is a different source call from
     * getTrainingConfigurationMaterials below even though both return List<Material>.
     */
    suspend fun getMaterials(token: String, language: String): Either<Error, List<Material>> {
        val response = dataSource.getMaterials(token, language)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    suspend fun switchClass(
        token: String, language: String, switchClassRequest: SwitchClassRequest
    ): Either<Error, Success> {
        val response = dataSource.switchClass(token, language, switchClassRequest)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    suspend fun getClassCategories(token: String): Either<Error, List<ClassCategory>> {
        // The repository method name is plural, but it delegates to dataSource.getClassCategory.
        val response = dataSource.getClassCategory(token)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    suspend fun getTrainingConfigurationGoals(token: String, language: String): Either<Error, List<TrainingConfigurationGoal>> {
        val response = dataSource.getTrainingConfigurationGoals(token, language)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    /**
     * Pathologies arrive typed as TrainingConfigurationHealthProblem; the list is passed through
     * without filtering or mapping.
     */
    suspend fun getTrainingConfigurationPathologies(token: String, language: String): Either<Error, List<TrainingConfigurationHealthProblem>> {
        val response = dataSource.getTrainingConfigurationPathologies(token, language)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    suspend fun getTrainingConfigurationMaterials(token: String, language: String): Either<Error, List<Material>> {
        val response = dataSource.getTrainingConfigurationMaterials(token, language)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    /**
     * This calls a separate data-source method from getAllClasses, though both yield
     * List<TrainingClass>.
     */
    suspend fun getTrainingConfigurationClasses(token: String): Either<Error, List<TrainingClass>> {
        val response = dataSource.getTrainingConfigurationClasses(token)
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }

    suspend fun getWexerVideo(token: String, videoId: String): Either<Error, WexerVideoFileDto> {
        // The plain videoId is wrapped in a GetWexerVideoRequest because the data source takes the
        // request object rather than the bare id.
        val response = dataSource.getWexerVideo(token, GetWexerVideoRequest(videoId))
        return if (response is Either.Right) {
            Either.Right(response.success)
        } else {
            Either.Left(Error())
        }
    }
}
