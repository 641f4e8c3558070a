/*
 * Wraps the profile data source's login and keeps the returned token in ApplicationAuthToken for
 * later use.
 */
package com.obveria.nutrition.data

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.Success
import com.obveria.nutrition.data.datasource.NutritionProfileDataSource

class LoginRepository(
    private val loginDataSource: NutritionProfileDataSource,
    private val applicationAuthToken: ApplicationAuthToken
) {
    /**
     * Null arguments are sent as empty strings. On success the token is saved through
     * setIARCookie, not setToken. Any failure becomes a new Error, which drops the data source's
     * error details.
     */
    suspend fun login(username: String?, password: String?, fitnessHutUsername: String?): Either<Error, Success> {
        val loginResponse = loginDataSource.login(username ?: "", password ?: "", fitnessHutUsername ?: "")
        if (loginResponse is Either.Right) {
            applicationAuthToken.setIARCookie((loginResponse as Either.Right).success.token)
            return Either.Right(Success)
        } else {
            return Either.Left(Error())
        }
    }
}
