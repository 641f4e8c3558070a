/*
 * Holds the views of the activity_chat layout with view binding: a message EditText, a
 * RecyclerView for history, a send ImageView and a LinearLayout, all under a LinearLayout root.
 * inflate inflates without attaching, adds the root to the parent only on request, and then calls
 * bind. bind looks up each required child by id in a fixed order. If all are found it builds the
 * holder; otherwise the first absent id stops the search and turns into a NullPointerException
 * naming that resource.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final RecyclerView messageHistoryListView;

  @NonNull
  public final ImageView sendImageView;

  @NonNull
  public final LinearLayout sendLayout;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull EditText messageEditText,
      @NonNull RecyclerView messageHistoryListView, @NonNull ImageView sendImageView,
      @NonNull LinearLayout sendLayout) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
    this.messageHistoryListView = messageHistoryListView;
    this.sendImageView = sendImageView;
    this.sendLayout = sendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means LayoutInflater only uses parent for layout parameters; attaching happens
    // separately, so the returned binding always wraps the inflated view, not the parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id still holds the view that was missing.
      id = R.id.message_edit_text;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_history_list_view;
      RecyclerView messageHistoryListView = ViewBindings.findChildViewById(rootView, id);
      if (messageHistoryListView == null) {
        break missingId;
      }

      id = R.id.sendImageView;
      ImageView sendImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendImageView == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityChatBinding((LinearLayout) rootView, messageEditText,
          messageHistoryListView, sendImageView, sendLayout);
    }
    // This is the full resource name, e.g. "com.lorlemex.android:id/sendLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
