/*
 * Shows the transactions for the card saved under the "card_id" preference. onCreate inflates the
 * view binding, attaches an adapter with an empty list to the RecyclerView, asks the view model to
 * load transactions, then observes transactionsResponse. Each status switches which of the
 * progress bar, list and empty-state text is visible.
 */
package com.lorlemex.android.ui.activities

import adapters.TransactionsAdapter
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.R
import com.lorlemex.android.interfaces.TransactionListener
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.ui.viewmodel.TransaccionesViewModel
import com.lorlemex.android.databinding.ActivityTransaccionesBinding
import utils.AppUtils.getPreference

class TransaccionesActivity : GAnalyticsActivity(), TransactionListener {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and survives
     * configuration changes.
     */
    private val mTransaccionesViewModel:TransaccionesViewModel by viewModels()
    private lateinit var mTransaccionesAdapter: TransactionsAdapter
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var progressBar:ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTransaccionesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(getString(R.string.transactions),findViewById<Toolbar>(R.id.toolbar))

        // The adapter starts empty and gets its rows later through setItems. Passing this activity
        // as the listener routes row selections to onTransactionSelected.
        mTransaccionesAdapter = TransactionsAdapter(transactions = ArrayList(), listner = this)
        mRecyclerView = binding.transacciones
        progressBar = binding.progressBar4

        mRecyclerView.adapter = mTransaccionesAdapter
        mTransaccionesViewModel.getTransactions(getPreference(this,"card_id",""))
        mTransaccionesViewModel.transactionsResponse.observe(this , Observer { result ->
            result?.let{
                when(it.status) {
                    NetworkState.LOADING ->{
                        progressBar.visibility = View.VISIBLE
                    }
                    NetworkState.FINISH ->{
                        progressBar.visibility = View.GONE
                        // A null or empty list leaves the RecyclerView as it is and reveals
                        // noPurchasesTextView. Only a non-empty list makes the list visible and
                        // loads it into the adapter.
                        if(!it.data.isNullOrEmpty()){
                            mRecyclerView.visibility = View.VISIBLE
                            mTransaccionesAdapter.setItems(it.data)
                        }else{
                            binding.noPurchasesTextView.visibility = View.VISIBLE
                        }
                    }
                    // On an error only the spinner is hidden, so neither the list nor the
                    // empty-state text appears.
                    NetworkState.ERROR ->{
                        progressBar.visibility = View.GONE
                    }
                }
            }
        })
    }
    override fun onTransactionSelected(transaction: Transaccion) {

    }

    /**
     * Row model for one transaction; price may be omitted and defaults to null, while date and
     * product must be given.
     */
    data class Transaccion(val price:String?=null, val date: String, val product:String)
}
