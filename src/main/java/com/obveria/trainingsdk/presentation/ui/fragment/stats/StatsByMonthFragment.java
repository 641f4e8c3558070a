/*
 * Turns one month's stats into four bar-graph tabs and their totals. A StatsByTimeRangePresenter
 * in Month mode is built in onCreate and attached once the pager has laid out. It then calls back
 * through StatsView to set the title and date label, toggle progress, draw each tab's bars from a
 * keyed map and recolour the selected tab. renderStats sums the response's four lists and hands
 * the totals back to the presenter per tab. The previous and next buttons and tab selection also
 * go straight to the presenter. The tab index (0 kcal, 1 steps, 2 distance, 3 minutes) is the
 * shared key across constants, graph types, pager positions and presenter calls.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.JobKt;

/**
 * Monthly stats screen. Four graph tabs (kcal, steps, distance, minutes) sit in a ViewPager, and a
 * presenter in Month mode drives them. Goals come in through the constructor and are kept in the
 * arguments, so the screen the system re-creates through the no-argument constructor keeps them.
 */
public class StatsByMonthFragment extends Fragment implements StatsByTimeRangePresenter.StatsView {
    /**
     * Tab positions. They match the type given to each graph tab and the order tabs are added to
     * the pager, and the restore-by-tag lookup in graphTab depends on that.
     */
    public static final int DISTANCE_TAB = 2;
    public static final int KCALS_TAB = 0;
    public static final int MIN_TAB = 3;
    public static final int STEPS_TAB = 1;
    TextView currentMonth;
    /**
     * The goals are read back from the arguments in onCreate. Calorie and distance goals are cast
     * to long when handed to their graph tabs, so 250.7 becomes 250.
     */
    private float distance_goal;
    private StatsByMonthGraphFragment distanceGraphTab;
    private StatsByMonthGraphFragment kcalsGraphTab;
    CustomTextView monthLastButton;
    CustomTextView monthNextButton;
    private float calories_goal;
    private StatsByTimeRangePresenter presenter;
    private long steps_goal;
    private StatsByMonthGraphFragment stepsGraphTab;
    TabLayout tabs;
    private StatsByMonthGraphFragment timeGraphTab;
    TextView tvTitle;
    ViewPager viewpager;

    /**
     * Returns the presenter built in onCreate, which is null before onCreate has run.
     */
    public StatsByTimeRangePresenter getPresenter() {
        return this.presenter;
    }

    public StatsByMonthFragment(float calories_goal, long steps_goal, float distance_goal) {
        Bundle args = new Bundle();
        args.putFloat("calories_goal", calories_goal);
        args.putLong("steps_goal", steps_goal);
        args.putFloat("distance_goal", distance_goal);
        setArguments(args);
    }

    public StatsByMonthFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so an instance made directly with
        // the no-argument constructor fails here.
        this.calories_goal = requireArguments().getFloat("calories_goal");
        this.steps_goal = requireArguments().getLong("steps_goal");
        this.distance_goal = requireArguments().getFloat("distance_goal");
        createPresenterIfNecessary();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TrainingsdkFragmentStatsTemplateBinding binding = TrainingsdkFragmentStatsTemplateBinding.inflate(inflater, container, false);
        this.tvTitle = binding.title;
        this.currentMonth = binding.current;
        this.monthLastButton = binding.previousBtn;
        this.monthNextButton = binding.nextBtn;
        this.tabs = binding.tabs;
        this.viewpager = binding.viewpager;
        // The click lambdas read the presenter at click time. It exists by then because onCreate
        // runs before onCreateView.
        this.monthNextButton.setOnClickListener(v -> this.presenter.onNextButtonClicked());
        this.monthLastButton.setOnClickListener(v -> this.presenter.onPrevButtonClicked());
        return binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each graph tab is looked up before it is created, so a restored tab is reused. The
        // minutes tab gets goal 0, so it draws no goal line.
        this.kcalsGraphTab = graphTab(0, (long) this.calories_goal);
        this.stepsGraphTab = graphTab(1, this.steps_goal);
        this.distanceGraphTab = graphTab(2, (long) this.distance_goal);
        this.timeGraphTab = graphTab(3, 0L);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(this.kcalsGraphTab);
        adapter.addFrag(this.stepsGraphTab);
        adapter.addFrag(this.distanceGraphTab);
        adapter.addFrag(this.timeGraphTab);
        // This keeps the three other pages alive beside the shown one. All four graph tabs
        // therefore keep their views, and the presenter can draw into every one whichever tab is
        // shown.
        this.viewpager.setOffscreenPageLimit(3);
        this.viewpager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, and setupTabIcons needs those tabs.
        // getTabAt returns null for a tab that does not exist, and requireNonNull would then
        // throw.
        this.tabs.setupWithViewPager(this.viewpager);
        this.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
                // Forwards the pager position, which uses the same index as the tab constants.
                StatsByMonthFragment.this.presenter.onTabSelected(tab.getPosition());
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        setupTabIcons();
        setDivider();
        // The listener was registered after setupWithViewPager had already selected the first tab.
        // That selection is therefore reported to the presenter here.
        this.presenter.onTabSelected(0);
    }

    /**
     * A tab the fragment manager restored is the one the pager shows again (FragmentPagerAdapter
     * finds it by this tag), so the presenter must draw into it; otherwise a new tab is made.
     */
    private StatsByMonthGraphFragment graphTab(int type, long goal) {
        // The tag is built from the pager's id with the type used as the page position, e.g.
        // "android:switcher:<id>:2" for distance. It finds the right tab only while types are
        // added in position order.
        Fragment restored = getChildFragmentManager().findFragmentByTag("android:switcher:" + this.viewpager.getId() + ":" + type);
        return restored != null ? (StatsByMonthGraphFragment) restored : StatsByMonthGraphFragment.getInstance(type, goal);
    }

    private void createPresenterIfNecessary() {
        if (this.presenter == null) {
            // The presenter gets the Month graph type and its own ApplicationAuthTokenSp, separate
            // from the one inside the repository. requireContext() needs the fragment to be
            // attached, which holds in onCreate.
            this.presenter = new StatsByTimeRangePresenter(this, new Executor(), new GetStatsByTimeRangeUseCase(new RallenoRepository(new RallenoDataSourceImp(), new ApplicationAuthTokenSp(requireContext()))), new ApplicationAuthTokenSp(requireContext()), StatsByTimeRangePresenter.GraphType.Month.INSTANCE);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // The Month tab picked straight from the Day tab resumes this screen before its pager has
        // made the graph tabs the presenter draws into. The pager makes them when it is laid out,
        // and this posted call runs after that.
        this.viewpager.post(() -> this.presenter.attach());
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // The stats still loading are drawn into this view only, so their loading stops with it.
        // The presenter loads them again when the view comes back and the screen resumes.
        JobKt.cancelChildren(this.presenter.getScope().getCoroutineContext(), null);
    }

    private void setupTabIcons() {
        // Glyphs are assigned by position, so this order must match the order the graph tabs are
        // added to the adapter.
        Objects.requireNonNull(this.tabs.getTabAt(0)).setCustomView(setIndicator("e921"));
        Objects.requireNonNull(this.tabs.getTabAt(1)).setCustomView(setIndicator("e922"));
        Objects.requireNonNull(this.tabs.getTabAt(2)).setCustomView(setIndicator("e90f"));
        Objects.requireNonNull(this.tabs.getTabAt(3)).setCustomView(setIndicator("e920"));
    }

    // Builds a tab view whose icon is an icon-font glyph given by its hex code point
    private View setIndicator(String iconCode) {
        // The view is inflated with no parent because the tab attaches it as its custom view.
        View v = getLayoutInflater().inflate(R.layout.trainingsdk_item_tab_stats, null, false);
        ((CustomTextView) v.findViewById(R.id.tabItemImg)).setText(Utils.fromHtml("&#x" + iconCode));
        // The entity gets no trailing semicolon, e.g. "e921" becomes "&#xe921".
        return v;
    }

    private void setDivider() {
        // TabLayout's first child holds the tab views. If it is not a LinearLayout, the instanceof
        // check leaves the tabs without dividers.
        View root = this.tabs.getChildAt(0);
        if (root instanceof LinearLayout) {
            LinearLayout tabsLinearLayout = (LinearLayout) root;
            // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers are drawn only between tabs, not
            // before the first or after the last.
            tabsLinearLayout.setShowDividers(2);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(android.R.color.darker_gray));
            // The divider is a gray strip 2 px wide, with 10 px of divider padding at each end.
            drawable.setSize(2, 1);
            tabsLinearLayout.setDividerPadding(10);
            tabsLinearLayout.setDividerDrawable(drawable);
        }
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByTimeRangePresenter.StatsView
    public void updateTabPoints(int index, String points) {
        // Points go into the tab's tvPoints text. A missing tab or custom view, as before
        // setupTabIcons has run, is skipped without error.
        TabLayout.Tab t = this.tabs.getTabAt(index);
        if (t != null && t.getCustomView() != null) {
            ((TextView) t.getCustomView().findViewById(R.id.tvPoints)).setText(points);
        }
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByTimeRangePresenter.StatsView
    public void setTabIconSelected(int index) {
        // Selected and unselected states differ only in colour. The icon glyph and points text
        // both use the primary colour here and dark gray in setTabIconUnselected.
        View v = this.tabs.getTabAt(index).getCustomView();
        ((CustomTextView) v.findViewById(R.id.tabItemImg)).setTextColor(getResources().getColor(R.color.training_primary_color));
        ((TextView) v.findViewById(R.id.tvPoints)).setTextColor(getResources().getColor(R.color.training_primary_color));
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByTimeRangePresenter.StatsView
    public void setTabIconUnselected(int index) {
        View v = this.tabs.getTabAt(index).getCustomView();
        ((CustomTextView) v.findViewById(R.id.tabItemImg)).setTextColor(ContextCompat.getColor(requireContext(), android.R.color.darker_gray));
        ((TextView) v.findViewById(R.id.tvPoints)).setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByTimeRangePresenter.StatsView
    public void showProgressView() {
        // Progress shows on all four graph tabs at once, because one response feeds every tab.
        this.kcalsGraphTab.showProgress();
        this.distanceGraphTab.showProgress();
        this.stepsGraphTab.showProgress();
        this.timeGraphTab.showProgress();
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByTimeRangePresenter.StatsView
    public void hideProgressView() {
        this.kcalsGraphTab.hideProgress();
        this.distanceGraphTab.hideProgress();
        this.stepsGraphTab.hideProgress();
        this.timeGraphTab.hideProgress();
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByTimeRangePresenter.StatsView
    public void renderStats(StatsResponse statsResponse) {
        // Totals start at zero, and each of the four lists adds its calories, steps, distance and
        // time into them. For example, workouts of 100 and 150 kcal plus one wearable entry of 50
        // kcal give calsTotal 300.
        float calsTotal = 0.0f;
        float stepsTotal = 0.0f;
        float distanceTotal = 0.0f;
        float timeTotal = 0.0f;
        List<StatsWorkouts> workouts = statsResponse.stats.getWorkouts();
        List<StatsWorkouts> activities = statsResponse.stats.getActivity();
        List<StatsWorkouts> equipments = statsResponse.stats.getEquipment();
        List<StatsWorkouts> wearables = statsResponse.stats.getWearable();
        for (StatsWorkouts workout : workouts) {
            calsTotal += workout.getCal();
            stepsTotal += workout.getSteps();
            distanceTotal += workout.getDistance();
            timeTotal += workout.getTime();
        }
        for (StatsWorkouts activity : activities) {
            calsTotal += activity.getCal();
            stepsTotal += activity.getSteps();
            distanceTotal += activity.getDistance();
            timeTotal += activity.getTime();
        }
        for (StatsWorkouts equipment : equipments) {
            calsTotal += equipment.getCal();
            stepsTotal += equipment.getSteps();
            distanceTotal += equipment.getDistance();
            timeTotal += equipment.getTime();
        }
        for (StatsWorkouts wearable : wearables) {
            calsTotal += wearable.getCal();
            stepsTotal += wearable.getSteps();
            distanceTotal += wearable.getDistance();
            timeTotal += wearable.getTime();
        }
        // The first argument is the tab index, so each total goes with the matching constant: 0
        // kcal, 1 steps, 2 distance, 3 minutes.
        this.presenter.onTotalPointsChanged(0, calsTotal);
        this.presenter.onTotalPointsChanged(1, stepsTotal);
        this.presenter.onTotalPointsChanged(2, distanceTotal);
        this.presenter.onTotalPointsChanged(3, timeTotal);
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByTimeRangePresenter.StatsView
    public void drawDateLabel(String label) {
        this.currentMonth.setText(label);
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByTimeRangePresenter.StatsView
    public void updateTabTitle(String title) {
        this.tvTitle.setText(title);
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByTimeRangePresenter.StatsView
    public Context getViewContext() {
        // requireContext throws if the fragment is detached when the presenter asks for it.
        return requireContext();
    }

    @Override // com.obveria.trainingsdk.presentation.presenter.StatsByTimeRangePresenter.StatsView
    public void drawGraphValues(Map<String, ? extends ArrayList<BarEntry>> map, int monthLastDay) {
        // Each graph takes its series by key: "cal", "steps", "km" and "min". monthLastDay sets
        // how many day labels its x axis gets.
        this.kcalsGraphTab.showGraphView(map.get("cal"), monthLastDay);
        this.stepsGraphTab.showGraphView(map.get("steps"), monthLastDay);
        this.distanceGraphTab.showGraphView(map.get("km"), monthLastDay);
        this.timeGraphTab.showGraphView(map.get("min"), monthLastDay);
    }
}
