/*
 * Stateless no-argument callback object; calling it does nothing and returns.
 */
package com.ralleno.healthbird.sdk.presentation

internal object UpdateProfileSuccessCallback : () -> Unit {
    override fun invoke() {
    }
}
