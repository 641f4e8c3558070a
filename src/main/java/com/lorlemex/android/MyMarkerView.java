package com.lorlemex.android;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.utils.MarkerView;

/**
 * Custom implementation of the MarkerView.
 */
public class MyMarkerView extends MarkerView {

	/**
	 * Text view of the marker layout; set once in the constructor.
	 */
	private TextView contentView;

	public MyMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
		// this markerview only displays a textview
		contentView = (TextView) findViewById(R.id.tvContent);
	}

	@Override
	public void a(com.github.mikephil.charting.a.l e, int dataSetIndex) {
		// Entries of type i are shown through b(), all others through a().
		if (e instanceof com.github.mikephil.charting.a.i) {
			com.github.mikephil.charting.a.i ce = (com.github.mikephil.charting.a.i) e;

			contentView.setText("" + com.github.mikephil.charting.utils.k.a(ce.b(), 0, true));
		} else {
			contentView.setText("" + com.github.mikephil.charting.utils.k.a(e.a(), 0, true));
		}
	}
}
