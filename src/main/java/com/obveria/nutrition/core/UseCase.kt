package com.obveria.nutrition.core

/**
 * One operation of the SDK: [run] does the work and [invoke] calls it.
 */
abstract class UseCase<out Type, in Params> {

    abstract suspend fun run(params: Params): Either<Error, Type>

    suspend operator fun invoke(params: Params): Either<Error, Type> = run(params)

    /** The params of a use case that takes none. */
    object None
}
