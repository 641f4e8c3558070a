/*
 * Shows a saved favorite in a centered dialog with its name and kcal, offering to open its full
 * details or to close. The FavoriteUI travels as a serializable argument set by newInstance and is
 * read back in onCreate before the view is filled in onViewCreated. Choosing to show the menu
 * dismisses the dialog and starts the details activity.
 */
package com.obveria.nutrition.presentation.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obveria.nutrition.R
import com.obveria.nutrition.databinding.DialogFavoriteBinding
import com.obveria.nutrition.presentation.ui.activity.FavoriteDetailsActivity
import com.obveria.nutrition.presentation.ui.adapter.IntakeDishesAdapter
import com.obveria.nutrition.presentation.ui.model.FavoriteUI

class FavoriteDialog : DialogFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the favorite and onCreate reads it.
         */
        const val FAVORITE_ARG = "favorite"
        fun newInstance(favorite: FavoriteUI): FavoriteDialog {
            val fragment = FavoriteDialog()
            val args = Bundle()
            args.putSerializable(FAVORITE_ARG, favorite)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: DialogFavoriteBinding
    private lateinit var favoriteDishesAdapter: IntakeDishesAdapter
    private lateinit var favorite: FavoriteUI


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the fragment to be made by newInstance; with no such argument the cast of null
        // to FavoriteUI throws.
        favorite = arguments?.getSerializable(FAVORITE_ARG) as FavoriteUI
        // Back presses and outside taps do not close it, so only the close or show-menu buttons
        // dismiss it.
        isCancelable = false
    }

    override fun onStart() {
        // Width is 90% of the screen width, e.g. 1080 px gives 972 px, with height wrapping
        // content; it is set before super.onStart shows the window.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFavoriteBinding.inflate(inflater)
        binding.showMenuButton.setOnClickListener {
            showFavoriteDetailsView()
        }
        binding.dialogCloseButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup interface
        binding.favoriteName.text = favorite.name
        binding.favoriteCalories.text =
            favorite.kcal.toString() + " " + binding.root.context.getString(R.string.inteake_kcal)
    }

    /**
     * Closes the dialog, then opens FavoriteDetailsActivity for the same favorite.
     */
    private fun showFavoriteDetailsView() {
        dismiss()
        FavoriteDetailsActivity.launch(requireContext(), favorite)
    }
}
