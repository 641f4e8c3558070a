/*
 * Accepts an Error and discards it; invoking it changes nothing.
 */
package com.ralleno.healthbird.sdk.presentation

internal object UpdateProfileErrorCallback : (Error) -> Unit {
    override fun invoke(it: Error) {
    }
}
