/*
 * Binds the emotion_view tree, whose top view is a ConstraintLayout, to an ImageView and a
 * TextView. inflate builds the tree and passes its top view to bind, which finds both children by
 * id or throws naming the first missing one. R.id.emotion_textView is the same constant
 * EmotionLayoutBinding uses, but each binding searches only under its own root.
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

public final class EmotionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emotionIv;

  @NonNull
  public final TextView emotionTextView;

  /**
   * Private, so only bind creates instances, once both views are found.
   */
  private EmotionViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emotionIv,
      @NonNull TextView emotionTextView) {
    this.rootView = rootView;
    this.emotionIv = emotionIv;
    this.emotionTextView = emotionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches there. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.emotion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked before the text. With both absent, the message names emotion_iv,
      // because id is assigned just before each lookup.
      id = R.id.emotion_iv;
      ImageView emotionIv = ViewBindings.findChildViewById(rootView, id);
      if (emotionIv == null) {
        break missingId;
      }

      id = R.id.emotion_textView;
      TextView emotionTextView = ViewBindings.findChildViewById(rootView, id);
      if (emotionTextView == null) {
        break missingId;
      }

      return new EmotionViewBinding((ConstraintLayout) rootView, emotionIv, emotionTextView);
    }
    // Only reached through the break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
