/*
 * Connects the button5 view of CongratsFirstControlActivity to its onClickClose method, and unbind
 * removes that connection again.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class CongratsFirstControlActivity_ViewBinding implements Unbinder {
  private CongratsFirstControlActivity target;

  private View button5View;

  public CongratsFirstControlActivity_ViewBinding(CongratsFirstControlActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CongratsFirstControlActivity_ViewBinding(final CongratsFirstControlActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the source view tree has no button5.
    view = Utils.findRequiredView(source, R.id.button5, "method 'onClickClose'");
    button5View = view;
    // The debouncing listener drops rapid repeat taps, so onClickClose does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    button5View.setOnClickListener(null);
    button5View = null;
  }
}
