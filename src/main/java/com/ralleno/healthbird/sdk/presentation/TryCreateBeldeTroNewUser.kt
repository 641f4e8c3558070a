/*
 * Creates the chat user on the IO dispatcher, then, on success, logs into ChatService with the
 * given uid and API key. A successful login runs blockOnLogin. The other login callback, like any
 * creation failure, opens the activity's main fragment.
 */
package com.ralleno.healthbird.sdk.presentation

import com.ralleno.healthbird.sdk.chat.ChatService
import com.ralleno.healthbird.sdk.chat.domain.CreateBeldeTroNewUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Crea il nuovo utente Beldetro
internal suspend fun tryCreateBeldeTroNewUser(
    createBeldeTroNewUser: CreateBeldeTroNewUser,
    chatUid: String,
    chatName: String,
    apiKey: String,
    blockOnLogin: () -> Unit,
    activity: MainSdkActivity
){
    // Only the creation call moves to IO. Code after withContext resumes in the caller's context,
    // where the activity is used.
    val result =  withContext(Dispatchers.IO) {

        tryCreateBeldeTroResult(
            createBeldeTroNewUser,
            chatUid,
            chatName
        )
    }
    if (result.isSuccess) {
        println("Debug: tryCreateBeldeTroNewUser: Success:")

        ChatService.login(
            chatUid,
            apiKey,
            {
                /* Success handling. */
                blockOnLogin()

            }, {
                activity.openMainFragment()

            }
        )
    }

    // Failures are printed and, as for a failed login, the main fragment is opened.
    result.exceptionOrNull()?.let { e ->
        println("Debug: tryCreateBeldeTroNewUser: ERROR: $e")
        activity.openMainFragment()
    }
}
