/*
 * Sends an edited settings profile as a profile update. The current profile and the UpdateProfile
 * use case are created lazily through provider objects on first access. updateProfile hands the
 * edited profile and this view model to UpdateProfileAction and runs it on the IO dispatcher.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings.generate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.obveria.nutrition.core.Either
import com.obveria.nutrition.domain.interactor.UpdateProfile
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.presentation.ui.activity.ui.settings.NutritionSettingsVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the edited profile, which makes the server generate the member's menu. */
class GenerateMenuVM(application: Application) : AndroidViewModel(application) {

    /**
     * Both properties are lazy, so each is built once, on first access, and then reused for the
     * life of this view model.
     */
    internal val currentNutritionProfile: CurrentNutritionProfile by lazy { CurrentNutritionProfileProvider(application)() }
    internal val updateProfileUsecase: UpdateProfile by lazy { UpdateProfile(NutritionRepositoryProvider(application, this)()) }

    /**
     * Switches to Dispatchers.IO before running the action, so its work runs off the caller's
     * thread. The Either the action produces is returned as is.
     */
    suspend fun updateProfile(profile: NutritionSettingsVM.EditorProfile): Either<Error, NutritionSettingsVM.EditorProfile> =
        withContext(Dispatchers.IO) { UpdateProfileAction(profile, this@GenerateMenuVM)() }
}
