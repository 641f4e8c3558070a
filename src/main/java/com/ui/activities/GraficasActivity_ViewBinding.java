/*
 * Fills GraficasActivity's toolbar and grid fields from the inflated view tree in the constructor.
 * unbind only clears the target reference, and it throws if called a second time.
 */
package com.ui.activities;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.Utils;

public class GraficasActivity_ViewBinding implements Unbinder {
  private GraficasActivity target;

  @UiThread
  public GraficasActivity_ViewBinding(GraficasActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null instead of throwing when its id is absent from the
    // layout.
    target.mActionBarToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mActionBarToolbar'", Toolbar.class);
    target.gridView = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.gridView1, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
