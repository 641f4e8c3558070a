/*
 * Shows a full-screen dialog built from the biometric lock layout.
 */
package com.lorlemex.android.ui.fragments

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.lorlemex.android.R

class BiometricLockDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), android.R.style.Theme_Material_Light_NoActionBar_Fullscreen).apply {
            setContentView(R.layout.dialog_biometric_lock)
            // Back presses and outside touches can't close it, so it goes away only when code
            // dismisses the fragment.
            setCancelable(false)
        }
}
