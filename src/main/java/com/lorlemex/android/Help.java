/*
 * Shows the help layout; closeHelp takes a View, fitting an android:onClick handler, and finishes
 * the activity.
 */
package com.lorlemex.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Help extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.help);
		
	}
	
	public void closeHelp(View v) {
		this.finish();
	}
}
