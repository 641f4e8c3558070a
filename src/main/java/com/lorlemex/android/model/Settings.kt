/*
 * Carries non-null configuration strings: a help phone number, several URLs, a chatbot value and a
 * key.
 */
package com.lorlemex.android.model

data class Settings(val phone_user_help: String,
                    val url_api: String,
                    val url_blog: String,
                    val url_receipt: String,
                    val url_privacy: String,
                    val chatbot: String,
                    val JWT_KEY: String)
