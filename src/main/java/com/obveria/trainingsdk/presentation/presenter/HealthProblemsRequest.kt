/*
 * Wraps the presenter's health-problems fetch as a suspend function value that takes a coroutine
 * scope, so it can be passed as a request; the scope itself is ignored.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Either
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationHealthProblems
import com.obveria.trainingsdk.domain.model.TrainingConfigurationHealthProblem
import kotlinx.coroutines.CoroutineScope

internal class HealthProblemsRequest(private val presenter: TrainingConfigurationBottomSheetDialogPresenter) :
    suspend (CoroutineScope) -> Either<Error, List<TrainingConfigurationHealthProblem>> {
    override suspend fun invoke(scope: CoroutineScope): Either<Error, List<TrainingConfigurationHealthProblem>> {
        // The user token is asserted non-null, so a missing token throws before any call is made.
        return presenter.getTrainingConfigurationHealthProblems(
            GetTrainingConfigurationHealthProblems.Params(
                presenter.applicationAuthTokenSp.userToken!!,
                TrainingSdk.config.language.languageCode
            )
        )
    }
}
