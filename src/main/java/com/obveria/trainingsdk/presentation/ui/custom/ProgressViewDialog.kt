/*
 * A dialog fragment that shows its inflated binding layout on a transparent window. Back presses
 * and outside touches cannot dismiss it, so the code that shows it must also dismiss it.
 */
package com.obveria.trainingsdk.presentation.ui.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.obveria.trainingsdk.databinding.TrainingsdkDialogProgressViewBinding

class ProgressViewDialog : DialogFragment() {

    //region Props

    private lateinit var binding: TrainingsdkDialogProgressViewBinding

    //endregion

    //region Overrides

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TrainingsdkDialogProgressViewBinding.inflate(inflater)

        // The transparent window background lets only the inflated layout show. If no dialog
        // exists yet, the safe calls skip this step.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        isCancelable = false

        return binding.root
    }

    //endregion

}
