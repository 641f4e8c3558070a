/*
 * Ties the activity_similar_controls layout to its LinearLayout root and two children, a ListView
 * and a TextView. inflate builds the tree and passes it to bind, which requires both ids and
 * otherwise throws with the missing id's name.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

@SuppressWarnings("unchecked")
public final class ActivitySimilarControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TextView noLogsTextView;

  /**
   * Private; only bind creates instances, after both children are found.
   */
  private ActivitySimilarControlsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView1, @NonNull TextView noLogsTextView) {
    this.rootView = rootView;
    this.listView1 = listView1;
    this.noLogsTextView = noLogsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimilarControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimilarControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's LinearLayout root instead of the parent;
    // attachment happens only through the addView call.
    View root = inflater.inflate(R.layout.activity_similar_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimilarControlsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // listView1 is checked before no_logs_textView, so if both are missing the error names
    // listView1.
    missingId: {
      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.no_logs_textView;
      TextView noLogsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noLogsTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root class throws
      // ClassCastException here.
      return new ActivitySimilarControlsBinding((LinearLayout) rootView, listView1, noLogsTextView);
    }
    // Turns the int id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
