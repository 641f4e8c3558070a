/*
 * Backs the nutrition settings screen. It holds the stored profile, the profile being edited and
 * loaders for each option list. Every loader builds a use case on one shared, lazily created
 * repository and runs it through options. options moves the call to the IO dispatcher and turns
 * the use case's Either into a Kotlin Result. EditorProfile collects the edited values with
 * defaults and converts itself into a NutritionProfile. In that conversion, the fasting number
 * becomes a schedule label or null.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.datasource.IARNutritionProfileDataSource
import com.obveria.nutrition.data.dto.SelectedIntake
import com.obveria.nutrition.domain.interactor.GetDesiredBalancesOpts
import com.obveria.nutrition.domain.interactor.GetDishOrders
import com.obveria.nutrition.domain.interactor.GetDistributionsByIntakes
import com.obveria.nutrition.domain.interactor.GetExcludedAliments
import com.obveria.nutrition.domain.interactor.GetIntermittentFastingTypes
import com.obveria.nutrition.domain.interactor.GetPhysicalActivityOptions
import com.obveria.nutrition.domain.interactor.GetPreferencesOpts
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.NutritionProfile
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * State of the nutrition settings: the stored profile, the selection being edited and the option
 * lists the server offers.
 */
class NutritionSettingsVM(application: Application) : AndroidViewModel(application) {

    /**
     * Obtained through CurrentNutritionProfile.getInstance. The same object is passed to both the
     * data source and the repository below, so all three read and write one shared profile.
     */
    val nutritionProfile: CurrentNutritionProfile = CurrentNutritionProfile.getInstance(application)
    val editorProfile = EditorProfile()

    /**
     * Built on first access and reused afterwards, so the data source and auth token holder are
     * not created unless an option list is actually requested.
     */
    private val repository by lazy {
        NutritionProfileRepository(
            IARNutritionProfileDataSource(ApplicationAuthToken(application), nutritionProfile),
            nutritionProfile
        )
    }

    /**
     * Invokes a use case that takes no input (UseCase.None) on Dispatchers.IO. A Left becomes
     * Result.failure carrying its error and a Right becomes Result.success carrying its value.
     * Exceptions thrown by the use case are not caught here and propagate to the caller.
     */
    private suspend fun <T> options(useCase: UseCase<T, UseCase.None>): Result<T> =
        withContext(Dispatchers.IO) {
            when (val result = useCase(UseCase.None)) {
                is Either.Left -> Result.failure(result.error)
                is Either.Right -> Result.success(result.success)
            }
        }

    /**
     * Each loader creates a fresh use case on every call, so nothing is cached in this view model
     * and a repeated call asks the repository again.
     */
    suspend fun getPhysicalActivity() = options(GetPhysicalActivityOptions(repository))
    suspend fun getDesiredBalanceOpt() = options(GetDesiredBalancesOpts(repository))
    suspend fun getPreferencesOpts() = options(GetPreferencesOpts(repository))
    suspend fun getDistributionByIntakesOpts() = options(GetDistributionsByIntakes(repository))
    suspend fun getDishOrderOpts() = options(GetDishOrders(repository))
    suspend fun getIntermittentFastingOpts() = options(GetIntermittentFastingTypes(repository))
    suspend fun getExcludedAlimentsOpts() = options(GetExcludedAliments(repository))

    /** The profile as the settings screen edits it. */
    data class EditorProfile(
        var userId: String = "",
        var memberId: String = "",
        var clientId: Long = 0L,
        var userName: String = "",
        var dailyKcal: Int = 0,
        var targetWeight: Int = 0,
        var trainingId: Long? = null,
        var dietId: Int = 0,
        var gender: String = "Male",
        var dateOfBirth: Date = Date(0),
        var height: Int = 175,
        var weight: Int = 75,
        var difficulty: Int = 1,
        var physicalIntensityId: Long = 3L,
        var desiredBalanceId: Long = 3L,
        var preferenceIds: List<Long> = emptyList(),
        var distributionByIntakeId: Long = 0L,
        var selectedIntakes: List<SelectedIntake> = emptyList(),
        var countryIds: List<Long> = emptyList(),
        var excludedAlimentIds: List<Long> = emptyList(),
        var intermittentFasting: Int = 0
    ) {
        // Arguments are positional and must follow NutritionProfile's parameter order. Several
        // neighbours share a type (height, weight and difficulty are all Int), so a reorder would
        // still compile but silently swap values.
        fun toNutritionProfile() = NutritionProfile(
            userId, memberId, clientId, userName, dailyKcal, targetWeight, trainingId, dietId, gender,
            dateOfBirth, height, weight, difficulty, physicalIntensityId, desiredBalanceId, preferenceIds,
            distributionByIntakeId, selectedIntakes, countryIds, excludedAlimentIds,
            when (intermittentFasting) {
                // Traces the fasting value to its label: 1 gives "12/12", 2 gives "14/10" and 3
                // gives "16/8". The default 0, or any other number, falls to the else branch and
                // yields null.
                1 -> "12/12"
                2 -> "14/10"
                3 -> "16/8"
                else -> null
            }
        )
    }
}
