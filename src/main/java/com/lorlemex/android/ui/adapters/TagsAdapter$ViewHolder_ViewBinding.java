/*
 * Connects a TagsAdapter.ViewHolder to its toggle button by id. The lookup throws if the view is
 * missing or is not a ToggleButton, and unbind nulls the field and throws on a second call.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class TagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagsAdapter.ViewHolder target;

  @UiThread
  public TagsAdapter$ViewHolder_ViewBinding(TagsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTagTb = Utils.findRequiredViewAsType(source, R.id.tag_toggleButton, "field 'mTagTb'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagTb = null;
  }
}
