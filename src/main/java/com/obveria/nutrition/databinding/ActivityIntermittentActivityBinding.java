/*
 * Holds typed references to the views of the activity_intermittent_activity layout, so callers
 * reach them as fields instead of calling findViewById. An instance comes from inflate, which
 * inflates the layout and hands its root to bind, or from bind on a root that is already inflated.
 * bind resolves every listed view first and only then calls the private constructor, so an
 * instance never exists with a missing field. Each field is assigned once in the constructor and
 * never changes, and getRoot returns the NestedScrollView that contains all of them.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

/**
 * All references point into the one view tree that bind was given, so inflating the layout again
 * yields a new binding rather than updating this one.
 */
public final class ActivityIntermittentActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed NestedScrollView because bind casts
   * the supplied root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The six groups autofagia, cetosis, decreaseGlucose, estabilizationGlucose, fatBurning and
   * increaseGlucose each have the same five views: a ConstraintLayout container, title and
   * description text views, an icon typed only as View, and an ImageButton info view.
   */
  @NonNull
  public final ConstraintLayout autofagiaContainer;

  @NonNull
  public final MaterialTextView autofagiaDesc;

  /**
   * Typed as plain View, like every other icon field, so bind accepts any view class at this id
   * and only View methods are available without a cast.
   */
  @NonNull
  public final View autofagiaIcon;

  @NonNull
  public final ImageButton autofagiaInfoView;

  @NonNull
  public final MaterialTextView autofagiaTitle;

  @NonNull
  public final ConstraintLayout cetosisContainer;

  @NonNull
  public final MaterialTextView cetosisDesc;

  @NonNull
  public final View cetosisIcon;

  @NonNull
  public final ImageButton cetosisInfoView;

  @NonNull
  public final MaterialTextView cetosisTitle;

  @NonNull
  public final MaterialTextView counterTitleView;

  @NonNull
  public final MaterialTextView counterView;

  /**
   * Also a plain View, so, as with the group icons, the layout may use any view class here without
   * breaking bind.
   */
  @NonNull
  public final View currentFaseIcon;

  @NonNull
  public final LinearLayoutCompat dateTimeContainer;

  @NonNull
  public final ConstraintLayout decreaseGlucoseContainer;

  @NonNull
  public final MaterialTextView decreaseGlucoseDesc;

  @NonNull
  public final View decreaseGlucoseIcon;

  @NonNull
  public final ImageButton decreaseGlucoseInfoView;

  @NonNull
  public final MaterialTextView decreaseGlucoseTitle;

  @NonNull
  public final MaterialTextView endTimeTitleView;

  @NonNull
  public final MaterialTextView endTimeView;

  @NonNull
  public final ConstraintLayout estabilizationGlucoseContainer;

  @NonNull
  public final MaterialTextView estabilizationGlucoseDesc;

  @NonNull
  public final View estabilizationGlucoseIcon;

  @NonNull
  public final ImageButton estabilizationGlucoseInfoView;

  @NonNull
  public final MaterialTextView estabilizationGlucoseTitle;

  @NonNull
  public final LinearLayoutCompat fasesContainer;

  @NonNull
  public final MaterialTextView fastingTypeView;

  @NonNull
  public final ConstraintLayout fatBurningContainer;

  @NonNull
  public final MaterialTextView fatBurningDesc;

  @NonNull
  public final View fatBurningIcon;

  @NonNull
  public final ImageButton fatBurningInfoView;

  @NonNull
  public final MaterialTextView fatBurningTitle;

  @NonNull
  public final MaterialButton finishView;

  @NonNull
  public final ConstraintLayout increaseGlucoseContainer;

  @NonNull
  public final MaterialTextView increaseGlucoseDesc;

  @NonNull
  public final View increaseGlucoseIcon;

  @NonNull
  public final ImageButton increaseGlucoseInfoView;

  @NonNull
  public final MaterialTextView increaseGlucoseTitle;

  /**
   * This text view is separate from progressIndicator, so setting progress on the indicator does
   * not change this text; a caller that shows both must update each one.
   */
  @NonNull
  public final MaterialTextView percentIndicator;

  /**
   * Material's CircularProgressIndicator rather than a framework ProgressBar; a layout that puts a
   * plain ProgressBar at this id fails the typed lookup in bind.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView startTimeTitleView;

  @NonNull
  public final MaterialTextView startTimeView;

  @NonNull
  public final MaterialTextView titleView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameter order must match the argument order in bind's return statement, because many
   * parameters share a type and a swap would still compile but wire the wrong view to a field.
   */
  private ActivityIntermittentActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout autofagiaContainer, @NonNull MaterialTextView autofagiaDesc,
      @NonNull View autofagiaIcon, @NonNull ImageButton autofagiaInfoView,
      @NonNull MaterialTextView autofagiaTitle, @NonNull ConstraintLayout cetosisContainer,
      @NonNull MaterialTextView cetosisDesc, @NonNull View cetosisIcon,
      @NonNull ImageButton cetosisInfoView, @NonNull MaterialTextView cetosisTitle,
      @NonNull MaterialTextView counterTitleView, @NonNull MaterialTextView counterView,
      @NonNull View currentFaseIcon, @NonNull LinearLayoutCompat dateTimeContainer,
      @NonNull ConstraintLayout decreaseGlucoseContainer,
      @NonNull MaterialTextView decreaseGlucoseDesc, @NonNull View decreaseGlucoseIcon,
      @NonNull ImageButton decreaseGlucoseInfoView, @NonNull MaterialTextView decreaseGlucoseTitle,
      @NonNull MaterialTextView endTimeTitleView, @NonNull MaterialTextView endTimeView,
      @NonNull ConstraintLayout estabilizationGlucoseContainer,
      @NonNull MaterialTextView estabilizationGlucoseDesc,
      @NonNull View estabilizationGlucoseIcon,
      @NonNull ImageButton estabilizationGlucoseInfoView,
      @NonNull MaterialTextView estabilizationGlucoseTitle,
      @NonNull LinearLayoutCompat fasesContainer, @NonNull MaterialTextView fastingTypeView,
      @NonNull ConstraintLayout fatBurningContainer, @NonNull MaterialTextView fatBurningDesc,
      @NonNull View fatBurningIcon, @NonNull ImageButton fatBurningInfoView,
      @NonNull MaterialTextView fatBurningTitle, @NonNull MaterialButton finishView,
      @NonNull ConstraintLayout increaseGlucoseContainer,
      @NonNull MaterialTextView increaseGlucoseDesc, @NonNull View increaseGlucoseIcon,
      @NonNull ImageButton increaseGlucoseInfoView, @NonNull MaterialTextView increaseGlucoseTitle,
      @NonNull MaterialTextView percentIndicator,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialTextView startTimeTitleView, @NonNull MaterialTextView startTimeView,
      @NonNull MaterialTextView titleView) {
    this.rootView = rootView;
    this.autofagiaContainer = autofagiaContainer;
    this.autofagiaDesc = autofagiaDesc;
    this.autofagiaIcon = autofagiaIcon;
    this.autofagiaInfoView = autofagiaInfoView;
    this.autofagiaTitle = autofagiaTitle;
    this.cetosisContainer = cetosisContainer;
    this.cetosisDesc = cetosisDesc;
    this.cetosisIcon = cetosisIcon;
    this.cetosisInfoView = cetosisInfoView;
    this.cetosisTitle = cetosisTitle;
    this.counterTitleView = counterTitleView;
    this.counterView = counterView;
    this.currentFaseIcon = currentFaseIcon;
    this.dateTimeContainer = dateTimeContainer;
    this.decreaseGlucoseContainer = decreaseGlucoseContainer;
    this.decreaseGlucoseDesc = decreaseGlucoseDesc;
    this.decreaseGlucoseIcon = decreaseGlucoseIcon;
    this.decreaseGlucoseInfoView = decreaseGlucoseInfoView;
    this.decreaseGlucoseTitle = decreaseGlucoseTitle;
    this.endTimeTitleView = endTimeTitleView;
    this.endTimeView = endTimeView;
    this.estabilizationGlucoseContainer = estabilizationGlucoseContainer;
    this.estabilizationGlucoseDesc = estabilizationGlucoseDesc;
    this.estabilizationGlucoseIcon = estabilizationGlucoseIcon;
    this.estabilizationGlucoseInfoView = estabilizationGlucoseInfoView;
    this.estabilizationGlucoseTitle = estabilizationGlucoseTitle;
    this.fasesContainer = fasesContainer;
    this.fastingTypeView = fastingTypeView;
    this.fatBurningContainer = fatBurningContainer;
    this.fatBurningDesc = fatBurningDesc;
    this.fatBurningIcon = fatBurningIcon;
    this.fatBurningInfoView = fatBurningInfoView;
    this.fatBurningTitle = fatBurningTitle;
    this.finishView = finishView;
    this.increaseGlucoseContainer = increaseGlucoseContainer;
    this.increaseGlucoseDesc = increaseGlucoseDesc;
    this.increaseGlucoseIcon = increaseGlucoseIcon;
    this.increaseGlucoseInfoView = increaseGlucoseInfoView;
    this.increaseGlucoseTitle = increaseGlucoseTitle;
    this.percentIndicator = percentIndicator;
    this.progressIndicator = progressIndicator;
    this.startTimeTitleView = startTimeTitleView;
    this.startTimeView = startTimeView;
    this.titleView = titleView;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll
   * container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes from the XML, so whoever
   * attaches the returned root later must supply its LayoutParams.
   */
  @NonNull
  public static ActivityIntermittentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntermittentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent while leaving attachment to the explicit addView below, so the returned View is
    // always the layout root and never parent.
    View root = inflater.inflate(R.layout.activity_intermittent_activity, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are resolved after attachment, so a bind failure here leaves root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds these ids. It throws NullPointerException naming the first
   * missing id, and ClassCastException if a found view is not of the field's declared type or if
   * the root is not a NestedScrollView.
   */
  @NonNull
  public static ActivityIntermittentActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are absent
    // only the earliest one in this order is reported. For example, if both cetosisDesc and
    // titleView are missing, the message names cetosisDesc.
    missingId: {
      // id is assigned before each lookup rather than after it, so at any break it already holds
      // the id that failed.
      id = R.id.autofagiaContainer;
      ConstraintLayout autofagiaContainer = ViewBindings.findChildViewById(rootView, id);
      if (autofagiaContainer == null) {
        break missingId;
      }

      id = R.id.autofagiaDesc;
      MaterialTextView autofagiaDesc = ViewBindings.findChildViewById(rootView, id);
      if (autofagiaDesc == null) {
        break missingId;
      }

      id = R.id.autofagiaIcon;
      // The generic lookup is cast to the declared type at this assignment, so a typed field such
      // as autofagiaContainer fails with ClassCastException on a wrong view class, while this
      // View-typed one accepts any class.
      View autofagiaIcon = ViewBindings.findChildViewById(rootView, id);
      if (autofagiaIcon == null) {
        break missingId;
      }

      id = R.id.autofagiaInfoView;
      ImageButton autofagiaInfoView = ViewBindings.findChildViewById(rootView, id);
      if (autofagiaInfoView == null) {
        break missingId;
      }

      id = R.id.autofagiaTitle;
      MaterialTextView autofagiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (autofagiaTitle == null) {
        break missingId;
      }

      id = R.id.cetosisContainer;
      ConstraintLayout cetosisContainer = ViewBindings.findChildViewById(rootView, id);
      if (cetosisContainer == null) {
        break missingId;
      }

      id = R.id.cetosisDesc;
      MaterialTextView cetosisDesc = ViewBindings.findChildViewById(rootView, id);
      if (cetosisDesc == null) {
        break missingId;
      }

      id = R.id.cetosisIcon;
      View cetosisIcon = ViewBindings.findChildViewById(rootView, id);
      if (cetosisIcon == null) {
        break missingId;
      }

      id = R.id.cetosisInfoView;
      ImageButton cetosisInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cetosisInfoView == null) {
        break missingId;
      }

      id = R.id.cetosisTitle;
      MaterialTextView cetosisTitle = ViewBindings.findChildViewById(rootView, id);
      if (cetosisTitle == null) {
        break missingId;
      }

      id = R.id.counterTitleView;
      MaterialTextView counterTitleView = ViewBindings.findChildViewById(rootView, id);
      if (counterTitleView == null) {
        break missingId;
      }

      id = R.id.counterView;
      MaterialTextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.currentFaseIcon;
      View currentFaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentFaseIcon == null) {
        break missingId;
      }

      // Requested as androidx LinearLayoutCompat, so the view at this id must be that class or a
      // subclass for the assignment to succeed.
      id = R.id.dateTimeContainer;
      LinearLayoutCompat dateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeContainer == null) {
        break missingId;
      }

      id = R.id.decreaseGlucoseContainer;
      ConstraintLayout decreaseGlucoseContainer = ViewBindings.findChildViewById(rootView, id);
      if (decreaseGlucoseContainer == null) {
        break missingId;
      }

      id = R.id.decreaseGlucoseDesc;
      MaterialTextView decreaseGlucoseDesc = ViewBindings.findChildViewById(rootView, id);
      if (decreaseGlucoseDesc == null) {
        break missingId;
      }

      id = R.id.decreaseGlucoseIcon;
      View decreaseGlucoseIcon = ViewBindings.findChildViewById(rootView, id);
      if (decreaseGlucoseIcon == null) {
        break missingId;
      }

      id = R.id.decreaseGlucoseInfoView;
      ImageButton decreaseGlucoseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (decreaseGlucoseInfoView == null) {
        break missingId;
      }

      id = R.id.decreaseGlucoseTitle;
      MaterialTextView decreaseGlucoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (decreaseGlucoseTitle == null) {
        break missingId;
      }

      id = R.id.endTimeTitleView;
      MaterialTextView endTimeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTitleView == null) {
        break missingId;
      }

      id = R.id.endTimeView;
      MaterialTextView endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.estabilizationGlucoseContainer;
      ConstraintLayout estabilizationGlucoseContainer = ViewBindings.findChildViewById(rootView, id);
      if (estabilizationGlucoseContainer == null) {
        break missingId;
      }

      id = R.id.estabilizationGlucoseDesc;
      MaterialTextView estabilizationGlucoseDesc = ViewBindings.findChildViewById(rootView, id);
      if (estabilizationGlucoseDesc == null) {
        break missingId;
      }

      id = R.id.estabilizationGlucoseIcon;
      View estabilizationGlucoseIcon = ViewBindings.findChildViewById(rootView, id);
      if (estabilizationGlucoseIcon == null) {
        break missingId;
      }

      id = R.id.estabilizationGlucoseInfoView;
      ImageButton estabilizationGlucoseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (estabilizationGlucoseInfoView == null) {
        break missingId;
      }

      id = R.id.estabilizationGlucoseTitle;
      MaterialTextView estabilizationGlucoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (estabilizationGlucoseTitle == null) {
        break missingId;
      }

      id = R.id.fasesContainer;
      LinearLayoutCompat fasesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fasesContainer == null) {
        break missingId;
      }

      id = R.id.fastingTypeView;
      MaterialTextView fastingTypeView = ViewBindings.findChildViewById(rootView, id);
      if (fastingTypeView == null) {
        break missingId;
      }

      id = R.id.fatBurningContainer;
      ConstraintLayout fatBurningContainer = ViewBindings.findChildViewById(rootView, id);
      if (fatBurningContainer == null) {
        break missingId;
      }

      id = R.id.fatBurningDesc;
      MaterialTextView fatBurningDesc = ViewBindings.findChildViewById(rootView, id);
      if (fatBurningDesc == null) {
        break missingId;
      }

      id = R.id.fatBurningIcon;
      View fatBurningIcon = ViewBindings.findChildViewById(rootView, id);
      if (fatBurningIcon == null) {
        break missingId;
      }

      id = R.id.fatBurningInfoView;
      ImageButton fatBurningInfoView = ViewBindings.findChildViewById(rootView, id);
      if (fatBurningInfoView == null) {
        break missingId;
      }

      id = R.id.fatBurningTitle;
      MaterialTextView fatBurningTitle = ViewBindings.findChildViewById(rootView, id);
      if (fatBurningTitle == null) {
        break missingId;
      }

      id = R.id.finishView;
      // Typed as MaterialButton, so MaterialButton-specific methods are available on the field,
      // and a framework Button at this id would fail the assignment.
      MaterialButton finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.increaseGlucoseContainer;
      ConstraintLayout increaseGlucoseContainer = ViewBindings.findChildViewById(rootView, id);
      if (increaseGlucoseContainer == null) {
        break missingId;
      }

      id = R.id.increaseGlucoseDesc;
      MaterialTextView increaseGlucoseDesc = ViewBindings.findChildViewById(rootView, id);
      if (increaseGlucoseDesc == null) {
        break missingId;
      }

      id = R.id.increaseGlucoseIcon;
      View increaseGlucoseIcon = ViewBindings.findChildViewById(rootView, id);
      if (increaseGlucoseIcon == null) {
        break missingId;
      }

      id = R.id.increaseGlucoseInfoView;
      ImageButton increaseGlucoseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (increaseGlucoseInfoView == null) {
        break missingId;
      }

      id = R.id.increaseGlucoseTitle;
      MaterialTextView increaseGlucoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (increaseGlucoseTitle == null) {
        break missingId;
      }

      id = R.id.percentIndicator;
      MaterialTextView percentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (percentIndicator == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.startTimeTitleView;
      MaterialTextView startTimeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTitleView == null) {
        break missingId;
      }

      id = R.id.startTimeView;
      MaterialTextView startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every id in the list was found.
      id = R.id.titleView;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast only here, after every child has been resolved, so a root of the wrong
      // type shows up as ClassCastException rather than as a missing-view message. The argument
      // order must line up with the constructor's parameter order.
      return new ActivityIntermittentActivityBinding((NestedScrollView) rootView,
          autofagiaContainer, autofagiaDesc, autofagiaIcon, autofagiaInfoView, autofagiaTitle,
          cetosisContainer, cetosisDesc, cetosisIcon, cetosisInfoView, cetosisTitle,
          counterTitleView, counterView, currentFaseIcon, dateTimeContainer,
          decreaseGlucoseContainer, decreaseGlucoseDesc, decreaseGlucoseIcon,
          decreaseGlucoseInfoView, decreaseGlucoseTitle, endTimeTitleView, endTimeView,
          estabilizationGlucoseContainer, estabilizationGlucoseDesc, estabilizationGlucoseIcon,
          estabilizationGlucoseInfoView, estabilizationGlucoseTitle, fasesContainer,
          fastingTypeView, fatBurningContainer, fatBurningDesc, fatBurningIcon, fatBurningInfoView,
          fatBurningTitle, finishView, increaseGlucoseContainer, increaseGlucoseDesc,
          increaseGlucoseIcon, increaseGlucoseInfoView, increaseGlucoseTitle, percentIndicator,
          progressIndicator, startTimeTitleView, startTimeView, titleView);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the message, and it throws Resources.NotFoundException itself if the id is unknown
    // to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that wants to catch a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
