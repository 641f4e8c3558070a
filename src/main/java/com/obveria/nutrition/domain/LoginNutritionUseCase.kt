/*
 * Logs a user in by passing the username, password and fitnessHutUsername from Params straight to
 * LoginRepository.login, and returns that Either unchanged without any checks of its own.
 */
package com.obveria.nutrition.domain

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.Success
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.LoginRepository

class LoginNutritionUseCase(private val loginRepository: LoginRepository) :
    UseCase<Success, LoginNutritionUseCase.Params>() {

    override suspend fun run(params: Params): Either<Error, Success> =
        loginRepository.login(params.username, params.password, params.fitnessHutUsername)

    data class Params(val username: String, val password: String, val fitnessHutUsername: String)
}
