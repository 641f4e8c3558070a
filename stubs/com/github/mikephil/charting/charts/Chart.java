// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.charts;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every chart view. Holds the data, the description, the legend and the marker; draws
 * the "no data" text until data is set, then the chart itself (subclasses), the highlighted
 * entry's marker, the legend and the description. Animations are drawn at once.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Highlight[] mIndicesToHighlight;
    private Description description = new Description();
    protected Legend mLegend = new Legend();
    private IMarker marker;
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;
    private boolean drawYValues = true;
    private boolean highlightEnabled = true;
    private boolean drawUnits = false;
    private String unit = "";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private float maxHighlightDistance = 500f;
    private float dragDecelerationFrictionCoef = 0.9f;
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    /** Sets new data, clears the highlight and rescales the chart. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data; the "no data" text is drawn again. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recomputes the ranges after the data changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
        }
    }

    protected abstract void calcMinMax();

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Older form: sets the description's text ("" draws none). */
    public void setDescription(String text) {
        description.setText(text);
    }

    /** Older form: a second line drawn under the "no data" text. */
    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text;
    }

    /** Older form: whether entry values are drawn at all. */
    public void setDrawYValues(boolean enabled) {
        this.drawYValues = enabled;
    }

    protected boolean isDrawYValuesEnabled() {
        return drawYValues;
    }

    /** Whether touching the chart highlights entries. */
    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    /** Older form: the unit appended to drawn values when units are drawn. */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /** Older form: whether the unit is appended to drawn values. */
    public void setDrawUnitsInChart(boolean enabled) {
        this.drawUnits = enabled;
    }

    /** Older form of setMarker. */
    public void setMarkerView(IMarker marker) {
        setMarker(marker);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    /** Farthest a touch may be from an entry to highlight it, in dp. */
    public void setMaxHighlightDistance(float distance) {
        this.maxHighlightDistance = distance;
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    // ---- highlighting ----

    /** Highlights the given entries (null or empty removes the highlight). */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValues(high == null ? null : new Highlight[]{high});
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** The highlight for a touch at (x, y) in pixels, or null when no entry is near. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Pixel position of a highlighted entry, or null. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight high);

    /** The data sets a highlight's data set index refers to. */
    protected List<? extends IDataSet<? extends Entry>> dataSetsFor(Highlight high) {
        return mData.getDataSets();
    }

    public Entry getEntryForHighlight(Highlight high) {
        if (mData == null || high == null) {
            return null;
        }
        List<? extends IDataSet<? extends Entry>> sets = dataSetsFor(high);
        if (sets == null || high.getDataSetIndex() < 0 || high.getDataSetIndex() >= sets.size()) {
            return null;
        }
        IDataSet<? extends Entry> set = sets.get(high.getDataSetIndex());
        Entry found = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == high.getX()) {
                if (Float.isNaN(high.getY()) || e.getY() == high.getY()) {
                    return e;
                }
                if (found == null) {
                    found = e;
                }
            }
        }
        return found;
    }

    protected float getMaxHighlightDistancePx() {
        return dp(maxHighlightDistance);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !highlightEnabled || mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            Highlight current = mIndicesToHighlight == null ? null : mIndicesToHighlight[0];
            if (h == null || (current != null && current.getX() == h.getX()
                    && current.getDataSetIndex() == h.getDataSetIndex()
                    && current.getDataIndex() == h.getDataIndex())) {
                highlightValues(null);
            } else {
                highlightValue(h);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---- drawing ----

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawAll(canvas, getWidth(), getHeight());
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void drawAll(Canvas canvas, int width, int height) {
        if (isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(noDataTextColor);
                mPaint.setTextSize(dp(12f));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, width / 2f, height / 2f, mPaint);
                if (noDataTextDescription != null && !noDataTextDescription.isEmpty()) {
                    canvas.drawText(noDataTextDescription, width / 2f, height / 2f + dp(16f), mPaint);
                }
                mPaint.setTextAlign(Paint.Align.LEFT);
            }
            return;
        }
        float[] offsets = new float[]{dp(extraOffsets[0]), dp(extraOffsets[1]), dp(extraOffsets[2]), dp(extraOffsets[3])};
        List<Object[]> legendEntries = legendEntries();
        boolean drawLegend = mLegend.isEnabled() && !legendEntries.isEmpty();
        // A vertical legend on the left or right takes a band at that side, any other one a band
        // at the top or bottom (unless it is drawn inside the chart).
        boolean sideBand = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                && mLegend.getHorizontalAlignment() != Legend.LegendHorizontalAlignment.CENTER;
        float[] legendSize = drawLegend ? layoutLegend(legendEntries, width, null, 0f, 0f) : new float[2];
        if (drawLegend && !mLegend.isDrawInsideEnabled()) {
            if (sideBand) {
                offsets[mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? 0 : 2] += legendSize[0];
            } else {
                offsets[mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? 1 : 3] += legendSize[1];
            }
        }
        addContentOffsets(offsets);
        mViewPortHandler.setContentRect(offsets[0], offsets[1], width - offsets[2], height - offsets[3]);
        drawChart(canvas);
        drawMarkers(canvas);
        if (drawLegend) {
            RectF content = mViewPortHandler.getContentRect();
            boolean inside = mLegend.isDrawInsideEnabled();
            float top;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top = inside || sideBand ? content.top : dp(extraOffsets[1]);
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) {
                top = (content.top + content.bottom - legendSize[1]) / 2f;
            } else {
                top = inside || sideBand ? content.bottom - legendSize[1] : height - dp(extraOffsets[3]) - legendSize[1];
            }
            float left;
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                left = inside ? content.left : 0f;
            } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                left = (inside ? content.right : width) - legendSize[0];
            } else {
                left = (width - legendSize[0]) / 2f;
            }
            layoutLegend(legendEntries, width, canvas, left, top);
        }
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTypeface(description.getTypeface());
            mPaint.setColor(description.getTextColor());
            mPaint.setTextSize(dp(description.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), width - dp(5f), height - dp(5f), mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
            mPaint.setTypeface(null);
        }
    }

    /** Adds the room a subclass needs around its content (axis labels) to the offsets. */
    protected void addContentOffsets(float[] offsets) {
    }

    protected abstract void drawChart(Canvas canvas);

    private void drawMarkers(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            Entry e = getEntryForHighlight(high);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(e, high);
            if (pos == null) {
                continue;
            }
            drawHighlight(canvas, e, high, pos);
            if (marker != null) {
                marker.refreshContent(e, high);
                marker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    /** Draws the mark of a highlighted entry under its marker. */
    protected void drawHighlight(Canvas canvas, Entry e, Highlight high, float[] pos) {
    }

    /** Legend items as {colour, label}: one per labelled data set, or per stack label. */
    protected List<Object[]> legendEntries() {
        List<Object[]> items = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof BarDataSet && ((BarDataSet) set).getStackLabels().length > 0) {
                String[] labels = ((BarDataSet) set).getStackLabels();
                for (int i = 0; i < labels.length; i++) {
                    items.add(new Object[]{set.getColor(i), labels[i]});
                }
            } else if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                items.add(new Object[]{set.getColor(), set.getLabel()});
            }
        }
        return items;
    }

    /**
     * Lays the legend out in rows (one item a row when vertical), wrapping at the view's width;
     * draws it at (left, top) when canvas is set. Returns its width and height.
     */
    private float[] layoutLegend(List<Object[]> items, int width, Canvas canvas, float left, float top) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTypeface(mLegend.getTypeface());
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float form = dp(mLegend.getFormSize());
        float lineHeight = Math.max(fm.descent - fm.ascent, form);
        float gap = dp(mLegend.getXEntrySpace());
        float formGap = dp(mLegend.getFormToTextSpace());
        float margin = dp(5f);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        List<List<Object[]>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        List<Object[]> row = new ArrayList<>();
        float rowWidth = 0f;
        for (Object[] item : items) {
            float w = form + formGap + mPaint.measureText(String.valueOf(item[1]));
            if (!row.isEmpty() && (vertical || rowWidth + gap + w > width - 2 * margin)) {
                rows.add(row);
                rowWidths.add(rowWidth);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            rowWidth += (row.isEmpty() ? 0f : gap) + w;
            row.add(item);
        }
        if (!row.isEmpty()) {
            rows.add(row);
            rowWidths.add(rowWidth);
        }
        float maxRow = 0f;
        for (float w : rowWidths) {
            maxRow = Math.max(maxRow, w);
        }
        float rowSpace = dp(mLegend.getYEntrySpace());
        float[] size = {maxRow + 2 * margin,
                rows.size() * lineHeight + Math.max(0, rows.size() - 1) * rowSpace + 2 * margin};
        if (canvas != null) {
            float y = top + margin;
            for (int r = 0; r < rows.size(); r++) {
                float x = left + margin;
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    x = left + size[0] - margin - rowWidths.get(r);
                } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
                    x = left + (size[0] - rowWidths.get(r)) / 2f;
                }
                for (Object[] item : rows.get(r)) {
                    mPaint.setColor((Integer) item[0]);
                    float formTop = y + (lineHeight - form) / 2f;
                    canvas.drawRect(x, formTop, x + form, formTop + form, mPaint);
                    x += form + formGap;
                    String label = String.valueOf(item[1]);
                    mPaint.setColor(mLegend.getTextColor());
                    canvas.drawText(label, x, y + (lineHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent, mPaint);
                    x += mPaint.measureText(label) + gap;
                }
                y += lineHeight + rowSpace;
            }
        }
        mPaint.setTypeface(null);
        return size;
    }

    /** Draws an entry's value text centred at (x, y) with the data set's formatter and colours. */
    protected void drawValueText(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, Entry e, float value, float x, float y) {
        IValueFormatter formatter = set.getValueFormatter();
        String text = formatter != null
                ? formatter.getFormattedValue(value, e, dataSetIndex, mViewPortHandler)
                : new DecimalFormat(value == Math.rint(value) ? "0" : "0.0").format(value);
        if (text == null || text.isEmpty()) {
            return;
        }
        if (drawUnits && formatter == null && unit != null) {
            text += unit;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, mPaint);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Draws an entry's icon centred at (x, y). */
    protected void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
        int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(16f);
        int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(16f);
        icon.setBounds((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
        icon.draw(canvas);
    }

    // ---- saving ----

    /** The chart drawn into a new bitmap (800 x 600 px when the view has not been laid out). */
    public Bitmap getChartBitmap() {
        int width = getWidth() > 0 ? getWidth() : 800;
        int height = getHeight() > 0 ? getHeight() : 600;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        drawAll(canvas, width, height);
        return bitmap;
    }

    /**
     * Saves the chart as title + ".png" in subFolderPath under the app's external files folder.
     * Returns whether the file was written.
     */
    public boolean saveToPath(String title, String subFolderPath) {
        File dir = new File(getContext().getExternalFilesDir(null), subFolderPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, title + ".png"))) {
            return getChartBitmap().compress(Bitmap.CompressFormat.PNG, 40, out);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Adds the chart to the device's pictures as fileName (PNG when the name ends in .png, else
     * JPEG at the given quality); where the media store takes no new image, writes it to the
     * app's own pictures folder instead. Returns whether it was written.
     */
    public boolean saveToGallery(String fileName, int quality) {
        boolean png = fileName.toLowerCase().endsWith(".png");
        Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        try {
            Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = getContext().getContentResolver().openOutputStream(uri)) {
                    if (out != null && getChartBitmap().compress(format, quality, out)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // falls back to the app's own pictures folder
        }
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            return getChartBitmap().compress(format, quality, out);
        } catch (Exception e) {
            return false;
        }
    }

    // Obfuscated names some callers use for the members above.

    /** animateY with an easing (drawn at once). */
    public void a(int durationMillis, Easing.EasingOption easing) {
        animateY(durationMillis);
    }

}
