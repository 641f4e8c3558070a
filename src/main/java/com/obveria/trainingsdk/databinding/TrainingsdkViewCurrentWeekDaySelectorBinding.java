/*
 * Wraps a layout of seven day slots so callers reach each slot's container and its two text views
 * through typed fields instead of repeated lookups. Either inflate overload inflates the layout
 * and hands the root to bind, which finds every child by id and builds the binding. bind can also
 * be called on a view tree inflated elsewhere. All fields are final and set once in the private
 * constructor, so a binding exists only when every view was found.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.trainingsdk.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * this keeps the rule that no field is null.
 */
public final class TrainingsdkViewCurrentWeekDaySelectorBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot. bind casts the passed view to
   * LinearLayout, so a root of another type fails with ClassCastException, but only after every
   * child was found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the seven days has three fields: a LinearLayout named after the day's position and two
   * MaterialTextView fields ending in Number and Text. Fields are listed alphabetically, not by
   * day position.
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
   * Parameters follow the same alphabetical order as the fields, and bind passes its views in that
   * order, so any reordering here must be matched in the call in bind.
   */
  private TrainingsdkViewCurrentWeekDaySelectorBinding(@NonNull LinearLayout rootView,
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
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static TrainingsdkViewCurrentWeekDaySelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static TrainingsdkViewCurrentWeekDaySelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it. The add happens below only on request, so the returned view
    // is always the layout root, never parent.
    View root = inflater.inflate(R.layout.trainingsdk_view_current_week_day_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children of an existing tree; findChildViewById searches the root's descendants but
   * not the root itself. Returns a binding holding all 21 child views, or throws.
   */
  @NonNull
  public static TrainingsdkViewCurrentWeekDaySelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so when a lookup fails and control breaks out
    // of this block, id names the first missing view.
    missingId: {
      // Lookups run in field order. With fifthDay found and fifthDayNumber absent, the block exits
      // at the second check with id set to R.id.fifthDayNumber, and the remaining 19 ids are never
      // searched.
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

      // Reached only when all 21 lookups succeeded; the cast is the only check on the root's own
      // type.
      return new TrainingsdkViewCurrentWeekDaySelectorBinding((LinearLayout) rootView, fifthDay,
          fifthDayNumber, fifthDayText, firstDay, firstDayNumber, firstDayText, fourthDay,
          fourthDayNumber, fourthDayText, secondDay, secondDayNumber, secondDayText, seventhDay,
          seventhDayNumber, seventhDayText, sixthDay, sixthDayNumber, sixthDayText, thirdDay,
          thirdDayNumber, thirdDayText);
    }
    // Turns the failing numeric id into its full resource name, in package:type/entry form, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of yielding a partial binding,
    // which keeps every non-null field annotation true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
