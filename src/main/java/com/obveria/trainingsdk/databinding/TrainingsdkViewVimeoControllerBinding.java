/*
 * Gives typed access to the video-controller layout. inflate builds the view tree from the layout
 * resource and then calls bind, which resolves seven required children and passes them, with the
 * LinearLayout root, to a private constructor. Four of the ids come from the ExoPlayer UI
 * library's R class rather than this module's, so the layout has to declare those library ids for
 * bind to find them. If any of the seven is absent, bind throws instead of returning a partly
 * filled binding.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.obveria.trainingsdk.R;

public final class TrainingsdkViewVimeoControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * The lookup in bind assigns the view found under exo_progress to this type, so that view must
   * be a DefaultTimeBar or the assignment fails with ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final FrameLayout fmBasicControl;

  @NonNull
  public final ImageButton scaleButton;

  /**
   * Private, so instances exist only through bind after every child has been found.
   */
  private TrainingsdkViewVimeoControllerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull FrameLayout fmBasicControl, @NonNull ImageButton scaleButton) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.fmBasicControl = fmBasicControl;
    this.scaleButton = scaleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkViewVimeoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container params apply to the root and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkViewVimeoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's LinearLayout and not the parent; when
    // requested, attaching is done by the addView call below instead.
    View root = inflater.inflate(R.layout.trainingsdk_view_vimeo_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkViewVimeoControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it names the first missing view in
    // field order. For example, if exo_play and scale_button are both gone, only exo_play is
    // reported.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      // The library R class is used here and for the next three lookups, while exo_duration above
      // uses this module's R.
      id = com.google.android.exoplayer2.ui.R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.fmBasicControl;
      FrameLayout fmBasicControl = ViewBindings.findChildViewById(rootView, id);
      if (fmBasicControl == null) {
        break missingId;
      }

      id = R.id.scale_button;
      ImageButton scaleButton = ViewBindings.findChildViewById(rootView, id);
      if (scaleButton == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the tree's root is any other
      // type.
      return new TrainingsdkViewVimeoControllerBinding((LinearLayout) rootView, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress, fmBasicControl, scaleButton);
    }
    // Resolves the numeric id to its resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
