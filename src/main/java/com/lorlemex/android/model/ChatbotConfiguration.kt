/*
 * Holds chatbot settings: a global switch, default and per-country names, and a URL.
 */
package com.lorlemex.android.model

data class ChatbotConfiguration(
    val disabled_countries: List<Any>,
    val enabled_globally: Boolean,
    val global_name: String,
    val name_by_country: List<Map<String,String>>,
    val url: String
)
