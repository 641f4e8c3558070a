/*
 * Shows seven day views in a row with exactly one selected at a time. A click selects the tapped
 * day, clears the others and reports the day's index, 0 to 6, to the listener. setDays fills each
 * day's name and day-of-month text. enableOptions and disableOptions switch whether the views
 * accept clicks. The first day starts selected.
 */
package com.obveria.nutrition.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obveria.nutrition.databinding.NutritionViewCurrentWeekDaySelectorBinding

/**
 * The seven days from today: each shows its name and date, and a click selects it (0 = today).
 */
class NutritionCurrentWeekDaySelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OptionClickListener {
        fun onOptionClicked(option: Int)
    }

    private val binding = NutritionViewCurrentWeekDaySelectorBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The list order defines the index reported to the listener: firstDay is 0 and seventhDay is
     * 6. Each Triple holds the clickable view, the name text and the number text.
     */
    private val days = with(binding) {
        listOf(
            Triple(firstDay, firstDayText, firstDayNumber), Triple(secondDay, secondDayText, secondDayNumber),
            Triple(thirdDay, thirdDayText, thirdDayNumber), Triple(fourthDay, fourthDayText, fourthDayNumber),
            Triple(fifthDay, fifthDayText, fifthDayNumber), Triple(sixthDay, sixthDayText, sixthDayNumber),
            Triple(seventhDay, seventhDayText, seventhDayNumber)
        )
    }
    private var listener: OptionClickListener? = null

    init {
        days.forEachIndexed { index, day ->
            day.first.setOnClickListener { select(index) }
        }
        // The initial selection is set directly, so the listener is not told about it.
        days[0].first.isSelected = true
    }

    private fun select(option: Int) {
        days.forEachIndexed { index, day -> day.first.isSelected = index == option }
        // The listener is called even when the tapped day was already selected, and it is called
        // after the views have been updated.
        listener?.onOptionClicked(option)
    }

    /** Day names and dates (dd/MM/yyyy), as CurrentWeek.getDays gives them. */
    fun setDays(week: List<Pair<String, String>>) {
        // zip stops at the shorter list. With fewer than seven entries, the remaining views keep
        // their old texts, and entries beyond seven are ignored.
        week.zip(days).forEach { (day, views) ->
            views.second.text = day.first
            // Keeps the text before the first slash, so a dd/MM/yyyy date shows only its dd part,
            // with any leading zero. A string without a slash is shown whole.
            views.third.text = day.second.substringBefore('/')
        }
    }

    fun setOnOptionClickListener(listener: OptionClickListener) {
        this.listener = listener
    }

    fun enableOptions() = days.forEach { it.first.isEnabled = true }

    /**
     * Disabled views take no clicks, so select and the listener are not reached. The current
     * selection stays marked.
     */
    fun disableOptions() = days.forEach { it.first.isEnabled = false }
}
