// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import java.util.List;

/** Line, bar, scatter, candle and bubble data drawn over each other in a chosen order. */
public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider {

    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Order the kinds of data are drawn in; later ones are drawn over earlier ones. */
    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            this.drawOrder = order;
        }
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    protected float xSpace() {
        // Bars, candles and bubbles get half an x unit on each side so the outer ones show whole.
        return mData != null && (mData.getBarData() != null || mData.getCandleData() != null
                || mData.getBubbleData() != null) ? 0.5f : 0f;
    }

    @Override
    protected List<? extends ChartData<?>> highlightableData() {
        return mData.getAllData();
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (DrawOrder order : drawOrder) {
            switch (order) {
                case BAR:
                    drawBarData(canvas, mData.getBarData(), true, false);
                    break;
                case BUBBLE:
                    drawBubbleData(canvas, mData.getBubbleData());
                    break;
                case LINE:
                    drawLineData(canvas, mData.getLineData());
                    break;
                case CANDLE:
                    drawCandleData(canvas, mData.getCandleData());
                    break;
                case SCATTER:
                    drawScatterData(canvas, mData.getScatterData());
                    break;
            }
        }
    }
}
