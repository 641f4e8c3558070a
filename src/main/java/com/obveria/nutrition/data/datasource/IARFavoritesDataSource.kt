package com.obveria.nutrition.data.datasource

import com.lorlemex.android.common.ServerUrl
import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.core.Either
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.dto.AddDishFavoritesRequest
import com.obveria.nutrition.data.dto.Favorites
import com.obveria.nutrition.data.dto.ToggleFavoriteParamsDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.serialization.gson.gson

/** The member's favourite dishes on the nutrition server, signed with the login's JWT cookie. */
class IARFavoritesDataSource(private val applicationAuthToken: ApplicationAuthToken) : FavoritesDataSource {

    private val client = HttpClient(Android) {
        install(ContentNegotiation) {
            gson {
                setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            }
        }
    }

    private fun HttpRequestBuilder.api(path: String, method: HttpMethod) {
        url {
            takeFrom(ServerUrl.of(NutritionConfig.BASE_URL))
            encodedPath = path
        }
        header(HttpHeaders.Cookie, "JWTTOKEN=${applicationAuthToken.iarCookie}")
        contentType(ContentType.Application.Json)
        parameter("Language", NutritionConfig.api_language)
        this.method = method
    }

    private suspend fun send(path: String, method: HttpMethod, block: HttpRequestBuilder.() -> Unit = {}) =
        client.request { api(path, method); block() }.also {
            if (!it.status.isSuccess()) throw IllegalStateException("HTTP ${it.status.value}")
        }

    override suspend fun getFavorites(userId: String): Either<Error, List<Favorites>> = execute {
        send(FAVORITES, HttpMethod.Get) { parameter("UserId", userId) }.body<List<Favorites>>()
    }

    override suspend fun toggleFavorite(memberId: Long, mealId: Long): Either<Error, Any> = execute {
        send(FAVORITES_TOGGLE, HttpMethod.Post) { setBody(ToggleFavoriteParamsDto(memberId, mealId)) }.status.value
    }

    override suspend fun addToFavorites(userId: String, dish: AddDishFavoritesRequest): Either<Error, Any> = execute {
        send(FAVORITES, HttpMethod.Post) { setBody(dish) }.status.value
    }

    override suspend fun removeFromFavorites(userId: String, dishId: Long): Either<Error, Any> = execute {
        send(FAVORITES, HttpMethod.Delete) {
            parameter("UserId", userId)
            parameter("DishId", dishId)
        }.status.value
    }

    private companion object {
        const val FAVORITES = "api/favorite"
        const val FAVORITES_TOGGLE = "api/favorite/toggle"
    }
}
