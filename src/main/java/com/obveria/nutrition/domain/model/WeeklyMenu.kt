/*
 * Nests a week's menu as days, each day as intakes and each intake as dishes; Intake repeats the
 * dayNum of its day.
 */
package com.obveria.nutrition.domain.model

data class WeeklyMenu(
    val processed: Boolean,
    val viableKcal: Boolean,
    val kcalDay: Float,
    val menuDays: List<MenuDay>,
)

data class MenuDay(
    val dayNum: Int,
    val intakes: List<Intake>
)

data class Intake(
    val dayNum: Int,
    val intakeId: Long,
    val name: String,
    val dishes: List<Dish>
)

data class Favorites(
    val userId: String,
    val dishes: List<Dish>
)
