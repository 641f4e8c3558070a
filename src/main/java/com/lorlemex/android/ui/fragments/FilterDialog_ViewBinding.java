/*
 * Binds the seven views of FilterDialog by id and nulls them on unbind. Each lookup requires a
 * view under that id and of the field's type, or binding fails with a message naming the field.
 * unbind clears its target reference first, so a second call throws IllegalStateException instead
 * of clearing the fields again.
 */
package com.lorlemex.android.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  /**
   * Takes the dialog and its inflated layout; the dialog's fields are null until this has run.
   */
  public FilterDialog_ViewBinding(FilterDialog target, View source) {
    this.target = target;

    target.mHypoToggleButton = Utils.findRequiredViewAsType(source, R.id.hypo_togglebutton, "field 'mHypoToggleButton'", ToggleButton.class);
    target.mHyperToggleButton = Utils.findRequiredViewAsType(source, R.id.hyper_togglebutton, "field 'mHyperToggleButton'", ToggleButton.class);
    target.mTagsToggleButton = Utils.findRequiredViewAsType(source, R.id.tags_togglebutton, "field 'mTagsToggleButton'", ToggleButton.class);
    target.mEstadosToggleButton = Utils.findRequiredViewAsType(source, R.id.estados_togglebutton, "field 'mEstadosToggleButton'", ToggleButton.class);
    target.mCommentsToggleButton = Utils.findRequiredViewAsType(source, R.id.comments_togglebutton, "field 'mCommentsToggleButton'", ToggleButton.class);
    target.mEmotionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.emotions_recyclerview, "field 'mEmotionsRecyclerView'", RecyclerView.class);
    target.mCommentsEditText = Utils.findRequiredViewAsType(source, R.id.comments_editText, "field 'mCommentsEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    FilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields is what makes a later unbind call throw.
    this.target = null;

    target.mHypoToggleButton = null;
    target.mHyperToggleButton = null;
    target.mTagsToggleButton = null;
    target.mEstadosToggleButton = null;
    target.mCommentsToggleButton = null;
    target.mEmotionsRecyclerView = null;
    target.mCommentsEditText = null;
  }
}
