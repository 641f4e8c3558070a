/*
 * Holds typed references to the thirty-eight child views of the trainingsdk_item_exercise layout
 * under its LinearLayout root. The children are seven numbered icon groups of three views each,
 * followed by title, image, button, media player, timer, set and progress views. Callers get a
 * holder from inflate or bind; inflate inflates the layout and then hands the root to bind. bind
 * fetches every child in a fixed order and builds the holder only if all are present. On the first
 * missing id it throws a NullPointerException that names that id, so a partly filled holder never
 * exists.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.obveria.trainingsdk.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class TrainingsdkItemExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of seven groups, unnumbered and then 2 to 7, each made of an ic TextView, a tv TextView
   * and an ln LinearLayout; bind fetches the three in that order for each group before moving to
   * the next.
   */
  @NonNull
  public final TextView icIcono;

  @NonNull
  public final TextView tvIcono;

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

  @NonNull
  public final TextView tvNombreEjercicio;

  @NonNull
  public final ImageView imEjercicio;

  /**
   * Declared as a TextView rather than a Button, so callers get the TextView API for it; the same
   * holds for btnPlay and btnTimer.
   */
  @NonNull
  public final TextView btnAlternativo;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final LinearLayout lnInstruciones;

  @NonNull
  public final FrameLayout fmImagen;

  @NonNull
  public final FrameLayout fmImagenTitulo;

  /**
   * Typed as the YouTube player library's view; if the layout holds another class under
   * youtube_view, the assignment in bind fails with a ClassCastException instead of returning
   * null.
   */
  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Held as ExoPlayer's PlayerView; the holder only exposes the view and sets up no player or
   * media on it.
   */
  @NonNull
  public final PlayerView vimeoPlayerView;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvTimerRest;

  /**
   * Kept as a plain View, so only the base View API is available unless a caller casts it.
   */
  @NonNull
  public final View separador;

  @NonNull
  public final LinearLayout lnTimer;

  @NonNull
  public final TextView btnTimer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvSets;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so holders come only from bind, which has already confirmed that every argument was
   * found; the constructor stores its thirty-nine arguments, the root plus thirty-eight children,
   * without checking them again.
   */
  private TrainingsdkItemExerciseBinding(@NonNull LinearLayout rootView, @NonNull TextView icIcono, @NonNull TextView tvIcono, @NonNull LinearLayout lnIcono, @NonNull TextView icIcono2, @NonNull TextView tvIcono2, @NonNull LinearLayout lnIcono2, @NonNull TextView icIcono3, @NonNull TextView tvIcono3, @NonNull LinearLayout lnIcono3, @NonNull TextView icIcono4, @NonNull TextView tvIcono4, @NonNull LinearLayout lnIcono4, @NonNull TextView icIcono5, @NonNull TextView tvIcono5, @NonNull LinearLayout lnIcono5, @NonNull TextView icIcono6, @NonNull TextView tvIcono6, @NonNull LinearLayout lnIcono6, @NonNull TextView icIcono7, @NonNull TextView tvIcono7, @NonNull LinearLayout lnIcono7, @NonNull TextView tvNombreEjercicio, @NonNull ImageView imEjercicio, @NonNull TextView btnAlternativo, @NonNull TextView btnPlay, @NonNull LinearLayout lnInstruciones, @NonNull FrameLayout fmImagen, @NonNull FrameLayout fmImagenTitulo, @NonNull YouTubePlayerView youtubeView, @NonNull PlayerView vimeoPlayerView, @NonNull TextView tvDescripcion, @NonNull TextView tvTimerRest, @NonNull View separador, @NonNull LinearLayout lnTimer, @NonNull TextView btnTimer, @NonNull TextView tvTime, @NonNull TextView tvSets, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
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
    this.tvNombreEjercicio = tvNombreEjercicio;
    this.imEjercicio = imEjercicio;
    this.btnAlternativo = btnAlternativo;
    this.btnPlay = btnPlay;
    this.lnInstruciones = lnInstruciones;
    this.fmImagen = fmImagen;
    this.fmImagenTitulo = fmImagenTitulo;
    this.youtubeView = youtubeView;
    this.vimeoPlayerView = vimeoPlayerView;
    this.tvDescripcion = tvDescripcion;
    this.tvTimerRest = tvTimerRest;
    this.separador = separador;
    this.lnTimer = lnTimer;
    this.btnTimer = btnTimer;
    this.tvTime = tvTime;
    this.tvSets = tvSets;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view to add to a list row or
    // container.
    return rootView;
  }

  @NonNull
  public static TrainingsdkItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is built without layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters,
    // which matters when this root becomes a row inside a list container.
    View root = inflater.inflate(R.layout.trainingsdk_item_exercise, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkItemExerciseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      // Lookups stop at the first miss. If ic_icono and tv_icono are found but ln_icono is not,
      // the break leaves id equal to R.id.ln_icono and none of the later ids is checked.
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

      // After the seven icon groups, the remaining views are fetched one at a time in the same
      // order as the constructor's parameters.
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

      id = R.id.btn_alternativo;
      TextView btnAlternativo = ViewBindings.findChildViewById(rootView, id);
      if (btnAlternativo == null) {
        break missingId;
      }

      id = R.id.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ln_instruciones;
      LinearLayout lnInstruciones = ViewBindings.findChildViewById(rootView, id);
      if (lnInstruciones == null) {
        break missingId;
      }

      id = R.id.fm_imagen;
      FrameLayout fmImagen = ViewBindings.findChildViewById(rootView, id);
      if (fmImagen == null) {
        break missingId;
      }

      id = R.id.fm_imagen_titulo;
      FrameLayout fmImagenTitulo = ViewBindings.findChildViewById(rootView, id);
      if (fmImagenTitulo == null) {
        break missingId;
      }

      // The lookup result is assigned to a YouTubePlayerView variable, so a wrong view class under
      // this id surfaces as a ClassCastException here rather than as a missing id.
      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      id = R.id.vimeo_player_view;
      PlayerView vimeoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPlayerView == null) {
        break missingId;
      }

      id = R.id.tv_descripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tv_timer_rest;
      TextView tvTimerRest = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerRest == null) {
        break missingId;
      }

      // Fetched as a plain View, so any view class under this id is accepted.
      id = R.id.separador;
      View separador = ViewBindings.findChildViewById(rootView, id);
      if (separador == null) {
        break missingId;
      }

      id = R.id.ln_timer;
      LinearLayout lnTimer = ViewBindings.findChildViewById(rootView, id);
      if (lnTimer == null) {
        break missingId;
      }

      id = R.id.btn_timer;
      TextView btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_sets;
      TextView tvSets = ViewBindings.findChildViewById(rootView, id);
      if (tvSets == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-eight children were found.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's root element is a LinearLayout; a
      // different root fails with a ClassCastException here, after every child was found.
      return new TrainingsdkItemExerciseBinding((LinearLayout) rootView, icIcono, tvIcono, lnIcono, icIcono2, tvIcono2, lnIcono2, icIcono3, tvIcono3, lnIcono3, icIcono4, tvIcono4, lnIcono4, icIcono5, tvIcono5, lnIcono5, icIcono6, tvIcono6, lnIcono6, icIcono7, tvIcono7, lnIcono7, tvNombreEjercicio, imEjercicio, btnAlternativo, btnPlay, lnInstruciones, fmImagen, fmImagenTitulo, youtubeView, vimeoPlayerView, tvDescripcion, tvTimerRest, separador, lnTimer, btnTimer, tvTime, tvSets, progressBar);
    }
    // getResourceName turns the failing id into its full resource name. For example, a missing
    // tv_sets yields a message ending in the full name of tv_sets. The exception type stays
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
