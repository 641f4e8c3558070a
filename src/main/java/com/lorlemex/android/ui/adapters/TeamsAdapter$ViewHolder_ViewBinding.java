/*
 * Connects a TeamsAdapter.ViewHolder to its team name, count bubble, call icon and foreground
 * layout by id, and each lookup throws if the view is missing or of another type. unbind releases
 * the holder and nulls all four fields. A second call throws IllegalStateException because the
 * target is already cleared.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class TeamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamsAdapter.ViewHolder target;

  @UiThread
  public TeamsAdapter$ViewHolder_ViewBinding(TeamsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.team, "field 'name'", TextView.class);
    target.bubble_chat = Utils.findRequiredViewAsType(source, R.id.bubble_chat, "field 'bubble_chat'", TextView.class);
    target.callcenter = Utils.findRequiredViewAsType(source, R.id.callcenter, "field 'callcenter'", ImageView.class);
    target.viewForeground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'viewForeground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.bubble_chat = null;
    target.callcenter = null;
    target.viewForeground = null;
  }
}
