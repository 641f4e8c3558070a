/*
 * Wraps the presenter's training-profile fetch as a suspend function value that takes an ignored
 * coroutine scope and returns an Either of error or profile response.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.core.Either
import com.obveria.trainingsdk.domain.interactor.GetTrainingProfileUseCase
import com.obveria.trainingsdk.legacy.api.model.ProfileResponse
import kotlinx.coroutines.CoroutineScope

internal class TrainingProfileRequest(private val presenter: TrainingConfigurationBottomSheetDialogPresenter) :
    suspend (CoroutineScope) -> Either<Error, ProfileResponse> {
    override suspend fun invoke(scope: CoroutineScope): Either<Error, ProfileResponse> {
        // The user token is asserted non-null, so a missing token throws.
        return presenter.getTrainingProfile(
            GetTrainingProfileUseCase.Params(
                presenter.applicationAuthTokenSp.userToken!!
            )
        )
    }
}
