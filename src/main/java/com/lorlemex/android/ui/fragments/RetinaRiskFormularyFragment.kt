/*
 * Collects the inputs for a retinopathy risk calculation (diabetes type, year of diagnosis,
 * gender, a retinopathy flag, blood pressure and HbA1c) and submits them through the host
 * activity's shared view model. Stored config fills the type, year and gender, and the latest
 * HbA1c prefills its field. Number pickers and option dialogs write the remaining values back into
 * the views. The send handler reads everything from those views, so checkAllFields must pass
 * first. It then observes the returned LiveData to toggle the progress bar and, once finished,
 * leaves the form and opens the returned address.
 */
package com.lorlemex.android.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.databinding.FragmentRetinariskFormularyBinding
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.model.requestparams.CalculateRetinaRequest
import com.lorlemex.android.ui.activities.RetinaRiskActivity
import com.lorlemex.android.ui.viewmodel.RetinaRiskViewModel
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Receives number-picker results through onDialogNumberSet, routed by the reference id each picker
 * was opened with.
 */
class RetinaRiskFormularyFragment : Fragment(), NumberPickerDialogFragment.NumberPickerDialogHandler {
    /**
     * Taken from RetinaRiskActivity in onCreateView, so this fragment and the activity use one
     * instance.
     */
    lateinit var viewModel: RetinaRiskViewModel

    lateinit var debutButton: Button
    lateinit var diabetesTypeButton: Button
    lateinit var genderButton: Button
    lateinit var hightPressureEt: EditText
    lateinit var lowPressureEt: EditText
    lateinit var a1cEt: EditText
    lateinit var genderArray: List<String>
    /**
     * Indexes into the two-item type and gender lists. When sending, diabetesId 0 maps to "type1"
     * and genderId 0 maps to "male"; any other value maps to the second option.
     */
    var diabetesId = 0
    var genderId = 0

    lateinit var binding: FragmentRetinariskFormularyBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = FragmentRetinariskFormularyBinding.inflate(inflater, container, false)
        val view = binding.root

        // The cast requires the host to be RetinaRiskActivity; any other host throws
        // ClassCastException.
        viewModel = (requireActivity() as RetinaRiskActivity).viewModel

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        debutButton = binding.debutButton
        diabetesTypeButton = binding.diabetesTypeButton
        genderButton = binding.genderButton
        hightPressureEt = binding.pressureHightEt
        lowPressureEt = binding.pressureLowEt
        a1cEt = binding.lastA1cEt

        // Each config emission runs loadData again, which resets the button labels, indexes and
        // click listeners.
        viewModel.getConfig().observe(viewLifecycleOwner) { config ->
            loadData(config)
        }

        // Only relabels the switch to yes or no; its checked state is read when sending.
        binding.retynopatySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.text = getString(if (isChecked) R.string.yes else R.string.no)
        }

        binding.sendButton.setOnClickListener {
            if (checkAllFields()) {
                val type = if (diabetesId== 0) "type1" else "type2"
                // Holds the year text set by loadData or the year picker, for example "2015"
                // becomes 2015.
                val debut = debutButton.text.toString().toInt()
                val gender = if (genderId == 0) "male" else "female"
                // The retinopathy switch feeds has_retino as 1 or 0.
                val smoker = (if (binding.retynopatySwitch.isChecked) 1 else 0)
                // The fields hold text with a unit suffix such as "120 mmHg" or "7.5 %", written
                // by onDialogNumberSet, so the units are stripped before parsing.
                val diastolic = Utils.getValueNoUnits(lowPressureEt).toInt()
                val sistolic = Utils.getValueNoUnits(hightPressureEt).toInt()
                val hba1c = Utils.getValueNoUnits(a1cEt).toFloat()

                // Each tap builds a new request LiveData and attaches a new observer tied to the
                // view lifecycle.
                val data = viewModel.calculateRetinaRisk(
                        CalculateRetinaRequest(
                                type = type,
                                debut = debut,
                                gender= gender,
                                has_retino= smoker,
                                diastolic = diastolic,
                                systolic = sistolic,
                                a1c = hba1c,
                                lang = Locale.getDefault().language
                        )
                )

                data.observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        // Hides the form while the request runs.
                        NetworkState.LOADING -> {
                            binding.screenGroup.visibility = View.GONE
                            binding.progressBar11.visibility = View.VISIBLE
                        }
                        // Shows the form again so the values can be resent.
                        NetworkState.ERROR -> {
                            binding.screenGroup.visibility = View.VISIBLE
                            binding.progressBar11.visibility = View.GONE
                            Toast.makeText(context, R.string.error_error, Toast.LENGTH_LONG).show()
                        }
                        // Pops this fragment and flags the view model to reload the historic. It
                        // then opens resource.data as a URI with ACTION_VIEW.
                        NetworkState.FINISH -> {
                            activity?.supportFragmentManager?.popBackStack()

                            viewModel.setCallRetinaHistoric()
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(resource.data))
                            startActivity(intent)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun loadData(config : Config){
        // The result indexes the two-entry diabetesTypes array, so it has to be 0 or 1.
        diabetesId = UtilsNew.getDyabetesOnlyType1_2(config.type)

        //Type
        val diabetesTypes = arrayOf(getString(R.string.diabetes_type1), getString(R.string.diabetes_type2))
        diabetesTypeButton.text = diabetesTypes[diabetesId]
        diabetesTypeButton.setOnClickListener {
            // The callback argument is the chosen option index, which is kept for the send
            // handler.
            UtilsNew.showAlertOptions(requireContext(), getString(R.string.diabetes_type), diabetesTypes) {
                diabetesId = it
                diabetesTypeButton.text = diabetesTypes[it]
            }
        }
        //Date debut
        debutButton.text = config.debut.toString()
        debutButton.setOnClickListener {
            // Always opens the picker at the config year, not at a year picked since.
            onClickDebut(config.debut)
        }
        //Gender
        genderArray = listOf(getString(R.string.sexo_array_0), getString(R.string.sexo_array_1))
        genderId= config.sexo
        // A value of -1 means no gender is stored, so the button keeps its layout label, which
        // checkAllFields treats as unset.
        if (genderId != -1) {
            genderButton.text = genderArray[genderId]
        }
        genderButton.setOnClickListener {
            UtilsNew.showAlertOptions(requireContext(), getString(R.string.choose_identification), genderArray.toTypedArray()) {
                genderId = it
                genderButton.text = genderArray[it]
            }
        }


        //Hba1c
        viewModel.getLatestHba1c().observe(viewLifecycleOwner){ hba1c ->
            if (hba1c != null){
                // Prefills only a non-zero value, for example 6.8 becomes "6.8 %". A null or 0.0
                // value leaves the field empty.
                if (hba1c != 0.0f) {
                    a1cEt.setText("$hba1c %")
                }
            }
        }




        // Each picker passes an id constant as its reference, which onDialogNumberSet matches. The
        // ranges are 60–200 mmHg for systolic, 60–180 mmHg for diastolic and 0–20 % for HbA1c.
        hightPressureEt.setOnClickListener {
            onEdittextClick(200,60,"mmHg", R.id.pressure_high_edittext, 0)
        }

        lowPressureEt.setOnClickListener{
            onEdittextClick(180,60,"mmHg",R.id.pressure_low_edittext, 0)
        }

        a1cEt.setOnClickListener {
            onEdittextClick(20,0,"%",R.id.lastA1c_et, 0)
        }
    }


    /**
     * Opens a number picker bounded by min and max, labelled with units. Because this fragment is
     * the target, the result comes back to onDialogNumberSet, with id returned as its reference.
     */
    fun onEdittextClick(max: Int, min: Int, units: String, id: Int, decimal: Int){
        val npb = NumberPickerBuilder()
            .setMaxNumber(max)
            .setMinNumber(min)
        npb.setFragmentManager(activity?.supportFragmentManager)
            .setTargetFragment(this@RetinaRiskFormularyFragment)
            .setStyleResId(R.style.BetterPickersDialogFragment)
            .setLabelText(units)
            .setDecimalVisibility(decimal)
            .setReference(id)
            .show()
    }

    /**
     * Checks in order and stops at the first failure: the three text fields, then the year, then
     * gender. An empty field gets an error. A year that is empty or "0" turns the diagnosis label
     * red. A gender button still showing the gender prompt turns its label red. Each check that
     * passes clears its marker.
     */
    fun checkAllFields(): Boolean {
        val fields = listOf(hightPressureEt, lowPressureEt, a1cEt)
        for (field in fields) {
            if (field.text.toString().isEmpty()) {
                field.error = getString(R.string.mandatoryfield)
                return false
            }
            field.error = null
        }
        if (debutButton.text.isNullOrEmpty() || debutButton.text.toString() == "0") {
            binding.diagnosticTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            return false
        } else {
            binding.diagnosticTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.general_grey))
        }
        if (genderButton.text.toString() == getString(R.string.gender)) {
            binding.genderLabelTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            return false
        } else {
            binding.genderLabelTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.general_grey))
        }
        return true
    }

    /**
     * Shows a years-only picker starting at 1 January of year, or of 2021 when year is 0, with
     * today as the latest choice. The chosen date's year is written to debutButton as text.
     */
    private fun onClickDebut(year : Int) {
        //Sets initial value of the picker

        var setYear = year
        if (setYear == 0) setYear = 2021

        SingleDateAndTimePickerDialog.Builder(context)
            .displayHours(false)
            .displayMinutes(false)
            .displayDays(false)
            .displayMonth(false)
            .displayYears(true)
            .displayDaysOfMonth(false)
            .titleTextColor(Color.WHITE)
            .defaultDate(GregorianCalendar(setYear, 0, 1).time)
            .maxDateRange(Date())
            .mainColor(ContextCompat.getColor(requireContext(),R.color.general_blue))
            .listener {
                val cal = Calendar.getInstance()
                cal.time = it
                val year = cal[Calendar.YEAR]

                debutButton.text = year.toString()
            }.display()
    }

    override fun onDialogNumberSet(
        reference: Int,
        number: Int,
        decimal: Double,
        isNegative: Boolean,
        fullNumber: Double
    ) {
        // Matches the reference given in onEdittextClick. The pressures keep the integer part, and
        // HbA1c keeps the full value, for example 7.5 becomes "7.5 %". Unknown references are
        // ignored.
        when (reference) {
            R.id.pressure_high_edittext -> {
                hightPressureEt.setText("$number mmHg")
            }
            R.id.pressure_low_edittext -> {
                lowPressureEt.setText("$number mmHg")
            }
            R.id.lastA1c_et -> {
                a1cEt.setText("$fullNumber %")
            }
        }
    }
}
