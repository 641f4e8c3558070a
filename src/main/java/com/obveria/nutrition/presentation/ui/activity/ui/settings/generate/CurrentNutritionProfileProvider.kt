/*
 * Supplies the current nutrition profile as a no-argument function, calling
 * CurrentNutritionProfile.getInstance with the application context on every invocation.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings.generate

import android.app.Application

import com.obveria.nutrition.domain.model.CurrentNutritionProfile

internal class CurrentNutritionProfileProvider(private val app: Application) : () -> CurrentNutritionProfile {
    override fun invoke(): CurrentNutritionProfile = CurrentNutritionProfile.getInstance(app.applicationContext)
}
