// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * A chart with an x axis and a left and a right y axis: scales the data to the content area and
 * draws the grid, the data (lines, bars, scatter points, candles, bubbles), the limit lines and
 * the axes with their labels. Zooming and dragging are not done; the whole range is shown.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private boolean pinchZoom = false;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private int maxVisibleCount = 100;
    private boolean highlightIndicator = true;
    private com.github.mikephil.charting.charts.a_2[] borderPositions;
    /** True for charts whose x axis runs vertically (horizontal bars). */
    protected boolean mHorizontal = false;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /** Older form of setDrawBorders. */
    public void setDrawBorder(boolean enabled) {
        setDrawBorders(enabled);
    }

    /** Older form: the sides a border is drawn on (all four when not set). */
    public void setBorderPositions(com.github.mikephil.charting.charts.a_2[] positions) {
        this.borderPositions = positions;
    }

    /** Older form: whether both value axes start at zero. */
    public void setStartAtZero(boolean enabled) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (enabled) {
                axis.setAxisMinimum(0f);
            } else {
                axis.resetAxisMinimum();
            }
        }
    }

    /** Older form: fixes the range of both value axes. */
    public void setYRange(float minY, float maxY, boolean invalidate) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            axis.setAxisMinimum(minY);
            axis.setAxisMaximum(maxY);
        }
        if (mData != null) {
            notifyDataSetChanged();
        }
        if (invalidate) {
            invalidate();
        }
    }

    /** Whether a highlighted entry gets cross lines. */
    public void setHighlightIndicatorEnabled(boolean enabled) {
        this.highlightIndicator = enabled;
    }

    /** Older form: the value labels of both y axes. */
    public com.github.mikephil.charting.utils.o getYLabels() {
        return new com.github.mikephil.charting.utils.o(mAxisLeft, mAxisRight);
    }

    /** Older form: the labels of the x axis. */
    public com.github.mikephil.charting.utils.m getXLabels() {
        return new com.github.mikephil.charting.utils.m(mXAxis);
    }

    /** Values are drawn only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleCount = count;
    }

    /** Shows the whole range again (there is no zoom to undo) and redraws. */
    public void fitScreen() {
        invalidate();
    }

    /** Room left on each side of the x range, in x units (so bars and candles are not cut). */
    protected float xSpace() {
        return 0f;
    }

    @Override
    protected void calcMinMax() {
        float space = xSpace();
        mXAxis.mDefaultFormatter = mData.getXVals() == null ? null
                : new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(mData.getXVals());
        mXAxis.calculate(mData.getXMin() - space, mData.getXMax() + space, 0f, 0f);
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT),
                mAxisLeft.getSpaceBottom() / 100f, mAxisLeft.getSpaceTop() / 100f);
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT),
                mAxisRight.getSpaceBottom() / 100f, mAxisRight.getSpaceTop() / 100f);
    }

    /** Pixel position of a value pair on the given y axis side. */
    protected float[] toPixel(float x, float y, YAxis.AxisDependency dependency) {
        RectF r = mViewPortHandler.getContentRect();
        YAxis axis = getAxis(dependency);
        float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float yRange = axis.getAxisMaximum() - axis.getAxisMinimum();
        float fx = xRange == 0f ? 0.5f : (x - mXAxis.getAxisMinimum()) / xRange;
        float fy = yRange == 0f ? 0.5f : (y - axis.getAxisMinimum()) / yRange;
        if (mHorizontal) {
            return new float[]{r.left + fy * r.width(), r.bottom - fx * r.height()};
        }
        return new float[]{r.left + fx * r.width(), r.bottom - fy * r.height()};
    }

    private float textHeight(AxisBase axis) {
        mPaint.setTextSize(dp(axis.getTextSize()));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float maxLabelWidth(AxisBase axis) {
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTypeface(axis.getTypeface());
        float max = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            max = Math.max(max, mPaint.measureText(axis.getFormattedLabel(i)));
        }
        mPaint.setTypeface(null);
        return max;
    }

    private boolean labelsShown(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    @Override
    protected void addContentOffsets(float[] offsets) {
        float pad = dp(10f);
        float left = pad, top = pad, right = pad, bottom = pad;
        // Value axes: left and right of a vertical chart, bottom and top of a horizontal one.
        float leftAxisRoom = 0f, rightAxisRoom = 0f;
        if (labelsShown(mAxisLeft) && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            leftAxisRoom = mHorizontal ? textHeight(mAxisLeft) + dp(4f) : maxLabelWidth(mAxisLeft) + dp(6f);
        }
        if (labelsShown(mAxisRight) && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            rightAxisRoom = mHorizontal ? textHeight(mAxisRight) + dp(4f) : maxLabelWidth(mAxisRight) + dp(6f);
        }
        float xRoom = 0f;
        if (labelsShown(mXAxis)) {
            if (mHorizontal) {
                xRoom = maxLabelWidth(mXAxis) + dp(6f);
            } else {
                double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
                xRoom = (float) (Math.abs(Math.sin(angle)) * maxLabelWidth(mXAxis)
                        + Math.abs(Math.cos(angle)) * textHeight(mXAxis)) + dp(4f);
            }
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean xBottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xTop = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED;
        if (mHorizontal) {
            top += leftAxisRoom;
            bottom += rightAxisRoom;
            left += xBottom ? xRoom : 0f;
            right += xTop ? xRoom : 0f;
        } else {
            left += leftAxisRoom;
            right += rightAxisRoom;
            bottom += xBottom ? xRoom : 0f;
            top += xTop ? xRoom : 0f;
        }
        offsets[0] += left;
        offsets[1] += top;
        offsets[2] += right;
        offsets[3] += bottom;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        mPaint.setPathEffect(null);
        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(gridBackgroundColor);
            canvas.drawRect(content, mPaint);
        }
        drawGrid(canvas);
        drawLimitLines(canvas, true);
        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(save);
        drawLimitLines(canvas, false);
        drawAxes(canvas);
        if (drawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(borderWidth));
            mPaint.setColor(borderColor);
            if (borderPositions == null) {
                canvas.drawRect(content, mPaint);
            } else {
                for (com.github.mikephil.charting.charts.a_2 side : borderPositions) {
                    if (side == com.github.mikephil.charting.charts.a_2.BOTTOM) {
                        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
                    }
                }
            }
        }
    }

    /** Draws the data of this chart type. */
    protected abstract void drawData(Canvas canvas);

    private void line(Canvas canvas, float x, float y, YAxis.AxisDependency dep, boolean alongX, float[] out) {
        float[] a = toPixel(alongX ? x : mXAxis.getAxisMinimum(), alongX ? getAxis(dep).getAxisMinimum() : y, dep);
        float[] b = toPixel(alongX ? x : mXAxis.getAxisMaximum(), alongX ? getAxis(dep).getAxisMaximum() : y, dep);
        out[0] = a[0];
        out[1] = a[1];
        out[2] = b[0];
        out[3] = b[1];
        canvas.drawLine(a[0], a[1], b[0], b[1], mPaint);
    }

    private void drawGrid(Canvas canvas) {
        float[] out = new float[4];
        mPaint.setStyle(Paint.Style.STROKE);
        // Grid lines are a fixed 0.5 dp solid stroke in this stub; the library uses each axis's
        // own grid line width, 1 dp by default, and its dashed-line setting.
        mPaint.setStrokeWidth(dp(0.5f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            for (float v : mXAxis.mEntries) {
                line(canvas, v, 0f, YAxis.AxisDependency.LEFT, true, out);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                for (float v : axis.mEntries) {
                    line(canvas, 0f, v, axis.getAxisDependency(), false, out);
                }
            }
            if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() <= 0f && axis.getAxisMaximum() >= 0f) {
                mPaint.setColor(axis.getZeroLineColor());
                line(canvas, 0f, 0f, axis.getAxisDependency(), false, out);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        for (AxisBase axis : new AxisBase[]{mXAxis, mAxisLeft, mAxisRight}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() == behindData) {
                drawLimitLines(canvas, axis, axis == mXAxis ? null : ((YAxis) axis).getAxisDependency(), axis.getLimitLines());
            }
        }
        // Limit lines carried by the data (older API) go against the left axis, over the data.
        if (!behindData && !mData.getLimitLines().isEmpty()) {
            drawLimitLines(canvas, mAxisLeft, YAxis.AxisDependency.LEFT, mData.getLimitLines());
        }
    }

    private void drawLimitLines(Canvas canvas, AxisBase axis, YAxis.AxisDependency dep, List<LimitLine> lines) {
        if (!axis.isEnabled() || lines.isEmpty()) {
            return;
        }
        float[] out = new float[4];
        for (LimitLine limit : lines) {
            if (!limit.isEnabled()) {
                continue;
            }
            float min = axis.getAxisMinimum(), max = axis.getAxisMaximum();
            if (limit.getLimit() < Math.min(min, max) || limit.getLimit() > Math.max(min, max)) {
                continue;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(limit.getLineColor());
            mPaint.setStrokeWidth(dp(limit.getLineWidth()));
            float[] dash = limit.getDashIntervals();
            mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, 0f));
            boolean alongX = dep == null;
            line(canvas, limit.getLimit(), limit.getLimit(), alongX ? YAxis.AxisDependency.LEFT : dep, alongX, out);
            mPaint.setPathEffect(null);
            if (limit.getLabel() != null && !limit.getLabel().isEmpty()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(limit.getTextColor());
                mPaint.setTextSize(dp(limit.getTextSize()));
                mPaint.setTextAlign(Paint.Align.RIGHT);
                // The label always goes at the top-right end of the line in this stub; the library
                // places it according to the limit line's label position, which only defaults to
                // that corner.
                canvas.drawText(limit.getLabel(), Math.max(out[0], out[2]) - dp(4f), Math.min(out[1], out[3]) - dp(4f), mPaint);
                mPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    private void drawAxes(Canvas canvas) {
        RectF r = mViewPortHandler.getContentRect();
        // x axis
        if (mXAxis.isEnabled()) {
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED || pos == XAxis.XAxisPosition.BOTTOM_INSIDE;
            boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED || pos == XAxis.XAxisPosition.TOP_INSIDE;
            boolean inside = pos == XAxis.XAxisPosition.BOTTOM_INSIDE || pos == XAxis.XAxisPosition.TOP_INSIDE;
            if (mXAxis.isDrawAxisLineEnabled()) {
                axisLinePaint(mXAxis);
                if (mHorizontal) {
                    if (bottom) canvas.drawLine(r.left, r.top, r.left, r.bottom, mPaint);
                    if (top) canvas.drawLine(r.right, r.top, r.right, r.bottom, mPaint);
                } else {
                    if (bottom) canvas.drawLine(r.left, r.bottom, r.right, r.bottom, mPaint);
                    if (top) canvas.drawLine(r.left, r.top, r.right, r.top, mPaint);
                }
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                labelPaint(mXAxis);
                Paint.FontMetrics fm = mPaint.getFontMetrics();
                for (int i = 0; i < mXAxis.mEntries.length; i++) {
                    float v = mXAxis.mEntries[i];
                    String label = mXAxis.getFormattedLabel(i);
                    float[] p = toPixel(v, getAxis(YAxis.AxisDependency.LEFT).getAxisMinimum(), YAxis.AxisDependency.LEFT);
                    if (mHorizontal) {
                        float y = p[1] - (fm.ascent + fm.descent) / 2f;
                        if (bottom) {
                            mPaint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                            canvas.drawText(label, inside ? r.left + dp(4f) : r.left - dp(4f), y, mPaint);
                        }
                        if (top) {
                            mPaint.setTextAlign(inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                            canvas.drawText(label, inside ? r.right - dp(4f) : r.right + dp(4f), y, mPaint);
                        }
                    } else {
                        // This stub clamps every unrotated x label so it stays inside the view
                        // width; the library shifts only the first and last labels when clipping
                        // avoidance is on.
                        if (mXAxis.isAvoidFirstLastClippingEnabled() && mXAxis.getLabelRotationAngle() == 0f) {
                            float half = mPaint.measureText(label) / 2f;
                            p[0] = Math.max(half, Math.min(getWidth() - half, p[0]));
                        }
                        if (bottom) {
                            float y = inside ? r.bottom - dp(4f) - fm.descent : r.bottom + dp(4f) - fm.ascent;
                            drawRotatedText(canvas, label, p[0], y, mXAxis.getLabelRotationAngle());
                        }
                        if (top) {
                            float y = inside ? r.top + dp(4f) - fm.ascent : r.top - dp(4f) - fm.descent;
                            drawRotatedText(canvas, label, p[0], y, mXAxis.getLabelRotationAngle());
                        }
                    }
                }
                mPaint.setTextAlign(Paint.Align.LEFT);
                mPaint.setTypeface(null);
            }
        }
        // y axes
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
            if (axis.isDrawAxisLineEnabled()) {
                axisLinePaint(axis);
                if (mHorizontal) {
                    float y = left ? r.top : r.bottom;
                    canvas.drawLine(r.left, y, r.right, y, mPaint);
                } else {
                    float x = left ? r.left : r.right;
                    canvas.drawLine(x, r.top, x, r.bottom, mPaint);
                }
            }
            if (!axis.isDrawLabelsEnabled()) {
                continue;
            }
            labelPaint(axis);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            for (int i = 0; i < axis.mEntries.length; i++) {
                float[] p = toPixel(mXAxis.getAxisMinimum(), axis.mEntries[i], axis.getAxisDependency());
                String label = axis.getFormattedLabel(i);
                if (mHorizontal) {
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    float y = left ? (inside ? r.top + dp(4f) - fm.ascent : r.top - dp(4f) - fm.descent)
                            : (inside ? r.bottom - dp(4f) - fm.descent : r.bottom + dp(4f) - fm.ascent);
                    canvas.drawText(label, p[0], y, mPaint);
                } else {
                    boolean alignRight = left != inside;
                    mPaint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float edge = left ? r.left : r.right;
                    float x = alignRight ? edge - dp(4f) : edge + dp(4f);
                    canvas.drawText(label, x, p[1] - (fm.ascent + fm.descent) / 2f, mPaint);
                }
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
            mPaint.setTypeface(null);
        }
    }

    private void axisLinePaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
    }

    private void labelPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTypeface(axis.getTypeface());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawRotatedText(Canvas canvas, String text, float x, float y, float angle) {
        if (angle == 0f) {
            canvas.drawText(text, x, y, mPaint);
            return;
        }
        int save = canvas.save();
        canvas.rotate(angle, x, y);
        mPaint.setTextAlign(angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        canvas.drawText(text, x, y, mPaint);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.restoreToCount(save);
    }

    private boolean valuesShown(IDataSet<?> set) {
        return isDrawYValuesEnabled() && set.isDrawValuesEnabled() && mData.getEntryCount() < maxVisibleCount;
    }

    // ---- data renderers ----

    protected void drawLineData(Canvas canvas, LineData data) {
        if (data == null) {
            return;
        }
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = (LineDataSet) sets.get(s);
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            YAxis.AxisDependency dep = set.getAxisDependency();
            int n = set.getEntryCount();
            float[][] pts = new float[n][];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                pts[i] = toPixel(e.getX(), e.getY(), dep);
            }
            Path path = linePath(set, pts);
            if (set.isDrawFilledEnabled() && n > 0) {
                float fillY;
                if (set.getFillFormatter() != null) {
                    fillY = set.getFillFormatter().getFillLinePosition(set,
                            this instanceof LineDataProvider ? (LineDataProvider) this : null);
                } else {
                    YAxis axis = getAxis(dep);
                    fillY = set.getYMax() > 0f && set.getYMin() < 0f ? 0f
                            : set.getYMin() >= 0f ? axis.getAxisMinimum() : axis.getAxisMaximum();
                }
                float py = toPixel(set.getEntryForIndex(0).getX(), fillY, dep)[1];
                Path fill = new Path(path);
                fill.lineTo(pts[n - 1][0], py);
                fill.lineTo(pts[0][0], py);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            if (set.getLineWidth() > 0f) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getLineWidth()));
                mPaint.setColor(set.getColor());
                float[] dash = set.getDashIntervals();
                mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, 0f));
                canvas.drawPath(path, mPaint);
                mPaint.setPathEffect(null);
            }
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0f) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(pts[i][0], pts[i][1], dp(set.getCircleRadius()), mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(set.getCircleHoleColor());
                        // The hole is always half the circle radius in this stub; the library
                        // draws it at the data set's own circle hole radius.
                        canvas.drawCircle(pts[i][0], pts[i][1], dp(set.getCircleRadius()) / 2f, mPaint);
                    }
                }
                if (valuesShown(set)) {
                    drawValueText(canvas, set, s, e, e.getY(), pts[i][0], pts[i][1] - dp(6f));
                }
                if (e.getIcon() != null && set.isDrawIconsEnabled()) {
                    drawIcon(canvas, e.getIcon(), pts[i][0], pts[i][1]);
                }
            }
        }
    }

    private Path linePath(LineDataSet set, float[][] pts) {
        Path path = new Path();
        int n = pts.length;
        path.moveTo(pts[0][0], pts[0][1]);
        for (int i = 1; i < n; i++) {
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(pts[i][0], pts[i - 1][1]);
                    path.lineTo(pts[i][0], pts[i][1]);
                    break;
                case CUBIC_BEZIER:
                case HORIZONTAL_BEZIER:
                    float k = set.getCubicIntensity();
                    float[] p0 = pts[Math.max(0, i - 2)], p1 = pts[i - 1], p2 = pts[i], p3 = pts[Math.min(n - 1, i + 1)];
                    if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                        float mid = (p1[0] + p2[0]) / 2f;
                        path.cubicTo(mid, p1[1], mid, p2[1], p2[0], p2[1]);
                    } else {
                        path.cubicTo(p1[0] + (p2[0] - p0[0]) * k, p1[1] + (p2[1] - p0[1]) * k,
                                p2[0] - (p3[0] - p1[0]) * k, p2[1] - (p3[1] - p1[1]) * k, p2[0], p2[1]);
                    }
                    break;
                default:
                    path.lineTo(pts[i][0], pts[i][1]);
            }
        }
        return path;
    }

    protected void drawBarData(Canvas canvas, BarData data, boolean valueAboveBar, boolean drawShadow) {
        if (data == null) {
            return;
        }
        float half = data.getBarWidth() / 2f;
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = (BarDataSet) sets.get(s);
            if (!set.isVisible()) {
                continue;
            }
            YAxis.AxisDependency dep = set.getAxisDependency();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (drawShadow) {
                    mPaint.setStyle(Paint.Style.FILL);
                    // The shadow is a fixed grey in this stub; the library uses the bar data set's
                    // shadow colour, which starts as this same grey and can be changed.
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(barRect(e.getX() - half, e.getX() + half, getAxis(dep).getAxisMinimum(), getAxis(dep).getAxisMaximum(), dep), mPaint);
                }
                if (e.isStacked()) {
                    float pos = 0f, neg = 0f;
                    float[] vals = e.getYVals();
                    for (int k = 0; k < vals.length; k++) {
                        float from, to;
                        if (vals[k] >= 0f) {
                            from = pos;
                            pos += vals[k];
                            to = pos;
                        } else {
                            from = neg;
                            neg += vals[k];
                            to = neg;
                        }
                        drawBar(canvas, set, set.getColor(k), barRect(e.getX() - half, e.getX() + half, from, to, dep));
                    }
                } else {
                    drawBar(canvas, set, set.getColor(i), barRect(e.getX() - half, e.getX() + half, 0f, e.getY(), dep));
                }
                if (valuesShown(set)) {
                    RectF bar = barRect(e.getX() - half, e.getX() + half, 0f, e.getY(), dep);
                    float off = dp(4.5f);
                    float tx, ty;
                    if (mHorizontal) {
                        tx = e.getY() >= 0f ? (valueAboveBar ? bar.right + off * 3 : bar.right - off * 3)
                                : (valueAboveBar ? bar.left - off * 3 : bar.left + off * 3);
                        ty = bar.centerY() + dp(3f);
                    } else {
                        tx = bar.centerX();
                        ty = e.getY() >= 0f ? (valueAboveBar ? bar.top - off : bar.top + off + dp(set.getValueTextSize()))
                                : (valueAboveBar ? bar.bottom + off + dp(set.getValueTextSize()) : bar.bottom - off);
                    }
                    drawValueText(canvas, set, s, e, e.getY(), tx, ty);
                }
                if (e.getIcon() != null && set.isDrawIconsEnabled()) {
                    float[] p = toPixel(e.getX(), e.getY(), dep);
                    drawIcon(canvas, e.getIcon(), p[0], p[1]);
                }
            }
        }
    }

    private RectF barRect(float x1, float x2, float y1, float y2, YAxis.AxisDependency dep) {
        float[] a = toPixel(x1, y1, dep);
        float[] b = toPixel(x2, y2, dep);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    private void drawBar(Canvas canvas, BarDataSet set, int color, RectF rect) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        canvas.drawRect(rect, mPaint);
        if (set.getBarBorderWidth() > 0f) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getBarBorderWidth()));
            mPaint.setColor(set.getBarBorderColor());
            canvas.drawRect(rect, mPaint);
        }
    }

    protected void drawScatterData(Canvas canvas, ScatterData data) {
        if (data == null) {
            return;
        }
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ScatterDataSet set = (ScatterDataSet) sets.get(s);
            if (!set.isVisible()) {
                continue;
            }
            float half = dp(set.getScatterShapeSize()) / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
                if (half > 0f) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor(i));
                    if (set.isCircleShape()) {
                        canvas.drawCircle(p[0], p[1], half, mPaint);
                    } else {
                        canvas.drawRect(p[0] - half, p[1] - half, p[0] + half, p[1] + half, mPaint);
                    }
                }
                if (valuesShown(set)) {
                    drawValueText(canvas, set, s, e, e.getY(), p[0], p[1] - half - dp(4f));
                }
                if (e.getIcon() != null && set.isDrawIconsEnabled()) {
                    drawIcon(canvas, e.getIcon(), p[0], p[1]);
                }
            }
        }
    }

    protected void drawCandleData(Canvas canvas, CandleData data) {
        if (data == null) {
            return;
        }
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            CandleDataSet set = (CandleDataSet) sets.get(s);
            if (!set.isVisible()) {
                continue;
            }
            YAxis.AxisDependency dep = set.getAxisDependency();
            float half = 0.5f - set.getBarSpace();
            for (int i = 0; i < set.getEntryCount(); i++) {
                CandleEntry e = set.getEntryForIndex(i);
                float[] high = toPixel(e.getX(), e.getHigh(), dep);
                float[] low = toPixel(e.getX(), e.getLow(), dep);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getShadowWidth()));
                mPaint.setColor(orColor(set.getShadowColorOrNull(), set.getColor(i)));
                canvas.drawLine(high[0], high[1], low[0], low[1], mPaint);
                RectF body = barRect(e.getX() - half, e.getX() + half, e.getOpen(), e.getClose(), dep);
                Integer color = e.getOpen() > e.getClose() ? set.getDecreasingColorOrNull()
                        : e.getOpen() < e.getClose() ? set.getIncreasingColorOrNull() : set.getNeutralColorOrNull();
                mPaint.setColor(orColor(color, set.getColor(i)));
                if (e.getOpen() == e.getClose()) {
                    canvas.drawLine(body.left, body.top, body.right, body.top, mPaint);
                } else {
                    // Bodies are always filled in this stub; the library draws each body with its
                    // own paint style, by default an outline for increasing candles and a fill for
                    // decreasing ones.
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(body, mPaint);
                }
                if (valuesShown(set)) {
                    drawValueText(canvas, set, s, e, e.getHigh(), high[0], high[1] - dp(4f));
                }
            }
        }
    }

    private static int orColor(Integer color, int fallback) {
        return color != null ? color : fallback;
    }

    protected void drawBubbleData(Canvas canvas, BubbleData data) {
        if (data == null) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        float xRange = Math.max(1e-6f, mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum());
        float unit = Math.min(r.width() / xRange, r.height() / 4f);
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            BubbleDataSet set = (BubbleDataSet) sets.get(s);
            if (!set.isVisible() || set.getMaxSize() <= 0f) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BubbleEntry e = set.getEntryForIndex(i);
                if (e.getSize() <= 0f) {
                    continue;
                }
                float radius = (float) Math.sqrt(e.getSize() / set.getMaxSize()) * unit / 2f;
                float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawCircle(p[0], p[1], radius, mPaint);
                if (valuesShown(set)) {
                    drawValueText(canvas, set, s, e, e.getSize(), p[0], p[1] + dp(set.getValueTextSize()) / 3f);
                }
            }
        }
    }

    // ---- highlighting ----

    /** The data objects drawn by this chart (one, or several for a combined chart). */
    protected List<? extends ChartData<?>> highlightableData() {
        return java.util.Collections.singletonList(mData);
    }

    @Override
    protected List<? extends IDataSet<? extends Entry>> dataSetsFor(Highlight high) {
        List<? extends ChartData<?>> all = highlightableData();
        int index = high.getDataIndex() < 0 ? 0 : high.getDataIndex();
        return index < all.size() ? all.get(index).getDataSets() : null;
    }

    /**
     * This stub picks the entry nearest the touch by straight pixel distance, within the maximum
     * highlight distance; the library's highlighter first finds the closest x value and only then
     * the nearest data set in y.
     */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        List<? extends ChartData<?>> all = highlightableData();
        Highlight best = null;
        float bestDistance = getMaxHighlightDistancePx();
        for (int d = 0; d < all.size(); d++) {
            List<? extends IDataSet<? extends Entry>> sets = all.get(d).getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                IDataSet<? extends Entry> set = sets.get(s);
                if (!set.isVisible() || !set.isHighlightEnabled()) {
                    continue;
                }
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
                    float distance = (float) Math.hypot(p[0] - x, p[1] - y);
                    if (distance <= bestDistance) {
                        bestDistance = distance;
                        best = new Highlight(e.getX(), e.getY(), s);
                        if (all.size() > 1) {
                            best.setDataIndex(d);
                        }
                    }
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight high) {
        List<? extends IDataSet<? extends Entry>> sets = dataSetsFor(high);
        YAxis.AxisDependency dep = sets == null ? YAxis.AxisDependency.LEFT : sets.get(high.getDataSetIndex()).getAxisDependency();
        return toPixel(e.getX(), e.getY(), dep);
    }

    /**
     * This stub draws the same 1 dp cross lines for every chart type; the library marks a
     * highlighted bar by redrawing it in the highlight colour instead, and draws line-style
     * indicators with the data set's own width and on/off settings.
     */
    @Override
    protected void drawHighlight(Canvas canvas, Entry e, Highlight high, float[] pos) {
        if (!highlightIndicator) {
            return;
        }
        List<? extends IDataSet<? extends Entry>> sets = dataSetsFor(high);
        IDataSet<? extends Entry> set = sets == null ? null : sets.get(high.getDataSetIndex());
        RectF r = mViewPortHandler.getContentRect();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(set instanceof DataSet ? ((DataSet<?>) set).getHighLightColor() : Color.rgb(255, 187, 115));
        canvas.drawLine(pos[0], r.top, pos[0], r.bottom, mPaint);
        canvas.drawLine(r.left, pos[1], r.right, pos[1], mPaint);
    }
}
