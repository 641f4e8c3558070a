/*
 * Shows a screen locked to portrait with an image. Each tap on the image starts a pivot animation
 * on the layout that contains it.
 */
package com.common.utils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;

import unnamed.PivotAnimation;

public class Easteregg extends GAnalyticsActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set just after super.onCreate so the entry transition replaces the default animation for
		// this screen.
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView (R.layout.easteregg);

		final ImageView imageView = (ImageView) findViewById(R.id.imageView1);
		final LinearLayout layout = (LinearLayout) findViewById(R.id.layoutImage);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Width and height are read at click time, after layout, so they are real sizes
				// and not 0. For example, a 200×100 image passes (100, 50), its centre.
				PivotAnimation rotate = new PivotAnimation(imageView, imageView, imageView.getWidth()/2, imageView.getHeight()/2);
				layout.startAnimation(rotate);
			}
		});
	}
}
