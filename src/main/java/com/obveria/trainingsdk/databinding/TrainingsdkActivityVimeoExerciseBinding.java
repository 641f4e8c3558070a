/*
 * Inflates the trainingsdk_activity_vimeo_exercise layout and keeps typed references to its
 * RelativeLayout root and to twelve views beneath it, among them a VimeoVideoView, a
 * VimeoMediaController, a SeekBar, buttons and text views. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so every instance comes from a full lookup.
 * bind searches under the root for each id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding never holds a null field.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoMediaController;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoVideoView;
import com.obveria.trainingsdk.R;

/**
 * A view binding representing an XML file.
 */
public final class TrainingsdkActivityVimeoExerciseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; every public field below
   * is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton castBtn;

  @NonNull
  public final RelativeLayout fmVideoCast;

  @NonNull
  public final FrameLayout fmVideoLayout;

  @NonNull
  public final TextView hasPlayed;

  @NonNull
  public final ImageView ivPhotoVideo;

  @NonNull
  public final LinearLayout lnControls;

  @NonNull
  public final SeekBar streamSeekbar;

  @NonNull
  public final ImageButton turnButton;

  @NonNull
  public final TextView tvStreamDuration;

  @NonNull
  public final TextView tvVideoText;

  @NonNull
  public final VimeoMediaController vimeoController;

  @NonNull
  public final VimeoVideoView vimeoVideoView;

  /**
   * Reached only from bind after each lookup has returned a non-null view, so it just stores the
   * arguments.
   */
  private TrainingsdkActivityVimeoExerciseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton castBtn, @NonNull RelativeLayout fmVideoCast,
      @NonNull FrameLayout fmVideoLayout, @NonNull TextView hasPlayed,
      @NonNull ImageView ivPhotoVideo, @NonNull LinearLayout lnControls,
      @NonNull SeekBar streamSeekbar, @NonNull ImageButton turnButton,
      @NonNull TextView tvStreamDuration, @NonNull TextView tvVideoText,
      @NonNull VimeoMediaController vimeoController, @NonNull VimeoVideoView vimeoVideoView) {
    this.rootView = rootView;
    this.castBtn = castBtn;
    this.fmVideoCast = fmVideoCast;
    this.fmVideoLayout = fmVideoLayout;
    this.hasPlayed = hasPlayed;
    this.ivPhotoVideo = ivPhotoVideo;
    this.lnControls = lnControls;
    this.streamSeekbar = streamSeekbar;
    this.turnButton = turnButton;
    this.tvStreamDuration = tvStreamDuration;
    this.tvVideoText = tvVideoText;
    this.vimeoController = vimeoController;
    this.vimeoVideoView = vimeoVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes get no
   * container to produce layout params from.
   */
  @NonNull
  public static TrainingsdkActivityVimeoExerciseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it; with false the view is returned detached.
   */
  @NonNull
  public static TrainingsdkActivityVimeoExerciseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false stops
    // the inflater from attaching, and attaching is done by the addView below instead.
    View root = inflater.inflate(R.layout.trainingsdk_activity_vimeo_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as long as it is a RelativeLayout holding all twelve ids; a
   * missing id gives a NullPointerException and a root of another type gives a ClassCastException
   * at the cast in the constructor call.
   */
  @NonNull
  public static TrainingsdkActivityVimeoExerciseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each failed lookup breaks out past the return, leaving id set to the id that
    // failed, which the code after the block turns into the message.
    missingId: {
      // The lookup order decides which id is reported: if castBtn and vimeoVideoView were both
      // missing, the message would name castBtn because the search stops there.
      id = R.id.castBtn;
      ImageButton castBtn = ViewBindings.findChildViewById(rootView, id);
      if (castBtn == null) {
        break missingId;
      }

      id = R.id.fmVideoCast;
      RelativeLayout fmVideoCast = ViewBindings.findChildViewById(rootView, id);
      if (fmVideoCast == null) {
        break missingId;
      }

      id = R.id.fmVideoLayout;
      FrameLayout fmVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fmVideoLayout == null) {
        break missingId;
      }

      id = R.id.hasPlayed;
      TextView hasPlayed = ViewBindings.findChildViewById(rootView, id);
      if (hasPlayed == null) {
        break missingId;
      }

      id = R.id.ivPhotoVideo;
      ImageView ivPhotoVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoVideo == null) {
        break missingId;
      }

      id = R.id.lnControls;
      LinearLayout lnControls = ViewBindings.findChildViewById(rootView, id);
      if (lnControls == null) {
        break missingId;
      }

      id = R.id.streamSeekbar;
      SeekBar streamSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (streamSeekbar == null) {
        break missingId;
      }

      id = R.id.turnButton;
      ImageButton turnButton = ViewBindings.findChildViewById(rootView, id);
      if (turnButton == null) {
        break missingId;
      }

      id = R.id.tvStreamDuration;
      TextView tvStreamDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoText;
      TextView tvVideoText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoText == null) {
        break missingId;
      }

      id = R.id.vimeoController;
      VimeoMediaController vimeoController = ViewBindings.findChildViewById(rootView, id);
      if (vimeoController == null) {
        break missingId;
      }

      id = R.id.vimeoVideoView;
      VimeoVideoView vimeoVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoVideoView == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups, so a missing id is reported before a
      // wrong root type would be.
      return new TrainingsdkActivityVimeoExerciseBinding((RelativeLayout) rootView, castBtn,
          fmVideoCast, fmVideoLayout, hasPlayed, ivPhotoVideo, lnControls, streamSeekbar,
          turnButton, tvStreamDuration, tvVideoText, vimeoController, vimeoVideoView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
