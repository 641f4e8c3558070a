package com.lorlemex.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lorlemex.android.R

/**
 * A simple [Fragment] subclass.
 * Use the [FreeStyleConnectFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FreeStyleConnectFragment : Fragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.activity_freestyle_one, container, false)

        return rootView
    }

    companion object {
        /**
         * Sets no arguments, so this is the same as calling the constructor.
         */
        fun newInstance() = FreeStyleConnectFragment()
    }
}
