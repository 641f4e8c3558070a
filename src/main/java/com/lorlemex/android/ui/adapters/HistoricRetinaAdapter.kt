/*
 * Lists historic retina risk entries, each showing its date, risk number, risk text and risk
 * image. It passes the entry's url to the onClick callback when a row is tapped. Rows are inflated
 * through view binding by the holder's factory.
 */
package com.lorlemex.android.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorlemex.android.databinding.ItemRetinaRiskBinding
import com.lorlemex.android.model.HistoricRetinaItem

class HistoricRetinaAdapter(
    val items: List<HistoricRetinaItem>,
    val onClick: (String) -> Unit
) : RecyclerView.Adapter<HistoricRetinaAdapter.ViewHolder>() {

    /**
     * The private constructor means holders are only made through from, which inflates the
     * binding.
     */
    class ViewHolder private constructor(val binding: ItemRetinaRiskBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(historic: HistoricRetinaItem) {
            binding.dateTextView.text = historic.date
            binding.riskNumberTextView.text = historic.riskNumber
            // riskResourceString is a string resource id, resolved through the view's own context.
            binding.riskTextView.text = binding.riskTextView.context.getString(historic.riskResourceString)
            binding.circleImageView.setImageResource(historic.imageRisk)

        }

        companion object {
            fun from(parent: ViewGroup) : ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemRetinaRiskBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])

        // The listener captures the position from bind time and reads that entry's url when
        // tapped.
        holder.itemView.setOnClickListener {
            onClick(items[position].url)
        }
    }


}
