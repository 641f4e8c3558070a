/*
 * The list on screen always mirrors documentsLiveData: each emission replaces the adapter's items
 * and toggles the empty-state views. Remote fetches run through the view model on create, on
 * pull-to-refresh and when ShareActivity answers the adapter's update request code, and their
 * results reach the screen only through that observer. A file picked with the add button leaves
 * this screen as an ACTION_SEND intent to ShareActivity.
 */
package com.lorlemex.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.R
import com.lorlemex.android.databinding.ActivityDocumentsBinding
import com.lorlemex.android.ui.adapters.DocumentsAdapter
import com.lorlemex.android.ui.helpers.RecyclerItemTouchHelper
import com.lorlemex.android.ui.viewmodel.DocumentsViewModel

/**
 * The user's documents shared with the care team: the list comes from the database and is
 * refreshed from the server on start and on pull; a left swipe deletes one, and the add button
 * picks a file and hands it to ShareActivity for upload.
 */
class DocumentsActivity : GAnalyticsActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    val viewModel: DocumentsViewModel by viewModels()
    private lateinit var binding: ActivityDocumentsBinding
    private lateinit var adapter: DocumentsAdapter

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * result API requires. A cancelled pick delivers a null uri, and then nothing is launched.
     */
    private val pickDocument = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let {
            val intent = Intent(this, ShareActivity::class.java)
            // The picked uri travels as EXTRA_STREAM of an ACTION_SEND intent, the same shape a
            // system share delivers.
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, it)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(getString(R.string.kdocuments), binding.toolbar)

        // Starts empty; the observer below supplies the items.
        adapter = DocumentsAdapter(mutableListOf(), this)
        binding.rvDocuments.layoutManager = LinearLayoutManager(this)
        binding.rvDocuments.adapter = adapter
        // No drag directions and only left swipes, which reach onSwiped through this activity as
        // listener.
        ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this, 0))
            .attachToRecyclerView(binding.rvDocuments)

        // For an empty list both empty-state views become VISIBLE; otherwise they are GONE, so
        // they take no space beside the list.
        viewModel.documentsLiveData.observe(this) { documents ->
            adapter.updateDocuments(documents)
            val empty = if (documents.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyDocuments.visibility = empty
            binding.noRecordsImg.visibility = empty
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getRemoteDocument()
            // The spinner stops as soon as the request is issued, not when data arrives; the list
            // changes later through the observer.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.addDocument.setOnClickListener { pickDocument.launch(arrayOf("*/*")) }

        // Runs on every onCreate, including a recreation after rotation.
        viewModel.getRemoteDocument()
    }

    /**
     * Removal of the swiped row, and anything beyond it, is left to the adapter, given the
     * position the helper reports.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        adapter.removeItem(position, viewHolder)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An updated document comes back from ShareActivity: reload the list from the server.
        if (requestCode == adapter.REQUEST_UPDATE_DOCUMENT) viewModel.getRemoteDocument()
    }
}
