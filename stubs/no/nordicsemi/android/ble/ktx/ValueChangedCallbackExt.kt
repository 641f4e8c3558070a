// Stand-in for no.nordicsemi.android.ble.ktx.asValidResponseFlow (Nordic ble-ktx, not served).
// Each notification is parsed into a new T; only responses that parsed as valid are emitted.
package no.nordicsemi.android.ble.ktx

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import no.nordicsemi.android.ble.ValueChangedCallback
import no.nordicsemi.android.ble.callback.profile.ProfileReadResponse

inline fun <reified T : ProfileReadResponse> ValueChangedCallback.asValidResponseFlow(): Flow<T> = callbackFlow {
    with { device, data ->
        val response = T::class.java.getDeclaredConstructor().newInstance()
        response.onDataReceived(device, data)
        if (response.isValid) {
            trySend(response)
        }
    }
    then { close() }
    awaitClose { with { _, _ -> } }
}
