/*
 * Marker for a selected chart entry that shows its number, with no decimals or one decimal and an
 * optional unit, placed above the point.
 */
package com.lorlemex.android.ui.views;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.lorlemex.android.R;

/**
 * Custom implementation of the MarkerView.
 */
public class MyMarkerView extends MarkerView {

	private TextView contentView;
	private final String unit;
	private final boolean decimals;

	public MyMarkerView(Context context, int layoutResource) {
		// The defaults give no decimals and an empty unit, so 120.4 shows as "120" followed by a
		// trailing space.
		this(context, layoutResource, "", false);
	}

	public MyMarkerView(Context context, int layoutResource, String unit, boolean decimals) {
		super(context, layoutResource);
		this.unit = unit;
		this.decimals = decimals;
		// this markerview only displays a textview
		contentView = (TextView) findViewById(R.id.tvContent);
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		// Candle entries are shown by their high, all others by their value.
		if (e instanceof CandleEntry) {
			CandleEntry ce = (CandleEntry) e;

			// With decimals set, a high of 7.46 shows as "7.5" followed by a space and the unit.
			contentView.setText("" + Utils.formatNumber(ce.getHigh(), decimals ? 1 : 0, true) + " " + unit);
		} else {
			contentView.setText("" + Utils.formatNumber(e.getY(), decimals ? 1 : 0, true) + " " + unit);
		}
		super.refreshContent(e, highlight);
	}

	// Centred above the selected point
	@Override
	public MPPointF getOffset() {
		// For a marker 80 wide and 40 high, the offset is (-40, -40): left by half its width and
		// up by its full height.
		return new MPPointF(-(getWidth() / 2f), -getHeight());
	}
}
