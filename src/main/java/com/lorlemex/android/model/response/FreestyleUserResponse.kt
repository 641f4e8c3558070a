/*
 * Wraps DataFreestyleUser data with an Int status; both are declared non-null.
 */
package com.lorlemex.android.model.response

data class FreestyleUserResponse(
    val data: DataFreestyleUser,
    val status: Int
)
