/*
 * Fetches a user's weekly menu and requests a replacement dish from a remote menu API through one
 * shared Ktor client, turning the JSON list of WeeklyMenuDto in each response into a domain
 * WeeklyMenu. Both requests build their URL through apiUrl, send the auth token as a JWTTOKEN
 * cookie and pass the configured language. Failures come back as Either.Left instead of being
 * thrown, while coroutine cancellation is rethrown.
 */
package com.obveria.nutrition.data.datasource

import com.lorlemex.android.common.ServerUrl
import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.core.Either
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.dto.AlternativeIntakeDto
import com.obveria.nutrition.data.dto.WeeklyMenuDto
import com.obveria.nutrition.domain.model.WeeklyMenu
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
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.serialization.gson.gson
import io.ktor.util.InternalAPI
import kotlin.coroutines.cancellation.CancellationException

class IARMenuDataSource(private val applicationAuthToken: ApplicationAuthToken): MenuDataSource {

    /**
     * One client per data source serves both calls; AcceptAllCookiesStorage keeps cookies the
     * server sets, so later requests on this instance send them back.
     */
    private val client = HttpClient(Android){
        install(HttpCookies) {
            storage = AcceptAllCookiesStorage()
        }
        install(ContentNegotiation) {
            gson{
                // Z is quoted, so a literal Z is matched rather than read as a time-zone offset.
                setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            }
        }
        install(Logging){
            logger = Logger.DEFAULT
            // ALL also logs request and response bodies; sanitizeHeader masks only the Cookie
            // header.
            level = LogLevel.ALL
            // keep the JWT cookie out of the logs
            sanitizeHeader { header -> header == HttpHeaders.Cookie }
        }
    }

    private fun apiUrl(requestBuilder: HttpRequestBuilder, partialUrl: String){
        requestBuilder.url {
            // takeFrom copies the base URL's parts, and the encodedPath assignment then replaces
            // any path it had with partialUrl.
            takeFrom(ServerUrl.of(NutritionConfig.BASE_URL))
            encodedPath = partialUrl
        }
    }

    /**
     * Any Exception from the request or body parsing, other than cancellation, becomes a Left holding
     * only its message; the exception type is dropped.
     */
    private suspend fun <R> execute(f: suspend () -> R): Either<Error, R> =
        try {
            Either.Right(f())
        }catch (e: CancellationException){
            // Without this rethrow, a cancelled coroutine would return a Left instead of stopping.
            throw e
        }catch (e: Exception){
            Either.Left(Error(e.message))
        }

    @OptIn(InternalAPI::class)
    override suspend fun getWeeklyMenu(userId: String): Either<Error, WeeklyMenu> = execute {
        HttpRequestBuilder().apply {
            apiUrl(this,GET_WEEKLY_MENU)
            header(HttpHeaders.Cookie,"JWTTOKEN=${applicationAuthToken.iarCookie}")
            contentType(ContentType.Application.Json)
            // UserId and Language travel in the query string; this GET has no body.
            parameter("UserId",userId)
            parameter("Language",NutritionConfig.api_language)
            method = HttpMethod.Get
        }.let { builder ->
            HttpStatement(builder, client)
        }.execute().call.body<List<WeeklyMenuDto>>()
    }.let {
        when(it){
            is Either.Left -> Either.Left(it.error)
            is Either.Right -> {
                try {
                    // Only the first week is used; first() throws on an empty list, which ends
                    // here as a Left with no message.
                    Either.Right(it.success.first().toDomain())
                } catch (err: Exception) {
                    err.printStackTrace()
                    Either.Left(Error())
                }
            }
            else -> Either.Left(Error())
        }
    }

    private companion object{
        @Deprecated("")
        const val GET_WEEKLY_MENU = "api/menu"
        @Deprecated("")
        const val GET_ALTERNATIVE_INTAKE = "api/menu/dish/replace"
    }

    override suspend fun getAlternativeIntake(
        userId: String,
        dayNum: Int,
        intakeId: Long,
        dishOrderId: Long,
    ): Either<Error, WeeklyMenu> = try {
        execute {
            HttpRequestBuilder().apply {
                apiUrl(this, GET_ALTERNATIVE_INTAKE)
                header(HttpHeaders.Cookie, "JWTTOKEN=${applicationAuthToken.iarCookie}")
                contentType(ContentType.Application.Json)
                // With the JSON content type, the Gson converter serializes the DTO into the PATCH
                // body.
                setBody(
                    AlternativeIntakeDto(
                        UserId = userId,
                        DayNum = dayNum,
                        IntakeId = intakeId,
                        DishOrderId = dishOrderId,
                        Language = NutritionConfig.api_language
                    )
                )
                method = HttpMethod.Patch
            }.let { requestBuilder ->
                HttpStatement(requestBuilder, client)
            }.execute().call.body<List<WeeklyMenuDto>>().map(WeeklyMenuDto::toDomain).first()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        Either.Left(Error(e.message))
    }
}
