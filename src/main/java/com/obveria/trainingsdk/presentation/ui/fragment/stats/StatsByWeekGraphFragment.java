/*
 * Draws one page of the weekly stats pager: a bar chart of one measure for the seven days from
 * Monday to Sunday. getInstance stores the tab type and goal in the arguments, onCreate reads
 * them, onAttach keeps the context, and onCreateView binds the chart and progress bar. The parent
 * fragment toggles the progress bar and calls showGraphView with the day values. That method draws
 * a dashed goal line when the goal is nonzero, sizes the left axis to fit both the goal and the
 * bars, and labels the x axis with weekday initials.
 */
package com.obveria.trainingsdk.presentation.ui.fragment.stats;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.TrainingSdk;
import com.obveria.trainingsdk.databinding.TrainingsdkFragmentStatsItemBinding;
import com.obveria.trainingsdk.presentation.ui.fragment.stats.util.CustomIndexAxisValueFormatter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatsByWeekGraphFragment extends Fragment {

    private static final String TAB_TYPE_ARG = "type";
    private static final String GOAL_ARG = "GOAL_ARG";
    RelativeLayout mainContainer;
    BarChart barChart;
    ProgressBar progressBar;

    /**
     * This is kept from onAttach for colour and font lookups in showGraphView.
     */
    private Context context;
    private int type;
    private long goal;

    /**
     * shownIn should be one of the StatsByWeekFragment tab constants, because showGraphView
     * compares the type with DISTANCE_TAB.
     */
    public static StatsByWeekGraphFragment getInstance(int shownIn, long goal) {
        StatsByWeekGraphFragment statsGraphFragment = new StatsByWeekGraphFragment();
        Bundle args = new Bundle();
        args.putInt(TAB_TYPE_ARG, shownIn);
        args.putLong(GOAL_ARG, goal);
        statsGraphFragment.setArguments(args);
        return statsGraphFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = requireArguments().getInt(TAB_TYPE_ARG);
        goal = requireArguments().getLong(GOAL_ARG);
    }

    public int getType() {
        return type;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TrainingsdkFragmentStatsItemBinding binding = TrainingsdkFragmentStatsItemBinding.inflate(inflater,container,false);
        this.mainContainer = binding.mainContainer;
        this.barChart = binding.bargraph;
        this.progressBar = binding.progressBar;
        return binding.getRoot();
    }

    /**
     * progressBar is bound in onCreateView, so these calls need the page's view to exist.
     */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void showGraphView(List<BarEntry> graphValues, int validDay) {

        String dataSetLabel = "datos";
        float maxY = 0;

        // A goal of 0 draws no goal line and leaves the axis top to the bars alone.
        if (goal != 0) {
            float goalToLine = goal;
            if (type == StatsByWeekFragment.DISTANCE_TAB) {
                // Only the distance goal is divided by 1000, so a goal of 5000 draws its line at
                // 5.0.
                goalToLine = (float) goal / 1000;
            }
            LimitLine limitLine = new LimitLine(goalToLine);
            limitLine.enableDashedLine(10f, 15f, 0f);
            if (barChart != null) {
                // Old lines are cleared first so that each redraw leaves a single goal line.
                barChart.getAxisLeft().removeAllLimitLines();
                barChart.getAxisLeft().addLimitLine(limitLine);
            }
            // The axis top leaves 10% headroom above the goal, so a goal of 10000 gives 11000
            // unless a bar is taller.
            maxY = goalToLine * 1.1f;
        }

        // The axis top is raised to the tallest bar. With goal 0 and no positive values it stays
        // 0, giving an axis from 0 to 0.
        for (BarEntry barEntry: graphValues) {
            if (barEntry.getY() > maxY) {
                maxY = barEntry.getY();
            }
        }

        // The label is never shown, because the legend is disabled below.
        BarDataSet barDataSet = new BarDataSet(graphValues, dataSetLabel);
        barDataSet.setColor(ContextCompat.getColor(context, R.color.training_primary_color));
        barDataSet.setDrawValues(false);
        barDataSet.setValueTextSize(13);
        barDataSet.setBarBorderWidth(0f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        // X axis labels: first letter of each weekday, Monday first
        List<String> monthDays = new ArrayList<>();
        // Pattern "E" gives the short weekday name in the SDK's configured language, and only its
        // first character is kept.
        SimpleDateFormat sdf = new SimpleDateFormat("E", TrainingSdk.config.getLanguage().getLocale());
        Calendar cal = Calendar.getInstance();

        // Setting DAY_OF_WEEK moves to that day within the current week, so the label list is
        // Monday first whatever the locale's first weekday is.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monthDays.add(sdf.format(cal.getTime()).substring(0, 1));

        cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        monthDays.add(sdf.format(cal.getTime()).substring(0, 1));

        cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        monthDays.add(sdf.format(cal.getTime()).substring(0, 1));

        cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        monthDays.add(sdf.format(cal.getTime()).substring(0, 1));

        cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        monthDays.add(sdf.format(cal.getTime()).substring(0, 1));

        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        monthDays.add(sdf.format(cal.getTime()).substring(0, 1));

        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        monthDays.add(sdf.format(cal.getTime()).substring(0, 1));

        BarData barData = new BarData(dataSets);

        barData.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.training_black));

        barData.setValueFormatter(new ValueFormatter() {
            // Any value whose whole part is 0 or less shows as blank, so 0.5 gives "" and 1234
            // gives "1,234". setDrawValues(false) above keeps the values hidden anyway.
            private final DecimalFormat mFormat = new DecimalFormat("###,###,##0");
            @Override
            public String getFormattedValue(float value) {
                if ((int) value > 0) {
                    return mFormat.format(value);
                } else {
                    return "";
                }
            }
        });

        // barChart is null before onCreateView, and then the chart is left untouched.
        if (barChart != null) {
            barChart.setDescription(new Description());
            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.getXAxis().setDrawGridLines(false);
            barChart.getAxisRight().setDrawGridLines(true);
            barChart.getLegend().setEnabled(false);
            barChart.getAxisRight().setEnabled(false);
            barChart.getXAxis().setTextColor(ContextCompat.getColor(getActivity(), R.color.training_black));
            barChart.getAxisLeft().setTextColor(ContextCompat.getColor(getActivity(), R.color.training_black));
            barChart.setTouchEnabled(false);
            barChart.getDescription().setEnabled(false);
            barChart.getAxisLeft().setGranularity(1f);
            barChart.getAxisLeft().setGranularityEnabled(true);
            // The left axis is fixed from 0 to the maxY found above, rather than scaled
            // automatically by the chart.
            barChart.getAxisLeft().setAxisMinimum(0f);
            barChart.getAxisLeft().setAxisMaximum(maxY);
            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // The formatter turns x positions into the weekday initials, so index 0 shows Monday's
            // letter. This matches only entries whose x values run from 0 to 6.
            CustomIndexAxisValueFormatter xAxisFormatter =  new CustomIndexAxisValueFormatter(monthDays);

            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(xAxisFormatter);

            barChart.setData(barData);
            // Touch is disabled above, so the chart only displays values, with a 500 ms animation
            // on each draw.
            barChart.setFitBars(true);
            barChart.animateXY(500, 500);
            barChart.setVisibility(View.VISIBLE);
            Typeface typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold);

            barChart.getAxisLeft().setTypeface(typeface);
            barChart.getXAxis().setTypeface(typeface);
        }

    }

}
