/*
 * Sends favorites requests to the nutrition backend through one Ktor client that attaches a bearer
 * token, encodes JSON with Gson and logs all traffic. Each request sets its URL with the apiUrl
 * extension, which combines the configured base URL with a route path, and the call is wrapped by
 * execute to produce the Either result.
 */
package com.obveria.nutrition.data.datasource

import com.lorlemex.android.common.ServerUrl
import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.core.Either
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.dto.AddDishFavoritesRequest
import com.obveria.nutrition.data.dto.Favorites
import com.obveria.nutrition.data.dto.ToggleFavoriteParamsDto
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.serialization.gson.gson

class RallenoFavoritesDataSource(
    private val applicationAuthToken: ApplicationAuthToken
) : FavoritesDataSource {

    private val client = HttpClient(Android){
        install(Auth){
            lateinit var token: String
            bearer {
                // Sends the Authorization header on every request up front instead of waiting for
                // a 401 challenge from the server.
                sendWithoutRequest { true }
                loadTokens {
                    // Runs when the client first needs tokens; the same string fills both the
                    // access and refresh slots, and a null from getToken throws here.
                    token = applicationAuthToken.getToken()!!
                    BearerTokens(token, token)
                }
            }
        }
        install(ContentNegotiation) {
            gson {
                // The Z is a literal, so no zone offset is read or written.
                setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            }
        }
        install(Logging){
            logger = Logger.DEFAULT
            level = LogLevel.ALL
            // Keeps the bearer token out of logs that LogLevel.ALL would otherwise print in full.
            sanitizeHeader { header -> header == HttpHeaders.Authorization }
        }
    }

    private fun HttpRequestBuilder.apiUrl(path: String) {
        url {
            takeFrom(ServerUrl.of(NutritionConfig.BASE_URL))
            // Assigning encodedPath replaces any path from the base URL and skips encoding, so
            // memberId 7 and mealId 12 yield api/v1.0/users/7/favorite-meals/12.
            encodedPath = path
        }
    }

    override suspend fun getFavorites(userId: String): Either<Error, List<Favorites>> {
        TODO("Not yet implemented")
    }

    override suspend fun toggleFavorite(
        memberId: Long,
        mealId: Long
    ): Either<Error, Any> {
        return execute {
            client.post {
                apiUrl("$GET_FAVORITES_URL/$memberId/favorite-meals/$mealId")
                contentType(ContentType.Application.Json)
                // The body repeats memberId as settingId next to the IDs already in the path.
                setBody<ToggleFavoriteParamsDto>(ToggleFavoriteParamsDto(settingId = memberId, mealId = mealId))
            }
        }
    }

    override suspend fun addToFavorites(
        userId: String,
        dish: AddDishFavoritesRequest
    ): Either<Error, Any> {
        TODO("Not yet implemented")
    }

    override suspend fun removeFromFavorites(
        userId: String,
        dishId: Long
    ): Either<Error, Any> {
        TODO("Not yet implemented")
    }

    private companion object {
        const val GET_FAVORITES_URL = "api/v1.0/users"
    }

}
