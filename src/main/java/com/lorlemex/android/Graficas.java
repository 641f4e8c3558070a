/*
 * Shows the chart menu: onCreate fixes portrait orientation, loads the graficas layout, sets the
 * title and tints the title bar, then setupChartButtons gives each of seven buttons its own
 * listener. Each listener keeps the activity and, on click, starts one chart activity with an
 * explicit Intent. Nothing is shared between listeners beyond that activity reference, and no
 * chart data passes through here.
 */
package com.lorlemex.android;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;

import com.lorlemex.android.ui.activities.GAnalyticsActivity;

public class Graficas extends GAnalyticsActivity  {
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.graficas);
		// Set Action Title
		setTitle(getString(R.string.graficas));
		// Color the title bar
		final View  title = getWindow().findViewById (android.R.id.title);
		if ( title != null ) {
		      final ViewParent parent = title.getParent ();
		      if ( ( parent != null ) && (parent instanceof View)) {
		        final View parentView = (View) parent;
		        parentView.setBackgroundColor(Color.rgb(135, 196, 231));
		      }
		}
		setupChartButtons();
		
	} 
	
	/**
	 * Wires buttons by id to fixed targets, whatever the listener names say: GD to
	 * MPGlucosaDiaria, GM to MPGlucosaMedia, RG to MPRangoGlucosa, PE to MPPeso, GC to
	 * MPGlucosaComida, Hb to MPHbA1cAnual and TA to MPTension.
	 */
	protected void setupChartButtons() {
		Button GD = (Button)findViewById(R.id.btnG_GD);
		Button PE = (Button)findViewById(R.id.btnG_PE);
		Button GM = (Button)findViewById(R.id.btnG_GM);
		Button GRG = (Button)findViewById(R.id.btnG_RG);
		Button GC = (Button)findViewById(R.id.btnG_GC);
		Button Hb = (Button)findViewById(R.id.btnG_Hb);
		Button TA = (Button)findViewById(R.id.btnG_TA);
	
		GD.setOnClickListener(new GraphDayClickListener(this));
		GM.setOnClickListener(new GraphMonthClickListener(this));
		GRG.setOnClickListener(new GraphRangeClickListener(this));
		PE.setOnClickListener(new GraphPeriodClickListener(this));
		GC.setOnClickListener(new GraphCarbClickListener(this));
		Hb.setOnClickListener(new GraphHbA1cClickListener(this));
		TA.setOnClickListener(new GraphTargetClickListener(this));
		
	}

	/** Opens the day chart. */
	static class GraphDayClickListener implements View.OnClickListener {
		/**
		 * The activity serves both as the Intent's Context and as the one that starts the chart;
		 * every listener below holds it the same way.
		 */
		private final Graficas activity;

		GraphDayClickListener(Graficas activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.startActivity(new Intent(activity, MPGlucosaDiaria.class));
		}
	}

	/** Opens the average chart (the middle version's fuller copy). */
	static class GraphMonthClickListener implements View.OnClickListener {
		private final Graficas activity;

		GraphMonthClickListener(Graficas activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			// The chart classes come from three packages, so each one outside this package is
			// named in full rather than imported.
			activity.startActivity(new Intent(activity, com.ui.activities.graficas.MPGlucosaMedia.class));
		}
	}

	/** Opens the range chart (the main version's copy). */
	static class GraphRangeClickListener implements View.OnClickListener {
		private final Graficas activity;

		GraphRangeClickListener(Graficas activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.startActivity(new Intent(activity, com.lorlemex.android.ui.activities.graficas.MPRangoGlucosa.class));
		}
	}

	/** Opens the weight chart (the middle version's fuller copy). */
	static class GraphPeriodClickListener implements View.OnClickListener {
		private final Graficas activity;

		GraphPeriodClickListener(Graficas activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.startActivity(new Intent(activity, com.ui.activities.graficas.MPPeso.class));
		}
	}

	/** Opens the meal chart (the middle version's fuller copy). */
	static class GraphCarbClickListener implements View.OnClickListener {
		private final Graficas activity;

		GraphCarbClickListener(Graficas activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.startActivity(new Intent(activity, com.ui.activities.graficas.MPGlucosaComida.class));
		}
	}

	/** Opens the yearly HbA1c chart (the middle version's fuller copy). */
	static class GraphHbA1cClickListener implements View.OnClickListener {
		private final Graficas activity;

		GraphHbA1cClickListener(Graficas activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.startActivity(new Intent(activity, com.ui.activities.graficas.MPHbA1cAnual.class));
		}
	}

	/** Opens the blood pressure chart (the middle version's fuller copy). */
	static class GraphTargetClickListener implements View.OnClickListener {
		private final Graficas activity;

		GraphTargetClickListener(Graficas activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.startActivity(new Intent(activity, com.ui.activities.graficas.MPTension.class));
		}
	}
}
