/*
 * Connects a navigation drawer row holder to its icon, label and "not completed" views by looking
 * each one up by id in the inflated row. unbind later clears those fields, so the holder must not
 * be used after that call.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class NavigationDrawerAdapter$NavigationViewHolder_ViewBinding implements Unbinder {
  private NavigationDrawerAdapter.NavigationViewHolder target;

  @UiThread
  public NavigationDrawerAdapter$NavigationViewHolder_ViewBinding(
      NavigationDrawerAdapter.NavigationViewHolder target, View view) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so the row layout must contain all three ids.
    target.imageViewOption = Utils.findRequiredViewAsType(view, R.id.imageView_option, "field 'imageViewOption'", ImageView.class);
    target.textViewOption = Utils.findRequiredViewAsType(view, R.id.textView_option, "field 'textViewOption'", TextView.class);
    target.notCompletedTextView = Utils.findRequiredViewAsType(view, R.id.not_completed_textview, "field 'notCompletedTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationDrawerAdapter.NavigationViewHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewOption = null;
    target.textViewOption = null;
    target.notCompletedTextView = null;
  }
}
