/*
 * Closes the presenter's view with false when loading health problems fails.
 */
package com.obveria.trainingsdk.presentation.presenter

class HealthProblemsErrorHandler(private val presenter: TrainingConfigurationBottomSheetDialogPresenter) : Function1<Error, Unit> {

  override fun invoke(it: Error) {
    presenter.view.closeView(false)
  }
}
