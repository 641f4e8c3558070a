/*
 * Supplies the dashboard with the weekly menu and the stored nutrition profile. Its use case and
 * repository are built lazily on first use, each getting its own ApplicationAuthToken and the
 * object from CurrentNutritionProfile.getInstance. checkUser fetches or creates a profile from
 * NutritionConfig.defaultUserToCreate only when none is stored, then on the fold branch that calls
 * updateWeeklyMenu it reloads the menu for that user. Callers observe the menu through the flow
 * returned by getWeeklyMenu().
 */
package com.obveria.nutrition.presentation.ui.activity.ui.main

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.MenuRepository
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.datasource.IARMenuDataSource
import com.obveria.nutrition.data.datasource.IARNutritionProfileDataSource
import com.obveria.nutrition.domain.interactor.GetWeeklyMenu
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.WeeklyMenu

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class NutritionDashboardVM(app: Application): AndroidViewModel(app) {

    private val getWeeklyMenu by lazy {
        GetWeeklyMenu(
            menuRepository = MenuRepository(
                IARMenuDataSource(
                    applicationAuthToken = ApplicationAuthToken(app.applicationContext)
                )
            )
        )
    }

    private val nutritionRepository by lazy {
        NutritionProfileRepository(
            nutritionProfileDataSource = IARNutritionProfileDataSource(
                applicationAuthToken = ApplicationAuthToken(app.applicationContext),
                currentNutritionProfile = CurrentNutritionProfile.getInstance(context = app.applicationContext)
            ),
            currentNutritionProfile = CurrentNutritionProfile.getInstance(context = app.applicationContext)
        )
    }

    val nutritionProfile by lazy {
        CurrentNutritionProfile.getInstance(app.applicationContext)
    }

    /**
     * Returns the use case's MutableStateFlow itself rather than a read-only view, so collectors
     * see whatever the use case emits.
     */
    fun getWeeklyMenu(): MutableStateFlow<WeeklyMenu?> = getWeeklyMenu.menu

    fun updateWeeklyMenu() {
        viewModelScope.launch {
            // The user id falls back from the stored profile to the configured default user, then
            // to an empty string; e.g. no stored profile and no default user gives "".
            getWeeklyMenu.invoke(GetWeeklyMenu.Params(
                userId = nutritionProfile.currentNutritionProfile?.userId
                    ?: NutritionConfig.defaultUserToCreate?.userId ?: ""
            ))
        }
    }


    fun checkUser(){
        // Nothing happens when a profile is already stored, and also when no default user is
        // configured.
        if (nutritionProfile.currentNutritionProfile == null){
            viewModelScope.launch {
                NutritionConfig.defaultUserToCreate?.let { userToCreate ->
                    nutritionRepository.getProfileOrCreateCompleteOne(userToCreate)
                        .fold(
                            {
                            },
                            {
                                // Only this fold branch acts; the other lambda is empty, so the
                                // menu is reloaded only on this outcome of
                                // getProfileOrCreateCompleteOne.
                                updateWeeklyMenu()
                            }
                        )
                }
            }
        }

    }
}
