/*
 * Defines the serializable screen models for dishes, intakes and favourites. IntakeDialog passes
 * IntakeUI through fragment arguments with these.
 */
package com.obveria.nutrition.presentation.ui.model

import java.io.Serializable

data class DishUI(
    val id: Long,
    val name: String,
    val orderId: Long,
    val orderName: String,
    val carbs: Int,
    val proteins: Int,
    val fats: Int,
    val kcal: Int,
    val difficulty: Int,
    val ingredients: String,
    val recipe: String?,
    val image: List<String>,
    val dishOrderNames: List<String>,
    val binaryName: List<String>,
    val preferences: List<Long>
) : Serializable

/**
 * Serializing an intake also serializes every DishUI in its dishes list, which DishUI's
 * Serializable allows.
 */
data class IntakeUI(
    val dayNum: Int,
    val intakeId: Long,
    val name: String,
    val dishes: List<DishUI>
) : Serializable

/**
 * Has the same fields, in the same order, as DishUI, but is a separate type, so neither can be
 * passed where the other is expected.
 */
data class FavoriteUI(
    val id: Long,
    val name: String,
    val orderId: Long,
    val orderName: String,
    val carbs: Int,
    val proteins: Int,
    val fats: Int,
    val kcal: Int,
    val difficulty: Int,
    val ingredients: String,
    val recipe: String?,
    val image: List<String>,
    val dishOrderNames: List<String>,
    val binaryName: List<String>,
    val preferences: List<Long>
) : Serializable
