/*
 * Shows the treatment options in a three-column grid and passes the user's choices to the
 * TreatmentViewModel held by the host activity. The list starts empty and is refilled from the
 * view model each time its config LiveData emits a non-null value. Clicks on an option and
 * diabetes-type changes come back through the adapter's listener and are written to the same view
 * model.
 */
package com.lorlemex.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.TreatmentActivity
import com.lorlemex.android.ui.adapters.DividerDecorationVertical
import com.lorlemex.android.ui.adapters.OptionsTreatmentAdapter
import com.lorlemex.android.ui.adapters.model.OptionTreatment
import com.lorlemex.android.ui.viewmodel.TreatmentViewModel

class OptionsTreatmentFragment : Fragment(), OptionsTreatmentAdapter.OnOptionClickedListener {

    private lateinit var optionsTreatmentAdapter: OptionsTreatmentAdapter
    private lateinit var viewModel: TreatmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_options_treatment, container, false)
        val recyclerView: RecyclerView = root.findViewById(R.id.optionsTreatment_recyclerview)
        // Tapping the cross pops the activity's fragment back stack.
        root.findViewById<ImageView>(R.id.cross_imageView).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        // Reuses the view model owned by the host activity, so the host must be a
        // TreatmentActivity or this cast throws.
        viewModel = (requireActivity() as TreatmentActivity).viewModel
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        // The adapter starts with an empty list, and data arrives only through the config observer
        // below.
        optionsTreatmentAdapter =
            OptionsTreatmentAdapter(mutableListOf(), onOptionClickedListener = this)
        recyclerView.adapter = optionsTreatmentAdapter
        recyclerView.addItemDecoration(DividerDecorationVertical(requireContext()))
        recyclerView.setHasFixedSize(true)

        // Bound to the view lifecycle, so updates stop once the view is destroyed; a null config
        // leaves the current list as it is.
        viewModel.configLiveData.observe(viewLifecycleOwner) { config ->
            if (config != null) {
                optionsTreatmentAdapter.updateData(viewModel.getTreatmentOptions(config))
            }
        }
        return root
    }

    override fun onOptionClick(option: OptionTreatment) {
        viewModel.setOption(option)
    }

    override fun onChangeTypeDiabetes(diabetesType: Int) {
        viewModel.setDiabetesType(diabetesType)
    }
}
