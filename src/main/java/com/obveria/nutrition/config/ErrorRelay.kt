/*
 * Wraps an error callback so each error reaches it later, in a coroutine launched on the main
 * dispatcher, not on the caller's thread.
 */
package com.obveria.nutrition.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ErrorRelay(private val errorBlock: (error: Error) -> Unit) : (Error) -> Unit {
    override operator fun invoke(error: Error) {
        GlobalScope.launch(Dispatchers.Main) {
            errorBlock(error)
        }
    }
}
