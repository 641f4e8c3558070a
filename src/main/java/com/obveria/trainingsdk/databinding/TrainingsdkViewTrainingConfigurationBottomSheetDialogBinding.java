/*
 * Gives typed, non-null references to the views of the training configuration bottom sheet layout,
 * resolved once so callers never search by id again. Control runs from either inflate overload
 * into bind, which checks each required id under the root in a fixed order and then hands every
 * found view to the private constructor. A missing id stops binding with a NullPointerException
 * naming that id, so an instance exists only when every lookup succeeded. The root must be a
 * NestedScrollView, and that one object serves as both getRoot and the scroll field; all fields
 * are final and set once.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.core.CustomTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout. Instances are immutable holders with no behaviour of their own: the private constructor
 * means bind is the only way to obtain one, and every reference it holds was checked for null
 * before construction.
 */
public final class TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as the public scroll
   * field, because bind casts rootView to NestedScrollView for both, so changing the root
   * element's type in the layout affects both references at once.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The activities section keeps only three references here: its container, its info icon and its
   * title. Any option views the section shows must be reached through activitiesContainer, since
   * this binding stores none of them.
   */
  @NonNull
  public final ConstraintLayout activitiesContainer;

  @NonNull
  public final AppCompatImageView activitiesInfo;

  @NonNull
  public final TextView activitiesTitle;

  /**
   * Found by id as a descendant of the root, so it is a different view from rootView and scroll,
   * which are the outer scroll container itself.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * Declared as the legacy CustomTextView, so the view with id closeButton in the layout must be
   * that class or a subclass; otherwise assigning the lookup result in bind fails with a
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final CustomTextView closeButton;

  /**
   * The day picker holds seven LinearLayoutCompat rows, one per weekday, each paired with an
   * AppCompatTextView label. Unlike the difficulty, duration, level and place groups, the day rows
   * have no image field.
   */
  @NonNull
  public final ConstraintLayout daysContainer;

  /**
   * Day fields are ordered alphabetically by name here, in the constructor and in bind, so Friday
   * comes before Monday; pair a row with its label by name, never by position in these lists.
   */
  @NonNull
  public final LinearLayoutCompat daysFriday;

  @NonNull
  public final AppCompatTextView daysFridayText;

  /**
   * Every section has an info icon like this one: activities, days, dificultadejercicios,
   * duration, equipment, goal, healthproblem, nivelentrenamiento and trainingplace. They are plain
   * image references; this class attaches no listener or content to any of them.
   */
  @NonNull
  public final AppCompatImageView daysInfo;

  @NonNull
  public final LinearLayoutCompat daysMonday;

  @NonNull
  public final AppCompatTextView daysMondayText;

  @NonNull
  public final LinearLayoutCompat daysSaturday;

  @NonNull
  public final AppCompatTextView daysSaturdayText;

  @NonNull
  public final LinearLayoutCompat daysSunday;

  @NonNull
  public final AppCompatTextView daysSundayText;

  @NonNull
  public final LinearLayoutCompat daysThursday;

  @NonNull
  public final AppCompatTextView daysThursdayText;

  @NonNull
  public final TextView daysTitle;

  @NonNull
  public final LinearLayoutCompat daysTuesday;

  @NonNull
  public final AppCompatTextView daysTuesdayText;

  @NonNull
  public final LinearLayoutCompat daysWednesday;

  @NonNull
  public final AppCompatTextView daysWednesdayText;

  /**
   * Three-option group, Easy, Hard and Medium in field order. Each option is a LinearLayoutCompat
   * row with its own image and text view, the same shape the nivelentrenamiento group uses, so
   * code that toggles one group can be mirrored on the other.
   */
  @NonNull
  public final ConstraintLayout dificultadejerciciosContainer;

  @NonNull
  public final LinearLayoutCompat dificultadejerciciosEasy;

  @NonNull
  public final AppCompatImageView dificultadejerciciosEasyImage;

  @NonNull
  public final AppCompatTextView dificultadejerciciosEasyText;

  @NonNull
  public final LinearLayoutCompat dificultadejerciciosHard;

  @NonNull
  public final AppCompatImageView dificultadejerciciosHardImage;

  @NonNull
  public final AppCompatTextView dificultadejerciciosHardText;

  @NonNull
  public final AppCompatImageView dificultadejerciciosInfo;

  @NonNull
  public final LinearLayoutCompat dificultadejerciciosMedium;

  @NonNull
  public final AppCompatImageView dificultadejerciciosMediumImage;

  @NonNull
  public final AppCompatTextView dificultadejerciciosMediumText;

  @NonNull
  public final TextView dificultadejerciciosTitle;

  /**
   * Duration options 30, 40, 60 and Smart each come as a row, image and text triple. The numbers
   * appear only in the field and id names; this class stores no duration value, so mapping a row
   * to a length is left to whoever reads the binding.
   */
  @NonNull
  public final LinearLayoutCompat duration30;

  @NonNull
  public final AppCompatImageView duration30Image;

  @NonNull
  public final AppCompatTextView duration30Text;

  @NonNull
  public final LinearLayoutCompat duration40;

  @NonNull
  public final AppCompatImageView duration40Image;

  @NonNull
  public final AppCompatTextView duration40Text;

  @NonNull
  public final LinearLayoutCompat duration60;

  @NonNull
  public final AppCompatImageView duration60Image;

  @NonNull
  public final AppCompatTextView duration60Text;

  @NonNull
  public final ConstraintLayout durationContainer;

  @NonNull
  public final AppCompatImageView durationInfo;

  /**
   * Smart is the fourth duration row and sorts after the numbered ones only because of its name;
   * it has the same row, image and text shape.
   */
  @NonNull
  public final LinearLayoutCompat durationSmart;

  @NonNull
  public final AppCompatImageView durationSmartImage;

  @NonNull
  public final AppCompatTextView durationSmartText;

  @NonNull
  public final TextView durationTitle;

  /**
   * The equipment section, like activities, exposes only its container, info icon and title;
   * nothing inside the container is bound.
   */
  @NonNull
  public final ConstraintLayout equipmentContainer;

  @NonNull
  public final AppCompatImageView equipmentInfo;

  @NonNull
  public final TextView equipmentTitle;

  /**
   * The only MaterialButton in the binding. No click handling is set here, so whoever owns the
   * binding must attach it before the button does anything.
   */
  @NonNull
  public final MaterialButton generateButton;

  /**
   * Goals are split into a fitness part and a sport part, each with its own container and title,
   * under one shared goalTitle and goalInfo.
   */
  @NonNull
  public final TextView goalFitnessTitle;

  @NonNull
  public final AppCompatImageView goalInfo;

  @NonNull
  public final TextView goalSportTitle;

  @NonNull
  public final TextView goalTitle;

  @NonNull
  public final ConstraintLayout goalsFitnessContainer;

  @NonNull
  public final ConstraintLayout goalsSportContainer;

  @NonNull
  public final AppCompatImageView healthproblemInfo;

  @NonNull
  public final TextView healthproblemTitle;

  /**
   * The container id and field use healthproblems while the info and title use healthproblem; keep
   * each spelling exactly, since bind looks them up by these ids.
   */
  @NonNull
  public final ConstraintLayout healthproblemsContainer;

  /**
   * A plain TextView with no paired container or info icon in this binding; it is bound on its
   * own.
   */
  @NonNull
  public final TextView medicalInformationTextview;

  /**
   * Level group with the same Easy, Hard, Medium row, image and text layout as
   * dificultadejercicios, plus its own container, info icon and title.
   */
  @NonNull
  public final ConstraintLayout nivelentrenamientoContainer;

  @NonNull
  public final LinearLayoutCompat nivelentrenamientoEasy;

  @NonNull
  public final AppCompatImageView nivelentrenamientoEasyImage;

  @NonNull
  public final AppCompatTextView nivelentrenamientoEasyText;

  @NonNull
  public final LinearLayoutCompat nivelentrenamientoHard;

  @NonNull
  public final AppCompatImageView nivelentrenamientoHardImage;

  @NonNull
  public final AppCompatTextView nivelentrenamientoHardText;

  @NonNull
  public final AppCompatImageView nivelentrenamientoInfo;

  @NonNull
  public final LinearLayoutCompat nivelentrenamientoMedium;

  @NonNull
  public final AppCompatImageView nivelentrenamientoMediumImage;

  @NonNull
  public final AppCompatTextView nivelentrenamientoMediumText;

  @NonNull
  public final TextView nivelentrenamientoTitle;

  /**
   * Not looked up by id: bind casts rootView itself, so this is the object getRoot returns, not a
   * second scroll view nested inside the layout.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * Training place offers two options, Indoor and Outdoor, each a row with image and text, unlike
   * the three-option groups above.
   */
  @NonNull
  public final ConstraintLayout trainingplaceContainer;

  @NonNull
  public final LinearLayoutCompat trainingplaceIndoor;

  @NonNull
  public final AppCompatImageView trainingplaceIndoorImage;

  @NonNull
  public final AppCompatTextView trainingplaceIndoorText;

  @NonNull
  public final AppCompatImageView trainingplaceInfo;

  @NonNull
  public final LinearLayoutCompat trainingplaceOutdoor;

  @NonNull
  public final AppCompatImageView trainingplaceOutdoorImage;

  @NonNull
  public final AppCompatTextView trainingplaceOutdoorText;

  @NonNull
  public final TextView trainingplaceTitle;

  /**
   * Stores the views bind found. Many neighbouring parameters share a type, for example the long
   * run of LinearLayoutCompat, AppCompatImageView and AppCompatTextView triples, so swapping two
   * arguments in the call from bind would still compile yet wire the wrong view to a field; the
   * argument list there must follow this parameter order exactly.
   */
  private TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding(
      @NonNull NestedScrollView rootView, @NonNull ConstraintLayout activitiesContainer,
      @NonNull AppCompatImageView activitiesInfo, @NonNull TextView activitiesTitle,
      @NonNull ConstraintLayout bottomSheet, @NonNull CustomTextView closeButton,
      @NonNull ConstraintLayout daysContainer, @NonNull LinearLayoutCompat daysFriday,
      @NonNull AppCompatTextView daysFridayText, @NonNull AppCompatImageView daysInfo,
      @NonNull LinearLayoutCompat daysMonday, @NonNull AppCompatTextView daysMondayText,
      @NonNull LinearLayoutCompat daysSaturday, @NonNull AppCompatTextView daysSaturdayText,
      @NonNull LinearLayoutCompat daysSunday, @NonNull AppCompatTextView daysSundayText,
      @NonNull LinearLayoutCompat daysThursday, @NonNull AppCompatTextView daysThursdayText,
      @NonNull TextView daysTitle, @NonNull LinearLayoutCompat daysTuesday,
      @NonNull AppCompatTextView daysTuesdayText, @NonNull LinearLayoutCompat daysWednesday,
      @NonNull AppCompatTextView daysWednesdayText,
      @NonNull ConstraintLayout dificultadejerciciosContainer,
      @NonNull LinearLayoutCompat dificultadejerciciosEasy,
      @NonNull AppCompatImageView dificultadejerciciosEasyImage,
      @NonNull AppCompatTextView dificultadejerciciosEasyText,
      @NonNull LinearLayoutCompat dificultadejerciciosHard,
      @NonNull AppCompatImageView dificultadejerciciosHardImage,
      @NonNull AppCompatTextView dificultadejerciciosHardText,
      @NonNull AppCompatImageView dificultadejerciciosInfo,
      @NonNull LinearLayoutCompat dificultadejerciciosMedium,
      @NonNull AppCompatImageView dificultadejerciciosMediumImage,
      @NonNull AppCompatTextView dificultadejerciciosMediumText,
      @NonNull TextView dificultadejerciciosTitle, @NonNull LinearLayoutCompat duration30,
      @NonNull AppCompatImageView duration30Image, @NonNull AppCompatTextView duration30Text,
      @NonNull LinearLayoutCompat duration40, @NonNull AppCompatImageView duration40Image,
      @NonNull AppCompatTextView duration40Text, @NonNull LinearLayoutCompat duration60,
      @NonNull AppCompatImageView duration60Image, @NonNull AppCompatTextView duration60Text,
      @NonNull ConstraintLayout durationContainer, @NonNull AppCompatImageView durationInfo,
      @NonNull LinearLayoutCompat durationSmart, @NonNull AppCompatImageView durationSmartImage,
      @NonNull AppCompatTextView durationSmartText, @NonNull TextView durationTitle,
      @NonNull ConstraintLayout equipmentContainer, @NonNull AppCompatImageView equipmentInfo,
      @NonNull TextView equipmentTitle, @NonNull MaterialButton generateButton,
      @NonNull TextView goalFitnessTitle, @NonNull AppCompatImageView goalInfo,
      @NonNull TextView goalSportTitle, @NonNull TextView goalTitle,
      @NonNull ConstraintLayout goalsFitnessContainer, @NonNull ConstraintLayout goalsSportContainer,
      @NonNull AppCompatImageView healthproblemInfo, @NonNull TextView healthproblemTitle,
      @NonNull ConstraintLayout healthproblemsContainer, @NonNull TextView medicalInformationTextview,
      @NonNull ConstraintLayout nivelentrenamientoContainer,
      @NonNull LinearLayoutCompat nivelentrenamientoEasy,
      @NonNull AppCompatImageView nivelentrenamientoEasyImage,
      @NonNull AppCompatTextView nivelentrenamientoEasyText,
      @NonNull LinearLayoutCompat nivelentrenamientoHard,
      @NonNull AppCompatImageView nivelentrenamientoHardImage,
      @NonNull AppCompatTextView nivelentrenamientoHardText,
      @NonNull AppCompatImageView nivelentrenamientoInfo,
      @NonNull LinearLayoutCompat nivelentrenamientoMedium,
      @NonNull AppCompatImageView nivelentrenamientoMediumImage,
      @NonNull AppCompatTextView nivelentrenamientoMediumText,
      @NonNull TextView nivelentrenamientoTitle, @NonNull NestedScrollView scroll,
      @NonNull ConstraintLayout trainingplaceContainer,
      @NonNull LinearLayoutCompat trainingplaceIndoor,
      @NonNull AppCompatImageView trainingplaceIndoorImage,
      @NonNull AppCompatTextView trainingplaceIndoorText,
      @NonNull AppCompatImageView trainingplaceInfo,
      @NonNull LinearLayoutCompat trainingplaceOutdoor,
      @NonNull AppCompatImageView trainingplaceOutdoorImage,
      @NonNull AppCompatTextView trainingplaceOutdoorText, @NonNull TextView trainingplaceTitle) {
    // Fields are assigned one to one from the parameters with no checks, because bind has already
    // rejected every null before calling here.
    this.rootView = rootView;
    this.activitiesContainer = activitiesContainer;
    this.activitiesInfo = activitiesInfo;
    this.activitiesTitle = activitiesTitle;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.daysContainer = daysContainer;
    this.daysFriday = daysFriday;
    this.daysFridayText = daysFridayText;
    this.daysInfo = daysInfo;
    this.daysMonday = daysMonday;
    this.daysMondayText = daysMondayText;
    this.daysSaturday = daysSaturday;
    this.daysSaturdayText = daysSaturdayText;
    this.daysSunday = daysSunday;
    this.daysSundayText = daysSundayText;
    this.daysThursday = daysThursday;
    this.daysThursdayText = daysThursdayText;
    this.daysTitle = daysTitle;
    this.daysTuesday = daysTuesday;
    this.daysTuesdayText = daysTuesdayText;
    this.daysWednesday = daysWednesday;
    this.daysWednesdayText = daysWednesdayText;
    this.dificultadejerciciosContainer = dificultadejerciciosContainer;
    this.dificultadejerciciosEasy = dificultadejerciciosEasy;
    this.dificultadejerciciosEasyImage = dificultadejerciciosEasyImage;
    this.dificultadejerciciosEasyText = dificultadejerciciosEasyText;
    this.dificultadejerciciosHard = dificultadejerciciosHard;
    this.dificultadejerciciosHardImage = dificultadejerciciosHardImage;
    this.dificultadejerciciosHardText = dificultadejerciciosHardText;
    this.dificultadejerciciosInfo = dificultadejerciciosInfo;
    this.dificultadejerciciosMedium = dificultadejerciciosMedium;
    this.dificultadejerciciosMediumImage = dificultadejerciciosMediumImage;
    this.dificultadejerciciosMediumText = dificultadejerciciosMediumText;
    this.dificultadejerciciosTitle = dificultadejerciciosTitle;
    this.duration30 = duration30;
    this.duration30Image = duration30Image;
    this.duration30Text = duration30Text;
    this.duration40 = duration40;
    this.duration40Image = duration40Image;
    this.duration40Text = duration40Text;
    this.duration60 = duration60;
    this.duration60Image = duration60Image;
    this.duration60Text = duration60Text;
    this.durationContainer = durationContainer;
    this.durationInfo = durationInfo;
    this.durationSmart = durationSmart;
    this.durationSmartImage = durationSmartImage;
    this.durationSmartText = durationSmartText;
    this.durationTitle = durationTitle;
    this.equipmentContainer = equipmentContainer;
    this.equipmentInfo = equipmentInfo;
    this.equipmentTitle = equipmentTitle;
    this.generateButton = generateButton;
    this.goalFitnessTitle = goalFitnessTitle;
    this.goalInfo = goalInfo;
    this.goalSportTitle = goalSportTitle;
    this.goalTitle = goalTitle;
    this.goalsFitnessContainer = goalsFitnessContainer;
    this.goalsSportContainer = goalsSportContainer;
    this.healthproblemInfo = healthproblemInfo;
    this.healthproblemTitle = healthproblemTitle;
    this.healthproblemsContainer = healthproblemsContainer;
    this.medicalInformationTextview = medicalInformationTextview;
    this.nivelentrenamientoContainer = nivelentrenamientoContainer;
    this.nivelentrenamientoEasy = nivelentrenamientoEasy;
    this.nivelentrenamientoEasyImage = nivelentrenamientoEasyImage;
    this.nivelentrenamientoEasyText = nivelentrenamientoEasyText;
    this.nivelentrenamientoHard = nivelentrenamientoHard;
    this.nivelentrenamientoHardImage = nivelentrenamientoHardImage;
    this.nivelentrenamientoHardText = nivelentrenamientoHardText;
    this.nivelentrenamientoInfo = nivelentrenamientoInfo;
    this.nivelentrenamientoMedium = nivelentrenamientoMedium;
    this.nivelentrenamientoMediumImage = nivelentrenamientoMediumImage;
    this.nivelentrenamientoMediumText = nivelentrenamientoMediumText;
    this.nivelentrenamientoTitle = nivelentrenamientoTitle;
    this.scroll = scroll;
    this.trainingplaceContainer = trainingplaceContainer;
    this.trainingplaceIndoor = trainingplaceIndoor;
    this.trainingplaceIndoorImage = trainingplaceIndoorImage;
    this.trainingplaceIndoorText = trainingplaceIndoorText;
    this.trainingplaceInfo = trainingplaceInfo;
    this.trainingplaceOutdoor = trainingplaceOutdoor;
    this.trainingplaceOutdoorImage = trainingplaceOutdoorImage;
    this.trainingplaceOutdoorText = trainingplaceOutdoorText;
    this.trainingplaceTitle = trainingplaceTitle;
  }

  /**
   * Satisfies ViewBinding by handing back the outer NestedScrollView, the view to place wherever
   * this layout is shown.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root, which is identical to scroll; no new view is created per call.
    return rootView;
  }

  /**
   * Convenience form for callers with no parent: the layout is inflated detached, so the root gets
   * no layout parameters from any container and must be added somewhere by the caller.
   */
  @NonNull
  public static TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null with false means the three-argument overload never touches a parent, so this
    // path cannot hit the addView call.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. Precondition: when attachToParent is true,
   * parent must be non-null, since the method calls addView on it directly; with false, parent may
   * be null and is used only while inflating.
   */
  @NonNull
  public static TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, even when the caller asked to attach. Passing
    // parent still lets the inflater build layout parameters suited to that parent, and keeping
    // attach false makes the returned value the layout's own root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.trainingsdk_view_training_configuration_bottom_sheet_dialog, parent, false);
    // Attaching is done by hand after inflation so the value passed on to bind is still the
    // inflated root; the parent, if attached, now holds it as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a layout with a missing view is still added to parent before
    // the NullPointerException from bind is thrown.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root. Each required id is looked up under rootView
   * in a fixed order; the first null ends the search and leads to the throw at the end, so exactly
   * one missing id is ever reported. If both days_title and goal_info were absent, the message
   * would name days_title, since it is checked first. A view of the wrong class fails earlier with
   * a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public static TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding bind(
      @NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path,
    // with id still holding the id that failed.
    missingId: {
      // The id is stored before each lookup, never after, so a break always leaves it naming the
      // view that was not found; reordering these two lines would report the previous id instead.
      id = R.id.activities_container;
      ConstraintLayout activitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (activitiesContainer == null) {
        break missingId;
      }

      id = R.id.activities_info;
      AppCompatImageView activitiesInfo = ViewBindings.findChildViewById(rootView, id);
      if (activitiesInfo == null) {
        break missingId;
      }

      id = R.id.activities_title;
      TextView activitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitiesTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // This id is spelled closeButton, unlike the snake_case ids around it; bind depends on that
      // exact resource name, so renaming it in the layout means renaming R.id.closeButton here
      // too.
      id = R.id.closeButton;
      CustomTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.days_container;
      ConstraintLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      id = R.id.days_friday;
      LinearLayoutCompat daysFriday = ViewBindings.findChildViewById(rootView, id);
      if (daysFriday == null) {
        break missingId;
      }

      id = R.id.days_friday_text;
      AppCompatTextView daysFridayText = ViewBindings.findChildViewById(rootView, id);
      if (daysFridayText == null) {
        break missingId;
      }

      id = R.id.days_info;
      AppCompatImageView daysInfo = ViewBindings.findChildViewById(rootView, id);
      if (daysInfo == null) {
        break missingId;
      }

      id = R.id.days_monday;
      LinearLayoutCompat daysMonday = ViewBindings.findChildViewById(rootView, id);
      if (daysMonday == null) {
        break missingId;
      }

      id = R.id.days_monday_text;
      AppCompatTextView daysMondayText = ViewBindings.findChildViewById(rootView, id);
      if (daysMondayText == null) {
        break missingId;
      }

      id = R.id.days_saturday;
      LinearLayoutCompat daysSaturday = ViewBindings.findChildViewById(rootView, id);
      if (daysSaturday == null) {
        break missingId;
      }

      id = R.id.days_saturday_text;
      AppCompatTextView daysSaturdayText = ViewBindings.findChildViewById(rootView, id);
      if (daysSaturdayText == null) {
        break missingId;
      }

      id = R.id.days_sunday;
      LinearLayoutCompat daysSunday = ViewBindings.findChildViewById(rootView, id);
      if (daysSunday == null) {
        break missingId;
      }

      id = R.id.days_sunday_text;
      AppCompatTextView daysSundayText = ViewBindings.findChildViewById(rootView, id);
      if (daysSundayText == null) {
        break missingId;
      }

      id = R.id.days_thursday;
      LinearLayoutCompat daysThursday = ViewBindings.findChildViewById(rootView, id);
      if (daysThursday == null) {
        break missingId;
      }

      id = R.id.days_thursday_text;
      AppCompatTextView daysThursdayText = ViewBindings.findChildViewById(rootView, id);
      if (daysThursdayText == null) {
        break missingId;
      }

      id = R.id.days_title;
      TextView daysTitle = ViewBindings.findChildViewById(rootView, id);
      if (daysTitle == null) {
        break missingId;
      }

      id = R.id.days_tuesday;
      LinearLayoutCompat daysTuesday = ViewBindings.findChildViewById(rootView, id);
      if (daysTuesday == null) {
        break missingId;
      }

      id = R.id.days_tuesday_text;
      AppCompatTextView daysTuesdayText = ViewBindings.findChildViewById(rootView, id);
      if (daysTuesdayText == null) {
        break missingId;
      }

      id = R.id.days_wednesday;
      LinearLayoutCompat daysWednesday = ViewBindings.findChildViewById(rootView, id);
      if (daysWednesday == null) {
        break missingId;
      }

      id = R.id.days_wednesday_text;
      AppCompatTextView daysWednesdayText = ViewBindings.findChildViewById(rootView, id);
      if (daysWednesdayText == null) {
        break missingId;
      }

      // From here the order follows the id names, so the container of a group is checked before
      // its options only when its name sorts first, as dificultadejercicios_container does before
      // dificultadejercicios_easy.
      id = R.id.dificultadejercicios_container;
      ConstraintLayout dificultadejerciciosContainer = ViewBindings.findChildViewById(rootView, id);
      if (dificultadejerciciosContainer == null) {
        break missingId;
      }

      id = R.id.dificultadejercicios_easy;
      LinearLayoutCompat dificultadejerciciosEasy = ViewBindings.findChildViewById(rootView, id);
      if (dificultadejerciciosEasy == null) {
        break missingId;
      }

      id = R.id.dificultadejercicios_easy_image;
      AppCompatImageView dificultadejerciciosEasyImage = ViewBindings.findChildViewById(rootView, id);
      if (dificultadejerciciosEasyImage == null) {
        break missingId;
      }

      id = R.id.dificultadejercicios_easy_text;
      AppCompatTextView dificultadejerciciosEasyText = ViewBindings.findChildViewById(rootView, id);
      if (dificultadejerciciosEasyText == null) {
        break missingId;
      }

      id = R.id.dificultadejercicios_hard;
      LinearLayoutCompat dificultadejerciciosHard = ViewBindings.findChildViewById(rootView, id);
      if (dificultadejerciciosHard == null) {
        break missingId;
      }

      id = R.id.dificultadejercicios_hard_image;
      AppCompatImageView dificultadejerciciosHardImage = ViewBindings.findChildViewById(rootView, id);
      if (dificultadejerciciosHardImage == null) {
        break missingId;
      }

      id = R.id.dificultadejercicios_hard_text;
      AppCompatTextView dificultadejerciciosHardText = ViewBindings.findChildViewById(rootView, id);
      if (dificultadejerciciosHardText == null) {
        break missingId;
      }

      id = R.id.dificultadejercicios_info;
      AppCompatImageView dificultadejerciciosInfo = ViewBindings.findChildViewById(rootView, id);
      if (dificultadejerciciosInfo == null) {
        break missingId;
      }

      id = R.id.dificultadejercicios_medium;
      LinearLayoutCompat dificultadejerciciosMedium = ViewBindings.findChildViewById(rootView, id);
      if (dificultadejerciciosMedium == null) {
        break missingId;
      }

      id = R.id.dificultadejercicios_medium_image;
      AppCompatImageView dificultadejerciciosMediumImage = ViewBindings.findChildViewById(rootView, id);
      if (dificultadejerciciosMediumImage == null) {
        break missingId;
      }

      id = R.id.dificultadejercicios_medium_text;
      AppCompatTextView dificultadejerciciosMediumText = ViewBindings.findChildViewById(rootView, id);
      if (dificultadejerciciosMediumText == null) {
        break missingId;
      }

      id = R.id.dificultadejercicios_title;
      TextView dificultadejerciciosTitle = ViewBindings.findChildViewById(rootView, id);
      if (dificultadejerciciosTitle == null) {
        break missingId;
      }

      // Duration checks run 30, 40, 60, then container, info, smart and title; a layout lacking
      // both duration_60 and duration_container reports duration_60.
      id = R.id.duration_30;
      LinearLayoutCompat duration30 = ViewBindings.findChildViewById(rootView, id);
      if (duration30 == null) {
        break missingId;
      }

      id = R.id.duration_30_image;
      AppCompatImageView duration30Image = ViewBindings.findChildViewById(rootView, id);
      if (duration30Image == null) {
        break missingId;
      }

      id = R.id.duration_30_text;
      AppCompatTextView duration30Text = ViewBindings.findChildViewById(rootView, id);
      if (duration30Text == null) {
        break missingId;
      }

      id = R.id.duration_40;
      LinearLayoutCompat duration40 = ViewBindings.findChildViewById(rootView, id);
      if (duration40 == null) {
        break missingId;
      }

      id = R.id.duration_40_image;
      AppCompatImageView duration40Image = ViewBindings.findChildViewById(rootView, id);
      if (duration40Image == null) {
        break missingId;
      }

      id = R.id.duration_40_text;
      AppCompatTextView duration40Text = ViewBindings.findChildViewById(rootView, id);
      if (duration40Text == null) {
        break missingId;
      }

      id = R.id.duration_60;
      LinearLayoutCompat duration60 = ViewBindings.findChildViewById(rootView, id);
      if (duration60 == null) {
        break missingId;
      }

      id = R.id.duration_60_image;
      AppCompatImageView duration60Image = ViewBindings.findChildViewById(rootView, id);
      if (duration60Image == null) {
        break missingId;
      }

      id = R.id.duration_60_text;
      AppCompatTextView duration60Text = ViewBindings.findChildViewById(rootView, id);
      if (duration60Text == null) {
        break missingId;
      }

      id = R.id.duration_container;
      ConstraintLayout durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.duration_info;
      AppCompatImageView durationInfo = ViewBindings.findChildViewById(rootView, id);
      if (durationInfo == null) {
        break missingId;
      }

      id = R.id.duration_smart;
      LinearLayoutCompat durationSmart = ViewBindings.findChildViewById(rootView, id);
      if (durationSmart == null) {
        break missingId;
      }

      id = R.id.duration_smart_image;
      AppCompatImageView durationSmartImage = ViewBindings.findChildViewById(rootView, id);
      if (durationSmartImage == null) {
        break missingId;
      }

      id = R.id.duration_smart_text;
      AppCompatTextView durationSmartText = ViewBindings.findChildViewById(rootView, id);
      if (durationSmartText == null) {
        break missingId;
      }

      id = R.id.duration_title;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.equipment_container;
      ConstraintLayout equipmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (equipmentContainer == null) {
        break missingId;
      }

      id = R.id.equipment_info;
      AppCompatImageView equipmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (equipmentInfo == null) {
        break missingId;
      }

      id = R.id.equipment_title;
      TextView equipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTitle == null) {
        break missingId;
      }

      // A lookup that returns a view of another class still passes the null check only to fail at
      // assignment, so keep this id on a MaterialButton in the layout.
      id = R.id.generate_button;
      MaterialButton generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.goal_fitness_title;
      TextView goalFitnessTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalFitnessTitle == null) {
        break missingId;
      }

      id = R.id.goal_info;
      AppCompatImageView goalInfo = ViewBindings.findChildViewById(rootView, id);
      if (goalInfo == null) {
        break missingId;
      }

      id = R.id.goal_sport_title;
      TextView goalSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalSportTitle == null) {
        break missingId;
      }

      id = R.id.goal_title;
      TextView goalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTitle == null) {
        break missingId;
      }

      id = R.id.goals_fitness_container;
      ConstraintLayout goalsFitnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalsFitnessContainer == null) {
        break missingId;
      }

      id = R.id.goals_sport_container;
      ConstraintLayout goalsSportContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalsSportContainer == null) {
        break missingId;
      }

      id = R.id.healthproblem_info;
      AppCompatImageView healthproblemInfo = ViewBindings.findChildViewById(rootView, id);
      if (healthproblemInfo == null) {
        break missingId;
      }

      id = R.id.healthproblem_title;
      TextView healthproblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthproblemTitle == null) {
        break missingId;
      }

      id = R.id.healthproblems_container;
      ConstraintLayout healthproblemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthproblemsContainer == null) {
        break missingId;
      }

      id = R.id.medical_information_textview;
      TextView medicalInformationTextview = ViewBindings.findChildViewById(rootView, id);
      if (medicalInformationTextview == null) {
        break missingId;
      }

      id = R.id.nivelentrenamiento_container;
      ConstraintLayout nivelentrenamientoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nivelentrenamientoContainer == null) {
        break missingId;
      }

      id = R.id.nivelentrenamiento_easy;
      LinearLayoutCompat nivelentrenamientoEasy = ViewBindings.findChildViewById(rootView, id);
      if (nivelentrenamientoEasy == null) {
        break missingId;
      }

      id = R.id.nivelentrenamiento_easy_image;
      AppCompatImageView nivelentrenamientoEasyImage = ViewBindings.findChildViewById(rootView, id);
      if (nivelentrenamientoEasyImage == null) {
        break missingId;
      }

      id = R.id.nivelentrenamiento_easy_text;
      AppCompatTextView nivelentrenamientoEasyText = ViewBindings.findChildViewById(rootView, id);
      if (nivelentrenamientoEasyText == null) {
        break missingId;
      }

      id = R.id.nivelentrenamiento_hard;
      LinearLayoutCompat nivelentrenamientoHard = ViewBindings.findChildViewById(rootView, id);
      if (nivelentrenamientoHard == null) {
        break missingId;
      }

      id = R.id.nivelentrenamiento_hard_image;
      AppCompatImageView nivelentrenamientoHardImage = ViewBindings.findChildViewById(rootView, id);
      if (nivelentrenamientoHardImage == null) {
        break missingId;
      }

      id = R.id.nivelentrenamiento_hard_text;
      AppCompatTextView nivelentrenamientoHardText = ViewBindings.findChildViewById(rootView, id);
      if (nivelentrenamientoHardText == null) {
        break missingId;
      }

      id = R.id.nivelentrenamiento_info;
      AppCompatImageView nivelentrenamientoInfo = ViewBindings.findChildViewById(rootView, id);
      if (nivelentrenamientoInfo == null) {
        break missingId;
      }

      id = R.id.nivelentrenamiento_medium;
      LinearLayoutCompat nivelentrenamientoMedium = ViewBindings.findChildViewById(rootView, id);
      if (nivelentrenamientoMedium == null) {
        break missingId;
      }

      id = R.id.nivelentrenamiento_medium_image;
      AppCompatImageView nivelentrenamientoMediumImage = ViewBindings.findChildViewById(rootView, id);
      if (nivelentrenamientoMediumImage == null) {
        break missingId;
      }

      id = R.id.nivelentrenamiento_medium_text;
      AppCompatTextView nivelentrenamientoMediumText = ViewBindings.findChildViewById(rootView, id);
      if (nivelentrenamientoMediumText == null) {
        break missingId;
      }

      id = R.id.nivelentrenamiento_title;
      TextView nivelentrenamientoTitle = ViewBindings.findChildViewById(rootView, id);
      if (nivelentrenamientoTitle == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is cast. If the root is not a
      // NestedScrollView, this throws ClassCastException, but only when every earlier id was
      // found; a missing earlier id is reported first as a NullPointerException.
      NestedScrollView scroll = (NestedScrollView) rootView;

      // Training place lookups come after the scroll cast because the field order places scroll
      // before trainingplace; a missing trainingplace view is therefore reached only once the root
      // type is known to be right.
      id = R.id.trainingplace_container;
      ConstraintLayout trainingplaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainingplaceContainer == null) {
        break missingId;
      }

      id = R.id.trainingplace_indoor;
      LinearLayoutCompat trainingplaceIndoor = ViewBindings.findChildViewById(rootView, id);
      if (trainingplaceIndoor == null) {
        break missingId;
      }

      id = R.id.trainingplace_indoor_image;
      AppCompatImageView trainingplaceIndoorImage = ViewBindings.findChildViewById(rootView, id);
      if (trainingplaceIndoorImage == null) {
        break missingId;
      }

      id = R.id.trainingplace_indoor_text;
      AppCompatTextView trainingplaceIndoorText = ViewBindings.findChildViewById(rootView, id);
      if (trainingplaceIndoorText == null) {
        break missingId;
      }

      id = R.id.trainingplace_info;
      AppCompatImageView trainingplaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (trainingplaceInfo == null) {
        break missingId;
      }

      id = R.id.trainingplace_outdoor;
      LinearLayoutCompat trainingplaceOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (trainingplaceOutdoor == null) {
        break missingId;
      }

      id = R.id.trainingplace_outdoor_image;
      AppCompatImageView trainingplaceOutdoorImage = ViewBindings.findChildViewById(rootView, id);
      if (trainingplaceOutdoorImage == null) {
        break missingId;
      }

      id = R.id.trainingplace_outdoor_text;
      AppCompatTextView trainingplaceOutdoorText = ViewBindings.findChildViewById(rootView, id);
      if (trainingplaceOutdoorText == null) {
        break missingId;
      }

      id = R.id.trainingplace_title;
      TextView trainingplaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingplaceTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field,
      // giving the same object stored in scroll; arguments must stay in the constructor's
      // parameter order.
      return new TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding((NestedScrollView) rootView,
          activitiesContainer, activitiesInfo, activitiesTitle, bottomSheet, closeButton,
          daysContainer, daysFriday, daysFridayText, daysInfo, daysMonday, daysMondayText,
          daysSaturday, daysSaturdayText, daysSunday, daysSundayText, daysThursday,
          daysThursdayText, daysTitle, daysTuesday, daysTuesdayText, daysWednesday,
          daysWednesdayText, dificultadejerciciosContainer, dificultadejerciciosEasy,
          dificultadejerciciosEasyImage, dificultadejerciciosEasyText, dificultadejerciciosHard,
          dificultadejerciciosHardImage, dificultadejerciciosHardText, dificultadejerciciosInfo,
          dificultadejerciciosMedium, dificultadejerciciosMediumImage,
          dificultadejerciciosMediumText, dificultadejerciciosTitle, duration30, duration30Image,
          duration30Text, duration40, duration40Image, duration40Text, duration60, duration60Image,
          duration60Text, durationContainer, durationInfo, durationSmart, durationSmartImage,
          durationSmartText, durationTitle, equipmentContainer, equipmentInfo, equipmentTitle,
          generateButton, goalFitnessTitle, goalInfo, goalSportTitle, goalTitle,
          goalsFitnessContainer, goalsSportContainer, healthproblemInfo, healthproblemTitle,
          healthproblemsContainer, medicalInformationTextview, nivelentrenamientoContainer,
          nivelentrenamientoEasy, nivelentrenamientoEasyImage, nivelentrenamientoEasyText,
          nivelentrenamientoHard, nivelentrenamientoHardImage, nivelentrenamientoHardText,
          nivelentrenamientoInfo, nivelentrenamientoMedium, nivelentrenamientoMediumImage,
          nivelentrenamientoMediumText, nivelentrenamientoTitle, scroll, trainingplaceContainer,
          trainingplaceIndoor, trainingplaceIndoorImage, trainingplaceIndoorText, trainingplaceInfo,
          trainingplaceOutdoor, trainingplaceOutdoorImage, trainingplaceOutdoorText,
          trainingplaceTitle);
    }
    // Turns the numeric id from the failed lookup into its resource name, which has the form
    // package:type/entry. This needs rootView's resources to know the id; an id unknown to them
    // raises Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object and
    // can rely on every field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
