/*
 * Wraps the activity_alarm_scheduled resource: a ConstraintLayout root, an included toolbar
 * section and one TextView. bind finds the included view by id and hands it to
 * ToolbarSectionBinding.bind. The include field is therefore a nested binding rather than a View,
 * and callers reach the toolbar's children through it.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ActivityAlarmScheduledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarSectionBinding include;

  @NonNull
  public final TextView textView78;

  private ActivityAlarmScheduledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarSectionBinding include, @NonNull TextView textView78) {
    this.rootView = rootView;
    this.include = include;
    this.textView78 = textView78;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the ConstraintLayout root that bind expects.
    // Attaching is done by addView only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmScheduledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before textView78 is looked up, so any exception it throws for the
      // toolbar section surfaces first, even if textView78 is also absent.
      ToolbarSectionBinding binding_include = ToolbarSectionBinding.bind(include);

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      return new ActivityAlarmScheduledBinding((ConstraintLayout) rootView, binding_include,
          textView78);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
