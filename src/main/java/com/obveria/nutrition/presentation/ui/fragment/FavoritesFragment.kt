/*
 * Shows the user's favorite dishes in a horizontal list and opens a details screen for a chosen
 * dish. The fragment is the presenter's view: it builds the presenter lazily from the auth token,
 * data source, repository and current profile's user id. It asks the presenter to attach on each
 * resume and draws what the presenter sends back through the adapter and the progress bar. Taps on
 * list items go to the presenter through the adapter's callback, and details open when the
 * presenter calls showFavoriteDetailsView.
 */
package com.obveria.nutrition.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obveria.nutrition.core.Executor
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.FavoritesRepository
import com.obveria.nutrition.data.datasource.IARFavoritesDataSource
import com.obveria.nutrition.databinding.FragmentFavoritesBinding
import com.obveria.nutrition.domain.interactor.GetFavorites
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.Dish
import com.obveria.nutrition.presentation.presenter.FavoritesPresenter
import com.obveria.nutrition.presentation.ui.activity.FavoriteDetailsActivity
import com.obveria.nutrition.presentation.ui.adapter.FavoritesAdapter
import com.obveria.nutrition.presentation.ui.model.FavoriteUI

class FavoritesFragment : Fragment(), FavoritesPresenter.FavoritesView {

    /**
     * Built on first use, and requireContext throws unless the fragment is attached. The user id
     * passed in is the one read at that moment.
     */
    private val presenter by lazy {
        FavoritesPresenter(
            view = this,
            executor = Executor(),
            getFavorites = GetFavorites(FavoritesRepository(IARFavoritesDataSource(ApplicationAuthToken(requireContext())))),
            userId = CurrentNutritionProfile.getInstance(requireContext()).userId
        )
    }

    private lateinit var binding: FragmentFavoritesBinding

    private lateinit var favoritesAdapter: FavoritesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFavoritesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty and is filled by showFavorites. It is created here, before onResume
        // attaches the presenter, because the presenter's calls need a ready adapter.
        favoritesAdapter =
            FavoritesAdapter(favorites = arrayListOf(), onFavoriteClicked = { favorite ->
                presenter.onFavoriteClicked(favorite)
            })
        // Horizontal orientation lays the favorites out in one sideways-scrolling row.
        binding.favoritesList.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.favoritesList.adapter = favoritesAdapter

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the fragment, so the presenter attaches again each time, for
        // example after the details activity closes.
        presenter.attach()
    }

    override fun showFavorites(favorites: List<Dish>) {
        favoritesAdapter.refresh(favorites)
    }

    override fun showFavoriteDetailsView(favorite: Dish) {
        println("Debug: showFavoriteDetailsView: $favorite")
        // Copies each Dish field into a FavoriteUI for the details activity. A field added to Dish
        // reaches that screen only if it is also copied here.
        FavoriteDetailsActivity.launch(
            context = requireContext(),
            favoriteUI = FavoriteUI(
                id = favorite.id,
                name = favorite.name,
                orderId = favorite.orderId,
                orderName = favorite.orderName,
                carbs = favorite.carbs,
                proteins = favorite.proteins,
                fats = favorite.fats,
                kcal = favorite.kcal,
                difficulty = favorite.difficulty,
                ingredients = favorite.ingredients,
                recipe = favorite.recipe,
                image = favorite.image,
                dishOrderNames = favorite.dishOrderNames,
                binaryName = favorite.binaryName,
                preferences = favorite.preferences
            )
        )
    }

    override fun showInfoDialogView(favorite: Dish) {}

    override fun closeView() {}

    override fun showProgressView() {
        // Switching between VISIBLE and GONE means the hidden bar takes no space in the layout.
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressView() {
        binding.progressBar.visibility = View.GONE
    }
}
