/*
 * Connects FilterView's view fields to the views with matching ids under a root view, and
 * disconnects them again. The constructor looks up each id and assigns the result to the target's
 * package-private field, and unbind sets every one of those fields back to null.
 * ButterKnife.bind(this) in FilterView locates this class by name and builds it with the view as
 * both target and root.
 */
package com.lorlemex.android.ui.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  /**
   * Uses the target as its own root, so the ids are searched inside the FilterView itself.
   */
  public FilterView_ViewBinding(FilterView target) {
    this(target, target);
  }

  public FilterView_ViewBinding(FilterView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not of the requested class,
    // naming the field in its message, and the first failure stops the remaining lookups.
    target.mHypoToggleButton = Utils.findRequiredViewAsType(source, R.id.hypo_togglebutton, "field 'mHypoToggleButton'", ToggleButton.class);
    target.mHyperToggleButton = Utils.findRequiredViewAsType(source, R.id.hyper_togglebutton, "field 'mHyperToggleButton'", ToggleButton.class);
    target.mTagsToggleButton = Utils.findRequiredViewAsType(source, R.id.tags_togglebutton, "field 'mTagsToggleButton'", ToggleButton.class);
    target.mEstadosToggleButton = Utils.findRequiredViewAsType(source, R.id.estados_togglebutton, "field 'mEstadosToggleButton'", ToggleButton.class);
    target.mCommentsToggleButton = Utils.findRequiredViewAsType(source, R.id.comments_togglebutton, "field 'mCommentsToggleButton'", ToggleButton.class);
    target.mEmotionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.emotions_recyclerview, "field 'mEmotionsRecyclerView'", RecyclerView.class);
    target.mCommentsEditText = Utils.findRequiredViewAsType(source, R.id.comments_editText, "field 'mCommentsEditText'", EditText.class);
    target.mTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_recycler, "field 'mTagsRecyclerView'", RecyclerView.class);
    target.mNoTagsTv = Utils.findRequiredViewAsType(source, R.id.no_tags_textView, "field 'mNoTagsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHypoToggleButton = null;
    target.mHyperToggleButton = null;
    target.mTagsToggleButton = null;
    target.mEstadosToggleButton = null;
    target.mCommentsToggleButton = null;
    target.mEmotionsRecyclerView = null;
    target.mCommentsEditText = null;
    target.mTagsRecyclerView = null;
    target.mNoTagsTv = null;
  }
}
