/*
 * Stateless no-argument callback object; calling it changes nothing and returns.
 */
package com.ralleno.healthbird.sdk.presentation

internal object LoginBeldeTroCallback : () -> Unit {
    override fun invoke() {
    }
}
