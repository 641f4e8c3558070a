/*
 * Base activity that turns on the action bar's up arrow and sends a Google Analytics app view
 * named "/" plus getLocalClassName() on creation. It reports start and stop to EasyTracker,
 * finishes on the up arrow, and gives subclasses TextView helpers looked up by id.
 */
package com.lorlemex.android.utils;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public class GAnalyticsActivity extends AppCompatActivity { 

	@Override
	public void onCreate(Bundle savedInstanceState) { 
 		super.onCreate(savedInstanceState);
 		
    	// Requires a theme with an action bar; getSupportActionBar() returns null otherwise.
    	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
 		
		GoogleAnalytics instance = GoogleAnalytics.getInstance(this);
		Tracker tracker = instance.getTracker("UA-XXXXXXXX-X");
		tracker.send(MapBuilder.createAppView()
				.set(Fields.SCREEN_NAME, "/" + getLocalClassName()).build());
		
	}

	@Override
 	public boolean onOptionsItemSelected(MenuItem item) {
 	    boolean result;
 	    switch (item.getItemId()) {
 	        case android.R.id.home:
 	        	// Up closes this activity and returns to whatever is below it on the back stack,
 	        	// rather than starting a parent activity.
 	        	finish();
 	        	result = true;
 	            break;
 	        default:
 	            result = super.onOptionsItemSelected(item);
 	    }
 	    return result;
 	}
	
	@Override
	public void onStart() {
		super.onStart();
	 	EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	public void setTextView(int idView, String txtData) {
		// The id must belong to a TextView, or a subclass, in the current layout; a missing id
		// gives null.
		TextView txtVw = (TextView) findViewById(idView);
		txtVw.setText(txtData);
	}
	
	protected String getTextView(int idView) {
		TextView txtVw = (TextView) findViewById(idView);
		return txtVw.getText().toString();
	}
	
	protected void setVisibility(int idView,boolean visible) {
		TextView txtVw = (TextView) findViewById(idView);
		if (visible) {
			txtVw.setVisibility(View.VISIBLE);
		} else {
			// GONE also frees the view's space in the layout, unlike INVISIBLE.
			txtVw.setVisibility(View.GONE);
		}
	}
}
