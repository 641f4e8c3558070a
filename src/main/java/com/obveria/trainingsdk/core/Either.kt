package com.obveria.trainingsdk.core

/**
 * The result of a call: [Left] holds the error, [Right] the value.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val error: L) : Either<L, Nothing>()
    data class Right<out R>(val success: R) : Either<Nothing, R>()

    inline fun <T> fold(left: (L) -> T, right: (R) -> T): T =
        when (this) {
            is Left -> left(error)
            is Right -> right(success)
        }
}

/** The Left of the use cases: the call failed; [error] says how when known. */
open class Failure(val error: Error? = null)

/** Turns a repository's Left error into a use case's [Failure]. */
fun <R> Either<Error, R>.toFailure(): Either<Failure, R> =
    when (this) {
        is Either.Left -> Either.Left(Failure(error))
        is Either.Right -> this
    }
