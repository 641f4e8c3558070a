/*
 * Singleton no-argument callback whose invocation has no effect at all.
 */
package com.ralleno.healthbird.sdk.presentation

internal object UpdateProfileDoneCallback : () -> Unit {
    override fun invoke() {
    }
}
