/*
 * Binds a like/dislike layout with a LinearLayout root, whose two CustomButton children are found
 * by id and exposed as final fields. inflate inflates the layout and passes the root to bind. bind
 * looks up dislike_option first and then like_option, and throws if either is absent.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.CustomButton;

public final class TrainingsdkViewLikeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton dislikeOption;

  @NonNull
  public final CustomButton likeOption;

  private TrainingsdkViewLikeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton dislikeOption, @NonNull CustomButton likeOption) {
    this.rootView = rootView;
    this.dislikeOption = dislikeOption;
    this.likeOption = likeOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkViewLikeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkViewLikeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trainingsdk_view_like_selector, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkViewLikeSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If dislike_option is missing, id still holds R.id.dislike_option when the block is left, so
    // the message names that view and like_option is never searched.
    missingId: {
      id = R.id.dislike_option;
      CustomButton dislikeOption = ViewBindings.findChildViewById(rootView, id);
      if (dislikeOption == null) {
        break missingId;
      }

      id = R.id.like_option;
      CustomButton likeOption = ViewBindings.findChildViewById(rootView, id);
      if (likeOption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both buttons are found.
      return new TrainingsdkViewLikeSelectorBinding((LinearLayout) rootView, dislikeOption,
          likeOption);
    }
    // Runs only after a break, since a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
