/*
 * Suspends while the given CreateBeldeTroNewUser use case runs with chatUid and chatName packed
 * into its Params, handing back its Result unchanged so callers must check success or failure.
 */
package com.ralleno.healthbird.sdk.presentation

import com.ralleno.healthbird.sdk.chat.data.CreateBeldeTroNewUserResponse
import com.ralleno.healthbird.sdk.chat.domain.CreateBeldeTroNewUser

suspend fun tryCreateBeldeTroResult(createBeldeTroNewUser: CreateBeldeTroNewUser, chatUid: String, chatName: String): Result<CreateBeldeTroNewUserResponse> {

    return createBeldeTroNewUser.invoke(
        CreateBeldeTroNewUser.Params(
            chatUid,
            chatName,
        )
    )
}
