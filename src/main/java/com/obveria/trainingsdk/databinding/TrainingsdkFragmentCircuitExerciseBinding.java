/*
 * Holds typed references to the circuit exercise layout's views. bind looks up each required child
 * by id and builds the holder only if every lookup succeeds. Otherwise it throws, naming the first
 * missing id. inflate inflates the layout without attaching it, adds it to the parent when asked,
 * and then binds it. The result exposes the root through getRoot and each child through a public
 * final field.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoMediaController;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoVideoView;
import com.obveria.trainingsdk.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the root through
 * getRoot.
 */
public final class TrainingsdkFragmentCircuitExerciseBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which narrows the return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout exerciseContainer;

  /**
   * icIcono through icIcono7 form seven parallel slots. Each slot has an ic TextView, a tv
   * TextView and an ln LinearLayout. The first slot's ids carry no number suffix.
   */
  @NonNull
  public final TextView icIcono;

  @NonNull
  public final TextView tvIcono;

  /**
   * Each ln container is bound by its own id, just like its ic and tv views; the binding does not
   * check how the three are nested.
   */
  @NonNull
  public final LinearLayout lnIcono;

  @NonNull
  public final TextView icIcono2;

  @NonNull
  public final TextView tvIcono2;

  @NonNull
  public final LinearLayout lnIcono2;

  @NonNull
  public final TextView icIcono3;

  @NonNull
  public final TextView tvIcono3;

  @NonNull
  public final LinearLayout lnIcono3;

  @NonNull
  public final TextView icIcono4;

  @NonNull
  public final TextView tvIcono4;

  @NonNull
  public final LinearLayout lnIcono4;

  @NonNull
  public final TextView icIcono5;

  @NonNull
  public final TextView tvIcono5;

  @NonNull
  public final LinearLayout lnIcono5;

  @NonNull
  public final TextView icIcono6;

  @NonNull
  public final TextView tvIcono6;

  @NonNull
  public final LinearLayout lnIcono6;

  @NonNull
  public final TextView icIcono7;

  @NonNull
  public final TextView tvIcono7;

  @NonNull
  public final LinearLayout lnIcono7;

  /**
   * The two name TextViews and the ImageView are single views, not part of the numbered slots.
   */
  @NonNull
  public final TextView tvNombreCircuito;

  @NonNull
  public final TextView tvNombreEjercicio;

  @NonNull
  public final ImageView imEjercicio;

  /**
   * Both buttons are typed as TextView, so click handling is attached to plain text views.
   */
  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final TextView btnAlternativo;

  /**
   * Two separate YouTubePlayerView instances come from two different ids; the binding only holds
   * them and does not coordinate their playback.
   */
  @NonNull
  public final YouTubePlayerView youtubeView;

  @NonNull
  public final YouTubePlayerView youtubeFullscreenView;

  /**
   * The two FrameLayout containers are bound independently of the player views they may hold.
   */
  @NonNull
  public final FrameLayout fmVideoLayout;

  @NonNull
  public final FrameLayout fmVimeoFullVideoLayout;

  /**
   * Likewise two separate VimeoVideoView instances, each with its own controller field below.
   */
  @NonNull
  public final VimeoVideoView vimeoFullVideoView;

  @NonNull
  public final VimeoVideoView vimeoVideoView;

  /**
   * The controllers are VimeoMediaController views from the same player library as the Vimeo video
   * views.
   */
  @NonNull
  public final VimeoMediaController vimeoController;

  @NonNull
  public final VimeoMediaController vimeoFullController;

  /**
   * The constructor is private, so instances come only from bind, which passes non-null views. The
   * parameter order must match the call at the end of bind. Most neighbours share a type, so a
   * swapped pair would compile and point fields at the wrong views.
   */
  private TrainingsdkFragmentCircuitExerciseBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout exerciseContainer, @NonNull TextView icIcono, @NonNull TextView tvIcono, @NonNull LinearLayout lnIcono, @NonNull TextView icIcono2, @NonNull TextView tvIcono2, @NonNull LinearLayout lnIcono2, @NonNull TextView icIcono3, @NonNull TextView tvIcono3, @NonNull LinearLayout lnIcono3, @NonNull TextView icIcono4, @NonNull TextView tvIcono4, @NonNull LinearLayout lnIcono4, @NonNull TextView icIcono5, @NonNull TextView tvIcono5, @NonNull LinearLayout lnIcono5, @NonNull TextView icIcono6, @NonNull TextView tvIcono6, @NonNull LinearLayout lnIcono6, @NonNull TextView icIcono7, @NonNull TextView tvIcono7, @NonNull LinearLayout lnIcono7, @NonNull TextView tvNombreCircuito, @NonNull TextView tvNombreEjercicio, @NonNull ImageView imEjercicio, @NonNull TextView btnPlay, @NonNull TextView btnAlternativo, @NonNull YouTubePlayerView youtubeView, @NonNull YouTubePlayerView youtubeFullscreenView, @NonNull FrameLayout fmVideoLayout, @NonNull FrameLayout fmVimeoFullVideoLayout, @NonNull VimeoVideoView vimeoFullVideoView, @NonNull VimeoVideoView vimeoVideoView, @NonNull VimeoMediaController vimeoController, @NonNull VimeoMediaController vimeoFullController) {
    // Plain field assignments with no lookups or checks; every view was already found by bind.
    this.rootView = rootView;
    this.exerciseContainer = exerciseContainer;
    this.icIcono = icIcono;
    this.tvIcono = tvIcono;
    this.lnIcono = lnIcono;
    this.icIcono2 = icIcono2;
    this.tvIcono2 = tvIcono2;
    this.lnIcono2 = lnIcono2;
    this.icIcono3 = icIcono3;
    this.tvIcono3 = tvIcono3;
    this.lnIcono3 = lnIcono3;
    this.icIcono4 = icIcono4;
    this.tvIcono4 = tvIcono4;
    this.lnIcono4 = lnIcono4;
    this.icIcono5 = icIcono5;
    this.tvIcono5 = tvIcono5;
    this.lnIcono5 = lnIcono5;
    this.icIcono6 = icIcono6;
    this.tvIcono6 = tvIcono6;
    this.lnIcono6 = lnIcono6;
    this.icIcono7 = icIcono7;
    this.tvIcono7 = tvIcono7;
    this.lnIcono7 = lnIcono7;
    this.tvNombreCircuito = tvNombreCircuito;
    this.tvNombreEjercicio = tvNombreEjercicio;
    this.imEjercicio = imEjercicio;
    this.btnPlay = btnPlay;
    this.btnAlternativo = btnAlternativo;
    this.youtubeView = youtubeView;
    this.youtubeFullscreenView = youtubeFullscreenView;
    this.fmVideoLayout = fmVideoLayout;
    this.fmVimeoFullVideoLayout = fmVimeoFullVideoLayout;
    this.vimeoFullVideoView = vimeoFullVideoView;
    this.vimeoVideoView = vimeoVideoView;
    this.vimeoController = vimeoController;
    this.vimeoFullController = vimeoFullController;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received as the layout's root.
    return rootView;
  }

  @NonNull
  public static TrainingsdkFragmentCircuitExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkFragmentCircuitExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. The parent is
    // still passed so the root's layout_ attributes become that parent's LayoutParams, and the
    // view is then added by hand.
    View root = inflater.inflate(R.layout.trainingsdk_fragment_circuit_exercise, parent, false);
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView;
    // the parent may be null only when attaching is not requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view was added. If a child is missing, the exception is thrown with
    // the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static TrainingsdkFragmentCircuitExerciseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below. Reaching the
    // return inside it means all 35 children were found.
    missingId: {
      id = R.id.exercise_container;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // A view of another class under this id fails with a ClassCastException at this assignment,
      // not with the missing-view error.
      RelativeLayout exerciseContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseContainer == null) {
        break missingId;
      }

      // The seven slots are looked up in order, as ic, tv and ln in turn. The first missing one
      // stops the search, so the error names only that id.
      id = R.id.ic_icono;
      TextView icIcono = ViewBindings.findChildViewById(rootView, id);
      if (icIcono == null) {
        break missingId;
      }

      id = R.id.tv_icono;
      TextView tvIcono = ViewBindings.findChildViewById(rootView, id);
      if (tvIcono == null) {
        break missingId;
      }

      id = R.id.ln_icono;
      LinearLayout lnIcono = ViewBindings.findChildViewById(rootView, id);
      if (lnIcono == null) {
        break missingId;
      }

      // The second slot repeats the first slot's pattern with the _2 ids; slots 3 to 7 continue
      // the same way.
      id = R.id.ic_icono_2;
      TextView icIcono2 = ViewBindings.findChildViewById(rootView, id);
      if (icIcono2 == null) {
        break missingId;
      }

      id = R.id.tv_icono_2;
      TextView tvIcono2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcono2 == null) {
        break missingId;
      }

      id = R.id.ln_icono_2;
      LinearLayout lnIcono2 = ViewBindings.findChildViewById(rootView, id);
      if (lnIcono2 == null) {
        break missingId;
      }

      id = R.id.ic_icono_3;
      TextView icIcono3 = ViewBindings.findChildViewById(rootView, id);
      if (icIcono3 == null) {
        break missingId;
      }

      id = R.id.tv_icono_3;
      TextView tvIcono3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcono3 == null) {
        break missingId;
      }

      id = R.id.ln_icono_3;
      LinearLayout lnIcono3 = ViewBindings.findChildViewById(rootView, id);
      if (lnIcono3 == null) {
        break missingId;
      }

      id = R.id.ic_icono_4;
      TextView icIcono4 = ViewBindings.findChildViewById(rootView, id);
      if (icIcono4 == null) {
        break missingId;
      }

      id = R.id.tv_icono_4;
      TextView tvIcono4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcono4 == null) {
        break missingId;
      }

      id = R.id.ln_icono_4;
      LinearLayout lnIcono4 = ViewBindings.findChildViewById(rootView, id);
      if (lnIcono4 == null) {
        break missingId;
      }

      id = R.id.ic_icono_5;
      TextView icIcono5 = ViewBindings.findChildViewById(rootView, id);
      if (icIcono5 == null) {
        break missingId;
      }

      id = R.id.tv_icono_5;
      TextView tvIcono5 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcono5 == null) {
        break missingId;
      }

      id = R.id.ln_icono_5;
      LinearLayout lnIcono5 = ViewBindings.findChildViewById(rootView, id);
      if (lnIcono5 == null) {
        break missingId;
      }

      id = R.id.ic_icono_6;
      TextView icIcono6 = ViewBindings.findChildViewById(rootView, id);
      if (icIcono6 == null) {
        break missingId;
      }

      id = R.id.tv_icono_6;
      TextView tvIcono6 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcono6 == null) {
        break missingId;
      }

      id = R.id.ln_icono_6;
      LinearLayout lnIcono6 = ViewBindings.findChildViewById(rootView, id);
      if (lnIcono6 == null) {
        break missingId;
      }

      id = R.id.ic_icono_7;
      TextView icIcono7 = ViewBindings.findChildViewById(rootView, id);
      if (icIcono7 == null) {
        break missingId;
      }

      id = R.id.tv_icono_7;
      TextView tvIcono7 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcono7 == null) {
        break missingId;
      }

      id = R.id.ln_icono_7;
      LinearLayout lnIcono7 = ViewBindings.findChildViewById(rootView, id);
      if (lnIcono7 == null) {
        break missingId;
      }

      // After the seven slots come the two name views, the image and the two buttons, each
      // required like the others.
      id = R.id.tv_nombre_circuito;
      TextView tvNombreCircuito = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreCircuito == null) {
        break missingId;
      }

      id = R.id.tv_nombre_ejercicio;
      TextView tvNombreEjercicio = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreEjercicio == null) {
        break missingId;
      }

      id = R.id.im_ejercicio;
      ImageView imEjercicio = ViewBindings.findChildViewById(rootView, id);
      if (imEjercicio == null) {
        break missingId;
      }

      id = R.id.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_alternativo;
      TextView btnAlternativo = ViewBindings.findChildViewById(rootView, id);
      if (btnAlternativo == null) {
        break missingId;
      }

      // The video players and their containers follow; a layout variant without any one of them
      // cannot be bound.
      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      id = R.id.youtube_fullscreen_view;
      YouTubePlayerView youtubeFullscreenView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeFullscreenView == null) {
        break missingId;
      }

      id = R.id.fm_video_layout;
      FrameLayout fmVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fmVideoLayout == null) {
        break missingId;
      }

      id = R.id.fm_vimeo_full_video_layout;
      FrameLayout fmVimeoFullVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fmVimeoFullVideoLayout == null) {
        break missingId;
      }

      // The Vimeo views and controllers are all required, including the full-screen pair.
      id = R.id.vimeo_full_video_view;
      VimeoVideoView vimeoFullVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoFullVideoView == null) {
        break missingId;
      }

      id = R.id.vimeo_video_view;
      VimeoVideoView vimeoVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoVideoView == null) {
        break missingId;
      }

      id = R.id.vimeo_controller;
      VimeoMediaController vimeoController = ViewBindings.findChildViewById(rootView, id);
      if (vimeoController == null) {
        break missingId;
      }

      // This is the last lookup: if it passes, all 35 children exist and the holder is built.
      id = R.id.vimeo_full_controller;
      VimeoMediaController vimeoFullController = ViewBindings.findChildViewById(rootView, id);
      if (vimeoFullController == null) {
        break missingId;
      }

      // Casting the root to FrameLayout assumes the layout's root element is a FrameLayout. Any
      // other root type throws a ClassCastException here, even though every child was found.
      return new TrainingsdkFragmentCircuitExerciseBinding((FrameLayout) rootView, exerciseContainer, icIcono, tvIcono, lnIcono, icIcono2, tvIcono2, lnIcono2, icIcono3, tvIcono3, lnIcono3, icIcono4, tvIcono4, lnIcono4, icIcono5, tvIcono5, lnIcono5, icIcono6, tvIcono6, lnIcono6, icIcono7, tvIcono7, lnIcono7, tvNombreCircuito, tvNombreEjercicio, imEjercicio, btnPlay, btnAlternativo, youtubeView, youtubeFullscreenView, fmVideoLayout, fmVimeoFullVideoLayout, vimeoFullVideoView, vimeoVideoView, vimeoController, vimeoFullController);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound holder and need
    // no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
