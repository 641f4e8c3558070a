/*
 * Lists Medicacion items by name in a RecyclerView and forwards row and bell taps to the given
 * BaseFarmacosActivity. setMedicaciones fills a full copy from which filter rebuilds the shown
 * rows, while updatePills replaces the shown rows directly.
 */
package com.lorlemex.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.databinding.MedicationItemBinding
import com.lorlemex.android.interfaces.BaseFarmacosActivity
import java.util.Locale

class PillsAdapter(
    private val mPillSelecterListener: BaseFarmacosActivity,
    private val mSearchView: Boolean,
    val showCart: Boolean
) : RecyclerView.Adapter<PillsAdapter.ViewHolder>() {
    /**
     * Rows actually shown; getItemCount and onBindViewHolder read only this list.
     */
    private val mMedicaciones: MutableList<Medicacion> = mutableListOf()
    /**
     * Full source list for filter; only setMedicaciones writes it, so updatePills leaves it
     * unchanged.
     */
    private val itemsCopy: MutableList<Medicacion> = mutableListOf()

    class ViewHolder(val binding: MedicationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var viewForeground: View = binding.viewForeground
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MedicationItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Replaces the shown rows with results, which must not be null because !! throws on null.
     */
    fun updatePills(results: List<Medicacion>?) {
        mMedicaciones.clear()
        mMedicaciones.addAll(results!!)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val medicacion = mMedicaciones[position]
        holder.binding.pillName.text = medicacion.name
        // A row tap passes this item and the mSearchView flag given at construction.
        holder.binding.frameLayout.setOnClickListener {
            mPillSelecterListener.onMedicamentoClick(medicacion, mSearchView)
        }

        holder.binding.cartImageView.visibility = if (showCart) View.VISIBLE else View.GONE
        holder.binding.alarmImageView.visibility = if (!showCart) View.GONE else View.VISIBLE
        holder.binding.descuento.visibility = View.GONE
        // The bell is active only for a non-null, non-zero reminder, so a reminder of 0 shows the
        // inactive bell.
        holder.binding.alarmImageView.setImageResource(if (medicacion.reminder != null && medicacion.reminder != 0) R.drawable.ic_active_bell else R.drawable.ic_unactive_bell)

        holder.binding.alarmImageView.setOnClickListener{
			mPillSelecterListener.onReminderClick(medicacion)
        }
    }

    override fun getItemCount(): Int {
        return mMedicaciones.size
    }


    /**
     * Case-insensitive substring match in the default locale, so the query "Ibu" keeps a name
     * "IBUPROFENO". Empty text restores every item, including items with a null name, which a
     * non-empty query always drops.
     */
    fun filter(text: String) {
        mMedicaciones.clear()
        if (text.isEmpty()) {
            mMedicaciones.addAll(itemsCopy)
        } else {
            val query = text.lowercase(Locale.getDefault())

            for (item in itemsCopy) {
                if (item.name != null) {
                    if (item.name!!.lowercase(Locale.getDefault()).contains(query) ||
                        item.name!!.lowercase(Locale.getDefault()).contains(query)
                    ) {
                        mMedicaciones.add(item)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Empties only the shown rows; itemsCopy is kept, so a later filter call can fill them again.
     */
    fun clearMedicaciones() {
        mMedicaciones.clear()
    }

    fun setMedicaciones(medicacions: List<Medicacion>?) {
        itemsCopy.clear()
        itemsCopy.addAll(medicacions!!)
    }




}
