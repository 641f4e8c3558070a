/*
 * Creates a user through the data source: callers pass Params and get the source's Result back
 * unchanged.
 */
package com.ralleno.healthbird.sdk.chat.domain

import com.ralleno.healthbird.sdk.chat.data.BeldeTroDataSource
import com.ralleno.healthbird.sdk.chat.data.CreateBeldeTroNewUserResponse

class CreateBeldeTroNewUser(
    private val beldetroDataSource: BeldeTroDataSource
) {
    /**
     * Its uid and name are passed, in that order, to createNewUser.
     */
    data class Params(val uid: String, val name: String)

    suspend operator fun invoke(params: Params): Result<CreateBeldeTroNewUserResponse> =
        beldetroDataSource.createNewUser(params.uid, params.name)
}
