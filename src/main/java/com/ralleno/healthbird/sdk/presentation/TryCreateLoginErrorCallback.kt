/*
 * When login fails, prints a log line, then asks the activity to create the user again with the
 * chat uid, name and API key captured at construction.
 */
package com.ralleno.healthbird.sdk.presentation

internal class TryCreateLoginErrorCallback(private val activity: MainSdkActivity,
                                           private val chatUid: String,
                                           private val chatName: String,
                                           private val apiKey: String) : () -> Unit {

    /**
     * No error details arrive here, so every retry reuses exactly the same stored values.
     */
    override fun invoke() {
        println("HomePresenter: Login Error: ")
        // Retry user creation, leaving the last argument at its default
        activity.tryCreateBeldeTroNewUser(
            chatUid,
            chatName,
            apiKey,
        )
    }
}
