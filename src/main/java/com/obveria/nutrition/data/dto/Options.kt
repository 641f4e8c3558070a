/*
 * Gives each option list its own type, so the lists cannot be mixed up, even though most share the
 * same Id and Name shape.
 */
package com.obveria.nutrition.data.dto

import com.google.gson.annotations.SerializedName

/** The options the profile settings offer, as the server lists them. */
data class PhysicalActivityOpt(@SerializedName("Id") val id: Long, @SerializedName("Name") val name: String)

data class CountryOpt(@SerializedName("Id") val id: Long, @SerializedName("Name") val name: String)

data class DesiredBalanceOpt(@SerializedName("Id") val id: Long, @SerializedName("Name") val name: String)

/**
 * Adds a Type key to the usual Id and Name; it is the only option type here with a third field.
 */
data class PreferenceOpt(
    @SerializedName("Id") val id: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("Type") val type: String
)

data class DistributionByIntake(@SerializedName("Id") val id: Long, @SerializedName("Name") val name: String)

data class DishOrder(@SerializedName("Id") val id: Long, @SerializedName("Name") val name: String)

data class IntermittentFasting(@SerializedName("Id") val id: Long, @SerializedName("Name") val name: String)

data class ExcludedAlimentOpt(@SerializedName("Id") val id: Long, @SerializedName("Name") val name: String)
