/*
 * Shows a title-less dialog with two result strings and an optional third, choosing between two
 * layouts by the isCalculoPeso flag; the values are given to the constructor and only applied to
 * the views in onCreate, and the OK button closes the dialog.
 */
package com.lorlemex.android.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lorlemex.android.R;

public class DialogResultCalculator extends Dialog {

	private String ch, gr, alimento;

	private TextView carbTextView;
	private TextView grTextView;
	private TextView alimentoTextView;
	private Button okbutton;

	private boolean isCalculoPeso;
	
	public DialogResultCalculator(Context context, String ch, String gr,
								  String alimento, boolean isCalculoPeso) {
		super(context);

		this.ch = ch;
		this.gr = gr;
		this.alimento = alimento;
		this.isCalculoPeso = isCalculoPeso;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, since Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Both layouts must provide the same four view ids, since the lookups below don't depend
		// on which one was chosen.
		if (isCalculoPeso) {
			setContentView(R.layout.dialog_calculator);
		} else {
			setContentView(R.layout.dialog_calculator_ch);
		}

		carbTextView      = findViewById(R.id.carb_textView);
		grTextView        = findViewById(R.id.gr_textView);
		alimentoTextView  = findViewById(R.id.alimentoTextView);

		okbutton          = findViewById(R.id.okbutton);

		carbTextView      .setText(ch);
		grTextView        .setText(gr);
		
		// A null third string hides its view instead of showing empty text.
		if (alimento != null) {
			alimentoTextView.setText(alimento);
		} else {
			alimentoTextView.setVisibility(View.GONE);
		}
		
		okbutton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
