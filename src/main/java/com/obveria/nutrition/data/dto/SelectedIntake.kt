/*
 * Pairs an intake number with its chosen dish numbers, serialized as Intake and Dishes.
 */
package com.obveria.nutrition.data.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SelectedIntake(
    @SerializedName("Intake")
    val intake: Long,
    @SerializedName("Dishes")
    val dishes: List<Long>
    ): Serializable
