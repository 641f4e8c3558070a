/*
 * Shows the dishes of one intake as swipeable pages. Page changes and back, favourite and
 * alternative clicks go to IntakeDetailsPresenter, with the visible page index passed along on the
 * button clicks. The presenter is built on first use from the intent's IntakeUI and from
 * favourites and menu repositories that share one auth token. It calls back through showIntake to
 * replace the pages, and through the other view methods to set the star, the favourite button's
 * enabled state and the progress bar.
 */
package com.obveria.nutrition.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.obveria.nutrition.core.Executor
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.FavoritesRepository
import com.obveria.nutrition.data.MenuRepository
import com.obveria.nutrition.data.datasource.IARFavoritesDataSource
import com.obveria.nutrition.data.datasource.IARMenuDataSource
import com.obveria.nutrition.domain.interactor.AddDishToFavorites
import com.obveria.nutrition.domain.interactor.GetAlternativeIntake
import com.obveria.nutrition.domain.interactor.GetFavorites
import com.obveria.nutrition.domain.interactor.RemoveFromFavorites
import com.obveria.nutrition.domain.interactor.ToggleFavorite
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.presentation.presenter.IntakeDetailsPresenter
import com.obveria.nutrition.presentation.ui.model.IntakeUI
import com.obveria.nutrition.presentation.utils.setAppTheme

/** The dishes of one intake, one page each, with favourite and alternative-dish actions. */
class IntakeDetailsActivity : AppCompatActivity(), IntakeDetailsPresenter.IntakeDetailsView {

    companion object {
        private const val INTAKE_ARG = "intake"

        fun launch(context: Context, intake: IntakeUI) {
            context.startActivity(Intent(context, IntakeDetailsActivity::class.java).putExtra(INTAKE_ARG, intake))
        }
    }

    private lateinit var layout: DishDetailsLayout
    private lateinit var adapter: DishPagerAdapter

    private val presenter by lazy {
        // The same extra is read again in onCreate for the title and the first set of pages.
        val intake = intent.getSerializableExtra(INTAKE_ARG) as IntakeUI
        val token = ApplicationAuthToken(this)
        // One favourites repository backs all four favourite use cases, and the token is shared
        // with the menu data source.
        val favorites = FavoritesRepository(IARFavoritesDataSource(token))
        IntakeDetailsPresenter(
            this,
            Executor(),
            CurrentNutritionProfile.getInstance(this),
            intake.intakeId,
            intake.dishes,
            intake.dayNum,
            false,
            GetAlternativeIntake(MenuRepository(IARMenuDataSource(token))),
            ToggleFavorite(favorites),
            GetFavorites(favorites),
            AddDishToFavorites(favorites),
            RemoveFromFavorites(favorites)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppTheme()
        layout = DishDetailsLayout(this)
        setContentView(layout.root)
        val intake = intent.getSerializableExtra(INTAKE_ARG) as IntakeUI
        title = intake.name
        // The pager is filled from the intent before presenter.attach(), so the pages exist before
        // the presenter runs.
        adapter = DishPagerAdapter(intake.dishes)
        layout.pager.adapter = adapter
        // Every page change, whether a swipe or a setCurrentItem call, reports its index to the
        // presenter.
        layout.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.onDishPageSelected(position)
            }
        })
        layout.backButton.setOnClickListener { presenter.onBackButtonClicked() }
        // Both buttons act on pager.currentItem, the index of the visible dish within the current
        // list of dishes.
        layout.favoriteButton.setOnClickListener { presenter.onFavoriteButtonClicked(layout.pager.currentItem) }
        layout.alternativeButton.setOnClickListener { presenter.onAlternativeIntakeButtonClicked(layout.pager.currentItem) }
        presenter.attach()
    }

    override fun showIntake(intake: IntakeUI, pagerPosition: Int) {
        // The adapter does not notice a replaced list by itself, so notifyDataSetChanged rebinds
        // every page. setCurrentItem without smooth scroll then jumps straight to pagerPosition;
        // for example, 2 shows the third dish of the new list.
        adapter.dishes = intake.dishes
        adapter.notifyDataSetChanged()
        layout.pager.setCurrentItem(pagerPosition, false)
    }

    override fun disableFavoriteButton() {
        // While disabled, the button ignores clicks until enableFavoriteButton is called.
        layout.favoriteButton.isEnabled = false
    }

    override fun enableFavoriteButton() {
        layout.favoriteButton.isEnabled = true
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
