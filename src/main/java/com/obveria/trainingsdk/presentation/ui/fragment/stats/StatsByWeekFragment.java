/*
 * Shows a week of training stats as four bar-chart tabs (calories, steps, distance, minutes) under
 * a title, a date label and previous/next buttons, and acts as the view that
 * StatsByTimeRangePresenter drives. onCreate reads the goals from the arguments and builds the
 * presenter, onCreateView binds the layout and sends button clicks to the presenter, and
 * onViewCreated builds or reuses the graph tabs, wires the pager and tab strip and selects the
 * first tab. The presenter then calls back into the progress, stats, graph, label and tab-icon
 * methods, and renderStats hands its totals back to the presenter. The graph-tab fields are set
 * only in onViewCreated, so those callbacks need the view to exist.
 */
package com.obveria.trainingsdk.presentation.ui.fragment.stats;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.tabs.TabLayout;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.core.Executor;
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp;
import com.obveria.trainingsdk.data.RallenoDataSourceImp;
import com.obveria.trainingsdk.data.RallenoRepository;
import com.obveria.trainingsdk.databinding.TrainingsdkFragmentStatsTemplateBinding;
import com.obveria.trainingsdk.domain.interactor.GetStatsByTimeRangeUseCase;
import com.obveria.trainingsdk.legacy.Utils;
import com.obveria.trainingsdk.legacy.api.model.StatsResponse;
import com.obveria.trainingsdk.legacy.api.model.StatsWorkouts;
import com.obveria.trainingsdk.legacy.core.CustomTextView;
import com.obveria.trainingsdk.presentation.presenter.StatsByTimeRangePresenter;
import com.obveria.trainingsdk.presentation.ui.adapter.ViewPagerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.JobKt;

public class StatsByWeekFragment extends Fragment implements StatsByTimeRangePresenter.StatsView {


    /**
     * Bound from the layout binding in onCreateView, and bound again each time the view is
     * re-created.
     */
    TextView tvTitle;
    TextView currentMonth;
    CustomTextView monthLastButton;
    CustomTextView monthNextButton;

    TabLayout tabs;
    ViewPager viewpager;

    /**
     * Built in onCreate, which runs before any view or lifecycle callback here, so those callbacks
     * use it without a null check.
     */
    @Nullable
    private StatsByTimeRangePresenter presenter;

    /**
     * Assigned in onViewCreated and used by the presenter callbacks to push progress state and
     * chart data into each page.
     */
    private StatsByWeekGraphFragment kcalsGraphTab;
    private StatsByWeekGraphFragment timeGraphTab;
    private StatsByWeekGraphFragment stepsGraphTab;
    private StatsByWeekGraphFragment distanceGraphTab;

    /**
     * Each value is a page position, a tab index and the graph tab's type at once, so it must
     * match the order of the addFrag calls in onViewCreated.
     */
    public static final int KCALS_TAB = 0;
    public static final int STEPS_TAB = 1;
    public static final int DISTANCE_TAB = 2;
    public static final int MIN_TAB = 3;

    public StatsByTimeRangePresenter getPresenter() {
        return presenter;
    }

    /**
     * Read from the arguments in onCreate; only the goal-line drawing in the graph tabs uses them.
     */
    private float calories_goal;
    private long steps_goal;
    private float distance_goal;

    /**
     * The goals are kept in the arguments, so the screen the system re-creates through the
     * no-argument constructor keeps them. onCreate reads them back and onViewCreated passes them to
     * the graph tabs.
     */
    public StatsByWeekFragment(float calories_goal, long steps_goal, float distance_goal) {
        Bundle args = new Bundle();
        args.putFloat("calories_goal", calories_goal);
        args.putLong("steps_goal", steps_goal);
        args.putFloat("distance_goal", distance_goal);
        setArguments(args);
    }

    /**
     * onCreate calls requireArguments, so a fragment made with this constructor needs its
     * arguments set first, as a restored instance has.
     */
    public StatsByWeekFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calories_goal = requireArguments().getFloat("calories_goal");
        steps_goal = requireArguments().getLong("steps_goal");
        distance_goal = requireArguments().getFloat("distance_goal");
        // The presenter is built here because its collaborators need requireContext, which works
        // only once the fragment is attached.
        createPresenterIfNecessary();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TrainingsdkFragmentStatsTemplateBinding binding = TrainingsdkFragmentStatsTemplateBinding.inflate(inflater,container,false);
        tvTitle = binding.title;
        currentMonth = binding.current;
        monthLastButton = binding.previousBtn;
        monthNextButton = binding.nextBtn;
        tabs = binding.tabs;
        viewpager = binding.viewpager;
        // The clicks go straight to the presenter, which exists because onCreate always runs
        // before onCreateView.
        monthNextButton.setOnClickListener(view -> {
            presenter.onNextButtonClicked();
        });
        monthLastButton.setOnClickListener(view -> {
            presenter.onPrevButtonClicked();
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The casts drop fractions, so a calorie goal of 2500.7 becomes 2500. The minutes tab gets
        // goal 0, so its chart draws no goal line.
        kcalsGraphTab = graphTab(KCALS_TAB, (long) calories_goal);
        stepsGraphTab = graphTab(STEPS_TAB, steps_goal);
        distanceGraphTab = graphTab(DISTANCE_TAB, (long) distance_goal);
        timeGraphTab = graphTab(MIN_TAB,0);
        // Using the child fragment manager ties the graph pages to this fragment, which is where
        // graphTab looks for restored pages.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(kcalsGraphTab);
        adapter.addFrag(stepsGraphTab);
        adapter.addFrag(distanceGraphTab);
        adapter.addFrag(timeGraphTab);
        // A limit of 3 around the current page keeps all four pages alive, so every graph tab
        // keeps its view for the presenter to draw into.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(adapter);
        // This makes one tab per adapter page, so setupTabIcons and the tab-icon callbacks find
        // tabs 0 to 3.
        tabs.setupWithViewPager(viewpager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        setupTabIcons();
        setDivider();
        // The listener was added after the pager had already selected its first tab, so the
        // presenter is told of the first tab here.
        presenter.onTabSelected(KCALS_TAB);
    }

    /**
     * A tab the fragment manager restored is the one the pager shows again (FragmentPagerAdapter
     * finds it by this tag), so the presenter must draw into it; otherwise a new tab is made.
     */
    private StatsByWeekGraphFragment graphTab(int type, long goal) {
        // The page position is taken to be the tab type, which holds because the pages are added
        // in the order of the tab constants. A restored tab keeps its own arguments, so the goal
        // passed here does not reach it.
        Fragment restored = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewpager.getId() + ":" + type);
        return restored != null ? (StatsByWeekGraphFragment) restored : StatsByWeekGraphFragment.getInstance(type, goal);
    }

    /**
     * The repository and the presenter each get their own ApplicationAuthTokenSp built from the
     * same context.
     */
    private void createPresenterIfNecessary() {
        if (presenter == null) {
            presenter = new StatsByTimeRangePresenter(this, new Executor(), new GetStatsByTimeRangeUseCase(
                    new RallenoRepository(new RallenoDataSourceImp(), new ApplicationAuthTokenSp(requireContext()))),
                    new ApplicationAuthTokenSp(requireContext()), StatsByTimeRangePresenter.GraphType.Week.INSTANCE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching runs on every resume, so returning to the screen reloads the stats.
        presenter.attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The stats still loading are drawn into this view only, so their loading stops with it.
        // The presenter loads them again when the view comes back and the screen resumes.
        JobKt.cancelChildren(presenter.getScope().getCoroutineContext(), null);
    }

    private void setupTabIcons() {
        // requireNonNull makes setup fail at once if the tab strip has fewer than four tabs. The
        // strings are code points passed to setIndicator.
        Objects.requireNonNull(tabs.getTabAt(KCALS_TAB)).setCustomView(setIndicator("e921"));
        Objects.requireNonNull(tabs.getTabAt(STEPS_TAB)).setCustomView(setIndicator("e922"));
        Objects.requireNonNull(tabs.getTabAt(DISTANCE_TAB)).setCustomView(setIndicator("e90f"));
        Objects.requireNonNull(tabs.getTabAt(MIN_TAB)).setCustomView(setIndicator("e920"));
    }

    // The icon is an icon-font glyph given by its hex code point
    private View setIndicator(String code) {
        // The view is inflated without a parent, and the tab then becomes its parent when it is
        // set as the custom view.
        View parent = getLayoutInflater().inflate(R.layout.trainingsdk_item_tab_stats, null, false);
        CustomTextView tabImg = parent.findViewById(R.id.tabItemImg);
        // Utils.fromHtml turns the numeric character reference into the single glyph that the
        // CustomTextView shows.
        tabImg.setText(Utils.fromHtml("&#x" + code));
        return parent;
    }

    private void setDivider(){
        // The tab strip is taken to be the TabLayout's first child. If it is not a LinearLayout,
        // no dividers are drawn.
        View childAt = tabs.getChildAt(0);
        if (childAt instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) childAt;
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(android.R.color.darker_gray));
            // The tabs sit in a row, so the divider's 2 px width is its thickness and the 10 px
            // padding shortens it at the top and bottom.
            drawable.setSize(2, 1);
            linearLayout.setDividerPadding(10);
            linearLayout.setDividerDrawable(drawable);
        }
    }

    @Override
    public void updateTabPoints(int tabIndex, String pointsCount) {
        // A missing tab or custom view is skipped quietly, unlike the icon-colour methods below.
        TabLayout.Tab tab = tabs.getTabAt(tabIndex);
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView tvPoints = tabView.findViewById(R.id.tvPoints);
                tvPoints.setText(pointsCount);
            }
        }
    }

    @Override
    public void setTabIconSelected(int tabIndex) {
        // This expects the custom view set in setupTabIcons, so it works only after onViewCreated.
        View tabView = tabs.getTabAt(tabIndex).getCustomView();
        CustomTextView customTextView = tabView.findViewById(R.id.tabItemImg);
        TextView tvPoints = tabView.findViewById(R.id.tvPoints);
        customTextView.setTextColor(getResources().getColor(R.color.training_primary_color));
        tvPoints.setTextColor(getResources().getColor(R.color.training_primary_color));
    }

    @Override
    public void setTabIconUnselected(int tabIndex) {
        View tabView = tabs.getTabAt(tabIndex).getCustomView();
        CustomTextView customTextView = tabView.findViewById(R.id.tabItemImg);
        TextView tvPoints = tabView.findViewById(R.id.tvPoints);
        customTextView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.darker_gray));
        tvPoints.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
    }

    @Override
    public void showProgressView() {
        // Every page's progress bar is toggled together, because one request feeds all four
        // charts.
        kcalsGraphTab.showProgress();
        distanceGraphTab.showProgress();
        stepsGraphTab.showProgress();
        timeGraphTab.showProgress();
    }

    @Override
    public void hideProgressView() {
        kcalsGraphTab.hideProgress();
        distanceGraphTab.hideProgress();
        stepsGraphTab.hideProgress();
        timeGraphTab.hideProgress();
    }

    @Override
    public void renderStats(@NotNull StatsResponse stats) {
        // The four categories add into the same totals. For example, workouts with 300 kcal and
        // activity with 200 kcal give a calorie total of 500. Steps are summed as a float.
        float calPoints = 0;
        float stepsPoints = 0;
        float distancePoints = 0;
        float timePoints = 0;

        for (StatsWorkouts statsWorkouts : stats.stats.getWorkouts()) {
            calPoints += statsWorkouts.getCal();
            stepsPoints += statsWorkouts.getSteps();
            distancePoints += statsWorkouts.getDistance();
            timePoints += statsWorkouts.getTime();
        }

        for (StatsWorkouts statsActivity : stats.stats.getActivity()) {
            calPoints += statsActivity.getCal();
            stepsPoints += statsActivity.getSteps();
            distancePoints += statsActivity.getDistance();
            timePoints += statsActivity.getTime();
        }

        for (StatsWorkouts statsEquipment : stats.stats.getEquipment()) {
            calPoints += statsEquipment.getCal();
            stepsPoints += statsEquipment.getSteps();
            distancePoints += statsEquipment.getDistance();
            timePoints += statsEquipment.getTime();
        }

        for (StatsWorkouts statsWearable : stats.stats.getWearable()) {
            calPoints += statsWearable.getCal();
            stepsPoints += statsWearable.getSteps();
            distancePoints += statsWearable.getDistance();
            timePoints += statsWearable.getTime();
        }

        // The totals go back to the presenter, which decides how to show each tab's points.
        presenter.onTotalPointsChanged(KCALS_TAB, calPoints);
        presenter.onTotalPointsChanged(STEPS_TAB, stepsPoints);
        presenter.onTotalPointsChanged(DISTANCE_TAB, distancePoints);
        presenter.onTotalPointsChanged(MIN_TAB, timePoints);
    }

    @Override
    public void drawDateLabel(@NotNull String dateLabel) {
        currentMonth.setText(dateLabel);
    }

    @Override
    public void drawGraphValues(@NotNull Map<String, ? extends ArrayList<BarEntry>> graphValues, int validDay) {
        // The map keys choose the chart for each page, and the same validDay goes to every page.
        kcalsGraphTab.showGraphView(graphValues.get("cal"), validDay);
        stepsGraphTab.showGraphView(graphValues.get("steps"), validDay);
        distanceGraphTab.showGraphView(graphValues.get("km"), validDay);
        timeGraphTab.showGraphView(graphValues.get("min"), validDay);
    }

    @Override
    public void updateTabTitle(@NotNull String title) {tvTitle.setText(title);}

    /**
     * requireContext throws if the presenter asks for the context while the fragment is detached.
     */
    @Override
    public Context getViewContext() {
        return requireContext();
    }
}
