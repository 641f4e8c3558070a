package com.lorlemex.android.repository

/**
 * Body of the LibreLinkUp login (llu/auth/login).
 */
data class LoginRequest(
    val email: String,
    val password: String
)
