/*
 * Gives typed access to the views in the trainingsdk_dialog_status layout, so callers use fields
 * instead of looking each view up by ID. Both inflate overloads inflate that layout and pass its
 * root to bind. bind is the one place where IDs are resolved, and it also works on a view inflated
 * some other way. It checks the IDs one at a time in a fixed order. It then either builds the
 * object with all thirty-six child views or stops at the first missing one and throws. Every field
 * is final and set once in the private constructor, so a binding never changes which views it
 * points to.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.core.CustomTextView;
import com.obveria.trainingsdk.presentation.ui.custom.TwoOptionsSelector;

/**
 * An instance exists only after every view it holds was found, so none of its public fields is
 * ever null.
 */
public final class TrainingsdkDialogStatusBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to ConstraintLayout,
   * so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Options come as groups of three fields: a container, its image and its text. The groups are
   * agotado, bien, regular, super, stopped, run, indoor and outdoor. Because each part is a
   * separate field, code can change the image or text without going through the container.
   */
  @NonNull
  public final LinearLayoutCompat agotadoOptionContainer;

  @NonNull
  public final AppCompatImageView agotadoOptionImage;

  @NonNull
  public final MaterialTextView agotadoOptionText;

  @NonNull
  public final LinearLayoutCompat bienOptionContainer;

  @NonNull
  public final AppCompatImageView bienOptionImage;

  @NonNull
  public final MaterialTextView bienOptionText;

  /**
   * The only MaterialButton in the binding; closeButton is a CustomTextView, so the two offer
   * different APIs.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayoutCompat cardioTypeOptionsContainer;

  @NonNull
  public final MaterialTextView cardioTypeTitle;

  @NonNull
  public final AppCompatImageView changesInfo;

  @NonNull
  public final CustomTextView closeButton;

  /**
   * Unlike the option containers, this one is a ConstraintLayout. Its field type follows the class
   * the layout declares for the equipment_container ID.
   */
  @NonNull
  public final ConstraintLayout equipmentContainer;

  @NonNull
  public final MaterialTextView equipmentTitle;

  @NonNull
  public final LinearLayoutCompat indoorOptionContainer;

  @NonNull
  public final AppCompatImageView indoorOptionImage;

  @NonNull
  public final MaterialTextView indoorOptionText;

  @NonNull
  public final LinearLayoutCompat outdoorOptionContainer;

  @NonNull
  public final AppCompatImageView outdoorOptionImage;

  @NonNull
  public final MaterialTextView outdoorOptionText;

  @NonNull
  public final LinearLayoutCompat regularOptionContainer;

  @NonNull
  public final AppCompatImageView regularOptionImage;

  @NonNull
  public final MaterialTextView regularOptionText;

  @NonNull
  public final LinearLayoutCompat runOptionContainer;

  @NonNull
  public final AppCompatImageView runOptionImage;

  @NonNull
  public final MaterialTextView runOptionText;

  /**
   * Held as a field of its own, so code can show or hide this whole group through one reference,
   * apart from the views inside it.
   */
  @NonNull
  public final LinearLayoutCompat secondQuestionContainer;

  /**
   * TwoOptionsSelector is this SDK's own view class. A layout that gives this ID to a view of
   * another class makes the assignment in bind fail with ClassCastException rather than yield
   * null.
   */
  @NonNull
  public final TwoOptionsSelector statusChangeTrainingSelector;

  @NonNull
  public final AppCompatImageView statusInfo;

  @NonNull
  public final LinearLayoutCompat statusOptionsContainer;

  @NonNull
  public final LinearLayoutCompat stoppedOptionContainer;

  @NonNull
  public final AppCompatImageView stoppedOptionImage;

  @NonNull
  public final MaterialTextView stoppedOptionText;

  @NonNull
  public final LinearLayoutCompat superOptionContainer;

  @NonNull
  public final AppCompatImageView superOptionImage;

  @NonNull
  public final MaterialTextView superOptionText;

  @NonNull
  public final MaterialTextView workoutLocationTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already found. The
   * parameters follow the same order as the lookups in bind, with the root first.
   */
  private TrainingsdkDialogStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat agotadoOptionContainer,
      @NonNull AppCompatImageView agotadoOptionImage, @NonNull MaterialTextView agotadoOptionText,
      @NonNull LinearLayoutCompat bienOptionContainer, @NonNull AppCompatImageView bienOptionImage,
      @NonNull MaterialTextView bienOptionText, @NonNull MaterialButton button,
      @NonNull LinearLayoutCompat cardioTypeOptionsContainer,
      @NonNull MaterialTextView cardioTypeTitle, @NonNull AppCompatImageView changesInfo,
      @NonNull CustomTextView closeButton, @NonNull ConstraintLayout equipmentContainer,
      @NonNull MaterialTextView equipmentTitle,
      @NonNull LinearLayoutCompat indoorOptionContainer,
      @NonNull AppCompatImageView indoorOptionImage,
      @NonNull MaterialTextView indoorOptionText,
      @NonNull LinearLayoutCompat outdoorOptionContainer,
      @NonNull AppCompatImageView outdoorOptionImage,
      @NonNull MaterialTextView outdoorOptionText,
      @NonNull LinearLayoutCompat regularOptionContainer,
      @NonNull AppCompatImageView regularOptionImage,
      @NonNull MaterialTextView regularOptionText,
      @NonNull LinearLayoutCompat runOptionContainer, @NonNull AppCompatImageView runOptionImage,
      @NonNull MaterialTextView runOptionText,
      @NonNull LinearLayoutCompat secondQuestionContainer,
      @NonNull TwoOptionsSelector statusChangeTrainingSelector,
      @NonNull AppCompatImageView statusInfo,
      @NonNull LinearLayoutCompat statusOptionsContainer,
      @NonNull LinearLayoutCompat stoppedOptionContainer,
      @NonNull AppCompatImageView stoppedOptionImage,
      @NonNull MaterialTextView stoppedOptionText,
      @NonNull LinearLayoutCompat superOptionContainer,
      @NonNull AppCompatImageView superOptionImage, @NonNull MaterialTextView superOptionText,
      @NonNull MaterialTextView workoutLocationTitle) {
    // Plain assignments with no checks. The non-null promise on each field rests on bind stopping
    // before it gets here whenever a view is missing.
    this.rootView = rootView;
    this.agotadoOptionContainer = agotadoOptionContainer;
    this.agotadoOptionImage = agotadoOptionImage;
    this.agotadoOptionText = agotadoOptionText;
    this.bienOptionContainer = bienOptionContainer;
    this.bienOptionImage = bienOptionImage;
    this.bienOptionText = bienOptionText;
    this.button = button;
    this.cardioTypeOptionsContainer = cardioTypeOptionsContainer;
    this.cardioTypeTitle = cardioTypeTitle;
    this.changesInfo = changesInfo;
    this.closeButton = closeButton;
    this.equipmentContainer = equipmentContainer;
    this.equipmentTitle = equipmentTitle;
    this.indoorOptionContainer = indoorOptionContainer;
    this.indoorOptionImage = indoorOptionImage;
    this.indoorOptionText = indoorOptionText;
    this.outdoorOptionContainer = outdoorOptionContainer;
    this.outdoorOptionImage = outdoorOptionImage;
    this.outdoorOptionText = outdoorOptionText;
    this.regularOptionContainer = regularOptionContainer;
    this.regularOptionImage = regularOptionImage;
    this.regularOptionText = regularOptionText;
    this.runOptionContainer = runOptionContainer;
    this.runOptionImage = runOptionImage;
    this.runOptionText = runOptionText;
    this.secondQuestionContainer = secondQuestionContainer;
    this.statusChangeTrainingSelector = statusChangeTrainingSelector;
    this.statusInfo = statusInfo;
    this.statusOptionsContainer = statusOptionsContainer;
    this.stoppedOptionContainer = stoppedOptionContainer;
    this.stoppedOptionImage = stoppedOptionImage;
    this.stoppedOptionText = stoppedOptionText;
    this.superOptionContainer = superOptionContainer;
    this.superOptionImage = superOptionImage;
    this.superOptionText = superOptionText;
    this.workoutLocationTitle = workoutLocationTitle;
  }

  /**
   * Returns the same root for the binding's whole life; this is the view to attach to a hierarchy
   * or show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and nothing is attached. The caller must still add getRoot to a view hierarchy.
   */
  @NonNull
  public static TrainingsdkDialogStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkDialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true, so the inflater returns
    // the layout's own root and not the parent, which is what bind needs. A non-null parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.trainingsdk_dialog_status, parent, false);
    // parent is not checked, so attachToParent true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. The view must be a ConstraintLayout holding all
   * thirty-six IDs, or this method throws.
   */
  @NonNull
  public static TrainingsdkDialogStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and breaks out
    // of this block, id still holds the ID of the missing view. For example, if only closeButton
    // is absent, the first ten lookups succeed, the eleventh breaks, and the throw reports
    // R.id.closeButton.
    missingId: {
      // Lookups run in field order and stop at the first null, so when several views are missing
      // only the earliest in this order is named.
      id = R.id.agotadoOptionContainer;
      LinearLayoutCompat agotadoOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (agotadoOptionContainer == null) {
        break missingId;
      }

      id = R.id.agotadoOptionImage;
      AppCompatImageView agotadoOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (agotadoOptionImage == null) {
        break missingId;
      }

      id = R.id.agotadoOptionText;
      MaterialTextView agotadoOptionText = ViewBindings.findChildViewById(rootView, id);
      if (agotadoOptionText == null) {
        break missingId;
      }

      id = R.id.bienOptionContainer;
      LinearLayoutCompat bienOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bienOptionContainer == null) {
        break missingId;
      }

      id = R.id.bienOptionImage;
      AppCompatImageView bienOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (bienOptionImage == null) {
        break missingId;
      }

      id = R.id.bienOptionText;
      MaterialTextView bienOptionText = ViewBindings.findChildViewById(rootView, id);
      if (bienOptionText == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardioTypeOptionsContainer;
      LinearLayoutCompat cardioTypeOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardioTypeOptionsContainer == null) {
        break missingId;
      }

      id = R.id.cardioTypeTitle;
      MaterialTextView cardioTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardioTypeTitle == null) {
        break missingId;
      }

      // IDs written in snake_case, such as changes_info, map to camelCase fields. The resource
      // name in an error message can therefore differ from the field name.
      id = R.id.changes_info;
      AppCompatImageView changesInfo = ViewBindings.findChildViewById(rootView, id);
      if (changesInfo == null) {
        break missingId;
      }

      id = R.id.closeButton;
      CustomTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.equipment_container;
      ConstraintLayout equipmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (equipmentContainer == null) {
        break missingId;
      }

      id = R.id.equipment_title;
      MaterialTextView equipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTitle == null) {
        break missingId;
      }

      id = R.id.indoorOptionContainer;
      LinearLayoutCompat indoorOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (indoorOptionContainer == null) {
        break missingId;
      }

      id = R.id.indoorOptionImage;
      AppCompatImageView indoorOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (indoorOptionImage == null) {
        break missingId;
      }

      id = R.id.indoorOptionText;
      MaterialTextView indoorOptionText = ViewBindings.findChildViewById(rootView, id);
      if (indoorOptionText == null) {
        break missingId;
      }

      id = R.id.outdoorOptionContainer;
      LinearLayoutCompat outdoorOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (outdoorOptionContainer == null) {
        break missingId;
      }

      id = R.id.outdoorOptionImage;
      AppCompatImageView outdoorOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (outdoorOptionImage == null) {
        break missingId;
      }

      id = R.id.outdoorOptionText;
      MaterialTextView outdoorOptionText = ViewBindings.findChildViewById(rootView, id);
      if (outdoorOptionText == null) {
        break missingId;
      }

      id = R.id.regularOptionContainer;
      LinearLayoutCompat regularOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularOptionContainer == null) {
        break missingId;
      }

      id = R.id.regularOptionImage;
      AppCompatImageView regularOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (regularOptionImage == null) {
        break missingId;
      }

      id = R.id.regularOptionText;
      MaterialTextView regularOptionText = ViewBindings.findChildViewById(rootView, id);
      if (regularOptionText == null) {
        break missingId;
      }

      id = R.id.runOptionContainer;
      LinearLayoutCompat runOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (runOptionContainer == null) {
        break missingId;
      }

      id = R.id.runOptionImage;
      AppCompatImageView runOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (runOptionImage == null) {
        break missingId;
      }

      id = R.id.runOptionText;
      MaterialTextView runOptionText = ViewBindings.findChildViewById(rootView, id);
      if (runOptionText == null) {
        break missingId;
      }

      id = R.id.second_question_container;
      LinearLayoutCompat secondQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondQuestionContainer == null) {
        break missingId;
      }

      // The lookup returns a view typed to whatever this local variable declares, so the type
      // check happens at this assignment and not inside the lookup.
      id = R.id.status_change_training_selector;
      TwoOptionsSelector statusChangeTrainingSelector = ViewBindings.findChildViewById(rootView, id);
      if (statusChangeTrainingSelector == null) {
        break missingId;
      }

      id = R.id.status_info;
      AppCompatImageView statusInfo = ViewBindings.findChildViewById(rootView, id);
      if (statusInfo == null) {
        break missingId;
      }

      id = R.id.status_options_container;
      LinearLayoutCompat statusOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusOptionsContainer == null) {
        break missingId;
      }

      id = R.id.stoppedOptionContainer;
      LinearLayoutCompat stoppedOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (stoppedOptionContainer == null) {
        break missingId;
      }

      id = R.id.stoppedOptionImage;
      AppCompatImageView stoppedOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (stoppedOptionImage == null) {
        break missingId;
      }

      id = R.id.stoppedOptionText;
      MaterialTextView stoppedOptionText = ViewBindings.findChildViewById(rootView, id);
      if (stoppedOptionText == null) {
        break missingId;
      }

      id = R.id.superOptionContainer;
      LinearLayoutCompat superOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (superOptionContainer == null) {
        break missingId;
      }

      id = R.id.superOptionImage;
      AppCompatImageView superOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (superOptionImage == null) {
        break missingId;
      }

      id = R.id.superOptionText;
      MaterialTextView superOptionText = ViewBindings.findChildViewById(rootView, id);
      if (superOptionText == null) {
        break missingId;
      }

      id = R.id.workout_location_title;
      MaterialTextView workoutLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutLocationTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups found a view. The cast assumes the layout's root
      // is a ConstraintLayout.
      return new TrainingsdkDialogStatusBinding((ConstraintLayout) rootView,
          agotadoOptionContainer, agotadoOptionImage, agotadoOptionText, bienOptionContainer,
          bienOptionImage, bienOptionText, button, cardioTypeOptionsContainer, cardioTypeTitle,
          changesInfo, closeButton, equipmentContainer, equipmentTitle, indoorOptionContainer,
          indoorOptionImage, indoorOptionText, outdoorOptionContainer, outdoorOptionImage,
          outdoorOptionText, regularOptionContainer, regularOptionImage, regularOptionText,
          runOptionContainer, runOptionImage, runOptionText, secondQuestionContainer,
          statusChangeTrainingSelector, statusInfo, statusOptionsContainer, stoppedOptionContainer,
          stoppedOptionImage, stoppedOptionText, superOptionContainer, superOptionImage,
          superOptionText, workoutLocationTitle);
    }
    // Turns the numeric ID of the first missing view into its resource name, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the non-null return of bind true on every
    // path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
