/*
 * Implements the training data source over HTTP. Each overridden method fills a path template from
 * the companion's constants and resolves it through apiUrl. It adds a JSON content type and a
 * bearer header built from the token argument, then sends the request on the shared Ktor client
 * and decodes the reply with Gson. Every request runs inside execute, so results come back as
 * Either and any failure collapses into a bare Left. The two login calls reject a non-2xx status
 * before decoding, and setSportWorkoutAsCompleted reads the status itself; the remaining calls go
 * straight to decoding.
 */
package com.obveria.trainingsdk.data

import com.lorlemex.android.common.ServerUrl
import com.obveria.trainingsdk.core.Either
import com.obveria.trainingsdk.core.Success
import com.obveria.trainingsdk.data.dto.GetTrainingConfigurationEquipmentDto
import com.obveria.trainingsdk.data.dto.GetTrainingConfigurationHealthProblemsDto
import com.obveria.trainingsdk.data.dto.LoginCredentialsDto
import com.obveria.trainingsdk.data.dto.LoginDto
import com.obveria.trainingsdk.data.dto.LoginOAuthDto
import com.obveria.trainingsdk.data.dto.SportWorkoutsResponseDto
import com.obveria.trainingsdk.data.dto.VirtualPtResponse
import com.obveria.trainingsdk.data.dto.Wearable
import com.obveria.trainingsdk.data.dto.WeeklyTrainingDayDto
import com.obveria.trainingsdk.data.dto.WexerVideoFileDto
import com.obveria.trainingsdk.domain.model.ClassCategory
import com.obveria.trainingsdk.domain.model.GetWexerVideoRequest
import com.obveria.trainingsdk.domain.model.GetWorkoutRequest
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.domain.model.SwitchClassRequest
import com.obveria.trainingsdk.domain.model.TrainingClass
import com.obveria.trainingsdk.domain.model.TrainingConfigurationGoal
import com.obveria.trainingsdk.domain.model.TrainingConfigurationHealthProblem
import com.obveria.trainingsdk.domain.model.TrainingProfile
import com.obveria.trainingsdk.domain.model.VideoClass
import com.obveria.trainingsdk.domain.model.WeeklyTrainingDay
import com.obveria.trainingsdk.legacy.api.model.MaterialsResponse
import com.obveria.trainingsdk.legacy.api.model.ProfileResponse
import com.obveria.trainingsdk.legacy.api.model.StatsAccumulativeResponse
import com.obveria.trainingsdk.legacy.api.model.StatsResponse

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.serialization.gson.gson
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each call builds one request against BASE_URL and returns Either. Any exception from sending the
 * request or decoding its body comes back as Left, except cancellation, which is rethrown, so
 * callers see no other throw from these methods.
 */
class RallenoDataSourceImp : RallenoDataSource {
    /**
     * One client per instance is reused by every request. The Gson converter installed here both
     * serializes setBody arguments and decodes body() replies, which is why each request declares
     * a JSON content type.
     */
    private val client: HttpClient =
        HttpClient(Android) {
            install(ContentNegotiation) {
                gson()
            }
        }

    // Resolves the given relative path against BASE_URL
    private fun apiUrl(builder: HttpRequestBuilder, path: String) {
        // The path is joined by plain string concatenation, so no separator is inserted. The
        // templates are written without a leading slash, and any query part inside them travels
        // into the final URL unchanged.
        builder.url { takeFrom(ServerUrl.of(BASE_URL, "training") + path) }
    }

    /**
     * Every exception except cancellation turns into the same Left(Error()), so the cause and
     * message are dropped.
     * Callers can tell that a call failed but not why.
     */
    private suspend fun <R> execute(f: suspend () -> R): Either<Error, R> {
        return try {
            // f runs inside the try, so failures from sending, reading or decoding all land in the
            // catches below.
            Either.Right(f())
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine stops instead of receiving a Left and
            // carrying on as if the server had failed. This catch must come before the general
            // one, since CancellationException is itself an Exception.
            throw e
        } catch (e: Exception) {
            Either.Left(Error())
        }
    }

    /**
     * Client credentials travel in the query string of a GET; publicId and secret are substituted
     * as given, without percent-encoding.
     */
    override suspend fun loginOAuth(publicId: String, secret: String): Either<Error, LoginOAuthDto> =
        execute {
            // The also block throws on any status outside 2xx before body() runs. An error reply
            // such as 401 therefore becomes Left through execute rather than being decoded into
            // the DTO.
            client.get {
                apiUrl(this, LOGIN_OAUTH_URL
                    .replace("{client_id}", publicId)
                    .replace("{client_secret}", secret))
                contentType(ContentType.Application.Json)
            }.also { if (!it.status.isSuccess()) throw IllegalStateException("HTTP ${it.status.value}") }.body()
        }

    /**
     * Sends memberId wrapped in LoginCredentialsDto, with the passed token as bearer. Like
     * loginOAuth, it turns a non-2xx status into Left before decoding.
     */
    override suspend fun loginUser(token: String, memberId: String): Either<Error, LoginDto> =
        execute {
            client.post {
                apiUrl(this, LOGIN_USER_URL)
                contentType(ContentType.Application.Json)
                header("Authorization", "Bearer $token")
                setBody(
                    LoginCredentialsDto(memberId = memberId),
                )
            }.also { if (!it.status.isSuccess()) throw IllegalStateException("HTTP ${it.status.value}") }.body()
        }

    /**
     * Shares its path with createProfile; the GET method is what makes this a read. No status
     * check is made, so the outcome rests on whether the reply decodes as ProfileResponse.
     */
    override suspend fun getProfile(
        token: String,
    ): Either<Error, ProfileResponse> = execute {
        client.get {
            apiUrl(this, GET_PROFILE_URL)
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body()
    }

    /**
     * Gson serializes TrainingProfile as the JSON body, and the reply is decoded as Success.
     */
    override suspend fun createProfile(
        token: String,
        trainingProfile: TrainingProfile,
    ): Either<Error, Success> = execute {
        client.post {
            apiUrl(this, CREATE_PROFILE_URL)
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
            setBody(
                trainingProfile,
            )
        }.body()
    }

    /**
     * Builds the same request as createProfile: a POST to CREATE_PROFILE_URL with the profile as
     * its body.
     */
    override suspend fun updateProfile(
        token: String,
        trainingProfile: TrainingProfile,
    ): Either<Error, Success> = execute {
        client.post {
            apiUrl(this, CREATE_PROFILE_URL)
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
            setBody(
                trainingProfile,
            )
        }.body()
    }

    /**
     * Decodes the reply straight into domain TrainingClass objects with no DTO step. The same path
     * also serves getClassCategory and getTrainingConfigurationClasses.
     */
    override suspend fun getAllClasses(token: String): Either<Error, List<TrainingClass>> = execute {
        client.get {
            apiUrl(this, GET_ALL_CLASSES_URL)
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body()
    }

    /**
     * Fills the type token with 0 and decodes StatsAccumulativeResponse, while getStatsByTimeRange
     * fills the same template with 1 and decodes StatsResponse.
     */
    override suspend fun getStats(
        token: String,
        filter: String
    ): Either<Error, StatsAccumulativeResponse> =
        execute {
            client.get {
                // filter is percent-encoded so that characters such as & or = stay inside its
                // value. For example, "a&b" becomes "a%26b" instead of starting a new query
                // parameter.
                apiUrl(this, GET_STATS
                    .replace("{filter}", filter.encodeURLParameter())
                    .replace("{type}", "0")
                )
                contentType(ContentType.Application.Json)
                header("Authorization", "Bearer $token")
            }.body()
        }

    /**
     * Differs from getStats only in the type value and in the response class it decodes.
     */
    override suspend fun getStatsByTimeRange(
        token: String,
        filter: String
    ): Either<Error, StatsResponse> = execute {
        client.get {
            apiUrl(this, GET_STATS
                .replace("{filter}", filter.encodeURLParameter())
                .replace("{type}", "1")
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body()
    }

    /**
     * Each connection in the reply array decodes into a Wearable DTO.
     */
    override suspend fun getWearables(token: String): Either<Error, List<Wearable>> = execute {
        client.get {
            apiUrl(this, GET_WEARABLES)
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body()
    }

    /**
     * connectionSlug goes into the query string as given, without encoding, and the DELETE reply
     * is decoded as Success.
     */
    override suspend fun deleteWearable(
        token: String,
        connectionSlug: String
    ): Either<Error, Success> = execute {
        client.delete {
            apiUrl(this, DELETE_WEARABLES
                .replace("{connection_slug}", connectionSlug)
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body()
    }

    override suspend fun getWeeklyPlan(
        token: String,
        language: String
    ): Either<Error, List<WeeklyTrainingDay>> = execute {
        client.get {
            apiUrl(this, GET_WEEKLY_PLAN
                .replace("{language}", language)
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body<List<WeeklyTrainingDayDto>>().map {
            it.toDomain()
        }
    }

    /**
     * A POST with the GetWorkoutRequest as its JSON body; language fills a path segment, not the
     * query.
     */
    override suspend fun getWorkout(
        token: String,
        language: String,
        getWorkoutRequest: GetWorkoutRequest
    ): Either<Error, VirtualPtResponse> = execute {
        client.post {
            apiUrl(this, GET_WORKOUT
                .replace("{language}", language)
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
            setBody(
                getWorkoutRequest,
            )
        }.body()
    }

    /**
     * A plain GET whose reply decodes into SportWorkoutsResponseDto; language fills a path
     * segment.
     */
    override suspend fun getSportWorkout(token: String, language: String): Either<Error, SportWorkoutsResponseDto> =
        execute {
            client.get {
                apiUrl(this, GET_SPORT_WORKOUT
                    .replace("{language}", language)
                )
                contentType(ContentType.Application.Json)
                header("Authorization", "Bearer $token")
            }.body()
        }

    /**
     * No body is sent or decoded; the result is just whether the status lies in 200..299. So 204
     * gives Right(true) while 404 gives Right(false). Left comes only from an exception, such as a
     * failed connection.
     */
    override suspend fun setSportWorkoutAsCompleted(
        token: String,
        language: String,
        workoutId: Int
    ): Either<Error, Boolean> =
        execute {
            client.post(
            ) {
                // Both {language} and {workoutId} are replaced; workoutId is rendered with
                // toString.
                apiUrl(this, SET_SPORT_WORKOUT_AS_FINISHED
                    .replace("{language}", language)
                    .replace("{workoutId}", workoutId.toString())
                )
                contentType(ContentType.Application.Json)
                header("Authorization", "Bearer $token")
            }.status.let {
                it.value in 200..299
            }
        }


    /**
     * date is placed into the query string unencoded, in whatever format the caller passes.
     */
    override suspend fun getVideoClass(
        token: String,
        date: String
    ): Either<Error, VideoClass> = execute {
        client.get(
        ) {
            apiUrl(this, GET_WORKOUT_CLASS
                .replace("{date}", date)
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body<VideoClass>()
    }

    /**
     * The reply is a MaterialsResponse wrapper, and only its materials list is returned.
     */
    override suspend fun getMaterials(
        token: String,
        language: String
    ): Either<Error, List<Material>> = execute {
        client.get(
        ) {
            apiUrl(this, GET_MATERIALS_URL
                .replace("{language}", language)
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body<MaterialsResponse>().materials
    }

    /**
     * Uses the same path that getWeeklyPlan reads with GET. It differs by the POST method and by
     * the SwitchClassRequest body.
     */
    override suspend fun switchClass(
        token: String,
        language: String,
        switchClassRequest: SwitchClassRequest
    ): Either<Error, Success> = execute {
        client.post(
        ) {
            apiUrl(this, SWITCH_WORKOUT_URL
                .replace("{language}", language)
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
            setBody(switchClassRequest)
        }.body<Success>()
    }

    /**
     * Requests the same path as getAllClasses but decodes the reply as a list of ClassCategory
     * instead.
     */
    override suspend fun getClassCategory(
        token: String
    ): Either<Error, List<ClassCategory>> = execute {
        client.get(
        ) {
            apiUrl(
                this,
                GET_CLASS_CATEGORIES_URL
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body()
    }

    /**
     * Decodes the reply directly into domain goals with no DTO conversion.
     */
    override suspend fun getTrainingConfigurationGoals(
        token: String,
        language: String
    ): Either<Error, List<TrainingConfigurationGoal>> = execute {
        client.get {
            apiUrl(
                this,
                TRAININGCONFIGURATION_GET_GOALS_URL
                    .replace("{language}", language)
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body()
    }

    override suspend fun getTrainingConfigurationPathologies(
        token: String,
        language: String
    ): Either<Error, List<TrainingConfigurationHealthProblem>> = execute {
        client.get {
            apiUrl(
                this,
                TRAININGCONFIGURATION_GET_PATHOLOGIES_URL
                    .replace("{language}", language)
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body<GetTrainingConfigurationHealthProblemsDto>().toDomain()
    }

    override suspend fun getTrainingConfigurationMaterials(
        token: String,
        language: String
    ): Either<Error, List<Material>> = execute {
        client.get {
            apiUrl(
                this,
                TRAININGCONFIGURATION_GET_MATERIALS_URL
                    .replace("{language}", language)
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body<GetTrainingConfigurationEquipmentDto>().toDomain()
    }

    override suspend fun getTrainingConfigurationClasses(
        token: String,
    ): Either<Error, List<TrainingClass>> = execute {
        client.get {
            apiUrl(
                this,
                TRAININGCONFIGURATION_GET_CLASSES_URL
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body()
    }

    /**
     * url may arrive absolute. Every case-insensitive occurrence of the ServerUrl.of prefix is
     * removed, and apiUrl adds the prefix back. For example, prefix+"api/x" becomes "api/x" and
     * resolves to prefix+"api/x". An already relative url passes through unchanged.
     */
    override suspend fun getSportWorkoutExerciseWorkout(
        url: String,
        token: String
    ): Either<Error, VirtualPtResponse> = execute {
        client.get {
            apiUrl(
                this,
                url.replace(ServerUrl.of(BASE_URL, "training"), "", true)
            )
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
        }.body()
    }

    /**
     * POSTs the GetWexerVideoRequest as JSON and decodes the reply as WexerVideoFileDto.
     */
    override suspend fun getWexerVideo(
        token: String,
        getWexerVideoRequest: GetWexerVideoRequest
    ): Either<Error, WexerVideoFileDto> = execute {
        client.post(
        ) {
            apiUrl(this, GET_WEXER_VIDEO)
            contentType(ContentType.Application.Json)
            header("Authorization", "Bearer $token")
            setBody(getWexerVideoRequest)
        }.body<WexerVideoFileDto>()
    }

    /**
     * The templates hold {name} tokens that callers fill with String.replace; a token left
     * unfilled would be sent literally. Several templates repeat the same path, and the HTTP
     * method each caller uses is what tells them apart.
     */
    private companion object {
        private const val LOGIN_OAUTH_URL =
            "oauth/v2/token?grant_type=client_credentials&client_id={client_id}&client_secret={client_secret}"
        private const val LOGIN_USER_URL =
            "api/v2.0/sdk/auth"
        private const val GET_PROFILE_URL =
            "api/v1.2/profiles"
        private const val CREATE_PROFILE_URL =
            "api/v1.2/profiles"
        private const val GET_ALL_CLASSES_URL =
            "api/v2.0/wp/classes"
        /**
         * The {type} token is filled only with the literals 0 or 1 by the two stats methods.
         */
        private const val GET_STATS =
            "api/v2.0/stats?filter={filter}&type={type}"
        private const val GET_WEARABLES =
            "api/v2.0/connections"
        private const val DELETE_WEARABLES =
            "api/v2.0/connections?connection_slug={connection_slug}"
        /**
         * Shares its path with SWITCH_WORKOUT_URL; getWeeklyPlan reads it with GET and switchClass
         * posts to it.
         */
        private const val GET_WEEKLY_PLAN =
            "api/v2.0/{language}/wp/workout-plan"
        private const val GET_WORKOUT =
            "api/v2.0/{language}/workouts"
        private const val GET_SPORT_WORKOUT =
            "api/v2.0/{language}/sport-workouts"
        private const val SET_SPORT_WORKOUT_AS_FINISHED =
            "api/v2.0/{language}/sport-workouts/{workoutId}"
        private const val GET_WORKOUT_CLASS =
            "api/v2.0/wp/class?date={date}"
        private const val GET_MATERIALS_URL =
            "api/v2.0/{language}/materials"
        private const val SWITCH_WORKOUT_URL =
            "api/v2.0/{language}/wp/workout-plan"
        private const val GET_CLASS_CATEGORIES_URL =
            "api/v2.0/wp/classes"
        private const val TRAININGCONFIGURATION_GET_GOALS_URL =
            "api/v2.0/{language}/goals"
        private const val TRAININGCONFIGURATION_GET_PATHOLOGIES_URL =
            "api/v1.3/{language}/pathologies"
        private const val TRAININGCONFIGURATION_GET_MATERIALS_URL =
            "api/v2.0/{language}/materials"
        private const val TRAININGCONFIGURATION_GET_CLASSES_URL =
            "api/v2.0/wp/classes"
        private const val GET_WEXER_VIDEO =
            "api/v2.0/wexer-class-video"
        /**
         * Combined with "training" through ServerUrl.of both in apiUrl and in
         * getSportWorkoutExerciseWorkout, so the prefix stripped there matches the one apiUrl adds
         * back.
         */
        internal const val BASE_URL = "https://sdk.obveria.com/"
    }
}
