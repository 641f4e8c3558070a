/*
 * Shows one favourite dish, passed in the launch intent, as a single page of DishDetailsLayout.
 * Back and favourite clicks are forwarded to FavoriteDetailsPresenter. The presenter is built on
 * first use from the intent extra and a favourites repository over the app's auth token. It calls
 * back into this view to render the dish, swap the star and toggle the progress bar, and the
 * alternative button is hidden.
 */
package com.obveria.nutrition.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obveria.nutrition.core.Executor
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.FavoritesRepository
import com.obveria.nutrition.data.datasource.IARFavoritesDataSource
import com.obveria.nutrition.domain.interactor.AddDishToFavorites
import com.obveria.nutrition.domain.interactor.RemoveFromFavorites
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.presentation.presenter.FavoriteDetailsPresenter
import com.obveria.nutrition.presentation.ui.model.DishUI
import com.obveria.nutrition.presentation.ui.model.FavoriteUI
import com.obveria.nutrition.presentation.utils.setAppTheme

/** The details of one favourite dish, which can be removed from (and added back to) the favourites. */
class FavoriteDetailsActivity : AppCompatActivity(), FavoriteDetailsPresenter.FavoriteDetailsView {

    companion object {
        private const val FAVORITE_ARG = "favorite"

        /**
         * The FavoriteUI travels as a Serializable extra under FAVORITE_ARG and is read back in
         * the presenter's lazy initialiser.
         */
        fun launch(context: Context, favoriteUI: FavoriteUI) {
            context.startActivity(Intent(context, FavoriteDetailsActivity::class.java).putExtra(FAVORITE_ARG, favoriteUI))
        }
    }

    private lateinit var layout: DishDetailsLayout

    /**
     * Lazy, so the intent and context are read only once the activity exists; presenter.attach()
     * in onCreate is its first use, and one repository serves both the add and the remove use
     * case.
     */
    private val presenter by lazy {
        val favorites = FavoritesRepository(IARFavoritesDataSource(ApplicationAuthToken(this)))
        FavoriteDetailsPresenter(
            this,
            Executor(),
            intent.getSerializableExtra(FAVORITE_ARG) as FavoriteUI,
            AddDishToFavorites(favorites),
            RemoveFromFavorites(favorites),
            CurrentNutritionProfile.getInstance(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppTheme()
        // layout is lateinit and every view callback below writes to it, so it is assigned before
        // presenter.attach() can call back.
        layout = DishDetailsLayout(this)
        layout.alternativeButton.visibility = View.GONE
        setContentView(layout.root)
        layout.backButton.setOnClickListener { presenter.onBackButtonClicked() }
        layout.favoriteButton.setOnClickListener { presenter.onFavoriteButtonClicked() }
        presenter.attach()
    }

    override fun renderFavoriteDetails(favorite: FavoriteUI) {
        title = favorite.name
        // The favourite is copied into a DishUI by position, so the argument order must follow
        // DishUI's constructor; the pager gets exactly one page.
        layout.pager.adapter = DishPagerAdapter(listOf(with(favorite) {
            DishUI(id, name, orderId, orderName, carbs, proteins, fats, kcal, difficulty, ingredients, recipe, image,
                dishOrderNames, binaryName, preferences)
        }))
    }

    override fun setFavoriteButtonCheckedImage() = layout.setFavorite(true)

    override fun setFavoriteButtonUncheckedImage() = layout.setFavorite(false)

    override fun closeView() = finish()

    override fun showProgressView() {
        layout.progress.visibility = View.VISIBLE
    }

    override fun hideProgressView() {
        layout.progress.visibility = View.GONE
    }
}
