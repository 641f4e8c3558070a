package com.obveria.trainingsdk.presentation.ui.fragment.stats.util;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.List;

/** The x labels of the stats graphs: the label at each whole index, none between them. */
public class CustomIndexAxisValueFormatter extends IndexAxisValueFormatter {

    public CustomIndexAxisValueFormatter(List<String> values) {
        super(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return Math.abs(value - index) > 0.01f ? "" : super.getFormattedValue(index);
    }
}
