/*
 * Serializable supported languages, each mapped to a Locale and a code string. Both when blocks
 * are exhaustive, so a new language must be added to each.
 */
package com.obveria.trainingsdk.data

import java.io.Serializable
import java.util.Locale

sealed class TrainingSDKLanguage: Serializable{
    object Spanish : TrainingSDKLanguage()
    object Deutsch : TrainingSDKLanguage()
    object English : TrainingSDKLanguage()
    object EnglishUS : TrainingSDKLanguage()
    object Euskera : TrainingSDKLanguage()

    val locale get() = when (this) {
        is Spanish -> Locale("es")
        is Deutsch -> Locale("de")
        is English -> Locale("en")
        is EnglishUS -> Locale("en", "us")
        is Euskera -> Locale("eu")
    }

    /**
     * This matches locale's language for every language except EnglishUS, which gives en_US.
     */
    val languageCode get() = when (this) {
        is Spanish -> "es"
        is Deutsch -> "de"
        is English -> "en"
        is EnglishUS -> "en_US"
        is Euskera -> "eu"
    }
}
