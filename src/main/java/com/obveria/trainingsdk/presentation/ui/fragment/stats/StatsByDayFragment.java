/*
 * Shows one day's totals for calories, distance, steps and time in a single panel. onCreate builds
 * a StatsByDayPresenter over a GetStatsUseCase and RallenoRepository, and the presenter is asked
 * to attach on every resume. The presenter then calls back through StatsView to show or hide the
 * progress bar and to hand over the loaded StatsAccumulativeResponse. The distance heading is
 * chosen once the view exists, from the SDK-wide length unit.
 */
package com.obveria.trainingsdk.presentation.ui.fragment.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.TrainingSdk;
import com.obveria.trainingsdk.core.Executor;
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp;
import com.obveria.trainingsdk.data.TrainingSDKLengthUnit;
import com.obveria.trainingsdk.data.RallenoDataSourceImp;
import com.obveria.trainingsdk.data.RallenoRepository;
import com.obveria.trainingsdk.databinding.TrainingsdkFragmentStatsBinding;
import com.obveria.trainingsdk.domain.interactor.GetStatsUseCase;
import com.obveria.trainingsdk.legacy.api.model.StatsAccumulativeResponse;
import com.obveria.trainingsdk.presentation.presenter.StatsByDayPresenter;

import java.text.DecimalFormat;

public class StatsByDayFragment extends Fragment implements StatsByDayPresenter.StatsView {
    TrainingsdkFragmentStatsBinding binding;
    private StatsByDayPresenter presenter;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built here rather than in a field initializer because requireContext()
        // needs the fragment to be attached. The null check keeps a presenter that already exists.
        createPresenterIfNecessary();
    }

    private void createPresenterIfNecessary() {
        if (this.presenter == null) {
            this.presenter = new StatsByDayPresenter(this, new Executor(), new GetStatsUseCase(new RallenoRepository(new RallenoDataSourceImp(), new ApplicationAuthTokenSp(requireContext()))), new ApplicationAuthTokenSp(requireContext()));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // This runs on each resume, after onCreateView has set the binding, so the StatsView
        // callbacks that follow can write into the views.
        this.presenter.attach();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TrainingsdkFragmentStatsBinding inflate = TrainingsdkFragmentStatsBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the Km unit gets the kilometre title; any other unit gets the miles title.
        if (TrainingSdk.INSTANCE.getConfig().getLengthUnit() instanceof TrainingSDKLengthUnit.Km) {
            this.binding.distanceTitle.setText(getString(R.string.training_stats_distance_km_title));
        } else {
            this.binding.distanceTitle.setText(getString(R.string.training_stats_distance_ml_title));
        }
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByDayPresenter.StatsView
    public void showProgressView() {
        this.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByDayPresenter.StatsView
    public void hideProgressView() {
        this.binding.progressBar.setVisibility(View.GONE);
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByDayPresenter.StatsView
    public void renderStats(StatsAccumulativeResponse statsResponse) {
        // Drawing is skipped when the fragment has no activity, so a result that arrives after
        // detaching changes nothing.
        if (getActivity() != null) {
            this.binding.infoContainer.setVisibility(View.VISIBLE);
            float cal = statsResponse.stats.getCal();
            float km = statsResponse.stats.getDistance();
            float steps = statsResponse.stats.getSteps();
            float time = statsResponse.stats.getTime();
            // Whole values use the integer pattern and others use two decimals. For example,
            // 1234.0 gives "1,234", 1234.5 gives "1,234.50", and 0.5 gives ".50" because the
            // decimal pattern has no required integer digit.
            DecimalFormat formatDecimal = new DecimalFormat("#,###.00");
            DecimalFormat formatInteger = new DecimalFormat("#,###");
            // Calories always use the integer pattern, so any fraction is rounded with
            // DecimalFormat's default half-even mode: 12.5 shows as "12" and 12.6 as "13".
            this.binding.calValue.setText(String.format("%s", formatInteger.format(cal)));
            this.binding.distanceValue.setText(String.format("%s", km % 1.0f == 0.0f ? formatInteger.format(km) : formatDecimal.format(km)));
            this.binding.stepsValue.setText(String.format("%s", steps % 1.0f == 0.0f ? formatInteger.format(steps) : formatDecimal.format(steps)));
            this.binding.timeValue.setText(String.format("%s", time % 1.0f == 0.0f ? formatInteger.format(time) : formatDecimal.format(time)));
        }
    }
}
