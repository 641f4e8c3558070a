/*
 * First-run setup screen: onCreate loads the "config" record and shows the type choice, Imtype1 or
 * Imtype2 records the type and swaps in a layout with preset checkboxes, and Finish writes each
 * checkbox as a 0 or 1 config value before opening ProfileEditionActivity. Finish reads checkBox1
 * to checkBox9 from whichever layout is currently set.
 */
package com.lorlemex.android;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.lorlemex.android.ui.activities.GAnalyticsActivity;

public class Wizard extends GAnalyticsActivity {
	private com.android.dataframework.b settings;
	private int wizardType = 0;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		try
		{
			int drawableId, id;
	    	// Libreria de soporte
	    	id = Resources.getSystem().getIdentifier("up", "id", "android");
	    	if(id>0)
	    	{
		    	drawableId = R.drawable.ic_drawer0;
		    	ImageView actionbarCompat = (ImageView) findViewById(id);
		    	actionbarCompat.setImageResource(drawableId);
	    	}
		}
		catch(NullPointerException e){e.printStackTrace();}

				
		try {
				// Failures here are only printed, and settings is read anyway.
				com.android.dataframework.a_2.b().a(this, "com.lorlemex.android");
			} 
		catch (Exception e) 
			{
				e.printStackTrace();
		}
		settings = com.android.dataframework.a_2.b().b("config", "", "");
    	
		setContentView(R.layout.wizard);
    }
	
	public void Imtype1(View view) {
		// Type 1 keeps checkBox6 checked but hidden, so its value cannot be changed.
		wizardType = 1;
    	setContentView(R.layout.wizard_1);
        CheckBox checkbox = (CheckBox)findViewById(R.id.checkBox6);
        checkbox.setChecked(true);
        checkbox.setVisibility(View.GONE);
	}
	
	public void Imtype2(View view) {
		// Type 2 hides checkBox5 unchecked, so Finish stores bomba as 0.
		wizardType = 2;
    	setContentView(R.layout.wizard_2);
        CheckBox checkbox = (CheckBox)findViewById(R.id.checkBox5);
        checkbox.setChecked(false);
        checkbox.setVisibility(View.GONE);
	}
	
	public void Finish(View view) {

		// wizardType is still 0 if Finish runs before either Imtype handler.
		settings.a("type", wizardType);
		
		// Save the new values
		if(((CheckBox)findViewById(R.id.checkBox1)).isChecked())
			settings.a("use_rapida", 1);
		else
			settings.a("use_rapida", 0);
		
		if(((CheckBox)findViewById(R.id.checkBox2)).isChecked())
			settings.a("use_lenta", 1);
		else
			settings.a("use_lenta", 0);
		
		if(((CheckBox)findViewById(R.id.checkBox3)).isChecked())
			settings.a("use_mixta", 1);
		else
			settings.a("use_mixta", 0);
		
		if(((CheckBox)findViewById(R.id.checkBox4)).isChecked())
			settings.a("use_pastilla", 1);
		else
			settings.a("use_pastilla", 0);
		
		if(((CheckBox)findViewById(R.id.checkBox5)).isChecked())
			settings.a("bomba", 1);
		else
			settings.a("bomba", 0);
		
		// For type 1, bloodglucose is stored as 1 whatever checkBox6 shows.
		if(((CheckBox)findViewById(R.id.checkBox6)).isChecked() || wizardType == 1)
			settings.a("bloodglucose", 1);
		else
			settings.a("bloodglucose", 0);
		
		if(((CheckBox)findViewById(R.id.checkBox7)).isChecked())
			settings.a("use_pressure", 1);
		else
			settings.a("use_pressure", 0);
		
		if(((CheckBox)findViewById(R.id.checkBox8)).isChecked())
			settings.a("use_weight", 1);
		else
			settings.a("use_weight", 0);
		
		if(((CheckBox)findViewById(R.id.checkBox9)).isChecked())
			settings.a("use_acetone", 1);
		else
			settings.a("use_acetone", 0);
		
		settings.h();

		Intent intent = new Intent(this, com.lorlemex.android.ui.activities.ProfileEditionActivity.class);
		startActivity(intent);
		
		// Closing the wizard stops the back button on the profile screen from returning here.
		this.finish();

	}
}
