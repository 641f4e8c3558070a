/*
 * Binds the four view fields of HBA1cMotivationActivity and routes clicks on accept_button to its
 * acceptButton() method, then undoes both in unbind(). The button view is kept in acceptButtonView
 * so unbind() can detach its listener after the activity reference has been cleared.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlemex.android.R;

public class HBA1cMotivationActivity_ViewBinding implements Unbinder {
  private HBA1cMotivationActivity target;

  /**
   * Held only so unbind() can remove the click listener from this view.
   */
  private View acceptButtonView;

  public HBA1cMotivationActivity_ViewBinding(HBA1cMotivationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HBA1cMotivationActivity_ViewBinding(final HBA1cMotivationActivity target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mImageView'", LottieAnimationView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_textView, "field 'mDescriptionTextView'", TextView.class);
    // One lookup serves both the field and the click handler, so the description string names
    // both. castView then checks that the view is a Button before storing it.
    view = Utils.findRequiredView(source, R.id.accept_button, "field 'mAcceptButton' and method 'acceptButton'");
    target.mAcceptButton = Utils.castView(view, R.id.accept_button, "field 'mAcceptButton'", Button.class);
    acceptButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first has been
    // handled, which keeps a fast double tap from running acceptButton() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptButton();
      }
    });
  }

  @Override
  public void unbind() {
    HBA1cMotivationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mAcceptButton = null;

    // Removing the listener stops a later click from calling into the activity, whose fields are
    // now null.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}
