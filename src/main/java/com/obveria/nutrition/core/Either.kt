package com.obveria.nutrition.core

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
