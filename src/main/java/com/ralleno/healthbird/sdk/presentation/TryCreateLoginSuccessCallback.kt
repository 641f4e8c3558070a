package com.ralleno.healthbird.sdk.presentation

internal class TryCreateLoginSuccessCallback(private val blockOnLogin: () -> Unit) : () -> Unit {

    override fun invoke() {

        // Same text as LoginBeldeTroSuccessCallback, so logs cannot tell the paths apart.
        println("Debug: loginBeldeTro: onLoginSuccess")
        blockOnLogin()
    }
}
