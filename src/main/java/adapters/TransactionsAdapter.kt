/*
 * Binds a list of purchases to RecyclerView rows inflated from item_transaction, filling product,
 * date and price and reporting a tapped row's purchase to the listener. The list is held by
 * reference and replaced as a whole through setItems.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.R
import com.lorlemex.android.interfaces.TransactionListener
import com.lorlemex.android.ui.activities.TransaccionesActivity

/**
 * The purchases of TransaccionesActivity, one row each (product, date, price); a tap on a row
 * hands its purchase to the listener.
 */
class TransactionsAdapter(
    private var transactions: List<TransaccionesActivity.Transaccion>,
    private val listner: TransactionListener
) : RecyclerView.Adapter<TransactionsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val product: TextView = view.findViewById(R.id.product)
        val date: TextView = view.findViewById(R.id.date)
        val price: TextView = view.findViewById(R.id.price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false))

    override fun getItemCount(): Int = transactions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val transaction = transactions[position]
        holder.product.text = transaction.product
        holder.date.text = transaction.date
        // A null price becomes empty text, so a recycled row never keeps the previous purchase's
        // price.
        holder.price.text = transaction.price ?: ""
        // The click handler is set again on every bind, so a recycled row reports the purchase now
        // at its position.
        holder.itemView.setOnClickListener { listner.onTransactionSelected(transaction) }
    }

    fun setItems(items: List<TransaccionesActivity.Transaccion>) {
        transactions = items
        // Redraws every row, since no per-item change is computed.
        notifyDataSetChanged()
    }
}
