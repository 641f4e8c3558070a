package com.lorlemex.android.moves;

import android.app.Activity;
import android.os.Bundle;

import com.lorlemex.android.R;

/**
 * Only shows the moves layout, with no further setup.
 */
public class MovesActivity extends Activity{
	 /** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moves);
	}
}
