/*
 * Shows the user's retina-risk test status and history. It is filled first from a
 * RetinaRiskPurchaseAndHistoric passed in the arguments, then again whenever the host activity's
 * view model publishes a history result carrying data. The host is assumed to be
 * RetinaRiskActivity, whose view model is shared rather than owned here. loadData switches the
 * main button between the test form and the purchase screen depending on whether current is set.
 * It also lists the history entries, and tapping an entry opens its string as a URI.
 */
package com.lorlemex.android.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorlemex.android.R
import com.lorlemex.android.databinding.FragmentHomeRetinariskBinding
import com.lorlemex.android.model.RetinaRiskPurchaseAndHistoric
import com.lorlemex.android.ui.activities.RetinaRiskActivity
import com.lorlemex.android.ui.adapters.DividerDecoration
import com.lorlemex.android.ui.adapters.HistoricRetinaAdapter
import com.lorlemex.android.ui.viewmodel.RetinaRiskViewModel

class HomeRetinaRiskFragment : Fragment() {

    lateinit var binding: FragmentHomeRetinariskBinding
    lateinit var viewModel: RetinaRiskViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeRetinariskBinding.inflate(inflater, container, false)
        // The cast throws ClassCastException under any other host activity.
        viewModel =
                (requireActivity() as RetinaRiskActivity).viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments exist only when the fragment is built through newInstance; otherwise the
        // screen keeps its layout defaults until the view model delivers data.
        val retinaRiskPurchaseAndHistoric =
                arguments?.getSerializable(PURCHASE_HISTORIC_KEY) as RetinaRiskPurchaseAndHistoric?
        retinaRiskPurchaseAndHistoric?.let {
            loadData(it)
        }

        // Tied to viewLifecycleOwner, so delivery stops once the view is destroyed; a value
        // already held is delivered on subscribe and replaces what the arguments showed, and
        // results with null data are ignored.
        viewModel.observeCallRetinaHistoric().observe(viewLifecycleOwner, {
            it.data?.let {
                loadData(it)
            }
        })
    }

    /**
     * May run several times for one view, so each branch resets the text, click listener and
     * warning visibility instead of relying on earlier state.
     */
    private fun loadData(purchaseAndHistoric: RetinaRiskPurchaseAndHistoric) {
        if (purchaseAndHistoric.current != null) {
            binding.availableTestsTextView.text = getString(
                    R.string.kretinarisk_available_tests,
                    purchaseAndHistoric.current
            )
            binding.makeTestButton.text = getString(R.string.kretinarisk_new_test)
            // Both buttons add their screen over frame_content and push it to the back stack, so
            // pressing back returns to this list.
            binding.makeTestButton.setOnClickListener {
                requireActivity().supportFragmentManager.beginTransaction()
                        .add(R.id.frame_content, RetinaRiskFormularyFragment())
                        .addToBackStack(null).commit()
            }
            // The warning can only appear while current is set; the other branch always hides it.
            binding.warningTextView.visibility = if (purchaseAndHistoric.showWarning) View.VISIBLE else View.GONE
        } else {
            binding.availableTestsTextView.text =
                    getString(R.string.kretinarisk_no_available_tests)
            binding.makeTestButton.text = getString(R.string.kretinarisk_buy_tests)
            binding.makeTestButton.setOnClickListener {
                requireActivity().supportFragmentManager.beginTransaction()
                        .add(R.id.frame_content, BuyRetinaRiskPlanFragment())
                        .addToBackStack(null).commit()
            }
            binding.warningTextView.visibility = View.GONE
        }

        // Only a null history shows the no-tests text; an empty list hides it and leaves an empty
        // list view.
        binding.noTestsTextView.visibility =
                if (purchaseAndHistoric.history != null) View.GONE else View.VISIBLE

        purchaseAndHistoric.history?.let {
            // A fresh adapter replaces the earlier one on each load.
            binding.retinaItemsRecyclerview.adapter = HistoricRetinaAdapter(it) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            // The count check keeps repeated loads from stacking a second divider.
            if (binding.retinaItemsRecyclerview.itemDecorationCount == 0) {
                binding.retinaItemsRecyclerview.addItemDecoration(
                        DividerDecoration(
                                context
                        )
                )
            }
        }
    }

    companion object {
        /**
         * The object goes into the arguments as Serializable, so a fragment the system re-creates
         * still receives it.
         */
        fun newInstance(retinaRiskPurchaseAndHistoric: RetinaRiskPurchaseAndHistoric): HomeRetinaRiskFragment {
            return HomeRetinaRiskFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                            PURCHASE_HISTORIC_KEY,
                            retinaRiskPurchaseAndHistoric
                    )
                }
            }
        }

        private const val PURCHASE_HISTORIC_KEY = "purchase_historic_key"
    }
}
