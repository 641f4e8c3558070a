package com.obveria.nutrition.domain.model

import com.google.gson.annotations.SerializedName

data class FavoriteToSend(
    @SerializedName("DishId")
    val id: Long,
    @SerializedName("DishName")
    val name: String,
    @SerializedName("DishOrderId")
    val orderId: Long,
    @SerializedName("DishOrderName")
    val orderName: String,
    @SerializedName("Carbs")
    val carbs: Int,
    @SerializedName("Proteins")
    val proteins: Int,
    @SerializedName("Fats")
    val fats: Int,
    @SerializedName("Kcal")
    val kcal: Int = 0,
    @SerializedName("Difficulty")
    val difficulty: Int,
    @SerializedName("Ingredients")
    val ingredients: String,
    @SerializedName("Recipe")
    val recipe: String?,
    @SerializedName("BinaryUrl")
    val image: List<String>,
    @SerializedName("DishOrderNames")
    val dishOrderNames: List<String> = emptyList(),
    @SerializedName("BinaryName")
    val binaryName: List<String> = emptyList(),
    @SerializedName("Preferences")
    val preferences: List<Long> = emptyList()
) {
    /**
     * The arguments are positional, so adding or reordering a field in Dish or here must keep both
     * parameter lists aligned; image carries the BinaryUrl values.
     */
    fun toDomain() = Dish(
        id, name, orderId, orderName, carbs, proteins, fats, kcal, difficulty, ingredients, recipe, image,
        dishOrderNames, binaryName, preferences
    )
}
