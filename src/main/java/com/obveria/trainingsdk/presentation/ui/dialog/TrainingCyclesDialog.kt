/*
 * Builds a full-screen translucent dialog that lists training cycles as a vertical timeline, with
 * one inflated row per cycle in list order. Each row shows the cycle's dates, plus a title and
 * description picked by cycle id. Tapping a row expands or collapses its description. Tapping
 * fondoDialogInfo closes the dialog.
 */
package com.obveria.trainingsdk.presentation.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.databinding.TrainingsdkDialogSportWorkoutCyclesBinding
import com.obveria.trainingsdk.databinding.TrainingsdkItemCycleBinding
import com.obveria.trainingsdk.domain.model.SportWorkouts

class TrainingCyclesDialog(private val context: Context, private val cycles: List<SportWorkouts.Cycle>) :
    Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    /**
     * Inflated at construction, but rows are added to its container only in onCreate.
     */
    val binding = TrainingsdkDialogSportWorkoutCyclesBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        cycles.forEachIndexed { index, item ->

            val cycleBinding = TrainingsdkItemCycleBinding.inflate(layoutInflater)


            // The current cycle gets bold text, and every other row is drawn at half opacity. If
            // no cycle is current, every row is faded.
            if (item.isCurrentCycle()) {
                cycleBinding.title.setTypeface(cycleBinding.title.typeface, Typeface.BOLD)
                cycleBinding.dates.setTypeface(cycleBinding.description.typeface, Typeface.BOLD)
            } else {
                cycleBinding.circle.alpha = 0.5F
                cycleBinding.title.alpha = 0.5F
                cycleBinding.dates.alpha = 0.5F
                cycleBinding.description.alpha = 0.5F
            }


            cycleBinding.dates.text = item.getDatesString()
            cycleBinding.title.text = context.getString(
                when (item.id) {
                    1 -> R.string.training_dialog_cycles_cycle1_title
                    2 -> R.string.training_dialog_cycles_cycle2_title
                    3 -> R.string.training_dialog_cycles_cycle3_title
                    4 -> R.string.training_dialog_cycles_cycle4_title
                    5 -> R.string.training_dialog_cycles_cycle5_title
                    6 -> R.string.training_dialog_cycles_cycle6_title
                    else -> R.string.training_dialog_cycles_cycle0_title
                }
            )
            cycleBinding.description.text = context.getString(
                when (item.id) {
                    1 -> R.string.training_dialog_cycles_cycle1_desc
                    2 -> R.string.training_dialog_cycles_cycle2_desc
                    3 -> R.string.training_dialog_cycles_cycle3_desc
                    4 -> R.string.training_dialog_cycles_cycle4_desc
                    5 -> R.string.training_dialog_cycles_cycle5_desc
                    6 -> R.string.training_dialog_cycles_cycle6_desc
                    else -> R.string.training_dialog_cycles_cycle0_desc
                }
            )

            // The first row hides its top line and the last row its bottom line. The checks are
            // independent, so a single-cycle list hides both lines.
            if (index == 0) cycleBinding.topLine.visibility = View.INVISIBLE
            // For an empty list no row is built, so neither check runs.
            if (index == cycles.size - 1) cycleBinding.bottomLine.visibility = View.INVISIBLE

            cycleBinding.background.setOnClickListener {
                // Toggles from the row's current state. A visible description collapses and the
                // arrow turns back to 0 degrees, while a gone or invisible one is shown with the
                // arrow at 90 degrees.
                if (cycleBinding.description.visibility == View.VISIBLE) {
                    cycleBinding.description.visibility = View.GONE;
                    cycleBinding.arrow.rotation = 0F
                } else {
                    cycleBinding.description.visibility = View.VISIBLE
                    cycleBinding.arrow.rotation = 90F
                }
            }


            binding.cyclesContainer.addView(cycleBinding.root)
        }

        // Any tap on fondoDialogInfo closes the dialog; taps on a row's background go to that
        // row's own listener.
        binding.fondoDialogInfo.setOnClickListener {
            dismiss()
        }
        setContentView(binding.root)
    }
}
