/*
 * Binds the trainingsdk_dialog_sport_workout_cycles layout: a root ConstraintLayout holding a
 * cycles container and a title. Both inflate overloads pass the new view to bind. bind finds the
 * two children by id, reuses the root as fondoDialogInfo, and either builds the binding or throws
 * an exception naming the missing id.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.trainingsdk.R;

public final class TrainingsdkDialogSportWorkoutCyclesBinding implements ViewBinding {
  /**
   * Holds the same object as fondoDialogInfo, since bind passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cyclesContainer;

  @NonNull
  public final ConstraintLayout fondoDialogInfo;

  @NonNull
  public final AppCompatTextView title;

  private TrainingsdkDialogSportWorkoutCyclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cyclesContainer, @NonNull ConstraintLayout fondoDialogInfo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cyclesContainer = cyclesContainer;
    this.fondoDialogInfo = fondoDialogInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkDialogSportWorkoutCyclesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkDialogSportWorkoutCyclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds manually afterwards; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.trainingsdk_dialog_sport_workout_cycles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkDialogSportWorkoutCyclesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cycles_container;
      LinearLayoutCompat cyclesContainer = ViewBindings.findChildViewById(rootView, id);
      if (cyclesContainer == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before title is looked for.
      ConstraintLayout fondoDialogInfo = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TrainingsdkDialogSportWorkoutCyclesBinding((ConstraintLayout) rootView,
          cyclesContainer, fondoDialogInfo, title);
    }
    // Builds the message from the full resource name of the id that was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
