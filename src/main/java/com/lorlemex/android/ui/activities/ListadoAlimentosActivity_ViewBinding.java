/*
 * Looks up three views in a root view and assigns them to the activity's fields, throwing if any
 * is missing or of the wrong type. unbind nulls them and refuses a second call. It implements
 * Unbinder directly, with no parent binding to delegate to.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorlemex.android.R;

/**
 * Binds ListadoAlimentosActivity's annotated fields and click handlers to views in the given root; unbind drops them.
 */
public class ListadoAlimentosActivity_ViewBinding implements Unbinder {
  private ListadoAlimentosActivity target;

  @UiThread
  public ListadoAlimentosActivity_ViewBinding(ListadoAlimentosActivity target) {
    // Falls back to the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListadoAlimentosActivity_ViewBinding(ListadoAlimentosActivity target, View source) {
    this.target = target;
    // The field mList is bound to R.id.list, not to an id named after the field.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.rowEquivalencia = Utils.findRequiredViewAsType(source, R.id.rowEquivalencia, "field 'rowEquivalencia'", TextView.class);
    target.mActionBarToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mActionBarToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListadoAlimentosActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here rather than acting on
    // stale state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity.
    target.mList = null;
    target.rowEquivalencia = null;
    target.mActionBarToolbar = null;
  }
}
