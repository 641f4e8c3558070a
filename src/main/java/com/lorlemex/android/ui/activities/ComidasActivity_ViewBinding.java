/*
 * Looks up the toolbar under the activity's window decor view, or under a given root, and stores
 * it in the activity's mToolbar; unbind clears it along with this binder's target.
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
 * Binds ComidasActivity's annotated fields and click handlers to views in the given root; unbind drops them.
 */
public class ComidasActivity_ViewBinding implements Unbinder {
  private ComidasActivity target;

  @UiThread
  public ComidasActivity_ViewBinding(ComidasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComidasActivity_ViewBinding(ComidasActivity target, View source) {
    this.target = target;
    // Throws if R.id.toolbar is missing or is not a Toolbar; the quoted field name goes into that
    // error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComidasActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
