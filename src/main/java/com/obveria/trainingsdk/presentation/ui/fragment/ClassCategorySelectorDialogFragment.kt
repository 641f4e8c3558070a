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
class ClassCategorySelectorDialogFragment(
    private val categories: List<ClassCategory>,
    private val trainingDay: WeeklyTrainingDay,
    private val listener: CategorySelectorListener
) : DialogFragment() {

    interface CategorySelectorListener {
        fun onCategorySelected(category: ClassCategory, trainingDay: WeeklyTrainingDay)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TrainingsdkDialogClassCategorySelectorBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ClassCategoryAdapter(categories) {
            dismiss()
            listener.onCategorySelected(it, trainingDay)
        }
        return binding.root
    }
}
