/*
 * Holds the values returned on login in one data class whose equals, hashCode, copy and toString
 * are generated from all twenty-one properties, mostly non-null strings plus an onboarding flag
 * and parameter list.
 */
package com.lorlemex.android.model.response

import java.util.ArrayList

/**
 * Every property is a val, but on_boarding_params is a java.util.ArrayList, so its contents can
 * still be changed after construction.
 */
data class LoginResponse(
        val apikey: String,
        val code: String,
        val device_id: String,
        val domain: String,
        val email: String,
        val first_name: String,
        val gcm: String,
        val last_name: String,
        val logo: String,
        val msg: String,
        val new: String,
        val on_boarding_params: ArrayList<String>,
        val on_boarding: Boolean,
        val partner: String,
        val picture: String,
        val pushkit: String,
        val token: String,
        val username: String,
        val wrench: String,
        val uuid: String,
        val env_db: String
)
