/*
 * Shows each OptionTreatment as a CheckTreatmentView row and writes user changes into the option
 * objects before telling the listener. updateData swaps the list contents in place. Rows are
 * recycled, so onBindViewHolder sets the spinner and click listeners again on every bind.
 */
package com.lorlemex.android.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.R
import com.lorlemex.android.ui.adapters.model.OptionTreatment
import com.lorlemex.android.ui.adapters.model.OptionTreatmentType
import com.lorlemex.android.ui.views.CheckTreatmentView

/**
 * The treatment options as check rows. Tapping an editable row flips it and reports it; the
 * diabetes row shows the diabetes-type spinner when a type is known and reports a new choice.
 */
class OptionsTreatmentAdapter(
    private val options: MutableList<OptionTreatment>,
    private val onOptionClickedListener: OnOptionClickedListener
) : RecyclerView.Adapter<OptionsTreatmentAdapter.ViewHolder>() {

    interface OnOptionClickedListener {
        fun onOptionClick(option: OptionTreatment)
        fun onChangeTypeDiabetes(diabetesType: Int)
    }

    class ViewHolder(val view: CheckTreatmentView) : RecyclerView.ViewHolder(view)

    fun updateData(newOptions: MutableList<OptionTreatment>) {
        /**
         * clear runs before addAll, so passing the adapter's own list instance leaves it empty;
         * otherwise the list given to the constructor is changed in place.
         */
        options.clear()
        options.addAll(newOptions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = CheckTreatmentView(parent.context)
        // Every view type gets the same row: full width, with its height taken from its content.
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        val view = holder.view
        view.setEditable(option.editable)
        view.setImage(option.type.drawable)
        val typeDiabetes = option.typeDiabetes
        if (option.type == OptionTreatmentType.DIABETES && typeDiabetes != null) {
            val spinner = view.spinnerDiabetes
            // The listener is removed before the adapter and selection are set, so a listener left
            // from the row's previous option cannot fire and write into that other option.
            spinner.onItemSelectedListener = null
            spinner.adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_dropdown_item,
                view.resources.getStringArray(R.array.diabetestypes_array))
            view.showSpinnerDiabetes(typeDiabetes)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, index: Int, id: Long) {
                    // The first call repeats the shown type; only a new choice is reported.
                    if (index != option.typeDiabetes) {
                        // Say typeDiabetes is 1: the first call brings 1 and is skipped, and
                        // picking 2 stores 2 and reports 2.
                        option.typeDiabetes = index
                        onOptionClickedListener.onChangeTypeDiabetes(index)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        } else {
            // Rows that are not diabetes, and a diabetes row with no known type, show the type's
            // title instead of the spinner.
            view.setText(view.context.getString(option.type.title))
        }
        view.setChecked(option.checked)
        // A null listener on read-only rows also drops one left from an earlier binding of this
        // view.
        view.setOnClickListener(if (!option.editable) null else View.OnClickListener {
            option.checked = !option.checked
            // bindingAdapterPosition is read at tap time, so the rebind targets the row's current
            // position even if items moved since binding.
            notifyItemChanged(holder.bindingAdapterPosition)
            onOptionClickedListener.onOptionClick(option)
        })
    }

    override fun getItemCount(): Int = options.size
}
