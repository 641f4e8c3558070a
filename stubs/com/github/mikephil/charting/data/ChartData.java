// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart draws, with their combined x and y ranges (y per axis side). */
public class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;
    private List<String> xVals;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private float xMin, xMax, yMin, yMax;
    private float leftMin, leftMax, rightMin, rightMax;

    public ChartData() {
        mDataSets = new ArrayList<>();
        calcMinMax();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    @SuppressWarnings("unchecked")
    public ChartData(List<? extends T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<T>() : (List<T>) dataSets;
        notifyDataChanged();
    }

    /** Recomputes each data set's range and the combined ranges. */
    public void notifyDataChanged() {
        for (T set : mDataSets) {
            set.calcMinMax();
        }
        calcMinMax();
    }

    protected void calcMinMax() {
        xMin = leftMin = rightMin = yMin = Float.MAX_VALUE;
        xMax = leftMax = rightMax = yMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set == null || set.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                rightMin = Math.min(rightMin, set.getYMin());
                rightMax = Math.max(rightMax, set.getYMax());
            } else {
                leftMin = Math.min(leftMin, set.getYMin());
                leftMax = Math.max(leftMax, set.getYMax());
            }
        }
        // An axis with no data sets of its own follows the other side.
        if (leftMin == Float.MAX_VALUE) {
            leftMin = rightMin;
            leftMax = rightMax;
        }
        if (rightMin == Float.MAX_VALUE) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public void addDataSet(T set) {
        if (set == null) {
            return;
        }
        mDataSets.add(set);
        set.calcMinMax();
        calcMinMax();
    }

    /** Labels for the x indexes 0, 1, 2... (older data objects carry them), or null. */
    public List<String> getXVals() {
        return xVals;
    }

    public void setXVals(List<String> xVals) {
        this.xVals = xVals;
    }

    /** Adds a line at a value of the left axis (older data objects carry their limit lines). */
    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** True when there is at least one entry to draw. */
    public boolean hasEntries() {
        return getEntryCount() > 0;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightMin : leftMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightMax : leftMax;
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setValueTextColor(color);
        }
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setValueFormatter(formatter);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setDrawValues(enabled);
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setHighlightEnabled(enabled);
        }
    }

    // Obfuscated name some callers use for the member above.

    // Obfuscated names more callers use for the members above.

    /** getDataSetCount. */
    public int a_4() {
        return getDataSetCount();
    }

}
