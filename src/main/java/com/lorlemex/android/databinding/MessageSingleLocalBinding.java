/*
 * Binds the message_single_local layout to final fields: a FrameLayout root with an image, two
 * text views, a plain overlay view and a status image. Both inflate overloads produce a view tree
 * and pass it to bind. That method checks the five children in a fixed order and builds the holder
 * only when all of them exist. The first missing child stops the checks and becomes the subject of
 * a NullPointerException.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class MessageSingleLocalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView docImageView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  /**
   * Typed only as View, so only the base View methods are available without a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView status;

  private MessageSingleLocalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView docImageView, @NonNull TextView messageText, @NonNull TextView messageTime,
      @NonNull View overlay, @NonNull ImageView status) {
    this.rootView = rootView;
    this.docImageView = docImageView;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.overlay = overlay;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSingleLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller adds the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSingleLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters during inflation; the separate attach step below needs it
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.message_single_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSingleLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Order matters only for the error. If message_text and status are both missing, the exception
    // names message_text, because status is never reached.
    missingId: {
      id = R.id.doc_imageView;
      ImageView docImageView = ViewBindings.findChildViewById(rootView, id);
      if (docImageView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails with a ClassCastException after all
      // five lookups succeed.
      return new MessageSingleLocalBinding((FrameLayout) rootView, docImageView, messageText,
          messageTime, overlay, status);
    }
    // The id from the failed lookup becomes a resource name, so the message identifies the exact
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
