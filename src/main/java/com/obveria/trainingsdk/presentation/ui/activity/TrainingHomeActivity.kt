/*
 * Hosts the training home screen as a passive view for TrainingHomePresenter. The activity hands
 * itself to the presenter as HomeView and implements its callbacks. These callbacks open the
 * workout, stats and wearables screens, show or hide a progress dialog, reveal the home content,
 * or finish. Clicks on the three home buttons are passed back to the presenter rather than handled
 * here.
 */
package com.obveria.trainingsdk.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.data.RallenoDataSourceImp
import com.obveria.trainingsdk.data.RallenoRepository
import com.obveria.trainingsdk.databinding.TrainingsdkActivityHomeBinding
import com.obveria.trainingsdk.domain.interactor.GetTrainingProfileUseCase
import com.obveria.trainingsdk.presentation.presenter.TrainingHomePresenter
import com.obveria.trainingsdk.presentation.ui.activity.base.BaseTrainingActivity
import com.obveria.trainingsdk.presentation.ui.custom.ProgressViewDialog
import com.squareup.picasso.Picasso

class TrainingHomeActivity : BaseTrainingActivity(), TrainingHomePresenter.HomeView {

    companion object {
        fun launch(context: Context) {
            context.startActivity(getIntent(context))
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets launch start this screen from a Context that is not an
         * Activity, such as the application context.
         */
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, TrainingHomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }

    /**
     * Set in onCreate; a HomeView callback that touches the binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TrainingsdkActivityHomeBinding

    /*
     *	Presenter
     */

    private val presenter: TrainingHomePresenter by lazy {
        // Built lazily on first use, which is the attach call in onCreate, so both
        // ApplicationAuthTokenSp instances get an activity Context that is ready; the repository
        // and the presenter each receive their own instance.
        TrainingHomePresenter(this,
            Executor(),
            GetTrainingProfileUseCase(RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(this))),
            ApplicationAuthTokenSp(this))
    }

    /*
     *	Custom views
     */

    private val progressViewDialog = ProgressViewDialog()

    /*
     *	Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content before presenter.attach, so any callback it
        // triggers finds the views in place.
        binding = TrainingsdkActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Presenter setup
        presenter.attach()

        // View setup
        configureActionBar(getString(R.string.training_home_actionbar_title))
    }

    /*
     *	View implementation
     */

    override fun getViewContext(): Context {
        return this
    }

    override fun startWorkoutView() {
        startActivity(Intent(this, WeeklyTrainingActivity::class.java))
    }

    override fun startStatsView() {
        startActivity(Intent(this, StatsActivity::class.java))
    }

    override fun startWearablesView() {
        startActivity(Intent(this, WearablesActivity::class.java))
    }

    override fun startHomeView() {
        // The home content becomes visible only here; each button forwards its click to the
        // presenter instead of navigating directly.
        binding.homeContent.visibility = View.VISIBLE
        Picasso.get().load(R.drawable.trainingsdk_training).into(binding.training)
        binding.trainingButton.setOnClickListener { presenter.onTrainingClicked() }
        Picasso.get().load(R.drawable.trainingsdk_stats).into(binding.stats)
        binding.statsButton.setOnClickListener { presenter.onStatsClicked() }
        Picasso.get().load(R.drawable.trainingsdk_wearables).into(binding.wearables)
        binding.wearablesButton.setOnClickListener { presenter.onWearablesClicked() }
    }

    override fun finishView() {
        finish()
    }

    override fun showProgressView() {
        // One dialog instance is reused: shown under this tag here and dismissed by
        // hideProgressView.
        progressViewDialog.show(supportFragmentManager, "ProgressDialog")
    }

    override fun hideProgressView() {
        progressViewDialog.dismiss()
    }
}
