/*
 * Binds a BaseSupportActivity's toolbar field and two click handlers to views under a root, and
 * releases them in unbind. The constructor throws if a view is missing and attaches debounced
 * listeners that call informBug and visitWeb. unbind rejects a second call, clears the toolbar
 * field and detaches both listeners.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class BaseSupportActivity_ViewBinding implements Unbinder {
  private BaseSupportActivity target;

  private View informBugView;

  private View visitWebView;

  public BaseSupportActivity_ViewBinding(BaseSupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSupportActivity_ViewBinding(final BaseSupportActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // inform_bug and visitWebButton have no activity field, so these views are kept only for
    // unbind.
    View view = Utils.findRequiredView(source, R.id.inform_bug, "method 'informBug'");
    informBugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.informBug();
      }
    });
    view = Utils.findRequiredView(source, R.id.visitWebButton, "method 'visitWeb'");
    visitWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitWeb();
      }
    });
  }

  @Override
  public void unbind() {
    BaseSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    informBugView.setOnClickListener(null);
    informBugView = null;
    visitWebView.setOnClickListener(null);
    visitWebView = null;
  }
}
