/*
 * Binds the emotion_layout tree, whose top view is a ConstraintLayout, to a TextView and a
 * ToggleButton. inflate creates the tree and passes its top view to bind, which finds both
 * children by id or throws naming the first one absent. A binding therefore always holds both
 * views.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class EmotionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emotionTextView;

  @NonNull
  public final ToggleButton emotionToggleButton;

  /**
   * Private, so every instance comes through bind with both children already found.
   */
  private EmotionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emotionTextView, @NonNull ToggleButton emotionToggleButton) {
    this.rootView = rootView;
    this.emotionTextView = emotionTextView;
    this.emotionToggleButton = emotionToggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's top view rather than the parent; attaching
    // happens next, only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.emotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The text view is checked before the toggle button. If both are absent, id stays
      // R.id.emotion_textView and only that one is reported.
      id = R.id.emotion_textView;
      TextView emotionTextView = ViewBindings.findChildViewById(rootView, id);
      if (emotionTextView == null) {
        break missingId;
      }

      id = R.id.emotion_toggleButton;
      ToggleButton emotionToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (emotionToggleButton == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after both lookups succeed, so a wrong
      // top-view type surfaces as a ClassCastException.
      return new EmotionLayoutBinding((ConstraintLayout) rootView, emotionTextView,
          emotionToggleButton);
    }
    // Maps the remaining id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
