package com.ralleno.healthbird.sdk.chat.data

/**
 * The chat users live in the BeldeTro chat service, whose SDK is not part of this build: no user
 * can be created, so every call fails.
 */
class BeldeTroDataSource {
    suspend fun createNewUser(uid: String, name: String): Result<CreateBeldeTroNewUserResponse> =
        Result.failure(IllegalStateException("BeldeTro chat service unavailable"))
}
