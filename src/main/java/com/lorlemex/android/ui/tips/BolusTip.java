/*
 * Shows a bolus tip screen locked to portrait and stores true under the "bolustip" preference as
 * soon as it is created; its two button handlers close the screen, either after storing true under
 * "tip_bolo_enabled" or after opening WowBolusActivity.
 */
package com.lorlemex.android.ui.tips;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import com.lorlemex.android.ui.activities.WowBolusActivity;

public class BolusTip extends GAnalyticsActivity 
{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		this.setContentView(com.lorlemex.android.R.layout.bolus_tip);
		
		Utils.saveBooleanPreference(this, "bolustip", true);
	}

	/**
	 * Public, with a single View argument: the form Android needs for a handler named in a
	 * layout's onClick attribute; configureNow has the same form.
	 */
	public void notNow(View v)
	{
		Utils.saveBooleanPreference(this, "tip_bolo_enabled", true);
		finish();
	}
	
	public void configureNow(View v)
	{
		Intent i = new Intent(this, WowBolusActivity.class);
		this.startActivity(i);
		// Finishing after startActivity takes the tip off the back stack, so Back from
		// WowBolusActivity does not return here.
		finish();
	}
	
}
