/*
 * Converts domain dishes and intakes into their serializable UI copies field by field.
 * IntakeMapper converts the intake's dish list through a DishMapper.
 */
package com.obveria.nutrition.presentation.ui.mapper

import com.obveria.nutrition.domain.model.Dish
import com.obveria.nutrition.domain.model.Intake
import com.obveria.nutrition.presentation.ui.model.DishUI
import com.obveria.nutrition.presentation.ui.model.IntakeUI

class DishMapper {
    fun transform(dish: Dish) = with(dish) {
        // Positional arguments must follow DishUI's order. carbs, proteins, fats and kcal are all
        // Int, so a reorder would compile and swap values.
        DishUI(id, name, orderId, orderName, carbs, proteins, fats, kcal, difficulty, ingredients, recipe, image,
            dishOrderNames, binaryName, preferences)
    }

    fun transform(dishes: List<Dish>) = dishes.map { transform(it) }
}

class IntakeMapper {
    fun transform(intake: Intake) = IntakeUI(intake.dayNum, intake.intakeId, intake.name, DishMapper().transform(intake.dishes))
}
