/*
 * Marks a request as loading, failed or finished; Resource carries one as its status.
 */
package com.lorlemex.android.model

enum class NetworkState {
    LOADING,
    ERROR,
    FINISH
}
