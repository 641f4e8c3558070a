/*
 * Connects BolusTramosFragment to its layout. The constructor looks up each bound view by id and
 * stores it in the fragment's fields. It also wires the add-slot and next buttons to
 * onClickMoreTramos and onClickNextStep through debouncing click listeners. unbind reverses this
 * by clearing the fields and removing the listeners.
 */
package com.ui.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BolusTramosFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which checks it to detect a second call.
   */
  private BolusTramosFragment target;

  /**
   * Button views kept so that unbind can remove their click listeners.
   */
  private View nextButtonView;

  private View moreOptionsButtonView;

  @UiThread
  public BolusTramosFragment_ViewBinding(final BolusTramosFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the layout lacks the id or the view has a different type, so the
    // layout and the fragment's fields must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewDesc = Utils.findRequiredViewAsType(source, R.id.textView_desc, "field 'textViewDesc'", TextView.class);
    target.stepTwo = Utils.findRequiredViewAsType(source, R.id.steptwo, "field 'stepTwo'", ImageView.class);
    target.stepThree = Utils.findRequiredViewAsType(source, R.id.stepthree, "field 'stepThree'", ImageView.class);
    target.stepFour = Utils.findRequiredViewAsType(source, R.id.stepfour, "field 'stepFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.moreOptionsButton, "field 'moreOptionsButton' and method 'onClickMoreTramos'");
    target.moreOptionsButton = Utils.castView(view, R.id.moreOptionsButton, "field 'moreOptionsButton'", Button.class);
    moreOptionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMoreTramos();
      }
    });
    target.stepFive = Utils.findRequiredViewAsType(source, R.id.stepfive, "field 'stepFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onClickNextStep'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BolusTramosFragment target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewTitle = null;
    target.textViewDesc = null;
    target.stepTwo = null;
    target.stepThree = null;
    target.stepFour = null;
    target.moreOptionsButton = null;
    target.stepFive = null;

    moreOptionsButtonView.setOnClickListener(null);
    moreOptionsButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
