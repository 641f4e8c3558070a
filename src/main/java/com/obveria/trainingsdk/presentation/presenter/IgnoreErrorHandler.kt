/*
 * Error callback that discards every error it receives without any effect.
 */
package com.obveria.trainingsdk.presentation.presenter

internal object IgnoreErrorHandler : (Error) -> Unit {
    override fun invoke(error: Error) {}
}
