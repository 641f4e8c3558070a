/*
 * Goal option for configuring a training plan, holding an id, a name and two flags. The icon and
 * the minimum lead time are both looked up from the numeric id.
 */
package com.obveria.trainingsdk.domain.model

import com.obveria.trainingsdk.R

data class TrainingConfigurationGoal(
  val id: Long = 0,
  val name: String,
  val sport: Boolean,
  val pace: Boolean
) {

  /**
   * Drawable resource for the goal. Id 45 and any unlisted id give 0, which is not a valid
   * resource id.
   */
  val imageResource: Int
    get() = when (id) {
      24L  -> R.drawable.trainingsdk_ic_goal_mediamaraton
      2L   -> R.drawable.trainingsdk_ic_goal_adelgazar
      42L  -> R.drawable.trainingsdk_ic_goal_ciclismo
      5L   -> R.drawable.trainingsdk_ic_goal_espaldasana
      18L  -> R.drawable.trainingsdk_ic_goal_crosstraining
      45L  -> 0
      19L  -> R.drawable.trainingsdk_ic_goal_totalbody
      15L  -> R.drawable.trainingsdk_ic_goal_aumentomasa
      43L  -> R.drawable.trainingsdk_ic_goal_maraton
      44L  -> R.drawable.trainingsdk_ic_goal_mtb
      41L  -> R.drawable.trainingsdk_ic_goal_tonificacion
      else -> 0
    }

  /**
   * Id 7 appears only here, so it has a lead time but no image. Ids 7, 24, 42 and 45 require 35
   * days, 43 requires 43 and 44 requires 39. All other ids give 0.
   */
  val minDaysBeforeGoalDate: Int
    get() = when (id) {
      7L   -> 35
      24L  -> 35
      2L   -> 0
      42L  -> 35
      5L   -> 0
      18L  -> 0
      45L  -> 35
      19L  -> 0
      15L  -> 0
      43L  -> 43
      44L  -> 39
      41L  -> 0
      else -> 0
    }
}
