/*
 * Holds one health problem as Gson reads it from JSON whose keys differ from the property names,
 * and picks a drawable icon from its id.
 */
package com.obveria.trainingsdk.domain.model

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import com.obveria.trainingsdk.R

data class TrainingConfigurationHealthProblem(
	val id: Int = 0,

	@SerializedName("nombre")
	val name: String,

	val slug: String,

	@SerializedName("orden")
	val order: Int,

	@SerializedName("restringida")
	val restricted: Boolean
) {

	/**
	 * Only the eight listed ids have an icon; any other id, including the default 0, yields 0, so
	 * callers must treat 0 as no image.
	 */
	@get:DrawableRes
	val imageResource: Int
		get() = when (id) {
			1    -> R.drawable.trainingsdk_ic_healthproblem_hipertension
			2    -> R.drawable.trainingsdk_ic_healthproblem_osteoporosis
			3    -> R.drawable.trainingsdk_ic_healthproblem_diabetes
			4    -> R.drawable.trainingsdk_ic_healthproblem_obesidad
			5    -> R.drawable.trainingsdk_ic_healthproblem_hipercolesterol
			9    -> R.drawable.trainingsdk_ic_healthproblem_epoc
			12   -> R.drawable.trainingsdk_ic_healthproblem_ictus
			13   -> R.drawable.trainingsdk_ic_healthproblem_heart
			else -> 0
		}

}
