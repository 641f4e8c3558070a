package com.obveria.nutrition.config

import android.content.Context
import com.obveria.nutrition.core.Either
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.LoginRepository
import com.obveria.nutrition.data.MenuRepository
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.datasource.IARMenuDataSource
import com.obveria.nutrition.data.datasource.IARNutritionProfileDataSource
import com.obveria.nutrition.data.dto.NutritionProfileToSend
import com.obveria.nutrition.domain.LoginNutritionUseCase
import com.obveria.nutrition.domain.interactor.GetMenuOrCreateOne
import com.obveria.nutrition.domain.interactor.GetWeeklyMenu
import com.obveria.nutrition.domain.interactor.UpdateProfile
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.MenuDay
import com.obveria.nutrition.domain.model.WeeklyMenu

/*
 * The work of NutritionApi's entry points, run on the IO dispatcher they launch. Errors reach
 * the caller on the main thread (ErrorRelay).
 */

private suspend fun login(applicationToken: ApplicationAuthToken, currentProfile: CurrentNutritionProfile, memberId: String) =
    LoginNutritionUseCase(LoginRepository(IARNutritionProfileDataSource(applicationToken, currentProfile), applicationToken))(
        LoginNutritionUseCase.Params(NutritionConfig.sdkUser, NutritionConfig.sdkPassword, memberId)
    )

internal suspend fun initSdkInBackground(
    applicationToken: ApplicationAuthToken,
    currentProfile: CurrentNutritionProfile,
    profileToSend: NutritionProfileToSend,
    errorBlock: (error: Error) -> Unit,
    successBlock: (menu: WeeklyMenu) -> Unit
) {
    val errors = ErrorRelay(errorBlock)
    val login = login(applicationToken, currentProfile, profileToSend.memberId)
    if (login is Either.Left) return errors(login.error)
    val menuRepository = MenuRepository(IARMenuDataSource(applicationToken))
    val storedUserId = currentProfile.currentNutritionProfile?.userId
    val result = if (storedUserId.isNullOrEmpty()) {
        GetMenuOrCreateOne(
            menuRepository,
            NutritionProfileRepository(IARNutritionProfileDataSource(applicationToken, currentProfile), currentProfile)
        )(GetMenuOrCreateOne.Params(profileToSend))
    } else {
        GetWeeklyMenu(menuRepository)(GetWeeklyMenu.Params(storedUserId))
    }
    result.fold(left = { errors(it) }, right = { successBlock(it) })
}

internal suspend fun updateProfileInBackground(
    context: Context,
    profileToSend: NutritionProfileToSend,
    errorBlock: (error: Error) -> Unit,
    successBlock: () -> Unit
) {
    val currentProfile = CurrentNutritionProfile.getInstance(context)
    val applicationToken = ApplicationAuthToken(context)
    val repository = NutritionProfileRepository(IARNutritionProfileDataSource(applicationToken, currentProfile), currentProfile)
    UpdateProfile(repository)(UpdateProfile.Params(profileToSend)).fold(
        left = { ErrorRelay(errorBlock)(it) },
        right = { successBlock() }
    )
}

internal suspend fun getWeeklyMenuToPreviewInBackground(
    applicationToken: ApplicationAuthToken,
    currentProfile: CurrentNutritionProfile,
    errorBlock: (error: Error) -> Unit,
    context: Context,
    memberId: String,
    successBlock: (menu: MenuDay) -> Unit
) {
    val errors = ErrorRelay(errorBlock)
    val login = login(applicationToken, currentProfile, memberId)
    if (login is Either.Left) return errors(login.error)
    val userId = currentProfile.currentNutritionProfile?.userId ?: currentProfile.userId ?: ""
    GetWeeklyMenu(MenuRepository(IARMenuDataSource(applicationToken)))(GetWeeklyMenu.Params(userId)).fold(
        left = { errors(it) },
        right = { menu -> menu.menuDays.firstOrNull()?.let(successBlock) ?: errors(Error("empty menu")) }
    )
}
