/*
 * Sends an edited profile through the view model's update use case. Local state changes only when
 * the update succeeds.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings.generate

import com.obveria.nutrition.config.NutritionEventManager
import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.NutritionProfileDataSend
import com.obveria.nutrition.domain.interactor.UpdateProfile
import com.obveria.nutrition.presentation.ui.activity.ui.settings.NutritionSettingsVM

internal class UpdateProfileAction(private val profile: NutritionSettingsVM.EditorProfile, private val vm: GenerateMenuVM) {
    suspend operator fun invoke(): Either<Error, NutritionSettingsVM.EditorProfile> {
        // Converts the editor profile into the payload that UpdateProfile.Params carries.
        val profileToSend = NutritionProfileDataSend(profile).getProfileToSend()
        return when (val response = vm.updateProfileUsecase(UpdateProfile.Params(profileToSend))) {
            is Either.Right -> {
                vm.currentNutritionProfile.setFirstLaunch(false)
                vm.currentNutritionProfile.currentNutritionProfile = profile.toNutritionProfile()
                NutritionEventManager.notifyMenuCreated()
                Either.Right(profile)
            }
            is Either.Left -> Either.Left(response.error)
            else -> Either.Left(Error())
        }
    }
}
