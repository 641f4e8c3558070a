/*
 * Dialog that lists categories through a ClassCategoryAdapter. Tapping a row dismisses the dialog
 * and reports that category with the stored day to listener, while the close button only
 * dismisses. The empty constructor is the one the system uses when it re-creates the dialog. The
 * second constructor fills the arguments and sets listener.
 */
package com.obveria.trainingsdk.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obveria.trainingsdk.databinding.TrainingsdkDialogClassCategorySelectorBinding
import com.obveria.trainingsdk.domain.model.ClassCategory
import com.obveria.trainingsdk.domain.model.WeeklyTrainingDay
import com.obveria.trainingsdk.presentation.ui.adapter.ClassCategoryAdapter

/** Picks the class category that replaces a day's training. */
class ClassCategorySelectorDialogFragment() : DialogFragment() {

    constructor(categories: List<ClassCategory>, trainingDay: WeeklyTrainingDay, listener: CategorySelectorListener) : this() {
        arguments = Bundle().apply {
            // The list is copied into an ArrayList, because putSerializable needs a Serializable
            // and a List type need not be one. Since it is a copy, later changes to the caller's
            // list do not reach the dialog.
            putSerializable("categories", ArrayList(categories))
            putSerializable("trainingDay", trainingDay)
        }
        this.listener = listener
    }

    /** Kept in the arguments, so the dialog the system re-creates offers the same categories for the same day. */
    @Suppress("UNCHECKED_CAST")
    private val categories: List<ClassCategory> get() = requireArguments().getSerializable("categories") as List<ClassCategory>
    /**
     * Read from the arguments on every access. requireArguments throws IllegalStateException when
     * no arguments were set, which is the case if only the empty constructor ran.
     */
    private val trainingDay: WeeklyTrainingDay get() = requireArguments().getSerializable("trainingDay") as WeeklyTrainingDay

    /** A dialog the system re-creates gets it again from WeeklyTrainingFragment, which shows it. */
    lateinit var listener: CategorySelectorListener

    interface CategorySelectorListener {
        fun onCategorySelected(category: ClassCategory, trainingDay: WeeklyTrainingDay)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TrainingsdkDialogClassCategorySelectorBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The categories are read once, when the view is built, so the adapter shows the list as
        // it is at that moment.
        binding.recyclerView.adapter = ClassCategoryAdapter(categories) {
            // The dialog closes first and then reports the pick. listener is read only at click
            // time, so if it was never set, the lateinit throws
            // UninitializedPropertyAccessException here.
            dismiss()
            listener.onCategorySelected(it, trainingDay)
        }
        return binding.root
    }
}
