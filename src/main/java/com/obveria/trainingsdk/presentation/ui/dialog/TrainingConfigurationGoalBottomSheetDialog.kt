/*
 * Shows a bottom sheet where the user edits a goal's rhythm, written as minutes' seconds", and its
 * target date. Tapping either text field opens a picker dialog that writes formatted text back
 * into that field. The accept button hands the goal and both raw field texts to the presenter,
 * which drives the sheet back through the view methods for drawing, errors, progress and closing.
 * The presenter is attached only after the sheet is shown, so its first calls reach content that
 * init has already set up.
 */
package com.obveria.trainingsdk.presentation.ui.dialog

import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.databinding.TrainingsdkViewTrainingConfigurationGoalBottomSheetDialogBinding
import com.obveria.trainingsdk.domain.model.TrainingConfigurationGoal
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationGoalBottomSheetDialogPresenter
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationGoalBottomSheetDialogPresenter.TrainingConfigurationGoalBottomSheetDialogView
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationGoalBottomSheetDialogPresenter.TrainingConfigurationGoalListener
import com.obveria.trainingsdk.presentation.ui.custom.ProgressViewDialog
import java.text.SimpleDateFormat
import java.util.Calendar

class TrainingConfigurationGoalBottomSheetDialog(private val activity: FragmentActivity,
                                                 private val goal: TrainingConfigurationGoal,
                                                 private val listener: TrainingConfigurationGoalListener,
                                                 private val rhythm: String?,
                                                 private val date: String?) :
    BottomSheetDialog(activity), TrainingConfigurationGoalBottomSheetDialogView {

    /**
     * Built lazily on first access, which is either a button click or show(). It gets this sheet
     * as its view, plus the initial rhythm and date strings.
     */
    private val presenter: TrainingConfigurationGoalBottomSheetDialogPresenter by lazy {
        TrainingConfigurationGoalBottomSheetDialogPresenter(this, Executor(), goal, listener, rhythm, date)
    }

    internal val binding = TrainingsdkViewTrainingConfigurationGoalBottomSheetDialogBinding.inflate(layoutInflater)
    private val progressViewDialog = ProgressViewDialog()

    init {
        binding.closeButton.setOnClickListener {
            presenter.onCloseClicked()
        }
        binding.acceptButton.setOnClickListener {
            // Passes the unparsed field texts. A field hidden by drawCurrentGoalInfoDate or
            // drawCurrentGoalInfoRhythm still passes whatever text it holds.
            presenter.onAcceptClicked(goal, binding.goalRhythm.text.toString(), binding.goalDate.text.toString())
        }
        binding.goalRhythm.setOnClickListener {
            // Rhythm text has the form: minutes' seconds"
            val minutesAndSeconds = binding.goalRhythm.text.toString().replace("'", "").replace("\"", "").split(" ");
            // Example: "5' 30\"" becomes "5 30", splits into ["5","30"] and gives 5*60+30 = 330
            // seconds. Text that does not split into exactly two parts, such as an empty field,
            // starts the picker at 300.
            val seconds = if (minutesAndSeconds.size == 2) (minutesAndSeconds[0].toInt() * 60) + minutesAndSeconds[1].toInt() else 300;

            // The picker counts whole seconds from 0 to 900. The wheel labels and the written-back
            // text share one format, so 65 shows as "1' 05\"" and parses back to 65 next time.
            showNumberPickerDialog(
                value = seconds,
                range = 0..15*60,
                formatToString = { value -> "${value / 60}' ${(value % 60).toString().padStart(2, '0')}\"" },
                valueChooseAction = { value -> binding.goalRhythm.setText("${value / 60}' ${(value % 60).toString().padStart(2, '0')}\"") })
        }
        binding.goalDate.setOnClickListener {
            showDatePickerDialog(
                range = goal.minDaysBeforeGoalDate..goal.minDaysBeforeGoalDate + 365,
                valueChooseAction = {
                    binding.goalDate.setText(SimpleDateFormat("dd/MM/yyyy", TrainingSdk.config.language.locale).format(it.time))
                }
            )
        }
        // These run before the presenter attaches. The draw methods skip null arguments, so a null
        // from the presenter keeps this initial text.
        binding.goalDate.setText(date)
        binding.goalRhythm.setText(rhythm)
        setContentView(binding.root)
    }

    override fun show() {
        super.show()
        presenter.attach()
    }

    override fun drawCurrentGoalInfo(currentRythm: String?, currentDate: String?) {
        currentRythm?.let { binding.goalRhythm.setText(it) }
        currentDate?.let { binding.goalDate.setText(it) }
    }

    override fun drawCurrentGoalInfoDate(currentDate: String?) {
        // Date-only mode removes the rhythm field from the layout but leaves its text as it is.
        binding.goalRhythm.visibility = View.GONE
        currentDate?.let { binding.goalDate.setText(it) }
    }

    override fun drawCurrentGoalInfoRhythm(rhythm: String?) {
        binding.goalDate.visibility = View.GONE
        rhythm?.let { binding.goalRhythm.setText(it) }
    }

    override fun showMissingFieldsError() {
        Toast.makeText(activity, activity.getString(R.string.training_error_missing_fields), Toast.LENGTH_SHORT).show()
    }

    override fun showProgressView() {
        // Shown through the activity's fragment manager under the tag "ProgressDialog", apart from
        // this sheet's own window.
        progressViewDialog.show(activity.supportFragmentManager, "ProgressDialog")
    }

    override fun hideProgressView() {
        progressViewDialog.dismiss()
    }

    override fun closeView() {
        this.dismiss()
    }

    private fun showNumberPickerDialog(
        value: Int, range: ClosedRange<Int>,
        formatToString: (value: Int) -> String, valueChooseAction: (selectedValue: Int) -> Unit
    ) {
        val numberPicker = NumberPicker(context).apply {
            setFormatter(NumberPicker.Formatter { formatToString(it) })
            // With wrapping off, scrolling stops at the range ends instead of jumping from 900
            // back to 0.
            wrapSelectorWheel = false
            minValue = range.start
            maxValue = range.endInclusive
            this.value = value

            // Clear the internal editor's input filters so the formatted values are not rejected
            val field = NumberPicker::class.java.getDeclaredField("mInputText")
            field.isAccessible = true
            val inputText = field.get(this) as EditText
            inputText.filters = arrayOfNulls(0)
        }
        AlertDialog.Builder(context)
            .setTitle(activity.getString(R.string.training_profile_goal_rhythm_hint))
            .setView(numberPicker)
            .setPositiveButton("OK") { _, _ -> valueChooseAction(numberPicker.value) }
            .setNeutralButton("Cancel") { _, _ -> }
            .show()

    }

    private fun showDatePickerDialog(range: ClosedRange<Int>, valueChooseAction: (selectedValue: Calendar) -> Unit) {
        val datePicker = DatePicker(context)
        // Each bound is the current moment shifted by the given number of days, and the picker
        // takes their epoch milliseconds.
        val minDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, range.start) }
        val maxDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, range.endInclusive) }
        datePicker.minDate = minDate.time.time
        datePicker.maxDate = maxDate.time.time

        AlertDialog.Builder(context)
            .setTitle(activity.getString(R.string.training_profile_goal_date_hint))
            .setView(datePicker)
            .setPositiveButton("OK") { _, _ ->
                valueChooseAction(Calendar.getInstance().apply { set(datePicker.year, datePicker.month, datePicker.dayOfMonth) })
            }
            .setNeutralButton("Cancel") { _, _ -> }
            .show()

    }
}
