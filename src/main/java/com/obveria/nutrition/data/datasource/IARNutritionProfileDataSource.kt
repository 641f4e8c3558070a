/*
 * Talks to the nutrition REST backend through one shared Ktor client: logging in, reading and
 * writing a user's nutrition profile, and fetching the option lists used to fill that profile.
 * Login stores the token from the TokenJwt response header in the shared ApplicationAuthToken, and
 * sets userId and clientId on CurrentNutritionProfile. The other calls read that token back and
 * send it as a JWTTOKEN Cookie header. Every request builds its URL through apiUrl, and the
 * client's Gson setup converts JSON bodies. Every call except login hands its request block to
 * execute, and getProfile and login also catch exceptions themselves and return Either.Left.
 */
package com.obveria.nutrition.data.datasource

import com.lorlemex.android.common.ServerUrl
import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.core.Either
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.dto.CountryOpt
import com.obveria.nutrition.data.dto.DesiredBalanceOpt
import com.obveria.nutrition.data.dto.DishOrder
import com.obveria.nutrition.data.dto.DistributionByIntake
import com.obveria.nutrition.data.dto.ExcludedAlimentOpt
import com.obveria.nutrition.data.dto.IARLoginCredentialsDto
import com.obveria.nutrition.data.dto.IntermittentFasting
import com.obveria.nutrition.data.dto.LoginDto
import com.obveria.nutrition.data.dto.NutritionProfileDto
import com.obveria.nutrition.data.dto.NutritionProfileToSend
import com.obveria.nutrition.data.dto.PhysicalActivityOpt
import com.obveria.nutrition.data.dto.PreferenceOpt
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.NutritionProfile

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.serialization.gson.gson

import org.json.JSONArray
import org.json.JSONObject

/**
 * Login mutates both constructor objects, so any other holder of these same instances sees the new
 * token and ids.
 */
internal class IARNutritionProfileDataSource(
    private val applicationAuthToken: ApplicationAuthToken,
    private val currentNutritionProfile: CurrentNutritionProfile
) : NutritionProfileDataSource {

    /**
     * Copies scheme, host, port and every other part from the configured base URL, then replaces
     * the whole path with the given one. A path inside BASE_URL is therefore dropped: a base whose
     * path is v2, combined with api/user, ends up with the path api/user only.
     */
    private fun apiUrl(
        builder: HttpRequestBuilder,
        path: String
    ) = builder.url {
        takeFrom(ServerUrl.of(NutritionConfig.BASE_URL))
        encodedPath = path
    }

    // region Client

    private val client = HttpClient(Android) {

        // Keeps in memory every cookie the server sets for this client and sends matching ones
        // back on later requests, alongside the JWTTOKEN header that the methods add by hand.
        install(HttpCookies) {
            storage = AcceptAllCookiesStorage()
        }

        install(Logging) {
            logger = Logger.DEFAULT
            // Only request lines; headers and bodies carry tokens and passwords
            level = LogLevel.INFO
        }

        install(ContentNegotiation) {
            gson {
                // Dates are written and read in this pattern, and the trailing Z is matched as a
                // literal character, not as a zone offset.
                setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                // Pretty printing only changes the whitespace in request bodies, and lenient mode
                // lets Gson accept loosely formed JSON such as unquoted names.
                setPrettyPrinting()
                setLenient()
            }
        }
    }

    // endregion

    override suspend fun getProfile(userId: String): Either<Error, List<NutritionProfile>> {
        // Any exception thrown while building, sending or decoding is printed and turned into
        // Either.Left carrying its message, so callers get a Left instead of a throw from this
        // block.
        return try {
            val result = execute {
                val response = client.request(HttpRequestBuilder().apply {
                    apiUrl(this, GET_PROFILE)

                    // COOKIES
                    header("Cookie", "JWTTOKEN=${applicationAuthToken.iarCookie}")

                    contentType(ContentType.Application.Json)
                    // UserId and Language travel in the query string because this GET carries no
                    // body.
                    parameter("UserId", userId)
                    parameter("Language", NutritionConfig.api_language)
                    this.method = HttpMethod.Get
                })

                val nullable = response.body<List<NutritionProfileDto>>()

                nullable.map { it.toDomain() }
            }

            result
        } catch (e: Exception) {
            e.printStackTrace()
            Either.Left(Error(e.message))
        }
    }

    override suspend fun createOrUpdateProfile(profile: NutritionProfileDto) =
        execute {
            client.request(HttpRequestBuilder().apply {
                // Uses the legacy users path and sets no Cookie header by hand, so any cookie on
                // this request comes only from the client's cookie storage.
                apiUrl(this, GET_PROFILE_URL_LEGACY)
                contentType(ContentType.Application.Json)
                setBody(profile)
                this.method = HttpMethod.Post
            })
        }

    /**
     * Shares the api/user path with getProfile and updateProfile, and only the HTTP method differs
     * between them: POST here, GET in getProfile, PATCH in updateProfile.
     */
    override suspend fun createProfile(profile: NutritionProfileToSend) =
        execute {
            client.request(HttpRequestBuilder().apply {

                // The token is read when the request is built, so it reflects the most recent
                // login.
                val cookie = applicationAuthToken.iarCookie
                header("Cookie", "JWTTOKEN=$cookie")

                apiUrl(this, CREATE_PROFILE)
                contentType(ContentType.Application.Json)
                setBody(profile)
                this.method = HttpMethod.Post
            })
        }

    /**
     * This is the only call here that checks the status itself: a non-2xx reply such as 404 throws
     * IllegalStateException with the message HTTP 404 inside execute, and a 2xx reply returns the
     * response.
     */
    override suspend fun updateProfile(profile: NutritionProfileToSend) =
        execute {
            client.request(HttpRequestBuilder().apply {
                val cookie = applicationAuthToken.iarCookie
                header("Cookie", "JWTTOKEN=$cookie")

                apiUrl(this, GET_PROFILE)
                contentType(ContentType.Application.Json)
                setBody(profile)
                this.method = HttpMethod.Patch
            }).also { if (!it.status.isSuccess()) throw IllegalStateException("HTTP ${it.status.value}") }
        }

    /**
     * Each option lookup from here on has the same shape, differing only in path and element type:
     * the token cookie, a Language query parameter, a GET, and a Gson-decoded JSON array.
     */
    override suspend fun getPhysicalActivityOpts() = execute {
        client.request(HttpRequestBuilder().apply {
            // COOKIES
            val cookie = applicationAuthToken.iarCookie
            header("Cookie", "JWTTOKEN=${cookie}")

            // Language is read from NutritionConfig on every call, never cached in this class.
            parameter("Language", NutritionConfig.api_language)
            apiUrl(this, GET_PHYSICAL_ACTIVITY_OPTS)

            contentType(ContentType.Application.Json)
            this.method = HttpMethod.Get
        }).body<List<PhysicalActivityOpt>>()
    }

    override suspend fun getCountriesOpts() = execute {
        client.request(HttpRequestBuilder().apply {
            // COOKIES
            val cookie = applicationAuthToken.iarCookie
            header("Cookie", "JWTTOKEN=${cookie}")

            parameter("Language", NutritionConfig.api_language)
            apiUrl(this, GET_COUNTRIES_OPTS)

            contentType(ContentType.Application.Json)
            this.method = HttpMethod.Get
        }).body<List<CountryOpt>>()
    }

    override suspend fun getDesiredBalancesOpts() = execute {
        client.request(HttpRequestBuilder().apply {
            // COOKIES
            val cookie = applicationAuthToken.iarCookie
            header("Cookie", "JWTTOKEN=${cookie}")

            parameter("Language", NutritionConfig.api_language)
            apiUrl(this, GET_DESIRED_BALANCES)

            contentType(ContentType.Application.Json)
            this.method = HttpMethod.Get
        }).body<List<DesiredBalanceOpt>>()
    }

    override suspend fun getPreferencesOpts() = execute {
        client.request(HttpRequestBuilder().apply {
            // COOKIES
            val cookie = applicationAuthToken.iarCookie
            header("Cookie", "JWTTOKEN=${cookie}")

            parameter("Language", NutritionConfig.api_language)
            apiUrl(this, GET_PREFERENCES_OPTS)

            contentType(ContentType.Application.Json)
            this.method = HttpMethod.Get
        }).body<List<PreferenceOpt>>()
    }

    override suspend fun getDistributionsByIntake() = execute {
        client.request(HttpRequestBuilder().apply {
            // COOKIES
            val cookie = applicationAuthToken.iarCookie
            header("Cookie", "JWTTOKEN=${cookie}")

            parameter("Language", NutritionConfig.api_language)
            apiUrl(this, GET_DISTRIBUTIONS_BY_INTAKE)

            contentType(ContentType.Application.Json)
            this.method = HttpMethod.Get
        }).body<List<DistributionByIntake>>()
    }

    override suspend fun getDishOrders() = execute {
        client.request(HttpRequestBuilder().apply {
            // COOKIES
            val cookie = applicationAuthToken.iarCookie
            header("Cookie", "JWTTOKEN=${cookie}")

            parameter("Language", NutritionConfig.api_language)
            apiUrl(this, GET_DISH_ORDERS)

            contentType(ContentType.Application.Json)
            this.method = HttpMethod.Get
        }).body<List<DishOrder>>()
    }

    override suspend fun getIntermittentFastingTypes() = execute {
        client.request(HttpRequestBuilder().apply {
            // COOKIES
            val cookie = applicationAuthToken.iarCookie
            header("Cookie", "JWTTOKEN=${cookie}")

            parameter("Language", NutritionConfig.api_language)
            apiUrl(this, GET_INTERMITTENT_FASTING_TYPES)

            contentType(ContentType.Application.Json)
            this.method = HttpMethod.Get
        }).body<List<IntermittentFasting>>()
    }

    override suspend fun getExcludedAlimentsOpts() = execute {
        client.request(HttpRequestBuilder().apply {
            // COOKIES
            val cookie = applicationAuthToken.iarCookie
            header("Cookie", "JWTTOKEN=${cookie}")

            parameter("Language", NutritionConfig.api_language)
            apiUrl(this, GET_EXCLUDE_ALIMENTS)

            contentType(ContentType.Application.Json)
            this.method = HttpMethod.Get
        }).body<List<ExcludedAlimentOpt>>()
    }

    /**
     * Login does not go through execute. Any failure lands in the catch and yields Either.Left
     * with an Error built without a message, including a body that is not an array, an empty
     * array, a missing ClientId or ClientAlias key, or a ClientId that is not a number.
     */
    override suspend fun login(
        username: String,
        password: String,
        fitnessHutUsername: String
    ) = try {
        val response = client.request(HttpRequestBuilder().apply {
            apiUrl(this, LOGIN_URL)
            contentType(ContentType.Application.Json)
            setBody(IARLoginCredentialsDto(username, password))
            method = HttpMethod.Post
        })

        val bodyAsText = response.bodyAsText()

        val compliantFitnessHutUsername = fitnessHutUsername

        // The body is read as a JSON array, and only its first element is used for ClientId and
        // ClientAlias.
        val jsonArray = JSONArray(bodyAsText)
        val json = JSONObject(jsonArray[0].toString())

        // Headers.get returns null when TokenJwt is absent, and toString then yields the text
        // null, which is what gets stored and returned.
        val token = response.headers["TokenJwt"].toString()

        // The token is stored before the ids are parsed. If ClientId fails to parse below, the
        // token stays saved even though Left is returned.
        applicationAuthToken.iarCookie= token

        // userId gets the alias as a suffix unless it already ends with it: username ana with
        // alias gym becomes ana_gym, while ana_gym stays as it is.
        currentNutritionProfile.userId= if (compliantFitnessHutUsername.endsWith(
                json["ClientAlias"].toString()
            )
        ) compliantFitnessHutUsername else "${compliantFitnessHutUsername}_${json["ClientAlias"]}"

        // ClientId is parsed as a Long from its string form, so a JSON number 42 or a string "42"
        // both give 42L.
        currentNutritionProfile.clientId = json["ClientId"].toString().toLong()

        Either.Right(
            LoginDto(
                token,
                json["ClientId"].toString().toLong(),
                json["ClientAlias"].toString()
            )
        )
    } catch (e: Exception) {
        Either.Left(Error())
    }

    /**
     * Endpoint paths with no leading slash, each passed to apiUrl, which puts it in place of the
     * base URL's path; CREATE_PROFILE and GET_PROFILE hold the same path.
     */
    private companion object {
        private const val CREATE_PROFILE = "api/user"

        private const val GET_PROFILE = "api/user"

        private const val GET_PROFILE_URL_LEGACY = "api/v1.0/users"

        private const val GET_DISTRIBUTIONS_BY_INTAKE = "api/distribution-by-intake"

        private const val GET_DISH_ORDERS = "api/dish-order"

        private const val GET_DESIRED_BALANCES = "api/desired-balance"

        private const val GET_PREFERENCES_OPTS = "api/preference"

        private const val GET_DIFFICULT_ALIMENTS = "api/difficult-aliments"

        private const val GET_EXCLUDE_ALIMENTS = "api/excluded-aliment"

        private const val GET_INTERMITTENT_FASTING_TYPES = "api/intermittent-fasting"

        private const val GET_COUNTRIES_OPTS = "api/country"

        private const val GET_PHYSICAL_ACTIVITY_OPTS = "api/physical-intensity"

        private const val LOGIN_URL = "api/auth/login"
    }
}
