/*
 * Activity opened with a push-up transition whose orientation comes from AppPrefs: -1 picks
 * landscape on tablets and portrait otherwise, 0 portrait, and 1 or any other value landscape.
 * Tapping the image spins its containing layout one full turn in a second.
 */
package com.lorlemex.android.utils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;

public class Easteregg extends GAnalyticsActivity { 
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
 		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		switch (AppPrefs.getOrientation(this)) {
			case -1:
		        if (AppPrefs.isTablet(this)) {
		        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		        } else {
		        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		        } 
		        break;
			case 0:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			// default sits directly above case 1 with no break, so unknown values take the
			// landscape branch.
			default:
			case 1:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
		}
        setContentView(R.layout.easteregg);
        
        final ImageView img = (ImageView) findViewById(R.id.imageView1);
        final LinearLayout layoutImage = (LinearLayout) findViewById(R.id.layoutImage);
        img.setOnClickListener(new ImageClickListener(this,img,layoutImage));
    }
	 

	/** A tap turns the picture's layout once around the picture's centre. */
	static class ImageClickListener implements android.view.View.OnClickListener {
		private final Easteregg activity;
		private final ImageView image;
		private final LinearLayout layout;

		ImageClickListener(Easteregg activity, ImageView image, LinearLayout layout) {
			this.activity = activity;
			this.image = image;
			this.layout = layout;
		}

		@Override
		public void onClick(android.view.View v) {
			// The pivot uses the image's size but applies to the layout, so the pivot is measured
			// in pixels from the layout's top-left corner. Sizes are read at tap time, after
			// layout, so they are non-zero.
			android.view.animation.RotateAnimation rotate = new android.view.animation.RotateAnimation(0, 360,
					image.getWidth() / 2f, image.getHeight() / 2f);
			rotate.setDuration(1000);
			layout.startAnimation(rotate);
		}
	}
}
