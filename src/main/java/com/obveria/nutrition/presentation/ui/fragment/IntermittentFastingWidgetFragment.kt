/*
 * Shows a running intermittent-fasting counter widget that updates itself from local broadcasts.
 * While the fragment is resumed, a receiver takes each tick intent carrying elapsed milliseconds.
 * It maps the elapsed seconds to one of six phases, updates the phase icon and title, and formats
 * the elapsed time as hh : mm : ss. It also sets the progress bar and percentage against the
 * countdown limit held by the shared CurrentIntermittentFasting instance. The receiver and the
 * "know more" click share currentFase, so the information dialog opens for the phase from the
 * latest tick, while tapping the widget opens IntermittentFastingDialog.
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
import com.obveria.nutrition.databinding.FragmentWidgetIntermittentFastingBinding
import com.obveria.nutrition.domain.model.CurrentIntermittentFasting
import com.obveria.nutrition.presentation.ui.activity.ui.settings.intermittenfastting.IntermittentFastingDialog
import com.obveria.nutrition.presentation.ui.custom.FaseInformationDialog

class IntermittentFastingWidgetFragment : Fragment() {

    /**
     * Lazy because requireContext() only works once the fragment is attached, and the first read
     * happens inside the first received tick.
     */
    private val currentIntermittentFasting: CurrentIntermittentFasting by lazy {
        CurrentIntermittentFasting.getInstance(requireContext(), "12/12")
    }

    /**
     * Assigned in onResume and used in onPause, so unregistering relies on onResume having run
     * first.
     */
    private lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Phase number from 1 to 6. It starts at 1, and ticks under 10,800 seconds leave it unchanged.
     */
    private var currentFase = 1

    private lateinit var binding: FragmentWidgetIntermittentFastingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWidgetIntermittentFastingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            widgetContainer.setOnClickListener {
                IntermittentFastingDialog().show(childFragmentManager, "intermittent")
            }

            knowMoreView.setOnClickListener {
                // Reads currentFase at click time, so the dialog shows the phase from the most
                // recent tick, or phase 1 if none has arrived.
                showFaseInformationDialog(currentFase)
            }

        }

    }

    private fun showFaseInformationDialog(fase: Int) {
        FaseInformationDialog.newInstance(fase).show(childFragmentManager, "")
    }

    override fun onResume() {
        super.onResume()
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        // The receiver is registered on each resume and removed on each pause, so the counter only
        // moves while the fragment is resumed and is never registered twice.
        localBroadcastManager.registerReceiver(localBroadcastReceiver, IntentFilter("intermittent_fasting_tick_event"))
    }

    override fun onPause() {
        super.onPause()
        localBroadcastManager.unregisterReceiver(localBroadcastReceiver)
    }

    /**
     * A property initializer, so the receiver already exists when onResume first registers it.
     */
    private val localBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent?) {
            when {
                intent != null -> {
                    // Integer division truncates to whole seconds, e.g. 10,799,999 ms gives 10,799
                    // s, which is still below the phase 2 threshold.
                    val elapsedTime = intent.extras?.getLong("intermittent_fasting_progress_in_millis")!! / 1000

                    // The elapsed fasting time in seconds decides the current phase
                    if (elapsedTime in 10_800..32_399) {
                        // The thresholds are 3, 9, 11, 14 and 16 hours in seconds. The ranges do
                        // not overlap, so at most one of these blocks runs per tick.
                        currentFase = 2
                        activateFase(currentFase)
                    }
                    if (elapsedTime in 32_400..39_599) {
                        currentFase = 3
                        activateFase(currentFase)
                    }
                    if (elapsedTime in 39_600..50_399) {
                        currentFase = 4
                        activateFase(currentFase)
                    }
                    if (elapsedTime in 50_400..57_599) {
                        currentFase = 5
                        activateFase(currentFase)
                    }
                    // From 16 hours on, the phase stays 6 with no upper bound.
                    if (elapsedTime >= 57_600) {
                        currentFase = 6
                        activateFase(currentFase)
                    }

                    // The title follows currentFase. In phase 1 only the title is set, because
                    // activateFase has no case for 1 and the icon keeps its layout default.
                    when (currentFase) {
                        1 -> {
                            binding.currentFaseView.text = getString(R.string.increment_glucose_fase_title)
                        }
                        2 -> {
                            binding.currentFaseView.text = getString(R.string.decrement_glucose_fase_title)
                        }
                        3 -> {
                            binding.currentFaseView.text = getString(R.string.estabilization_fase_title)
                        }
                        4 -> {
                            binding.currentFaseView.text = getString(R.string.burning_fats_fase_title)
                        }
                        5 -> {
                            binding.currentFaseView.text = getString(R.string.cetosis_fase_title)
                            binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark))
                        }
                        6 -> {
                            binding.currentFaseView.text = getString(R.string.autofagia_fase_title)
                            binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark))
                        }
                    }

                    // Example: 3,725 s gives hours 1, 3,725 mod 3,600 = 125 so minutes 2, and 125
                    // mod 60 gives seconds 5, shown as "01 : 02 : 05".
                    val hours = elapsedTime / 3600
                    val minutes = elapsedTime.mod(3600L).toInt() / 60
                    val seconds = elapsedTime.mod(3600L).toInt().mod(60)
                    binding.counterView.text = "${printableNumber(hours)} : ${printableNumber(minutes.toLong())} : ${printableNumber(seconds.toLong())}"
                    // Both values are computed from the limit in whole seconds. Example: a
                    // 43,200,000 ms limit is 43,200 s, and 10,800 s elapsed gives 25. Elapsed time
                    // past the limit yields values above 100.
                    binding.progressIndicator.progress = getPercentProgress(currentIntermittentFasting.getCountDownLimitInMillis() / 1000, elapsedTime).toInt()
                    binding.percentIndicator.text = "${getPercentProgress(currentIntermittentFasting.getCountDownLimitInMillis() / 1000, elapsedTime)}%"
                }
            }
        }
    }

    private fun printableNumber(time: Long): String {
        // Pads single digits to two places, so 5 becomes "05" while 12 or 123 keep all their
        // digits.
        return if (time < 10) "0$time" else time.toString()
    }

    private fun printableTime(time: String): String {
        val listSplit = time.split(":")
        val hours = listSplit[0]
        val minutes = listSplit[1]
        return "${printableNumber(hours.toLong())}:${printableNumber(minutes.toLong())}"
    }

    /**
     * Swaps the phase icon and tints it with the app colour. Phases 5 and 6 also turn the progress
     * bar red, and any value outside 2..6 leaves the views as they were.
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
                binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark))
                binding.currentFaseIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_cetosis)
                DrawableCompat.setTint(binding.currentFaseIcon.background, resources.getColor(R.color.nutrition_color_app))
            }
            6 -> {
                binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark))
                binding.currentFaseIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_autofagia)
                DrawableCompat.setTint(binding.currentFaseIcon.background, resources.getColor(R.color.nutrition_color_app))
            }
        }
    }

    /**
     * Integer division truncates, e.g. 1 * 100 / 3 gives 33. A total of zero makes the division
     * throw ArithmeticException.
     */
    private fun getPercentProgress(total: Long, current: Long) = (current * 100) / total

}
