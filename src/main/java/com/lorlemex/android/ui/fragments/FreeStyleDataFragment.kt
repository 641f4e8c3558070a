package com.lorlemex.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lorlemex.android.R

/**
 * The middle page of the FreeStyle connection wizard, between the connect and finish pages.
 */
class FreeStyleDataFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.activity_freestyle_two, container, false)

        return rootView
    }

    companion object {
        fun newInstance() = FreeStyleDataFragment()
    }
}
