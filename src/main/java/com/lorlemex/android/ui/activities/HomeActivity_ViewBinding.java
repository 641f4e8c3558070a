/*
 * Extends the base binding with one view. The parent constructor binds its views first, then
 * premiumItaly is looked up. unbind reverses this, clearing its own field before delegating to the
 * parent.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.lorlemex.android.R;

/**
 * Binds HomeActivity's annotated fields and click handlers to views in the given root; unbind drops them.
 */
public class HomeActivity_ViewBinding extends BaseHomeActivity_ViewBinding {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // With only a target, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;
    // Throws if R.id.premiumItaly is missing or is not a TextView.
    target.premiumItaly = Utils.findRequiredViewAsType(source, R.id.premiumItaly, "field 'premiumItaly'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.premiumItaly = null;

    super.unbind();
  }
}
