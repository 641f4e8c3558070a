/*
 * Exposes the views of the activity_new_log layout as typed final fields, with a LinearLayout
 * root. Besides plain widgets, the layout holds many included sections. For each section, bind
 * finds the section's root view by id, passes it to that section's own binding class and stores
 * the resulting nested binding instead of the raw view, so callers reach a section's widgets
 * through it. inflate builds the tree from the layout and hands the root to bind. Lookups run in a
 * fixed order; the first child not found ends the process with a NullPointerException naming its
 * id, and the constructor runs only when every lookup succeeds.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ActivityNewLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included section, built by A1cLayoutBinding.bind from the view found
   * under R.id.a1c_layout; the other fields typed as layout bindings are filled the same way.
   */
  @NonNull
  public final A1cLayoutBinding a1cLayout;

  @NonNull
  public final Button btnFecha;

  @NonNull
  public final Button btnHora;

  @NonNull
  public final ComidaLayoutBinding comidaLayout;

  @NonNull
  public final CommentsLayoutBinding commentsLayout;

  @NonNull
  public final EmotionsLayoutBinding emotionsLayout;

  @NonNull
  public final ExerciseLayoutBinding exerciseLayout;

  @NonNull
  public final GlucoseLayoutBinding glucoseLayout;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView infoImageview;

  @NonNull
  public final InsulinaLayoutBinding insulinaLayout;

  @NonNull
  public final KetoneLayoutBinding ketoneLayout;

  @NonNull
  public final PicturesLayoutBinding picturesLayout;

  @NonNull
  public final PillsLayoutBinding pillsLayout;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SimilarControlesLayoutBinding similarControlesLayout;

  @NonNull
  public final Spinner spinnerReminder;

  @NonNull
  public final TensionLayoutBinding tensionLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WeightLayoutBinding weightLayout;

  /**
   * Only bind calls this, after every lookup and nested bind has returned, so each field, whether
   * widget or nested binding, is set exactly once.
   */
  private ActivityNewLogBinding(@NonNull LinearLayout rootView, @NonNull A1cLayoutBinding a1cLayout,
      @NonNull Button btnFecha, @NonNull Button btnHora, @NonNull ComidaLayoutBinding comidaLayout,
      @NonNull CommentsLayoutBinding commentsLayout,
      @NonNull EmotionsLayoutBinding emotionsLayout, @NonNull ExerciseLayoutBinding exerciseLayout,
      @NonNull GlucoseLayoutBinding glucoseLayout, @NonNull ImageView imageView21,
      @NonNull ImageView infoImageview, @NonNull InsulinaLayoutBinding insulinaLayout,
      @NonNull KetoneLayoutBinding ketoneLayout, @NonNull PicturesLayoutBinding picturesLayout,
      @NonNull PillsLayoutBinding pillsLayout, @NonNull LinearLayout reminderLayout,
      @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull SimilarControlesLayoutBinding similarControlesLayout,
      @NonNull Spinner spinnerReminder, @NonNull TensionLayoutBinding tensionLayout,
      @NonNull Toolbar toolbar, @NonNull WeightLayoutBinding weightLayout) {
    this.rootView = rootView;
    this.a1cLayout = a1cLayout;
    this.btnFecha = btnFecha;
    this.btnHora = btnHora;
    this.comidaLayout = comidaLayout;
    this.commentsLayout = commentsLayout;
    this.emotionsLayout = emotionsLayout;
    this.exerciseLayout = exerciseLayout;
    this.glucoseLayout = glucoseLayout;
    this.imageView21 = imageView21;
    this.infoImageview = infoImageview;
    this.insulinaLayout = insulinaLayout;
    this.ketoneLayout = ketoneLayout;
    this.picturesLayout = picturesLayout;
    this.pillsLayout = pillsLayout;
    this.reminderLayout = reminderLayout;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.similarControlesLayout = similarControlesLayout;
    this.spinnerReminder = spinnerReminder;
    this.tensionLayout = tensionLayout;
    this.toolbar = toolbar;
    this.weightLayout = weightLayout;
  }

  /**
   * Returns the LinearLayout root with its concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: no parent, nothing attached, so the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityNewLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the LinearLayout root rather than the
    // parent. When attaching is asked for, the addView call below does it, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_new_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Each id is assigned before its lookup, so a break leaves it naming the view that failed, and
    // the code after the block reports exactly that one.
    missingId: {
      id = R.id.a1c_layout;
      // Included sections are fetched as plain View because only their root is needed here; its
      // concrete type is left to the nested binding class.
      View a1cLayout = ViewBindings.findChildViewById(rootView, id);
      if (a1cLayout == null) {
        break missingId;
      }
      // Only the section's root view is passed on; finding the widgets inside the section is left
      // to A1cLayoutBinding.bind, and its result is what ends up in the a1cLayout field.
      A1cLayoutBinding binding_a1cLayout = A1cLayoutBinding.bind(a1cLayout);

      id = R.id.btnFecha;
      Button btnFecha = ViewBindings.findChildViewById(rootView, id);
      if (btnFecha == null) {
        break missingId;
      }

      id = R.id.btnHora;
      Button btnHora = ViewBindings.findChildViewById(rootView, id);
      if (btnHora == null) {
        break missingId;
      }

      id = R.id.comida_layout;
      View comidaLayout = ViewBindings.findChildViewById(rootView, id);
      if (comidaLayout == null) {
        break missingId;
      }
      ComidaLayoutBinding binding_comidaLayout = ComidaLayoutBinding.bind(comidaLayout);

      id = R.id.comments_layout;
      View commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }
      CommentsLayoutBinding binding_commentsLayout = CommentsLayoutBinding.bind(commentsLayout);

      id = R.id.emotions_layout;
      View emotionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionsLayout == null) {
        break missingId;
      }
      EmotionsLayoutBinding binding_emotionsLayout = EmotionsLayoutBinding.bind(emotionsLayout);

      id = R.id.exercise_layout;
      View exerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLayout == null) {
        break missingId;
      }
      ExerciseLayoutBinding binding_exerciseLayout = ExerciseLayoutBinding.bind(exerciseLayout);

      id = R.id.glucose_layout;
      View glucoseLayout = ViewBindings.findChildViewById(rootView, id);
      if (glucoseLayout == null) {
        break missingId;
      }
      GlucoseLayoutBinding binding_glucoseLayout = GlucoseLayoutBinding.bind(glucoseLayout);

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.info_imageview;
      ImageView infoImageview = ViewBindings.findChildViewById(rootView, id);
      if (infoImageview == null) {
        break missingId;
      }

      id = R.id.insulina_layout;
      View insulinaLayout = ViewBindings.findChildViewById(rootView, id);
      if (insulinaLayout == null) {
        break missingId;
      }
      InsulinaLayoutBinding binding_insulinaLayout = InsulinaLayoutBinding.bind(insulinaLayout);

      id = R.id.ketone_layout;
      View ketoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (ketoneLayout == null) {
        break missingId;
      }
      KetoneLayoutBinding binding_ketoneLayout = KetoneLayoutBinding.bind(ketoneLayout);

      id = R.id.pictures_layout;
      View picturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (picturesLayout == null) {
        break missingId;
      }
      PicturesLayoutBinding binding_picturesLayout = PicturesLayoutBinding.bind(picturesLayout);

      id = R.id.pills_layout;
      View pillsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillsLayout == null) {
        break missingId;
      }
      PillsLayoutBinding binding_pillsLayout = PillsLayoutBinding.bind(pillsLayout);

      // Plain widgets such as reminderLayout and spinnerReminder are looked up with their concrete
      // type and stored as found, unlike the included sections around them.
      id = R.id.reminderLayout;
      LinearLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.similar_controles_layout;
      View similarControlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarControlesLayout == null) {
        break missingId;
      }
      // Same find-then-bind step as the other sections; a null from the lookup breaks out before
      // SimilarControlesLayoutBinding.bind is reached, so that bind is never given a null view.
      SimilarControlesLayoutBinding binding_similarControlesLayout = SimilarControlesLayoutBinding.bind(similarControlesLayout);

      id = R.id.spinnerReminder;
      Spinner spinnerReminder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReminder == null) {
        break missingId;
      }

      id = R.id.tension_layout;
      View tensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tensionLayout == null) {
        break missingId;
      }
      TensionLayoutBinding binding_tensionLayout = TensionLayoutBinding.bind(tensionLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weight_layout;
      View weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }
      WeightLayoutBinding binding_weightLayout = WeightLayoutBinding.bind(weightLayout);

      // Reached only when no lookup broke out. The constructor receives the nested bindings, not
      // the raw section views, and the root is cast to LinearLayout, which throws
      // ClassCastException if the layout root has another type.
      return new ActivityNewLogBinding((LinearLayout) rootView, binding_a1cLayout, btnFecha,
          btnHora, binding_comidaLayout, binding_commentsLayout, binding_emotionsLayout,
          binding_exerciseLayout, binding_glucoseLayout, imageView21, infoImageview,
          binding_insulinaLayout, binding_ketoneLayout, binding_picturesLayout, binding_pillsLayout,
          reminderLayout, saveButton, scrollView, binding_similarControlesLayout, spinnerReminder,
          binding_tensionLayout, toolbar, binding_weightLayout);
    }
    // After a break, for example when R.id.weight_layout is absent, getResourceName turns the id
    // into its package:id/weight_layout name, and the message becomes "Missing required view with
    // ID: " plus that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
