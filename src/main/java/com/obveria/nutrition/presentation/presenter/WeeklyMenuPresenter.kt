/*
 * Loads the member's weekly menu once on attach and keeps it together with the selected day index.
 * Day clicks then redraw from the cached menu without another request. The day selector is
 * disabled while loading and re-enabled before the result is read.
 */
package com.obveria.nutrition.presentation.presenter

import com.obveria.nutrition.core.Executor
import com.obveria.nutrition.core.Presenter
import com.obveria.nutrition.domain.interactor.GetWeeklyMenu
import com.obveria.nutrition.domain.model.Intake
import com.obveria.nutrition.domain.model.MenuDay
import com.obveria.nutrition.domain.model.WeeklyMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The weekly menu: loads it for the member and shows the day picked in the week selector. */
class WeeklyMenuPresenter(
    view: WeeklyMenuView,
    executor: Executor,
    private val getWeeklyMenu: GetWeeklyMenu,
    private val userId: String
) : Presenter<WeeklyMenuPresenter.WeeklyMenuView>(executor, view) {

    /**
     * Stays null until the first successful load, and showDay does nothing while it is null.
     */
    private var weeklyMenu: WeeklyMenu? = null
    /**
     * An index into menuDays, not a dayNum, starting at the first entry.
     */
    private var selectedDay = 0

    override fun attach() {
        view.showProgressView()
        view.disableDaySelectorOptions()
        scope.launch {
            val result = withContext(Dispatchers.IO) { getWeeklyMenu(GetWeeklyMenu.Params(userId)) }
            view.hideProgressView()
            view.enableDaySelectorOptions()
            result.fold(
                left = { view.showPremiumWarningDialog() },
                right = {
                    weeklyMenu = it
                    showDay()
                }
            )
        }
    }

    private fun showDay() {
        // An out-of-range index shows nothing: with seven days, index 7 leaves the previously
        // shown day on screen.
        weeklyMenu?.menuDays?.getOrNull(selectedDay)?.let { view.showMenu(it) }
    }

    fun onWeekDayClicked(day: Int) {
        selectedDay = day
        showDay()
    }

    fun onIntakeClicked(intake: Intake) {
        view.showIntakeDetailsView(intake)
    }

    fun onInfoButtonClicked(intake: Intake) {
        view.showIntakeDialog(intake)
    }

    override fun detach() {
    }

    interface WeeklyMenuView : View {
        fun showMenu(menuDay: MenuDay)
        fun showIntakeDialog(intake: Intake)
        fun weeklyMenuIsRendered(): Boolean
        fun enableDaySelectorOptions()
        fun disableDaySelectorOptions()
        fun showIntakeDetailsView(intake: Intake)
        fun closeView()
        fun showPremiumWarningDialog()
    }
}
