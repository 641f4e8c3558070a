/*
 * Wraps a result of type T with its NetworkState, so one object reports loading, success or
 * failure. The companion factories fill the fields for each state: data only on success, error
 * code and message only on error.
 */
package com.lorlemex.android.model

data class Resource<T>(
    val status: NetworkState,
    val data: T?,
    val error: Int? = null,
    val errorMessage: String? = null
) {
    companion object {

        /**
         * A null data argument still gives FINISH status.
         */
        fun <T> success(data: T?) = Resource<T>(
            status = NetworkState.FINISH,
            data = data,
            error = null,
            errorMessage = null
        )

        /**
         * Both arguments default to null, giving ERROR with no detail.
         */
        fun <T> error(
            error: Int? = null,
            errorMessage: String? = null
        ) = Resource<T>(
            status = NetworkState.ERROR,
            data = null,
            error = error,
            errorMessage = errorMessage
        )

        /**
         * Loading carries neither data nor error details.
         */
        fun <T> loading() = Resource<T>(
            status = NetworkState.LOADING,
            data = null,
            error = null,
            errorMessage = null
        )
    }
}
