/*
 * Bundles metadata and comment with username and HTTP_OAUTH, which default to empty and stay
 * reassignable.
 */
package com.lorlemex.android.model.requestparams

data class SupportRequestParams(
    var username: String = "",
    val metadata: SuportMetadata,
    val comment: SuportComment,
    var HTTP_OAUTH : String = "",
)
