/*
 * Connects BolusComidasFragment's fields and next-button tap to views in an inflated layout, after
 * the base constructor binds the inherited fields.
 */
package com.ui.fragments;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlemex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BolusComidasFragment_ViewBinding extends BolusTramosFragment_ViewBinding {
  private BolusComidasFragment target;

  private View nextButtonView;

  @UiThread
  public BolusComidasFragment_ViewBinding(final BolusComidasFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // Debounced listener forwards taps on next_button to onNextButtonClick; nextButtonView keeps
    // the view it was attached to.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClick();
      }
    });
    target.textViewDesc2 = Utils.findRequiredViewAsType(source, R.id.textView_desc_2, "field 'textViewDesc2'", TextView.class);
    target.layoutReminder = Utils.findRequiredViewAsType(source, R.id.layout_reminder, "field 'layoutReminder'", LinearLayout.class);
  }
}
