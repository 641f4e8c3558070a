/*
 * Shows a circuit exercise as tabbed pages in a ViewPager, driven by an ExercisePresenter that is
 * built in onCreate from the session number and exercise stored in the fragment arguments. The
 * presenter calls back through the View methods to fill the pager, return to the first page and
 * show or hide the tabs. The presenter's resume and destroy are called from onResume and
 * onDestroy. Back presses go to this presenter, and notifyBackButtonClicked passes them on to the
 * presenter of the page currently shown.
 */
package com.obveria.trainingsdk.legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obveria.trainingsdk.databinding.TrainingsdkFragmentCircuitBinding;
import com.obveria.trainingsdk.legacy.core.IOnBackPressed;
import com.obveria.trainingsdk.legacy.core.MainThreadImpl;
import com.obveria.trainingsdk.legacy.core.ThreadExecutor;

public class CircuitExerciseFragment extends Fragment implements ExercisePresenter.View, IOnBackPressed {

    private static final String TAG = "CircuitExerciseFragment";

    private ExercisePresenter presenter;

    private CircuitoPagesSliderFragmentPagerAdapter adapter;
    private TrainingsdkFragmentCircuitBinding binding;


    public TabLayout tabLayout;
    public ViewPager viewPager;

    public CircuitExerciseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CircuitExerciseFragment.
     */
    public static CircuitExerciseFragment newInstance(int session, Exercise exercise) {
        CircuitExerciseFragment fragment = new CircuitExerciseFragment();
        Bundle args = new Bundle();
        // The int is boxed to an Integer and stored as a Serializable, and onCreate reads it back
        // with getInt.
        args.putSerializable("session", session);
        args.putSerializable("exercise", exercise);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only newInstance sets these arguments, so the fragment must be created through it before
        // onCreate reads both keys.
        final Bundle safeArgs = getArguments();
        final Exercise exercise = (Exercise) safeArgs.getSerializable("exercise");
        final int session = safeArgs.getInt("session");
        createPresenterIfNecessary(session, exercise);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.resume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view references are released here; the presenter stays alive until onDestroy.
        tabLayout = null;
        viewPager = null;
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.destroy();
    }

    @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = TrainingsdkFragmentCircuitBinding.inflate(inflater, container, false);
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The presenter is built only when none exists, so a second onCreate on the same instance
     * keeps the existing one; the repository is given the host activity.
     */
    private void createPresenterIfNecessary(final int session, final Exercise exercise){
        if (presenter == null) {
            this.presenter = new ExercisePresenterImp(
                    ThreadExecutor.getInstance(),
                    MainThreadImpl.getInstance(),
                    this,
                    session,
                    exercise,
                    new ExerciseRepositoryImp(getActivity())
            );
        }
    }

    @Override
    public void loadCircuitView(int session, Exercise exercise, ExerciseRepository repo) {
        // Pages are managed by the child fragment manager, so they belong to this fragment rather
        // than to the activity.
        adapter = new CircuitoPagesSliderFragmentPagerAdapter(getChildFragmentManager(), session, exercise);
        viewPager.setAdapter(adapter);
        // Links the tabs to the pager so each adapter page gets a tab and selecting a tab changes
        // the page.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
    }

    @Override
    public void showFirstPageView() {
        viewPager.setCurrentItem(0);
    }

    @Override
    public void hideTabsView() {
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTabsView() {
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public ExercisePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void notifyBackButtonClicked() {
        // Takes the page at the pager's current position; a page whose presenter is null ignores
        // the press.
        final CircuitPageFragment fragment = adapter.getItem(viewPager.getCurrentItem());
        if(fragment.getPresenter() != null) {
            fragment.getPresenter().onBackButtonClicked();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true whatever the presenter does with the press.
        this.presenter.onBackButtonClicked();
        return true;
    }

}
