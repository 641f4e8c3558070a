/*
 * Runs a suspending block, wrapping its result or failure message in Either.
 */
package com.obveria.nutrition.data.datasource

import com.obveria.nutrition.core.Either

suspend fun <R> execute(f: suspend () -> R)= try{
    Either.Right(f())
}catch (ex: Exception){
    Either.Left(Error(ex.message))
}
