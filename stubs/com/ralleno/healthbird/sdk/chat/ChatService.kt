// Stand-in for healthbird's entry to the BeldeTro chat service (its chat SDK's login; the SDK and the service are
// not here): a host stand-in, login signs nobody in and always reports the error.
package com.ralleno.healthbird.sdk.chat

/**
 * Entry to the BeldeTro chat service. Its SDK is not part of this build, so nobody is signed in:
 * login always reports the error.
 */
object ChatService {
    fun login(uid: String, apiKey: String, onSuccess: () -> Unit, onError: () -> Unit) {
        onError()
    }
}
