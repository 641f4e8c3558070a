// Stand-in for healthbird's data source of the BeldeTro chat service (the user creation its chat SDK/service does;
// neither is here): a host stand-in, no chat user is created and every call fails.
package com.ralleno.healthbird.sdk.chat.data

/**
 * The chat users live in the BeldeTro chat service, whose SDK is not part of this build: no user
 * can be created, so every call fails.
 */
class BeldeTroDataSource {
    suspend fun createNewUser(uid: String, name: String): Result<CreateBeldeTroNewUserResponse> =
        Result.failure(IllegalStateException("BeldeTro chat service unavailable"))
}
