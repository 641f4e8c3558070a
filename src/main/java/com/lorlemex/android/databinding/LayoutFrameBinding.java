/*
 * View binding for layout_frame, whose root FrameLayout also serves as the content frame. Beneath
 * it sit an image, a message text, a no-country ConstraintLayout and a progress bar. inflate
 * creates the tree detached, optionally adds it to a parent, and hands it to bind. bind checks the
 * four child ids in order and throws on the first one that is absent.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class LayoutFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ConstraintLayout noCountryLayout;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull ImageView imageView12, @NonNull TextView messageTextView,
      @NonNull ConstraintLayout noCountryLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.imageView12 = imageView12;
    this.messageTextView = messageTextView;
    this.noCountryLayout = noCountryLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's own root for bind; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // the root view itself serves as the content frame
      FrameLayout frameContent = (FrameLayout) rootView;

      // From here on id holds the id being searched, so the throw below can name it; frameContent
      // needs no search, so it can never be the one reported.
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.message_textView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.no_country_layout;
      ConstraintLayout noCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCountryLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as frameContent, so getRoot() and
      // frameContent are the same object.
      return new LayoutFrameBinding((FrameLayout) rootView, frameContent, imageView12,
          messageTextView, noCountryLayout, progressBar);
    }
    // Example: if only progressBar is absent, the first three checks pass, id ends as
    // R.id.progressBar, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
