/*
 * Drives a stats screen that shows totals and per-day bar charts for either one Monday-to-Sunday
 * week or one calendar month, chosen by graphType. A mutable anchor date, currentCalendarDate, is
 * moved by the next and previous handlers; each move redraws the date label and then fetches stats
 * for the period around the anchor. The fetch runs the use case on the IO dispatcher and, on
 * success, renders the response and builds four bar series keyed by day; that step reads the
 * startDate field set just before the launch. Tab handlers only update titles, icon states and
 * formatted totals on the view.
 */
package com.obveria.trainingsdk.presentation.presenter

import android.content.Context

import com.github.mikephil.charting.data.BarEntry
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.core.Presenter
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.data.TrainingSDKLengthUnit
import com.obveria.trainingsdk.domain.interactor.GetStatsByTimeRangeUseCase
import com.obveria.trainingsdk.legacy.api.model.StatsResponse

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatsByTimeRangePresenter(
    view: StatsView,
    executor: Executor,
    private val getStatsByTimeRangeUseCase: GetStatsByTimeRangeUseCase,
    private val applicationAuthTokenSp: ApplicationAuthTokenSp,
    private val graphType: GraphType
) : Presenter<StatsByTimeRangePresenter.StatsView>(executor, view) {

    /**
     * Index of the highlighted tab, 0 to 3 in the handlers below; starts on tab 0.
     */
    private var selectedTabPosition = 0

    /**
     * Anchor date for the shown period. Only next and prev move it, by 7 days or one month, and
     * the week or month around it is derived from it each time.
     */
    private val currentCalendarDate = Calendar.getInstance()
    /**
     * Recomputed from the anchor by both updateDatesLabel and tryGetStats. generateGraphValues and
     * dayIndex read startDate after the request returns, so it must still hold the Monday or the
     * first of the month of the period being drawn.
     */
    private var startDate = Calendar.getInstance()
    private var endDate = Calendar.getInstance()
    /**
     * Cancelled before each new fetch, so only the latest period's request stays active.
     */
    private var statsJob: Job? = null

    /**
     * Monday is set as the first day of the week before any range is computed, so setting
     * DAY_OF_WEEK to Monday and Sunday on the clones picks the Monday-to-Sunday week that contains
     * the anchor.
     */
    override fun attach() {
        currentCalendarDate.firstDayOfWeek = Calendar.MONDAY
        updateDatesLabel()
        initializeTabSelected()
        tryGetStats()
    }

    /**
     * Shows progress, then requests the period around the anchor, with the end moved to the day
     * after the last shown day. Example: anchor Wednesday 2024-05-15 in week view gives start
     * 2024-05-13 and end 2024-05-20; anchor 2024-02-10 in month view gives 2024-02-01 and
     * 2024-03-01.
     */
    private fun tryGetStats() {
        view.showProgressView()
        startDate = currentCalendarDate.clone() as Calendar
        endDate = currentCalendarDate.clone() as Calendar
        if (graphType == GraphType.Week) {
            startDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            endDate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        } else {
            startDate.set(Calendar.DAY_OF_MONTH, 1)
            endDate.set(Calendar.DAY_OF_MONTH, currentCalendarDate.getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        endDate.add(Calendar.DAY_OF_YEAR, 1)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", TrainingSdk.config.language.locale)
        val startDateString = simpleDateFormat.format(startDate.time)
        val endDateString = simpleDateFormat.format(endDate.time)
        statsJob?.cancel()
        statsJob = scope.launch {
            val result = withContext(Dispatchers.IO) {
                // A stored user token is required; if none is stored, the !! throws inside the
                // coroutine before the use case runs.
                val userToken = applicationAuthTokenSp.getUserToken()!!
                // The two formatted dates are placed into a small JSON object string, which is
                // passed to the use case as its date range parameter.
                val dateRange = String.format("{\"start\":\"%s\", \"end\":\"%s\"}", startDateString, endDateString)
                getStatsByTimeRangeUseCase.invoke(GetStatsByTimeRangeUseCase.Params(userToken, dateRange))
            }
            // The failure branch only hides the progress view; no stats or graph values are passed
            // to the view.
            result.fold({
                println("Debug: WearablesPresenter: Error")
                view.hideProgressView()
            }) {
                view.hideProgressView()
                view.renderStats(it)
                // generateGraphValues reads startDate, so this relies on the field still matching
                // the range requested above.
                val graphValues = generateGraphValues(response = it)
                view.drawGraphValues(
                    graphValues =  graphValues,
                    maxDays = if (graphType == GraphType.Week) {
                        7
                    } else {
                        currentCalendarDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                    }
                )
                view.hideProgressView()
            }
        }
    }

    override fun detach() {
    }

    fun onNextButtonClicked() {
        val calendar = Calendar.getInstance()
        // Next does nothing only while the anchor date matches today's year and month, and in week
        // view also today's day. Time of day is not compared.
        if (currentCalendarDate[Calendar.YEAR] == calendar[Calendar.YEAR] && currentCalendarDate[Calendar.MONTH] == calendar[Calendar.MONTH] && (graphType == GraphType.Month || currentCalendarDate[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH])) {
            return
        }
        // Moves the anchor forward by seven days or one calendar month, with Calendar rolling over
        // month and year; then the label is redrawn before the refetch.
        if (graphType == GraphType.Week) {
            currentCalendarDate.add(Calendar.DAY_OF_YEAR, 7)
        } else {
            currentCalendarDate.add(Calendar.MONTH, +1)
        }
        updateDatesLabel()
        tryGetStats()
    }

    /**
     * Moves the anchor back with no lower limit, then redraws the label and refetches in the same
     * order as next.
     */
    fun onPrevButtonClicked() {
        if (graphType == GraphType.Week) {
            currentCalendarDate.add(Calendar.DAY_OF_YEAR, -7)
        } else {
            currentCalendarDate.add(Calendar.MONTH, -1)
        }
        updateDatesLabel()
        tryGetStats()
    }

    /**
     * Computes the same start and end as tryGetStats, but without the extra day, and formats the
     * label. For a week from May 13 to 19, 2024, an English locale gives "May 13 - 19, 2024". A
     * week from Apr 29 to May 5 crosses months, so both ends carry month and year: "Apr 29, 2024 -
     * May 05, 2024". Month view shows, for example, "Feb 2024".
     */
    private fun updateDatesLabel() {
        startDate = currentCalendarDate.clone() as Calendar
        endDate = currentCalendarDate.clone() as Calendar
        if (graphType == GraphType.Week) {
            startDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            endDate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            val stringDate: String
           if (startDate.get(Calendar.MONTH) == endDate.get(Calendar.MONTH)) {
               val firstDayFormat = SimpleDateFormat("MMMM dd", TrainingSdk.config.language.locale)
               val lastDayFormat = SimpleDateFormat("dd, yyyy", TrainingSdk.config.language.locale)
               stringDate = String.format("%s - %s", firstDayFormat.format(startDate.time), lastDayFormat.format(endDate.time))
           } else {
               val firstDayFormat = SimpleDateFormat("MMM dd, yyyy", TrainingSdk.config.language.locale)
               stringDate = String.format("%s - %s", firstDayFormat.format(startDate.time), firstDayFormat.format(endDate.time))
           }
            view.drawDateLabel(stringDate)
        } else {
            startDate.set(Calendar.DAY_OF_MONTH, 1)
            endDate.set(Calendar.DAY_OF_MONTH, currentCalendarDate.getActualMaximum(Calendar.DAY_OF_MONTH))
            val simpleDateFormat = SimpleDateFormat("MMM yyyy", TrainingSdk.config.language.locale)
            view.drawDateLabel(simpleDateFormat.format(startDate.time))
        }
    }

    /**
     * Sets the title for positions 0 to 3, then marks only the chosen icon as selected. Any other
     * position leaves the title unchanged and marks all four icons unselected. The distance title
     * follows the configured length unit.
     */
    fun onTabSelected(tabPosition: Int) {
        selectedTabPosition = tabPosition
        when (tabPosition) {
            0 -> view.updateTabTitle(view.getViewContext().getString(R.string.training_stats_kcal_title))
            1 -> view.updateTabTitle(view.getViewContext().getString(R.string.training_stats_steps_title))
            2 -> view.updateTabTitle(
                view.getViewContext().getString(
                    if (TrainingSdk.config.lengthUnit is TrainingSDKLengthUnit.Km) {
                        R.string.training_stats_distance_km_title
                    } else {
                        R.string.training_stats_distance_ml_title
                    }
                )
            )
            3 -> view.updateTabTitle(view.getViewContext().getString(R.string.training_stats_min_title))
        }
        (0 until 4).forEach {
            if (it == selectedTabPosition) {
                view.setTabIconSelected(it)
            } else {
                view.setTabIconUnselected(it)
            }
        }
    }

    /**
     * Formats a tab's total with grouping and no decimals, followed by that tab's title string;
     * for example, 1234.6 becomes "1,235". For distance in miles the total is first divided by
     * 1.609, so 10 becomes "6".
     */
    fun onTotalPointsChanged(tabId: Int, total: Float) {
        val points = DecimalFormat("#,###.00")
        val pointsFormatted = DecimalFormat("#,###")
        when (tabId) {
            0 -> view.updateTabPoints(0, String.format("%s %s", pointsFormatted.format(total), view.getViewContext().getString(R.string.training_stats_kcal_title)))
            1 -> view.updateTabPoints(1, String.format("%s %s", pointsFormatted.format(total), view.getViewContext().getString(R.string.training_stats_steps_title)))
            2 -> view.updateTabPoints(2, String.format("%s %s", if (TrainingSdk.config.lengthUnit is TrainingSDKLengthUnit.Km) pointsFormatted.format(total) else pointsFormatted.format(total / 1.609), view.getViewContext().getString(if (TrainingSdk.config.lengthUnit is TrainingSDKLengthUnit.Km) R.string.training_stats_distance_km_title else R.string.training_stats_distance_ml_title)))
            // Minutes keep two decimals only when the total has a fraction: 45 gives "45", 12.5
            // gives "12.50" and 0.5 gives ".50", because the pattern has no required integer
            // digit.
            3 -> view.updateTabPoints(3, String.format("%s %s", if ((total % 1) == 0f) pointsFormatted.format(total) else points.format(total), view.getViewContext().getString(R.string.training_stats_min_title)))
        }
    }

    /**
     * Sets the initial icon state for attach; unlike onTabSelected, it does not set a title.
     */
    private fun initializeTabSelected() {
        view.setTabIconSelected(selectedTabPosition)
        (0 until 4).forEach {
            if (it != selectedTabPosition) {
                view.setTabIconUnselected(it)
            }
        }
    }

    // Sums the values of all stat sources per day; the bar x value is the zero-based day of month
    private fun generateGraphValues(response: StatsResponse): Map<String, java.util.ArrayList<BarEntry>> {
        // Each series gets one entry per day of the shown period, in day order.
        val energyValues = java.util.ArrayList<BarEntry>()
        val stepValues = java.util.ArrayList<BarEntry>()
        val distanceValues = java.util.ArrayList<BarEntry>()
        val timeValues = java.util.ArrayList<BarEntry>()
        // x positions are zero-based days of the start's month. Month view covers 0 to length-1;
        // week view covers Monday's day-1 through Monday's day+5. Example: a Monday on the 13th
        // gives i from 12 to 18; Monday April 29 gives 28 to 34, where 30 to 34 stand for May 1 to
        // 5 by way of dayIndex.
        val initialValue = if (graphType == GraphType.Month) 0 else startDate.get(Calendar.DAY_OF_MONTH) - 1
        val maxValues = if (graphType == GraphType.Month) {
            currentCalendarDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        } else {
            startDate.get(Calendar.DAY_OF_MONTH) + 6
        }
        if (initialValue > maxValues) {
            startDate.getActualMaximum(Calendar.DAY_OF_MONTH)
            energyValues.addAll(energyValues)
            stepValues.addAll(stepValues)
            distanceValues.addAll(distanceValues)
            timeValues.addAll(timeValues)
        }
        for (i in initialValue until maxValues) {
            var calories = 0f
            var steps = 0f
            var distance = 0f
            var time = 0f

            // Each pass over one day scans all four lists in full. A record's date must begin,
            // before any space, with three dash-separated parts, the third being the day; with
            // fewer parts day[2] throws, and a non-numeric day throws NumberFormatException.
            response.stats.workouts.forEach { workout ->
                val date = workout.getDate().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val day = date[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Only the day-of-month field of the date before the first space is matched, and
                // it is compared zero-based. Month and year are never checked; in week view a day
                // number below Monday's is placed after the last day of Monday's month.
                if (i == dayIndex(day[2].toInt())) {
                    calories += workout.cal
                    steps += workout.steps
                    distance += workout.distance
                    time += workout.time
                }
            }
            // Matched the same way as workouts; values from all four sources on one day are added
            // into that day's bar.
            response.stats.wearable.forEach { wearable ->
                val date = wearable.getDate().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val day = date[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (i == dayIndex(day[2].toInt())) {
                    calories += wearable.cal
                    steps += wearable.steps
                    distance += wearable.distance
                    time += wearable.time
                }
            }
            response.stats.activity.forEach { activity ->
                val date = activity.getDate().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val day = date[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (i == dayIndex(day[2].toInt())) {
                    calories += activity.cal
                    steps += activity.steps
                    distance += activity.distance
                    time += activity.time
                }
            }
            response.stats.equipment.forEach { equipment ->
                val date = equipment.getDate().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val day = date[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (i == dayIndex(day[2].toInt())) {
                    calories += equipment.cal
                    steps += equipment.steps
                    distance += equipment.distance
                    time += equipment.time
                }
            }

            energyValues.add(BarEntry(i.toFloat(), calories))
            stepValues.add(BarEntry(i.toFloat(), steps))
            // Distance is kept as given when the unit is km; otherwise it is divided by 1.609.
            if (TrainingSdk.config.lengthUnit is TrainingSDKLengthUnit.Km)
                distanceValues.add(BarEntry(i.toFloat(), distance))
            else
                distanceValues.add(BarEntry(i.toFloat(), distance / 1.609f))
            timeValues.add(BarEntry(i.toFloat(), time))
        }
        // The distance series keeps the key "km" even when its values were converted to miles.
        return mapOf(
            "cal" to energyValues,
            "steps" to stepValues,
            "km" to distanceValues,
            "min" to timeValues
        )
    }

    /**
     * Maps a day of the month to the loop's x position. In week view, a day lower than Monday's
     * belongs to the next month and is shifted past the end of Monday's month: with Monday Apr 29,
     * day 3 gives 2 + 30 = 32.
     */
    private fun dayIndex(day: Int): Int =
        if (graphType == GraphType.Week && day < startDate.get(Calendar.DAY_OF_MONTH)) {
            day - 1 + startDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        } else {
            day - 1
        }

    /**
     * Selects week or month behaviour throughout the presenter; both cases are singleton objects
     * compared with ==.
     */
    sealed class GraphType {
        object Week : GraphType()
        object Month : GraphType()
    }

    /**
     * Callbacks the presenter drives; calls from the success branch run after withContext returns,
     * so they are not on the IO dispatcher.
     */
    interface StatsView: Presenter.View {
        fun renderStats(statsResponse: StatsResponse)
        fun drawDateLabel(label: String)
        fun setTabIconSelected(tabPosition: Int)
        fun setTabIconUnselected(tabPosition: Int)
        fun updateTabTitle(label: String)
        fun updateTabPoints(tabPosition: Int, points: String)
        override fun getViewContext(): Context
        /**
         * graphValues holds the four series keyed "cal", "steps", "km" and "min"; maxDays is 7 or
         * the month's length.
         */
        fun drawGraphValues(graphValues: Map<String, java.util.ArrayList<BarEntry>>, maxDays: Int)
    }
}
