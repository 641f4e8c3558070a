/*
 * Wraps an error callback so each error is first printed as a debug line, then handed to the
 * callback in a coroutine launched on the main dispatcher.
 */
package com.obveria.nutrition.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ErrorLogRelay(private val errorBlock: (error: Error) -> Unit) : (Error) -> Unit {
    override operator fun invoke(error: Error) {
        println("Debug: HomePresenter: Render menu Error: $error")
        GlobalScope.launch(Dispatchers.Main) {
            errorBlock(error)
        }
    }
}
