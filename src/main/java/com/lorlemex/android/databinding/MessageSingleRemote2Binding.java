/*
 * Binds the message_single_remote2 layout, a ConstraintLayout root with seven required children,
 * to typed public fields. Both inflate methods end in bind, which looks up every child before the
 * private constructor runs, so a returned binding never holds a null field. A caller that already
 * has the inflated tree can call bind directly and skip inflation.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.CircleImageView;

public final class MessageSingleRemote2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView docImageView;

  @NonNull
  public final TextView doctorTextView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView status;

  /**
   * Reached only from bind once all seven children are found, so it only stores the references.
   */
  private MessageSingleRemote2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView docImageView, @NonNull TextView doctorTextView,
      @NonNull TextView messageText, @NonNull TextView messageTime, @NonNull ImageView status) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.constraintLayout = constraintLayout;
    this.docImageView = docImageView;
    this.doctorTextView = doctorTextView;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSingleRemote2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only lends its layout
   * parameters. Attaching is a separate addView call, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static MessageSingleRemote2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_single_remote2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSingleRemote2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found,
    // and only the first missing view in this order is reported. If circleImageView and
    // constraintLayout are found but doc_imageView is not, the third break fires and the message
    // names doc_imageView.
    missingId: {
      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.doc_imageView;
      ImageView docImageView = ViewBindings.findChildViewById(rootView, id);
      if (docImageView == null) {
        break missingId;
      }

      id = R.id.doctor_textView;
      TextView doctorTextView = ViewBindings.findChildViewById(rootView, id);
      if (doctorTextView == null) {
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

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new MessageSingleRemote2Binding((ConstraintLayout) rootView, circleImageView,
          constraintLayout, docImageView, doctorTextView, messageText, messageTime, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
