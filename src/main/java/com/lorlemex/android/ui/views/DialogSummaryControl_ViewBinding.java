/*
 * Binds the eleven annotated fields of a DialogSummaryControl to views found in the inflated
 * layout and clears them again in unbind. Every lookup is required and checked against the
 * expected type, so a missing id or a view of another class fails during binding rather than
 * later. unbind may run only once.
 */
package com.lorlemex.android.ui.views;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class DialogSummaryControl_ViewBinding implements Unbinder {
  private DialogSummaryControl target;

  /**
   * Runs from ButterKnife.bind in onCreateView; the target is kept only so unbind can null its
   * fields.
   */
  public DialogSummaryControl_ViewBinding(DialogSummaryControl target, View source) {
    this.target = target;

    target.mHoraTv = Utils.findRequiredViewAsType(source, R.id.hora_textView, "field 'mHoraTv'", TextView.class);
    target.mMealTv = Utils.findRequiredViewAsType(source, R.id.comida_textView, "field 'mMealTv'", TextView.class);
    target.mWhenTv = Utils.findRequiredViewAsType(source, R.id.when_textView, "field 'mWhenTv'", TextView.class);
    target.mImagesLayout = Utils.findRequiredViewAsType(source, R.id.images_layout, "field 'mImagesLayout'", LinearLayout.class);
    target.mScrollImages = Utils.findRequiredViewAsType(source, R.id.horizontal_images, "field 'mScrollImages'", HorizontalScrollView.class);
    target.mGroupTags = Utils.findRequiredViewAsType(source, R.id.tags_group, "field 'mGroupTags'", LinearLayout.class);
    target.mGroupComments = Utils.findRequiredViewAsType(source, R.id.comments_group, "field 'mGroupComments'", LinearLayout.class);
    target.mGroupEmotions = Utils.findRequiredViewAsType(source, R.id.emotions_group, "field 'mGroupEmotions'", LinearLayout.class);
    target.mComentsTv = Utils.findRequiredViewAsType(source, R.id.comments_textView, "field 'mComentsTv'", TextView.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tagsLayout, "field 'mTagsLayout'", LinearLayout.class);
    target.mEmotionsLayout = Utils.findRequiredViewAsType(source, R.id.emotions_layout, "field 'mEmotionsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogSummaryControl target = this.target;
    // A second call throws, which is why the fragment nulls its Unbinder after using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed views while the
    // fragment itself lives on.
    target.mHoraTv = null;
    target.mMealTv = null;
    target.mWhenTv = null;
    target.mImagesLayout = null;
    target.mScrollImages = null;
    target.mGroupTags = null;
    target.mGroupComments = null;
    target.mGroupEmotions = null;
    target.mComentsTv = null;
    target.mTagsLayout = null;
    target.mEmotionsLayout = null;
  }
}
