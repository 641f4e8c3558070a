// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;

/** A chart of candle data sets. */
public class CandleStickChart extends BarLineChartBase<CandleData> {

    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xSpace() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawCandleData(canvas, mData);
    }
}
