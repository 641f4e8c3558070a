/*
 * Loads the user's stats for a yesterday-to-today date range as soon as the presenter attaches,
 * and hands the result to the view. The use case runs on the IO dispatcher inside the presenter's
 * scope. The view is then told to hide its progress indicator, and on success it also gets the
 * response to render. Detaching does no cleanup here.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.core.Presenter
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.domain.interactor.GetStatsUseCase
import com.obveria.trainingsdk.legacy.api.model.StatsAccumulativeResponse

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class StatsByDayPresenter constructor(
        view: StatsView,
        executor: Executor,
        private val getStatsUseCase: GetStatsUseCase,
        private val applicationAuthTokenSp: ApplicationAuthTokenSp
) : Presenter<StatsByDayPresenter.StatsView>(executor, view) {

    interface StatsView : Presenter.View {
        fun renderStats(statsResponse: StatsAccumulativeResponse)
    }

    override fun attach() {
        tryGetStats()
    }

    private fun tryGetStats() {
        view.showProgressView()

        // Requests stats from yesterday to today, dates as "yyyy-MM-dd"
        val sdf = SimpleDateFormat("yyyy-MM-dd", TrainingSdk.config.language.locale)
        // The day is moved back with add on DAY_OF_YEAR, so the start date rolls back across month
        // and year boundaries.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val startDate = sdf.format(calendar.time)
        // A fresh Calendar is needed because the first one was moved back a day.
        val endDate = sdf.format(Calendar.getInstance().time)

        scope.launch {
            val res = withContext(Dispatchers.IO) {
                // A user token must be stored before attach, since the double-bang unwraps it.
                getStatsUseCase.invoke(
                    GetStatsUseCase.Params(
                        applicationAuthTokenSp.getUserToken()!!,
                        String.format("{\"start\":\"%s\", \"end\":\"%s\"}", startDate, endDate)
                    )
                )
            }
            // Both branches hide the progress view, so the spinner is cleared whether the call
            // fails or succeeds.
            res.fold(
                error@{
                    println("Debug: WearablesPresenter: Error")
                    view.hideProgressView()
                },
                success@{ response ->
                    view.hideProgressView()
                    view.renderStats(response)
                }
            )
        }
    }

    override fun detach() {
    }
}
