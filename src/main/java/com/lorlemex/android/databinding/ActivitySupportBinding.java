/*
 * Holds typed references to the views of the activity_support layout, so callers don't have to
 * look up ids again. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds the inform_bug button, the textView36 text view and the visitWebButton button, and
 * creates the holder only when all three exist; otherwise it throws. getRoot returns the top
 * LinearLayout.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button informBug;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final Button visitWebButton;

  /**
   * Private, so every instance comes from bind and holds three non-null references.
   */
  private ActivitySupportBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button informBug, @NonNull final TextView textView36,
      @NonNull final Button visitWebButton) {
    this.rootView = rootView;
    this.informBug = informBug;
    this.textView36 = textView36;
    this.visitWebButton = visitWebButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the parent still supplies layout
    // parameters and the returned view is the inflated root that bind needs. Attaching is then
    // done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and id keeps the last one tried. If inform_bug and textView36
    // are both absent, the exception names only inform_bug.
    missingId: {
      id = R.id.inform_bug;
      Button informBug = ViewBindings.findChildViewById(rootView, id);
      if (informBug == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.visitWebButton;
      Button visitWebButton = ViewBindings.findChildViewById(rootView, id);
      if (visitWebButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivitySupportBinding((LinearLayout) rootView, informBug, textView36,
          visitWebButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
