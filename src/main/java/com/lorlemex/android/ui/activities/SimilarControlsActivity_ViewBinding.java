/*
 * Fills the activity's toolbar, list view and empty-list text view from a root view, and nulls all
 * three on unbind. The activity constructor searches the decor view, so the ids may sit anywhere
 * in the window's layout.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorlemex.android.R;

/**
 * Binds SimilarControlsActivity's annotated fields and click handlers to views in the given root; unbind drops them.
 */
public class SimilarControlsActivity_ViewBinding implements Unbinder {
  private SimilarControlsActivity target;

  @UiThread
  public SimilarControlsActivity_ViewBinding(SimilarControlsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimilarControlsActivity_ViewBinding(SimilarControlsActivity target, View source) {
    this.target = target;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each lookup is required: a missing id or a view of another type throws, and the message
    // names the field from its description string.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView'", ListView.class);
    target.noLogsTv = Utils.findRequiredViewAsType(source, R.id.no_logs_textView, "field 'noLogsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarControlsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind throws at the check above and does
    // not null the fields again.
    this.target = null;

    target.mToolbar = null;
    target.listView = null;
    target.noLogsTv = null;
  }
}
