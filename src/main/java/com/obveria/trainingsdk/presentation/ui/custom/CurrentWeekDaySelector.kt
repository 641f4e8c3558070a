/*
 * Shows a row of seven tappable day cells and tracks which one is selected as an index from 1 to
 * 7. The host calls setDays with an ordered map from short day label to a slash-separated date
 * string, which fills each cell's label and number. Tapping a cell restyles the old selection as
 * unselected, stores the new index, highlights the new cell and reports the index through
 * OptionClickListener. getCurrentDateSelected reads the selected cell's label back and maps it to
 * an English abbreviation, and enableOptions and disableOptions toggle whether the cells accept
 * taps.
 */
package com.obveria.trainingsdk.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.databinding.TrainingsdkViewCurrentWeekDaySelectorBinding

class CurrentWeekDaySelector(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Assigned only in init when the context is non-null, so every method below relies on a
     * non-null context having been passed to the constructor.
     */
    private lateinit var binding : TrainingsdkViewCurrentWeekDaySelectorBinding

    /**
     * Index of the highlighted cell, from 1 for firstDay to 7 for seventhDay. It starts at 1, so
     * the first cell is highlighted as soon as the view is built.
     */
    private var optionSelected: Int = 1
    /**
     * Read by every click handler, so setOnOptionClickListener must be called before the user can
     * tap a day.
     */
    private lateinit var optionClickListener: OptionClickListener
    private var days: Map<String,String>? = null

    init {
        context?.let {
            val inflater = LayoutInflater.from(it)
            binding = TrainingsdkViewCurrentWeekDaySelectorBinding.inflate(inflater,this,true)

            // Gives the initial index 1 its selected styling, since no click has happened yet.
            makeSelectedCurrentOption()
            // All seven handlers follow the same order. The old cell is unstyled while
            // optionSelected still holds its index, then the index is replaced and the new cell is
            // styled, and only then is the listener told. Swapping the first two steps would leave
            // the old cell highlighted.
            binding.firstDay.setOnClickListener {
                makeUnselectedCurrentOption()
                optionSelected = 1
                makeSelectedCurrentOption()
                optionClickListener.onOptionClicked(optionSelected)
            }
            binding.secondDay.setOnClickListener {
                makeUnselectedCurrentOption()
                optionSelected = 2
                makeSelectedCurrentOption()
                optionClickListener.onOptionClicked(optionSelected)
            }
            binding.thirdDay.setOnClickListener {
                makeUnselectedCurrentOption()
                optionSelected = 3
                makeSelectedCurrentOption()
                optionClickListener.onOptionClicked(optionSelected)
            }
            binding.fourthDay.setOnClickListener {
                makeUnselectedCurrentOption()
                optionSelected = 4
                makeSelectedCurrentOption()
                optionClickListener.onOptionClicked(optionSelected)
            }
            binding.fifthDay.setOnClickListener {
                makeUnselectedCurrentOption()
                optionSelected = 5
                makeSelectedCurrentOption()
                optionClickListener.onOptionClicked(optionSelected)
            }
            binding.sixthDay.setOnClickListener {
                makeUnselectedCurrentOption()
                optionSelected = 6
                makeSelectedCurrentOption()
                optionClickListener.onOptionClicked(optionSelected)
            }
            binding.seventhDay.setOnClickListener {
                makeUnselectedCurrentOption()
                optionSelected = 7
                makeSelectedCurrentOption()
                optionClickListener.onOptionClicked(optionSelected)
            }
        }
    }



    fun setOnOptionClickListener(listener : OptionClickListener) {
        optionClickListener = listener
    }

    /**
     * Picks the label text of the cell matching optionSelected and passes it through translate. If
     * setDays was given the key "Lun" for the third cell and that cell is selected, this returns
     * "Mon". An index outside 1 to 7 yields an empty label, which translate turns into "Error".
     */
    fun getCurrentDateSelected(): String{
        var date : String
        when (optionSelected) {
            1 -> {
                date = binding.firstDayText.text.toString()
            }
            2 -> {
                date = binding.secondDayText.text.toString()
            }
            3 -> {
                date = binding.thirdDayText.text.toString()
            }
            4 -> {
                date = binding.fourthDayText.text.toString()
            }
            5 -> {
                date = binding.fifthDayText.text.toString()
            }
            6 -> {
                date = binding.sixthDayText.text.toString()
            }
            7 -> {
                date = binding.seventhDayText.text.toString()
            }
            else -> {
                date = ""
            }
        }

        return translate(date)
    }

    // Maps a localized short day name to its English abbreviation.
    private fun translate(text: String) : String{
        // Matching is exact and case-sensitive. Any label not listed, including one with different
        // casing or extra spaces, gives "Error" instead of throwing.
        return when(text){
            "Al" -> "Mon"
            "Lun" -> "Mon"
            "Mon" -> "Mon"
            "Mo" -> "Mon"
            "As" -> "Tue"
            "Mar" -> "Tue"
            "Tue" -> "Tue"
            "Di" -> "Tue"
            "Az" -> "Wed"
            "Mie" -> "Wed"
            "Wed" -> "Wed"
            "Mi" -> "Wed"
            "Og" -> "Thu"
            "Jue" -> "Thu"
            "Thu" -> "Thu"
            "Do" -> "Thu"
            "Or" -> "Fri"
            "Vie" -> "Fri"
            "Fri" -> "Fri"
            "Fr" -> "Fri"
            "Lr" -> "Sat"
            "Sab" -> "Sat"
            "Sat" -> "Sat"
            "Sa" -> "Sat"
            "Ig" -> "Sun"
            "Dom" -> "Sun"
            "Sun" -> "Sun"
            "So" -> "Sun"
            else -> "Error"
        }
    }

    /**
     * Applies the selected look (the selected-day drawable as background and white text on both
     * label and number) to the cell at optionSelected. It touches only that one cell, so callers
     * must clear the previous cell first.
     */
    private fun makeSelectedCurrentOption(){
        when (optionSelected) {
            1 -> {
                binding.firstDay.background = ContextCompat.getDrawable(context, R.drawable.trainingsdk_training_day_selected_bg)
                binding.firstDayText.setTextColor(ContextCompat.getColor(context, R.color.training_white))
                binding.firstDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_white))
            }
            2 -> {
                binding.secondDay.background = ContextCompat.getDrawable(context, R.drawable.trainingsdk_training_day_selected_bg)
                binding.secondDayText.setTextColor(ContextCompat.getColor(context, R.color.training_white))
                binding.secondDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_white))
            }
            3 -> {
                binding.thirdDay.background = ContextCompat.getDrawable(context, R.drawable.trainingsdk_training_day_selected_bg)
                binding.thirdDayText.setTextColor(ContextCompat.getColor(context, R.color.training_white))
                binding.thirdDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_white))
            }
            4 -> {
                binding.fourthDay.background = ContextCompat.getDrawable(context, R.drawable.trainingsdk_training_day_selected_bg)
                binding.fourthDayText.setTextColor(ContextCompat.getColor(context, R.color.training_white))
                binding.fourthDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_white))
            }
            5 -> {
                binding.fifthDay.background = ContextCompat.getDrawable(context, R.drawable.trainingsdk_training_day_selected_bg)
                binding.fifthDayText.setTextColor(ContextCompat.getColor(context, R.color.training_white))
                binding.fifthDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_white))
            }
            6 -> {
                binding.sixthDay.background = ContextCompat.getDrawable(context, R.drawable.trainingsdk_training_day_selected_bg)
                binding.sixthDayText.setTextColor(ContextCompat.getColor(context, R.color.training_white))
                binding.sixthDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_white))
            }
            7 -> {
                binding.seventhDay.background = ContextCompat.getDrawable(context, R.drawable.trainingsdk_training_day_selected_bg)
                binding.seventhDayText.setTextColor(ContextCompat.getColor(context, R.color.training_white))
                binding.seventhDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_white))
            }
            else -> println("Error: Not valid option")
        }
    }

    /**
     * Restores the unselected look (transparent background color and black text) on the cell at
     * the current optionSelected. It must run before optionSelected is overwritten, because it
     * relies on that value to find the cell.
     */
    private fun makeUnselectedCurrentOption() {
        when (optionSelected) {
            1 -> {
                binding.firstDay.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                binding.firstDayText.setTextColor(ContextCompat.getColor(context, R.color.training_black))
                binding.firstDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_black))
            }
            2 -> {
                binding.secondDay.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                binding.secondDayText.setTextColor(ContextCompat.getColor(context, R.color.training_black))
                binding.secondDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_black))
            }
            3 -> {
                binding.thirdDay.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                binding.thirdDayText.setTextColor(ContextCompat.getColor(context, R.color.training_black))
                binding.thirdDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_black))
            }
            4 -> {
                binding.fourthDay.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                binding.fourthDayText.setTextColor(ContextCompat.getColor(context, R.color.training_black))
                binding.fourthDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_black))
            }
            5 -> {
                binding.fifthDay.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                binding.fifthDayText.setTextColor(ContextCompat.getColor(context, R.color.training_black))
                binding.fifthDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_black))
            }
            6 -> {
                binding.sixthDay.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                binding.sixthDayText.setTextColor(ContextCompat.getColor(context, R.color.training_black))
                binding.sixthDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_black))
            }
            7 -> {
                binding.seventhDay.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                binding.seventhDayText.setTextColor(ContextCompat.getColor(context, R.color.training_black))
                binding.seventhDayNumber.setTextColor(ContextCompat.getColor(context, R.color.training_black))
            }
            else -> println("Error: Not valid option")
        }
    }

    /**
     * Fills the cells in the map's iteration order, with the first key in the first cell and so
     * on. The map needs at least seven entries and a non-null value for each of the first seven
     * keys, otherwise elementAt or the !! throws. Keys become the visible labels and are what
     * getCurrentDateSelected later translates, so they should be labels translate knows. Each
     * value's first slash-separated segment becomes the cell's number, so a value "12/a/b" shows
     * "12". Entries past the seventh are ignored, and the current selection is left as it is.
     */
    fun setDays(days: Map<String, String>) {
        // Stored on the view; the cells below are filled from the parameter directly.
        this.days = days
        binding.firstDayText.text = days.keys.elementAt(0)
        binding.firstDayNumber.text = getDayOfMonthFromDate(days[days.keys.elementAt(0)]!!)
        binding.secondDayText.text = days.keys.elementAt(1)
        binding.secondDayNumber.text = getDayOfMonthFromDate(days[days.keys.elementAt(1)]!!)
        binding.thirdDayText.text = days.keys.elementAt(2)
        binding.thirdDayNumber.text = getDayOfMonthFromDate(days[days.keys.elementAt(2)]!!)
        binding.fourthDayText.text = days.keys.elementAt(3)
        binding.fourthDayNumber.text = getDayOfMonthFromDate(days[days.keys.elementAt(3)]!!)
        binding.fifthDayText.text = days.keys.elementAt(4)
        binding.fifthDayNumber.text = getDayOfMonthFromDate(days[days.keys.elementAt(4)]!!)
        binding.sixthDayText.text = days.keys.elementAt(5)
        binding.sixthDayNumber.text = getDayOfMonthFromDate(days[days.keys.elementAt(5)]!!)
        binding.seventhDayText.text = days.keys.elementAt(6)
        binding.seventhDayNumber.text = getDayOfMonthFromDate(days[days.keys.elementAt(6)]!!)
    }

    /**
     * Returns the text before the first "/". A string with no "/" comes back whole, and an empty
     * string comes back empty.
     */
    private fun getDayOfMonthFromDate(date: String): String {
        return date.split("/")[0]
    }

    /**
     * Only the seven cell containers are disabled, so taps stop producing selection changes or
     * listener calls. optionSelected and the current highlight are kept.
     */
    fun disableOptions() {
        binding.firstDay.isEnabled = false
        binding.secondDay.isEnabled = false
        binding.thirdDay.isEnabled = false
        binding.fourthDay.isEnabled = false
        binding.fifthDay.isEnabled = false
        binding.sixthDay.isEnabled = false
        binding.seventhDay.isEnabled = false
    }

    /**
     * Re-enables the same seven cells without changing the stored selection or its styling.
     */
    fun enableOptions() {
        binding.firstDay.isEnabled = true
        binding.secondDay.isEnabled = true
        binding.thirdDay.isEnabled = true
        binding.fourthDay.isEnabled = true
        binding.fifthDay.isEnabled = true
        binding.sixthDay.isEnabled = true
        binding.seventhDay.isEnabled = true
    }

    /**
     * Receives the new index from 1 to 7 after the view has already restyled the cells, so the
     * view's own highlight is up to date during the callback.
     */
    interface OptionClickListener {
        fun onOptionClicked(option: Int)
    }
}
