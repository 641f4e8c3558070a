/*
 * Serializable launch settings: credentials, an optional logo drawable and profile, which Section
 * opens, the language, whether toolbar titles show, and the length unit, which defaults to Km.
 */
package com.obveria.trainingsdk.data

import androidx.annotation.DrawableRes
import java.io.Serializable

data class TrainingSDKConfig(
    val memberId: String,
    val appUser: String,
    val appSecret: String,
    @DrawableRes val headerLogoId: Int? = null,
    val profile: TrainingSDKProfileConfig? = null,
    val sectionToBeLaunched: Section,
    val language: TrainingSDKLanguage,
    val showToolbarTitles: Boolean = true,
    val lengthUnit: TrainingSDKLengthUnit = TrainingSDKLengthUnit.Km
):Serializable
