/*
 * Builds a NutritionProfileRepository on demand as a no-argument function. Each call creates a new
 * ApplicationAuthToken and IARNutritionProfileDataSource, and passes the view model's
 * currentNutritionProfile to both the data source and the repository.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings.generate

import android.app.Application

import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.datasource.IARNutritionProfileDataSource
import com.obveria.nutrition.data.datasource.NutritionProfileDataSource

internal class NutritionRepositoryProvider(private val app: Application, private val vm: GenerateMenuVM) : () -> NutritionProfileRepository {
    override fun invoke(): NutritionProfileRepository {
        val tokenGenerator = ApplicationAuthToken(app.applicationContext)
        // currentNutritionProfile is read from the view model at call time, not when the provider
        // is constructed.
        val dataSource: NutritionProfileDataSource = IARNutritionProfileDataSource(tokenGenerator, vm.currentNutritionProfile)
        return NutritionProfileRepository(dataSource, vm.currentNutritionProfile)
    }
}
