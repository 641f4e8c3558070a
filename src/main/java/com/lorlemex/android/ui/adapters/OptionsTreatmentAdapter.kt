package com.lorlemex.android.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.ui.adapters.model.OptionTreatment
import com.lorlemex.android.ui.views.CheckTreatmentView

/** The treatment options grid of OptionsTreatmentFragment: one CheckTreatmentView per option. */
class OptionsTreatmentAdapter(
    private var options: MutableList<OptionTreatment>,
    private val onOptionClickedListener: OnOptionClickedListener
) : RecyclerView.Adapter<OptionsTreatmentAdapter.OptionViewHolder>() {

    interface OnOptionClickedListener {
        fun onOptionClick(option: OptionTreatment)
        fun onChangeTypeDiabetes(diabetesType: Int)
    }

    class OptionViewHolder(val view: CheckTreatmentView) : RecyclerView.ViewHolder(view)

    fun updateData(options: MutableList<OptionTreatment>) {
        this.options = options
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(CheckTreatmentView(parent.context))

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.view.setText(holder.view.context.getString(option.type.title))
        holder.view.setImage(option.type.drawable)
        holder.view.setEditable(option.editable)
        holder.view.setChecked(option.checked)
        option.typeDiabetes?.let { holder.view.showSpinnerDiabetes(it) }
        holder.view.setOnClickListener {
            if (option.editable) {
                option.checked = !option.checked
                holder.view.setChecked(option.checked)
                onOptionClickedListener.onOptionClick(option)
            }
        }
    }
}
