/*
 * Holds direct references to the views of the nutrition week day selector layout. The layout has a
 * LinearLayout root and seven groups, named first to seventh day, each made of a LinearLayout
 * container, a number MaterialTextView and a text MaterialTextView. Callers either inflate the
 * layout, which hands the new view to bind, or call bind on a view they already have. bind looks
 * up all twenty-one child views by id and builds the object only if every lookup succeeds. After
 * that the views are reached through final fields, with no further searching.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

public final class NutritionViewCurrentWeekDaySelectorBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in triples per day (container, number, text) and are ordered alphabetically by
   * name, so fifth comes before first; the constructor and bind follow the same order.
   */
  @NonNull
  public final LinearLayout fifthDay;

  @NonNull
  public final MaterialTextView fifthDayNumber;

  @NonNull
  public final MaterialTextView fifthDayText;

  @NonNull
  public final LinearLayout firstDay;

  @NonNull
  public final MaterialTextView firstDayNumber;

  @NonNull
  public final MaterialTextView firstDayText;

  @NonNull
  public final LinearLayout fourthDay;

  @NonNull
  public final MaterialTextView fourthDayNumber;

  @NonNull
  public final MaterialTextView fourthDayText;

  @NonNull
  public final LinearLayout secondDay;

  @NonNull
  public final MaterialTextView secondDayNumber;

  @NonNull
  public final MaterialTextView secondDayText;

  @NonNull
  public final LinearLayout seventhDay;

  @NonNull
  public final MaterialTextView seventhDayNumber;

  @NonNull
  public final MaterialTextView seventhDayText;

  @NonNull
  public final LinearLayout sixthDay;

  @NonNull
  public final MaterialTextView sixthDayNumber;

  @NonNull
  public final MaterialTextView sixthDayText;

  @NonNull
  public final LinearLayout thirdDay;

  @NonNull
  public final MaterialTextView thirdDayNumber;

  @NonNull
  public final MaterialTextView thirdDayText;

  /**
   * Private, so instances come only from bind, which passes no null argument. Parameter order must
   * match the argument order of the call in bind. Most parameters share a type, so swapping two of
   * them would still compile but would mix up the days.
   */
  private NutritionViewCurrentWeekDaySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fifthDay, @NonNull MaterialTextView fifthDayNumber,
      @NonNull MaterialTextView fifthDayText, @NonNull LinearLayout firstDay,
      @NonNull MaterialTextView firstDayNumber, @NonNull MaterialTextView firstDayText,
      @NonNull LinearLayout fourthDay, @NonNull MaterialTextView fourthDayNumber,
      @NonNull MaterialTextView fourthDayText, @NonNull LinearLayout secondDay,
      @NonNull MaterialTextView secondDayNumber, @NonNull MaterialTextView secondDayText,
      @NonNull LinearLayout seventhDay, @NonNull MaterialTextView seventhDayNumber,
      @NonNull MaterialTextView seventhDayText, @NonNull LinearLayout sixthDay,
      @NonNull MaterialTextView sixthDayNumber, @NonNull MaterialTextView sixthDayText,
      @NonNull LinearLayout thirdDay, @NonNull MaterialTextView thirdDayNumber,
      @NonNull MaterialTextView thirdDayText) {
    this.rootView = rootView;
    this.fifthDay = fifthDay;
    this.fifthDayNumber = fifthDayNumber;
    this.fifthDayText = fifthDayText;
    this.firstDay = firstDay;
    this.firstDayNumber = firstDayNumber;
    this.firstDayText = firstDayText;
    this.fourthDay = fourthDay;
    this.fourthDayNumber = fourthDayNumber;
    this.fourthDayText = fourthDayText;
    this.secondDay = secondDay;
    this.secondDayNumber = secondDayNumber;
    this.secondDayText = secondDayText;
    this.seventhDay = seventhDay;
    this.seventhDayNumber = seventhDayNumber;
    this.seventhDayText = seventhDayText;
    this.sixthDay = sixthDay;
    this.sixthDayNumber = sixthDayNumber;
    this.sixthDayText = sixthDayText;
    this.thirdDay = thirdDay;
    this.thirdDayNumber = thirdDayNumber;
    this.thirdDayText = thirdDayText;
  }

  /**
   * Returns the same root instance on every call; this is the view a caller adds to a window or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters of the root element are not resolved against
   * any container; the caller must add the returned root itself.
   */
  @NonNull
  public static NutritionViewCurrentWeekDaySelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutritionViewCurrentWeekDaySelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; the inflater
    // never attaches the view, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.nutrition_view_current_week_day_selector, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the subtree of rootView for each required child in field order. For example, if the
   * layout lacked R.id.secondDay, the nine lookups before it pass and the tenth breaks out with id
   * still set to R.id.secondDay, so the exception names that resource.
   */
  @NonNull
  public static NutritionViewCurrentWeekDaySelectorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception below.
    int id;
    // Every break in this labelled block leads to the single error path after it. The only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.fifthDay;
      LinearLayout fifthDay = ViewBindings.findChildViewById(rootView, id);
      if (fifthDay == null) {
        break missingId;
      }

      id = R.id.fifthDayNumber;
      MaterialTextView fifthDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (fifthDayNumber == null) {
        break missingId;
      }

      id = R.id.fifthDayText;
      MaterialTextView fifthDayText = ViewBindings.findChildViewById(rootView, id);
      if (fifthDayText == null) {
        break missingId;
      }

      id = R.id.firstDay;
      LinearLayout firstDay = ViewBindings.findChildViewById(rootView, id);
      if (firstDay == null) {
        break missingId;
      }

      id = R.id.firstDayNumber;
      MaterialTextView firstDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstDayNumber == null) {
        break missingId;
      }

      id = R.id.firstDayText;
      MaterialTextView firstDayText = ViewBindings.findChildViewById(rootView, id);
      if (firstDayText == null) {
        break missingId;
      }

      id = R.id.fourthDay;
      LinearLayout fourthDay = ViewBindings.findChildViewById(rootView, id);
      if (fourthDay == null) {
        break missingId;
      }

      id = R.id.fourthDayNumber;
      MaterialTextView fourthDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (fourthDayNumber == null) {
        break missingId;
      }

      id = R.id.fourthDayText;
      MaterialTextView fourthDayText = ViewBindings.findChildViewById(rootView, id);
      if (fourthDayText == null) {
        break missingId;
      }

      id = R.id.secondDay;
      LinearLayout secondDay = ViewBindings.findChildViewById(rootView, id);
      if (secondDay == null) {
        break missingId;
      }

      id = R.id.secondDayNumber;
      MaterialTextView secondDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondDayNumber == null) {
        break missingId;
      }

      id = R.id.secondDayText;
      MaterialTextView secondDayText = ViewBindings.findChildViewById(rootView, id);
      if (secondDayText == null) {
        break missingId;
      }

      id = R.id.seventhDay;
      LinearLayout seventhDay = ViewBindings.findChildViewById(rootView, id);
      if (seventhDay == null) {
        break missingId;
      }

      id = R.id.seventhDayNumber;
      MaterialTextView seventhDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (seventhDayNumber == null) {
        break missingId;
      }

      id = R.id.seventhDayText;
      MaterialTextView seventhDayText = ViewBindings.findChildViewById(rootView, id);
      if (seventhDayText == null) {
        break missingId;
      }

      id = R.id.sixthDay;
      LinearLayout sixthDay = ViewBindings.findChildViewById(rootView, id);
      if (sixthDay == null) {
        break missingId;
      }

      id = R.id.sixthDayNumber;
      MaterialTextView sixthDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (sixthDayNumber == null) {
        break missingId;
      }

      id = R.id.sixthDayText;
      MaterialTextView sixthDayText = ViewBindings.findChildViewById(rootView, id);
      if (sixthDayText == null) {
        break missingId;
      }

      id = R.id.thirdDay;
      LinearLayout thirdDay = ViewBindings.findChildViewById(rootView, id);
      if (thirdDay == null) {
        break missingId;
      }

      id = R.id.thirdDayNumber;
      MaterialTextView thirdDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (thirdDayNumber == null) {
        break missingId;
      }

      id = R.id.thirdDayText;
      MaterialTextView thirdDayText = ViewBindings.findChildViewById(rootView, id);
      if (thirdDayText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Any other type throws ClassCastException here, and
      // only after all child lookups have succeeded.
      return new NutritionViewCurrentWeekDaySelectorBinding((LinearLayout) rootView, fifthDay,
          fifthDayNumber, fifthDayText, firstDay, firstDayNumber, firstDayText, fourthDay,
          fourthDayNumber, fourthDayText, secondDay, secondDayNumber, secondDayText, seventhDay,
          seventhDayNumber, seventhDayText, sixthDay, sixthDayNumber, sixthDayText, thirdDay,
          thirdDayNumber, thirdDayText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
