/*
 * Draws one month's daily values for a single metric as a bar chart, with an optional dashed goal
 * line. A parent creates it through getInstance, which stores the metric type and goal in
 * arguments that onCreate reads back. onAttach keeps the context, which is later used for colours
 * and the font. The parent then drives it from outside: showProgress and hideProgress toggle the
 * spinner, and showGraphView rebuilds the chart data, axes and labels on every call.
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
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.databinding.TrainingsdkFragmentStatsItemBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StatsByMonthGraphFragment extends Fragment {
    private static final String GOAL_ARG = "GOAL_ARG";
    private static final String TAB_TYPE_ARG = "type";
    BarChart barChart;
    private Context context;
    private long goal;
    RelativeLayout mainContainer;
    ProgressBar progressBar;
    private int type;

    /**
     * The type and goal are kept in arguments, which the system restores on re-creation. The
     * parent also uses the type as the tab's pager position.
     */
    public static StatsByMonthGraphFragment getInstance(int type, long goal) {
        StatsByMonthGraphFragment fragment = new StatsByMonthGraphFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putLong(GOAL_ARG, goal);
        fragment.setArguments(b);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.type = requireArguments().getInt("type");
        this.goal = requireArguments().getLong(GOAL_ARG);
    }

    public int getType() {
        return this.type;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TrainingsdkFragmentStatsItemBinding binding = TrainingsdkFragmentStatsItemBinding.inflate(inflater, container, false);
        this.mainContainer = binding.mainContainer;
        this.barChart = binding.bargraph;
        this.progressBar = binding.progressBar;
        return binding.getRoot();
    }

    /**
     * progressBar is only set in onCreateView, so the view must exist before this is called.
     */
    public void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        this.progressBar.setVisibility(View.GONE);
    }

    public void showGraphView(List<BarEntry> barEntries, int monthLastDay) {
        // maxGoal becomes the left axis maximum: 10% above the goal, or the tallest bar if that is
        // higher. With goal 500, the line sits at 500 and the axis tops at 550, and a 700 bar
        // lifts it to 700. With goal 0, no line is drawn and the axis tops at the tallest bar, or
        // 0 if no bar is above 0.
        float maxGoal = 0.0f;
        if (this.goal != 0) {
            float value = (float) this.goal;
            // The distance tab's goal is scaled down by 1000
            if (this.type == 2) {
                value /= 1000.0f;
            }
            LimitLine ll = new LimitLine(value);
            ll.enableDashedLine(10.0f, 15.0f, 0.0f);
            if (this.barChart != null) {
                // Old limit lines are cleared first, so redrawing leaves a single goal line
                // instead of stacking them.
                this.barChart.getAxisLeft().removeAllLimitLines();
                this.barChart.getAxisLeft().addLimitLine(ll);
            }
            maxGoal = value * 1.1f;
        }
        for (BarEntry entry : barEntries) {
            if (entry.getY() > maxGoal) {
                maxGoal = entry.getY();
            }
        }
        BarDataSet set = new BarDataSet(barEntries, "datos");
        set.setColor(ContextCompat.getColor(this.context, R.color.training_primary_color));
        set.setDrawValues(false);
        set.setValueTextSize(13.0f);
        set.setBarBorderWidth(0.0f);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        List<String> xLabels = new ArrayList<>();
        // The labels run from "1" to monthLastDay. IndexAxisValueFormatter maps x position 0 to
        // "1", so a 30-day month labels x 0 to 29 as "1" to "30".
        for (int i = 1; i <= monthLastDay; i++) {
            xLabels.add("" + i);
        }
        BarData data = new BarData(dataSets);
        data.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.training_black));
        data.setValueFormatter(new ValueFormatter() {
            private final DecimalFormat mFormat = new DecimalFormat("###,###,##0");

            @Override // com.github.mikephil.charting.formatter.ValueFormatter
            public String getFormattedValue(float value2) {
                // Values below 1 truncate to 0 and print as empty, so 0.7 gives "". Larger values
                // get grouping and no decimals, so 1234.6 shows as "1,235".
                int valueConverted = (int) value2;
                return valueConverted > 0 ? this.mFormat.format(value2) : "";
            }
        });
        BarChart barChart = this.barChart;
        // Chart setup is skipped when no view has been created yet, and the data built above is
        // then dropped.
        if (barChart != null) {
            barChart.setDescription(new Description());
            this.barChart.getAxisLeft().setDrawGridLines(false);
            this.barChart.getXAxis().setDrawGridLines(false);
            this.barChart.getAxisRight().setDrawGridLines(true);
            this.barChart.getLegend().setEnabled(false);
            this.barChart.getAxisRight().setEnabled(false);
            this.barChart.getXAxis().setTextColor(ContextCompat.getColor(getActivity(), R.color.training_black));
            this.barChart.getAxisLeft().setTextColor(ContextCompat.getColor(getActivity(), R.color.training_black));
            // With touch off, the chart cannot be zoomed or panned. Granularity 1 on both axes
            // keeps their steps at whole units.
            this.barChart.setTouchEnabled(false);
            this.barChart.getDescription().setEnabled(false);
            this.barChart.getAxisLeft().setGranularity(1.0f);
            this.barChart.getAxisLeft().setGranularityEnabled(true);
            // The left axis runs from 0 to maxGoal, which already covers the tallest bar and the
            // goal line.
            this.barChart.getAxisLeft().setAxisMinimum(0.0f);
            this.barChart.getAxisLeft().setAxisMaximum(maxGoal);
            XAxis xAxis = this.barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1.0f);
            IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xLabels);
            xAxis.setValueFormatter(formatter);
            this.barChart.setData(data);
            this.barChart.setFitBars(true);
            this.barChart.animateXY(500, 500);
            this.barChart.setVisibility(View.VISIBLE);
            Typeface tf = ResourcesCompat.getFont(this.context, R.font.poppins_semibold);
            this.barChart.getAxisLeft().setTypeface(tf);
            this.barChart.getXAxis().setTypeface(tf);
        }
    }
}
