/*
 * A dialog that asks for a reminder interval in days for one medication. It writes the interval
 * onto the medication and sends it through the host activity's view model, then shows the request
 * state: a progress bar while loading, and on finish either closing or an error toast. The host
 * activity must be a BaseFarmacosActivity, because the view model is taken from it by a cast.
 */
package com.lorlemex.android.ui.views

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.InputFilterMinMax
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.databinding.DialogReminderMedicationBinding
import com.lorlemex.android.interfaces.BaseFarmacosActivity
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.model.Resource
import com.lorlemex.android.ui.viewmodel.FarmacosViewModel

class DialogReminderMedication(val medication: Medicacion) : DialogFragment() {

    lateinit var binding: DialogReminderMedicationBinding
    lateinit var viewModel: FarmacosViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogReminderMedicationBinding.inflate(LayoutInflater.from(context))
        viewModel = (requireActivity() as BaseFarmacosActivity).mSearchFarmacosViewModel

        binding.reminderDaysEt.setFilters(arrayOf(InputFilterMinMax("1", "365")))

        binding.descTextView.text = getString(R.string.reminer_medication, medication.getName())

        binding.acceptButton.setOnClickListener {
            val days = binding.reminderDaysEt.text.toString()

            // An empty field does nothing and the dialog stays open with no message. A non-empty
            // value is parsed and stored on the medication before sending.
            if (days.isNotEmpty()) {
                medication.setReminder(Integer.parseInt(days))
                viewModel.sendMedicationReminder(medication)
            }
        }

        viewModel.sendMedicationResponse.observe(this, Observer { response: Resource<Boolean> ->
            when(response.status) {
                NetworkState.LOADING -> {
                    binding.progressBar7.visibility = View.VISIBLE
                    binding.groupScreen.visibility = View.GONE
                }
                NetworkState.FINISH -> {
                    binding.progressBar7.visibility = View.GONE
                    binding.groupScreen.visibility = View.VISIBLE

                    // A null result leaves the dialog open with no feedback. true closes it, and
                    // false shows an error and keeps it open for another try.
                    response.data?.let { successfully ->
                        if (successfully) {
                            dismiss()
                        } else {
                            Toast.makeText(context, R.string.error_error, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                else -> {}
            }
        })

        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }
}
