/*
 * A message page that closes when its understood view is tapped, by popping the parent fragment
 * manager's back stack.
 */
package com.obveria.nutrition.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obveria.nutrition.databinding.FragmentHydrationMessageBinding

class HydrationMessageFragment : Fragment() {
    private lateinit var binding: FragmentHydrationMessageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHydrationMessageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.understoodView.setOnClickListener {
            // Pops the latest back-stack entry of the manager that holds this fragment. With an
            // empty back stack, nothing happens.
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        const val TAG = "Page_Four"

        fun newInstance() = HydrationMessageFragment()
    }
}
