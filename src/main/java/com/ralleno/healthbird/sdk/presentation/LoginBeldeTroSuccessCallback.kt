/*
 * Wraps a no-argument block, printing a debug line to standard output before running it.
 */
package com.ralleno.healthbird.sdk.presentation

internal class LoginBeldeTroSuccessCallback(private val blockOnLogin: () -> Unit) : () -> Unit {

    override fun invoke() {

        println("Debug: loginBeldeTro: onLoginSuccess")
        blockOnLogin()
    }
}
