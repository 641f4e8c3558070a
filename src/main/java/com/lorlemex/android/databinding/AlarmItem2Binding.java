/*
 * Holds typed references to the alarm_item_2 layout: three TextViews and two RelativeLayouts under
 * a FrameLayout root. The inflate overloads build the tree and pass its root to bind. bind finds
 * each id under that root in a fixed order and creates the holder only when all five exist;
 * otherwise it throws. getRoot exposes the FrameLayout, which is kept private and separate from
 * the public fields.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class AlarmItem2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hourTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView unitsTextView;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * Private, so every instance comes through bind and carries five non-null references.
   */
  private AlarmItem2Binding(@NonNull final FrameLayout rootView,
      @NonNull final TextView hourTextView, @NonNull final TextView nameTextView,
      @NonNull final TextView unitsTextView, @NonNull final RelativeLayout viewBackground,
      @NonNull final RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.hourTextView = hourTextView;
    this.nameTextView = nameTextView;
    this.unitsTextView = unitsTextView;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmItem2Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmItem2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent gives layout parameters, but attaching is done by hand below. The inflated root
    // is always the view passed to bind, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmItem2Binding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds the last lookup tried. If units_textView and view_foreground are both absent, the
    // block breaks at units_textView, and only that id reaches the message.
    missingId: {
      // R.id values are shared across layouts, and AlarmItemBinding looks up these same three text
      // ids. Each binding finds them only under the root it is given.
      id = R.id.hour_textView;
      TextView hourTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView == null) {
        break missingId;
      }

      id = R.id.name_textView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.units_textView;
      TextView unitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitsTextView == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a FrameLayout.
      return new AlarmItem2Binding((FrameLayout) rootView, hourTextView, nameTextView, unitsTextView,
          viewBackground, viewForeground);
    }
    // getResourceName gives a readable package:id/entry name for the id that failed, for example
    // the one ending in view_background when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
