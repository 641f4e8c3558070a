/*
 * Shows a compact intermittent-fasting widget that updates its counter, progress bar, percent
 * label and phase icon from local tick broadcasts. The receiver is registered in onResume and
 * unregistered in onPause, so ticks are handled only while the fragment is resumed. Each tick's
 * millisecond count is split into hours, minutes and seconds, mapped to a phase by elapsed-second
 * ranges, and divided by the countdown limit from CurrentIntermittentFasting to get a percentage.
 * Tapping the widget starts NutritionMenuActivity in a new task.
 */
package com.obveria.nutrition.presentation.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obveria.nutrition.R
import com.obveria.nutrition.databinding.FragmentWidgetCompactIntermittentFastingBinding
import com.obveria.nutrition.domain.model.CurrentIntermittentFasting
import com.obveria.nutrition.presentation.ui.activity.NutritionMenuActivity

class IntermittentFastingWidgetCompactFragment : Fragment() {

    private lateinit var binding: FragmentWidgetCompactIntermittentFastingBinding

    /**
     * Lazy, so requireContext runs on first use, which is the first tick received while the
     * fragment is attached.
     */
    private val currentIntermittentFasting: CurrentIntermittentFasting by lazy {
        CurrentIntermittentFasting.getInstance(requireContext(), "12/12")
    }

    /**
     * Starts at 1, which activateFase has no branch for, so the icon keeps its layout default
     * until a tick reaches 10800 seconds.
     */
    private var currentFase: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWidgetCompactIntermittentFastingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.widgetContainer.setOnClickListener {
            Intent(requireContext(), NutritionMenuActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.run {
                startActivity(this)
            }
        }
    }

    private lateinit var localBroadcastManager: LocalBroadcastManager

    override fun onResume() {
        super.onResume()
        // The manager is assigned here, and onPause relies on this assignment to unregister the
        // same receiver.
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.registerReceiver(localBroadcastReceiver, IntentFilter("intermittent_fasting_tick_event"))
    }

    override fun onPause() {
        super.onPause()
        localBroadcastManager.unregisterReceiver(localBroadcastReceiver)
    }

    /**
     * Phases 2 to 4 only swap the tinted icon, while 5 and 6 also turn the progress indicator red.
     * Any other value, including 1, leaves the views untouched.
     */
    private fun activateFase(fase: Int) {
        when (fase) {
            2 -> {
                binding.currentFaseIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_decrease_glucose)
                DrawableCompat.setTint(binding.currentFaseIcon.background, resources.getColor(R.color.nutrition_color_app))
            }
            3 -> {
                binding.currentFaseIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_intermittent_fasting)
                DrawableCompat.setTint(binding.currentFaseIcon.background, resources.getColor(R.color.nutrition_color_app))
            }
            4 -> {
                binding.currentFaseIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_burning_fats)
                DrawableCompat.setTint(binding.currentFaseIcon.background, resources.getColor(R.color.nutrition_color_app))
            }
            5 -> {
                // CETOSIS
                binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark))
                binding.currentFaseIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_cetosis)
                DrawableCompat.setTint(binding.currentFaseIcon.background, resources.getColor(R.color.nutrition_color_app))
            }
            6 -> {
                // AUTOFAGIA
                binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark))
                binding.currentFaseIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_autofagia)
                DrawableCompat.setTint(binding.currentFaseIcon.background, resources.getColor(R.color.nutrition_color_app))
            }
        }
    }

    private val localBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intentData: Intent?) {
            intentData?.let {
                // If the intent has no extras, the safe call yields null and the !! throws a
                // NullPointerException inside onReceive.
                val millisInFuture: Long = it.extras?.getLong("intermittent_fasting_progress_in_millis")!!
                val seconds: Long = millisInFuture / 1000
                val hours: Long = seconds / 3600
                // Example: 45296000 ms gives 45296 s, then 12 hours and 1296 seconds into the
                // hour. That splits into 21 minutes and 36 seconds, so the counter shows "12 : 21
                // : 36".
                val secondsOfHour: Int = seconds.mod(3600L).toInt()
                val minutes = secondsOfHour / 60
                val secondsOfMinute = secondsOfHour.mod(60)
                // Phase thresholds are expressed in elapsed seconds
                if (seconds in 10800L until 32400L) {
                    currentFase = 2
                    activateFase(currentFase)
                }
                if (seconds in 32400L until 39600L) {
                    currentFase = 3
                    activateFase(currentFase)
                }
                if (seconds in 39600L until 50400L) {
                    currentFase = 4
                    activateFase(currentFase)
                }
                if (seconds in 50400L until 57600L) {
                    currentFase = 5
                    activateFase(currentFase)
                }
                if (seconds >= 57600L) {
                    currentFase = 6
                    activateFase(currentFase)
                }
                binding.counterView.text = "${printableNumber(hours)} : ${printableNumber(minutes.toLong())} : ${printableNumber(secondsOfMinute.toLong())}"

                // The percentage uses integer division, so 21600 s of a 43200 s limit gives 50. It
                // goes above 100 once elapsed time passes the limit. A zero limit throws
                // ArithmeticException.
                binding.progressIndicator.progress = getPercentProgress(currentIntermittentFasting.getCountDownLimitInMillis() / 1000, seconds).toInt()
                binding.percentIndicator.text = "${getPercentProgress(
                    total = currentIntermittentFasting.getCountDownLimitInMillis() / 1000,
                    current = seconds)}%"
            }
        }
    }

    private fun getPercentProgress(total: Long, current: Long): Long {
        // Multiplying before dividing keeps whole-percent precision; 1 s of 3 s gives 33, not 0.
        return (current * 100) / total
    }


    /**
     * Expects "h:m" input and pads both parts, so "7:5" becomes "07:05". Input with fewer than two
     * parts, or with non-numeric parts, throws.
     */
    private fun printableTime(time: String) : String {
        val splitTime: List<String> = time.split(":")
        return "${printableNumber(splitTime[0].toLong())}:${printableNumber(splitTime[1].toLong())}"
    }

    /**
     * Pads only values below 10, so 7 becomes "07" and 12 stays "12".
     */
    private fun printableNumber(number: Long): String {
        return if (number < 10) "0${number}" else number.toString()
    }
}
