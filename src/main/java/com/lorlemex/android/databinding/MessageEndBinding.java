/*
 * Provides a typed holder for the message_end layout, a LinearLayout root with one TextView found
 * by the same R.id.dateId used in message_date. The inflate overloads inflate the layout and pass
 * the root to bind. That method either wraps it or throws a NullPointerException naming the
 * missing id.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class MessageEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateId;

  private MessageEndBinding(@NonNull LinearLayout rootView, @NonNull TextView dateId) {
    this.rootView = rootView;
    this.dateId = dateId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the following addView does, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.message_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dateId;
      TextView dateId = ViewBindings.findChildViewById(rootView, id);
      if (dateId == null) {
        break missingId;
      }

      // Binding a view whose root is not a LinearLayout fails here with a ClassCastException.
      return new MessageEndBinding((LinearLayout) rootView, dateId);
    }
    // With a single lookup, the reported name is always that of dateId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
