/*
 * EditText that never raises a soft keyboard: input type 0 and onCheckIsTextEditor returning
 * false. Each of its three constructors attaches a PickerTouchListener that receives this view.
 * The setters only store units, bounds, decimal, reference and the z manager in package-private
 * fields.
 */
package com.lorlemex.android.utils;

import android.content.Context;
import android.support.v4.app.z;
import android.util.AttributeSet;
import android.widget.EditText;

public class SDEditText extends EditText {

	z fragmentManager;

	int max;

	com.doomonafireball.betterpickers.numberpicker.b numberPicker;
	String units = "";
	int min = 0;
	int decimal = 0;
	int reference = 0;
	
	public SDEditText(Context context) {
		super(context);
		initialize();
	}

	public SDEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public SDEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	public void setUnidades (String units) {
		this.units = units;
	}
	
	public void setMax (int max) {
		this.max = max;
	}

	public void setMin (int min) {
		this.min = min;
	}

	public void setDecimal (int decimal) {
		this.decimal = decimal;
	}

	public void setReference (int reference) {
		this.reference = reference;
	}
	
	public void setFragmentManager (z fragmentManager){
		this.fragmentManager = fragmentManager;
	}

	void initialize() {
		// Input type 0 is TYPE_NULL, so the input method treats the field as non-editable text.
		super.setInputType(0);
		this.setOnTouchListener(new PickerTouchListener(this));
	}

	@Override
	public boolean onCheckIsTextEditor() {
		// Returning false tells the input method framework this view is not a text editor, so
		// focus alone opens no keyboard.
		return false;
	}
}
