/*
 * Fills the activity's toolbar field from a root view and clears it on unbind. The one-argument
 * constructor passes the window's decor view to the two-argument one, so the id is looked up
 * across the whole window.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorlemex.android.R;

/**
 * Binds NSConfigActivity's annotated fields and click handlers to views in the given root; unbind drops them.
 */
public class NSConfigActivity_ViewBinding implements Unbinder {
  private NSConfigActivity target;

  @UiThread
  public NSConfigActivity_ViewBinding(NSConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NSConfigActivity_ViewBinding(NSConfigActivity target, View source) {
    this.target = target;
    // A missing id or a view that is not a Toolbar stops the constructor with an exception that
    // names the field from this description string.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NSConfigActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
