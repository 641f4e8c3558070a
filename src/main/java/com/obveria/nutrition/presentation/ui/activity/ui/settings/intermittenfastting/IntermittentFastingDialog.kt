/*
 * Shows the live progress of an intermittent fast in a bottom sheet. When the view is built, it
 * reads the start time, end time and fasting type from the shared CurrentIntermittentFasting
 * instance, greys out the phase rows and hides the phases that the fasting type does not reach.
 * While the fragment is resumed, a local broadcast receiver takes each tick's elapsed milliseconds
 * and lights up phases by elapsed hours. The same tick refreshes the counter, the progress bar and
 * the percent text against the countdown limit. The finish button clears the shared state and
 * stops IntermittentFastingService, and the info buttons open FaseInformationDialog for phases 1
 * to 6.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings.intermittenfastting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.nutrition.R
import com.obveria.nutrition.databinding.ActivityIntermittentActivityBinding
import com.obveria.nutrition.domain.model.CurrentIntermittentFasting
import com.obveria.nutrition.framework.IntermittentFastingService
import com.obveria.nutrition.presentation.ui.custom.FaseInformationDialog

/**
 * The receiver writes to binding, so onCreateView must run before onResume registers it; the
 * framework's lifecycle order guarantees this.
 */
class IntermittentFastingDialog : BottomSheetDialogFragment() {

    /**
     * Resolved on first access, which happens in onCreateView, so the fragment is already attached
     * when requireContext is called. The same instance then serves every tick and the finish
     * click.
     */
    private val currentIntermittentFasting by lazy {
        CurrentIntermittentFasting.getInstance(requireContext(), "12/12")
    }
    private lateinit var binding: ActivityIntermittentActivityBinding
    private lateinit var localBroadcastManager: LocalBroadcastManager
    /**
     * LocalBroadcastManager delivers on the main thread, so this receiver may touch views
     * directly. It is registered only between onResume and onPause, so no ticks arrive once the
     * fragment is paused.
     */
    private val localBroadcastReceiver = object: BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // The sender must attach extras: getLong gives 0 for a missing key, but with no
                // extras at all the !! throws. Integer division truncates to whole seconds, so
                // 5999 ms becomes 5.
                val current = intent.extras?.getLong("intermittent_fasting_progress_in_millis")!! / 1000L
                // The ranges are half-open and do not overlap, so each tick makes at most one
                // activateFase call. Below 3 hours (10800 s) there is no call and the rows keep
                // their grey. For example, 36000 s lies in 32400 until 39600, which gives phase 3.
                if(current in 3 * 3600L until 9 * 3600L){
                    activateFase(2)
                }
                if(current in 9 * 3600L until 11 * 3600L){
                    activateFase(3)
                }
                if(current  in 11 * 3600L until 14 * 3600L){
                    activateFase(4)
                }
                if(current in 14 * 3600L until 16 * 3600L){
                    activateFase(5)
                }
                if(current >= 16 * 3600L){
                    activateFase(6)
                }
                // minTime holds whole hours, and secTime holds the seconds left within the hour,
                // split next into minutes and seconds. For 3725 s: minTime 1, secTime 125, min 2,
                // sec 5, shown as "01 : 02 : 05". Hours are not capped, so 30 hours shows as 30.
                val minTime = current / 3600
                val secTime = (current % 3600).mod(3600L)
                val min = (secTime / 60).toInt()
                val sec = (secTime % 60).mod(60L).toInt()
                // This format puts spaces around the colons, unlike the "00:00:00" written by the
                // finish button.
                binding.counterView.text = "${printableNumber(minTime)} : ${printableNumber(min.toLong())} : ${printableNumber(sec.toLong())}"
                // The limit is converted from milliseconds to seconds so that both operands share
                // a unit. With a 43200 s limit and 21600 s elapsed the result is 50. A limit of 0
                // would divide by zero inside getPercentProgress.
                binding.progressIndicator.progress = getPercentProgress(currentIntermittentFasting.getCountDownLimitInMillis() / 1000L, current).toInt()
                // This recomputes the same percent for the text. Past the limit the text goes
                // above 100%, for example 48600 of 43200 s gives 112%.
                binding.percentIndicator.text = "${getPercentProgress(currentIntermittentFasting.getCountDownLimitInMillis() / 1000L, current)}%"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or the custom bottom sheet
        // theme would not apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflates with the fragment's own layoutInflater rather than the passed inflater and
        // does not attach to a container; the dialog hosts the returned root.
        binding = ActivityIntermittentActivityBinding.inflate(layoutInflater)
        // The start and end texts are read only once here; the ticks do not refresh them.
        binding.startTimeView.text = currentIntermittentFasting.getStartDateTime()
        binding.endTimeView.text = currentIntermittentFasting.getEndDateTime()
        // A max of 100 matches the 0 to 100 scale that getPercentProgress returns for the running
        // fast.
        binding.progressIndicator.max = 100
        configureFastingTypeTitleView()
        configureFasesVisibility()
        // The shared fasting state is cleared before the service is stopped and the sheet
        // dismissed. The text resets are only visible until dismiss takes effect.
        binding.finishView.setOnClickListener{
            binding.counterView.text = "00:00:00"
            binding.percentIndicator.text = "0%"
            currentIntermittentFasting.clear()
            val intent = Intent(requireContext(), IntermittentFastingService::class.java)
            requireActivity().stopService(intent)
            dismiss()
        }

        // The info buttons pass 1 to 6 in row order. Phases 2 to 6 use the same numbers as
        // activateFase, and phase 1 has no activation case.
        binding.increaseGlucoseInfoView.setOnClickListener {
            showFaseInformationDialog(1)
        }

        binding.decreaseGlucoseInfoView.setOnClickListener {
            showFaseInformationDialog(2)
        }

        binding.estabilizationGlucoseInfoView.setOnClickListener {
            showFaseInformationDialog(3)
        }

        binding.fatBurningInfoView.setOnClickListener {
            showFaseInformationDialog(4)
        }

        binding.cetosisInfoView.setOnClickListener {
            showFaseInformationDialog(5)
        }

        binding.autofagiaInfoView.setOnClickListener {
            showFaseInformationDialog(6)
        }

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The sheet was forced to STATE_EXPANDED just before this, so it opens fully rather than
        // peeking.
        return binding.root
    }

    /**
     * Only the three known types set the title. Any other value leaves the layout's default text
     * in place.
     */
    private fun configureFastingTypeTitleView(){
        when(currentIntermittentFasting.fastingType){
            "14/10" -> binding.fastingTypeView.text = "14/10"
            "12/12" -> binding.fastingTypeView.text = "12/12"
            "16/8" -> binding.fastingTypeView.text = "16/8"
        }
    }

    /**
     * Rows 2 to 6 start grey, and the increase glucose row is never tinted here. Then "12/12"
     * hides the cetosis and autofagia rows and "14/10" hides autofagia. "16/8" and any other value
     * keep all rows visible.
     */
    private fun configureFasesVisibility(){
        DrawableCompat.setTint(binding.decreaseGlucoseIcon.background, Color.GRAY)
        binding.decreaseGlucoseTitle.setTextColor(Color.GRAY)
        binding.decreaseGlucoseDesc.setTextColor(Color.GRAY)

        DrawableCompat.setTint(binding.estabilizationGlucoseIcon.background, Color.GRAY)
        binding.estabilizationGlucoseTitle.setTextColor(Color.GRAY)
        binding.estabilizationGlucoseDesc.setTextColor(Color.GRAY)

        DrawableCompat.setTint(binding.fatBurningIcon.background, Color.GRAY)
        binding.fatBurningTitle.setTextColor(Color.GRAY)
        binding.fatBurningDesc.setTextColor(Color.GRAY)

        DrawableCompat.setTint(binding.cetosisIcon.background, Color.GRAY)
        binding.cetosisTitle.setTextColor(Color.GRAY)
        binding.cetosisDesc.setTextColor(Color.GRAY)

        DrawableCompat.setTint(binding.autofagiaIcon.background, Color.GRAY)
        binding.autofagiaTitle.setTextColor(Color.GRAY)
        binding.autofagiaDesc.setTextColor(Color.GRAY)

        when(currentIntermittentFasting.fastingType){
            "12/12" -> {
                binding.cetosisContainer.visibility = View.GONE
                binding.autofagiaContainer.visibility = View.GONE
            }
            "14/10" -> {
                binding.autofagiaContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Each case is cumulative: it sets the current phase icon and tints every row from 2 up to the
     * given phase with the accent colour. It also swaps that row's info button background. Because
     * each higher phase repeats the lower rows, a first tick at 15 hours still lights rows 2 to 5.
     * Nothing here resets a row to grey, and the call is repeated on every tick within a range.
     */
    private fun activateFase(current: Int){
        when(current){
            2 -> {
                    // A fresh drawable is assigned before tinting, so the tint applies to the new
                    // icon rather than to the previous phase's.
                    binding.currentFaseIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_decrease_glucose)
                    DrawableCompat.setTint(binding.currentFaseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                    DrawableCompat.setTint(binding.decreaseGlucoseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                    binding.decreaseGlucoseTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                    binding.decreaseGlucoseDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                    binding.decreaseGlucoseInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
            }
            3 -> {
                binding.currentFaseIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_intermittent_fasting)
                DrawableCompat.setTint(binding.currentFaseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                DrawableCompat.setTint(binding.decreaseGlucoseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.decreaseGlucoseTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.decreaseGlucoseDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.decreaseGlucoseInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
                DrawableCompat.setTint(binding.estabilizationGlucoseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.estabilizationGlucoseTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.estabilizationGlucoseDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.estabilizationGlucoseInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
            }
            4 -> {
                binding.currentFaseIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_burning_fats)
                DrawableCompat.setTint(binding.currentFaseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                DrawableCompat.setTint(binding.decreaseGlucoseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.decreaseGlucoseTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.decreaseGlucoseDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.decreaseGlucoseInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
                DrawableCompat.setTint(binding.estabilizationGlucoseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.estabilizationGlucoseTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.estabilizationGlucoseDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.estabilizationGlucoseInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
                DrawableCompat.setTint(binding.fatBurningIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.fatBurningTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.fatBurningDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.fatBurningInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
            }
            5 -> {
                // The bar turns red from phase 5 onward, which is the cetosis threshold of 14
                // hours.
                binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark))
                binding.currentFaseIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_cetosis)
                DrawableCompat.setTint(binding.currentFaseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                DrawableCompat.setTint(binding.decreaseGlucoseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.decreaseGlucoseTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.decreaseGlucoseDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.decreaseGlucoseInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
                DrawableCompat.setTint(binding.estabilizationGlucoseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.estabilizationGlucoseTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.estabilizationGlucoseDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.estabilizationGlucoseInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
                DrawableCompat.setTint(binding.fatBurningIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.fatBurningTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.fatBurningDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.fatBurningInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
                DrawableCompat.setTint(binding.cetosisIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.cetosisTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.cetosisDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.cetosisInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
            }
            6 -> {
                // At 16 hours or more the bar goes back to the accent colour, replacing the red
                // set by phase 5.
                binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(requireContext(), R.color.nutrition_primary_accent))
                binding.currentFaseIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_autofagia)
                DrawableCompat.setTint(binding.currentFaseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                DrawableCompat.setTint(binding.decreaseGlucoseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.decreaseGlucoseTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.decreaseGlucoseDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.decreaseGlucoseInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
                DrawableCompat.setTint(binding.estabilizationGlucoseIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.estabilizationGlucoseTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.estabilizationGlucoseDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.estabilizationGlucoseInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
                DrawableCompat.setTint(binding.fatBurningIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.fatBurningTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.fatBurningDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.fatBurningInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
                DrawableCompat.setTint(binding.cetosisIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.cetosisTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.cetosisDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.cetosisInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
                DrawableCompat.setTint(binding.autofagiaIcon.background, resources.getColor(R.color.nutrition_primary_accent))
                binding.autofagiaTitle.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.autofagiaDesc.setTextColor(resources.getColor(R.color.nutrition_primary_accent))
                binding.autofagiaInfoView.background = ContextCompat.getDrawable(requireContext(), R.drawable.nutrition_button_bg)
            }
        }
    }

    /**
     * Integer arithmetic truncates toward zero, so 999 of 1000 gives 99, and max must be non-zero.
     * The result is not clamped, so it can exceed 100.
     */
    private fun getPercentProgress(max: Long, current: Long): Long {
        return (current * 100) / max
    }

    /**
     * This splits on ":" and pads the first two fields, so "7:5" gives "07:05" and any further
     * fields are dropped. Fewer than two fields throws IndexOutOfBoundsException, and a
     * non-numeric field throws NumberFormatException.
     */
    private fun printableTime(time: String): String{
        val list = time.split(":")
        return "${printableNumber(list[0].toLong())}:${printableNumber(list[1].toLong())}"
    }

    /**
     * Any value below 10 gets a leading "0", negatives included, so 7 gives "07" and 12 stays
     * "12".
     */
    private fun printableNumber(number: Long): String{
        return if(number < 10L){
            "0$number"
        }else{
            number.toString()
        }
    }

    private fun showFaseInformationDialog(fase: Int){
        // This is shown through childFragmentManager with an empty tag, so the info sheet is tied
        // to this dialog's lifecycle.
        FaseInformationDialog.newInstance(fase).show(childFragmentManager, "")
    }

    override fun onResume() {
        super.onResume()
        // The manager is fetched again on every resume, and onPause relies on this assignment
        // having run first.
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        // Only intents with the tick action reach the receiver. The pairing with onPause keeps a
        // single registration active at a time.
        localBroadcastManager.registerReceiver(localBroadcastReceiver, IntentFilter("intermittent_fasting_tick_event"))
    }

    override fun onPause() {
        super.onPause()
        // Unregistering on pause means no tick updates the views while the sheet is not resumed.
        // The display catches up on the first tick after the next onResume.
        localBroadcastManager.unregisterReceiver(localBroadcastReceiver)
    }
}
