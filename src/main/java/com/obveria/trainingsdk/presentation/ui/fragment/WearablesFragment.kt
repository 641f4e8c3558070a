/*
 * Lists the member's wearables in a RecyclerView and unlinks a connected one when its switch is
 * turned off. onCreateView inflates the layout and wires the adapter and its switch listener.
 * onViewCreated then calls load, which shows the progress bar, runs GetWearables off the main
 * thread and hands the list to the adapter or shows a toast. unlink deletes one wearable the same
 * way and then calls load again, so the list is rebuilt from the repository's answer rather than
 * patched by hand.
 */
package com.obveria.trainingsdk.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.data.RallenoDataSourceImp
import com.obveria.trainingsdk.data.RallenoRepository
import com.obveria.trainingsdk.databinding.TrainingsdkFragmentWearablesBinding
import com.obveria.trainingsdk.domain.interactor.GetWearables
import com.obveria.trainingsdk.presentation.ui.adapter.WearablesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The member's wearables and data sources; switching one off unlinks it. */
class WearablesFragment : Fragment() {

    private lateinit var binding: TrainingsdkFragmentWearablesBinding
    private lateinit var adapter: WearablesAdapter
    /**
     * Lazy because requireContext() throws until the fragment is attached; the first use comes
     * from load, after the view exists.
     */
    private val repository by lazy {
        RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrainingsdkFragmentWearablesBinding.inflate(inflater, container, false)
        adapter = WearablesAdapter(requireContext())
        // Only a switch turned off on a wearable that is already connected triggers an unlink;
        // turning a switch on does nothing here.
        adapter.setOnCheckedChangedListener { wearable, status ->
            if (!status && wearable.connected) unlink(wearable.slug)
        }
        binding.rvWearables.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWearables.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }

    private fun load() {
        binding.progressBar.visibility = View.VISIBLE
        // The coroutine is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed and never touches a binding that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { GetWearables(repository)() }
            // Runs on the main thread after the IO work, whatever the outcome, so the bar is
            // hidden on both success and failure.
            binding.progressBar.visibility = View.GONE
            result.fold({ Toast.makeText(requireContext(), "Could not load wearables", Toast.LENGTH_SHORT).show() }, { adapter.refresh(it) })
        }
    }

    private fun unlink(slug: String) {
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                repository.deleteWearable(repository.applicationAuthToken.getUserToken() ?: "", slug)
            }
            // Reloading after the delete refreshes the switches and also hides the progress bar
            // shown at the start of unlink.
            load()
        }
    }
}
